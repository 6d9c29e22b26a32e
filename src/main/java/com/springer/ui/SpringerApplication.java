package com.springer.ui;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.springer.icm.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import springer.journal.beans.AppMetadataBean;
import springer.journal.parsers.AboutUsInfoParser;
import springer.journal.parsers.AppMetadataParser;

/**
 * The application: loads the app metadata and the about-us data from the XML resources when it is
 * created.
 */
public class SpringerApplication extends Application {

	private static SpringerApplication instance = null;
	private AppMetadataBean appMatadataBean = null;

	public static SpringerApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the XML is read, so getInstance is non-null for the rest of onCreate. Before
		// onCreate runs it returns null.
		instance = this;
		XmlResourceParser metadataParser = openAtRoot(R.xml.app_metadata);
		// The metadata file is parsed first because the about-us data is attached to the bean it
		// returns.
		appMatadataBean = AppMetadataParser.parseAppMatadataXML(metadataParser);
		// Each parser is closed once its file has been read.
		metadataParser.close();
		XmlResourceParser aboutUsParser = openAtRoot(R.xml.about_us);
		appMatadataBean.setAboutUsInfoBean(new AboutUsInfoParser().parseAboutUsXML(aboutUsParser));
		aboutUsParser.close();
	}

	public AppMetadataBean getAppMatadataBean() {
		return appMatadataBean;
	}

	/**
	 * The parsers start on the root's start tag, so the parser is moved there first.
	 */
	private XmlResourceParser openAtRoot(int xmlId) {
		XmlResourceParser parser = getResources().getXml(xmlId);
		try {
			// The loop stops at the first start tag or at the end of the document. On a parse
			// error the parser is returned where it stopped, and the error is only printed.
			int eventType = parser.next();
			while (eventType != XmlPullParser.START_TAG && eventType != XmlPullParser.END_DOCUMENT) {
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return parser;
	}
}
