/*
 * Robolectric tests of startup loading. They check that SpringerApplication parsed the bundled
 * metadata and about-us XML into its beans, that journal and society beans keep their fields
 * through a Parcel round trip, and that AppMetadataParser ignores whitespace text between tags.
 * The first two tests read the shared instance that onCreate sets. The third feeds the parser a
 * string through a proxy, so it does not need the XML resources.
 */
package com.springer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.XmlResourceParser;
import android.os.Parcel;
import android.util.Xml;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import springer.journal.beans.AboutUsInfoBean;
import springer.journal.beans.AppMetadataBean;
import springer.journal.beans.JournalMatadataBean;
import springer.journal.beans.SocietyInfoBean;
import springer.journal.parsers.AppMetadataParser;

@RunWith(RobolectricTestRunner.class)
public class SpringerApplicationTest {

	@Test
	public void startLoadsAppMetadataAndAboutUsFromXml() {
		// Robolectric builds the application before the test runs, so onCreate has already set the
		// static instance; assertSame checks that getInstance returns that same object.
		SpringerApplication application = (SpringerApplication) RuntimeEnvironment.getApplication();
		assertSame(application, SpringerApplication.getInstance());
		AppMetadataBean metadata = application.getAppMatadataBean();
		// These expected strings are what onCreate read from the app_metadata resource.
		assertEquals("UA-00000000-0", metadata.getGaID());
		assertEquals("metadata-key-placeholder", metadata.getMetadataApikey());
		assertEquals("http://localhost/metadata/pam", metadata.getSpringerBaseURL());
		assertEquals("rsa-key-placeholder", metadata.getInAppRSAKey());
		assertFalse(metadata.isInAppSubcription());

		List<JournalMatadataBean> journals = metadata.getJournalMatadata();
		assertEquals(2, journals.size());
		JournalMatadataBean first = journals.get(0);
		assertEquals("10001", first.getJournalID());
		assertTrue(first.isIsopen_access());
		// The expected value shows that both editor names stay in one string, joined by "||".
		assertEquals("A. Editor||B. Editor", first.getEditerInChiefName());
		assertEquals(Arrays.asList("Cells", "Tissues"), first.getKeywordBeanList());
		assertEquals("Example Press", first.getPublisherBean().getTitle());
		assertEquals("press_logo", first.getPublisherBean().getImageName());
		assertEquals("10002", journals.get(1).getJournalID());
		assertEquals("society", journals.get(1).getPublisherRelation());
		// A journal without keywords gets an empty list, not null.
		assertTrue(journals.get(1).getKeywordBeanList().isEmpty());

		AboutUsInfoBean aboutUs = metadata.getAboutUsInfoBean();
		assertEquals("About the journals", aboutUs.getJournalInfoBeanList().get(0).getTitle());
		SocietyInfoBean society = aboutUs.getSocietyInfoBeanList().get(0);
		assertEquals("SCS", society.getAbbreviatedName());
		assertEquals(0, society.getIncludeInAbout());
		assertEquals("http://localhost/press/twitter", aboutUs.getPublisher().getTwitterUrl());
	}

	@Test
	public void journalAndSocietySurviveParcelRoundTrip() {
		AppMetadataBean metadata = SpringerApplication.getInstance().getAppMatadataBean();
		// unparcel writes the journal and reads a new object back, so each assertion below checks
		// that one field survived the write and read order.
		JournalMatadataBean journal = unparcel(metadata.getJournalMatadata().get(0), JournalMatadataBean.CREATOR);
		assertEquals("Journal of Cell Studies", journal.getJournalName());
		assertTrue(journal.isIsopen_access());
		assertEquals("2014", journal.getEndYear());
		assertEquals("owned", journal.getPublisherRelation());
		assertEquals("http://localhost/press/facebook", journal.getPublisherBean().getFacebookUrl());
		assertEquals(Arrays.asList("Cells", "Tissues"), journal.getKeywordBeanList());

		SocietyInfoBean society = metadata.getAboutUsInfoBean().getSocietyInfoBeanList().get(0);
		// The login flag and the post data are set first, so the round trip also covers fields the
		// parsed society left unset.
		society.setLoginAllowed(true);
		society.setPostData("user=a");
		SocietyInfoBean copy = unparcel(society, SocietyInfoBean.CREATOR);
		assertTrue(copy.isLoginAllowed());
		assertEquals("Society of Cell Studies", copy.getFullName());
		assertEquals("http://localhost/society/twitter", copy.getTwitterUrl());
		assertEquals("user=a", copy.getPostData());
		assertEquals(0, copy.getIncludeInAbout());
	}

	@Test
	public void metadataParserSkipsTextBetweenTags() throws Exception {
		XmlPullParser pull = Xml.newPullParser();
		// The newlines between the tags produce TEXT events, which the parser has to step over to
		// reach the same values it would read without them.
		pull.setInput(new StringReader("<app_metadata>\n<GAId_android>UA-1</GAId_android>\n<journal>\n<journal_id>7</journal_id>\n"
				+ "<keywords>\n<keyword>Cells</keyword>\n</keywords>\n</journal>\n<rsaKey>k</rsaKey>\n</app_metadata>"));
		// nextTag moves onto the root start tag, the same place openAtRoot leaves the real parser.
		pull.nextTag();
		// XmlResourceParser is an interface, so a dynamic proxy can stand in for it; each call is
		// forwarded to the pull parser, which works only for methods that the pull parser
		// implements.
		XmlResourceParser parser = (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {XmlResourceParser.class }, (proxy, method, args) -> method.invoke(pull, args));
		AppMetadataBean metadata = AppMetadataParser.parseAppMatadataXML(parser);
		assertEquals("UA-1", metadata.getGaID());
		assertEquals("k", metadata.getInAppRSAKey());
		assertEquals("7", metadata.getJournalMatadata().get(0).getJournalID());
		assertEquals(Arrays.asList("Cells"), metadata.getJournalMatadata().get(0).getKeywordBeanList());
	}

	/**
	 * The parcel is rewound with setDataPosition(0) so the creator reads from the start, and it is
	 * recycled once the copy is built.
	 */
	private static <T extends android.os.Parcelable> T unparcel(T bean, android.os.Parcelable.Creator<T> creator) {
		Parcel parcel = Parcel.obtain();
		bean.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		T copy = creator.createFromParcel(parcel);
		parcel.recycle();
		return copy;
	}
}
