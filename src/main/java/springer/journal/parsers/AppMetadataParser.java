/*
 * Reads an app-configuration XML stream into an AppMetadataBean using static methods.
 * parseAppMatadataXML takes app-wide settings such as analytics ids, API keys, service URLs and
 * in-app purchase values. It passes each journal element to parseJournalInfo, which in turn hands
 * keywords and publisher elements to their own helpers. Most methods remember the last opened tag
 * name, store text events under that name, and clear it on any end tag; parsePublisherInfo instead
 * reads the event right after each start tag. Each method stops at the end tag matching its
 * starting depth or at end of document, and errors are printed while partial results are kept.
 */
package springer.journal.parsers;

import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import springer.journal.beans.AppMetadataBean;
import springer.journal.beans.JournalMatadataBean;
import springer.journal.beans.PublisherBean;

/**
 * This class parses the app metadata xml file.
 * 
 */
public class AppMetadataParser {

	/**
	 * Expects the parser on a start tag; at document start the depth is 0 and it reads to
	 * END_DOCUMENT. Unknown tags are ignored, and each journal element adds one entry to the list
	 * in document order.
	 */
	public static AppMetadataBean parseAppMatadataXML(XmlResourceParser pParser) {
		AppMetadataBean appMatadataBean = new AppMetadataBean();
		String tagName = null;
		List<JournalMatadataBean> journalMatadataList = new ArrayList<JournalMatadataBean>();
		try {
			// The exit test runs before dispatch, so the starting element's own closing tag is
			// never handled as content, and end tags of deeper elements fall through to clear
			// tagName.
			int depth = pParser.getDepth();
			loop: while (true) {
				int eventType = pParser.next();
				if ((eventType == XmlPullParser.END_TAG
						&& pParser.getDepth() <= depth)
						|| (eventType == XmlPullParser.END_DOCUMENT)) {
					break loop;
				}
				if (eventType == XmlPullParser.START_TAG) {
					tagName = pParser.getName();
					if (tagName.equalsIgnoreCase("journal")) {
						// tagName stays journal after the helper returns, which is harmless
						// because no text setter matches that name.
						journalMatadataList.add(parseJournalInfo(pParser));
					}

				} else if (eventType == XmlPullParser.END_TAG) {
					// Cleared so whitespace between tags is not stored under the previous tag; a
					// text event with no open tag is then skipped.
					tagName = null;
				} else if (eventType == XmlPullParser.TEXT && tagName != null) {
					if (tagName
							.equalsIgnoreCase("GAId_android")) {
						// A tag appearing more than once keeps the text of its last occurrence,
						// and an empty element produces no text event, so its setter is not
						// called.
						appMatadataBean.setGaID(pParser.getText());
					} else if (tagName
							.equalsIgnoreCase("flurryId_android")) {
						appMatadataBean.setFlurryId(pParser.getText());
					} else if (tagName
							.equalsIgnoreCase("metadata_apikey")) {
						appMatadataBean.setMetadataApikey(pParser.getText());
					} else if (tagName
							.equalsIgnoreCase("openaccess_apikey")) {
						appMatadataBean.setOpenaccessApikey(pParser.getText());
					} else if (tagName
							.equalsIgnoreCase("xmldata_apikey")) {
						appMatadataBean.setXmldataApikey(pParser.getText());
					} else if (tagName
							.equalsIgnoreCase("journal_content_url")) {
						appMatadataBean.setJournalContentURL(pParser.getText());
					} else if (tagName
							.equalsIgnoreCase("springer_base_url")) {
						appMatadataBean.setSpringerBaseURL(pParser.getText());
					} else if (tagName
							.equalsIgnoreCase("download_url")) {
						appMatadataBean.setDownloadUrlWithCasper(pParser.getText());
					} else if (tagName
							.equalsIgnoreCase("download_url_using_ip")) {
						appMatadataBean.setDownloadUrlDirect(pParser.getText());
					} else if (tagName
							.equalsIgnoreCase("header_value")) {
						appMatadataBean.setCasperValue(pParser.getText());
					}else if (tagName
							.equalsIgnoreCase("appSubcription")) {
						appMatadataBean.setisInAppSubcription(pParser.getText());
					}else if (tagName
							.equalsIgnoreCase("InApp_productId_Android")) {
						appMatadataBean.setInAppProductID(pParser.getText());
					}else if (tagName
							.equalsIgnoreCase("priceAndroid")) {
						appMatadataBean.setInAppPrice(pParser.getText());
					}else if (tagName
							.equalsIgnoreCase("rsaKey")) {
						appMatadataBean.setInAppRSAKey(pParser.getText());
					}
				}
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Set after the try so journals parsed before any error are still returned.
		appMatadataBean.setJournalMatadata(journalMatadataList);
		return appMatadataBean;
	}

	/**
	 * This method parse journal info.
	 * 
	 * @param pParser
	 *            xml resourse parser.
	 * @return JournalMatadataBean
	 */
	private static JournalMatadataBean parseJournalInfo(XmlResourceParser pParser) {
		// Same tag-and-text walk one level down for a journal element; keywords and publisher
		// start tags are delegated and come back with the parser on their own end tag.
		JournalMatadataBean journalMatadataBean = new JournalMatadataBean();
		String tagName = null;
		try {
			int depth = pParser.getDepth();
			loop: while (true) {
				int eventType = pParser.next();
				if ((eventType == XmlPullParser.END_TAG
						&& pParser.getDepth() <= depth)
						|| (eventType == XmlPullParser.END_DOCUMENT)) {
					break loop;
				}
				if (eventType == XmlPullParser.START_TAG) {
					tagName = pParser.getName();
					if (tagName.equalsIgnoreCase("keywords")) {
						// The helper adds into this bean through addKeywordToList rather than
						// returning a value, so each keywords element contributes its entries to
						// the same bean.
						parseJournalKeywordInfo(pParser, journalMatadataBean);
					} else if (pParser.getName().equalsIgnoreCase("publisher")) {
						// A second publisher element replaces the first; tagName remains publisher
						// afterwards, which no text setter matches.
						journalMatadataBean.setPublisherBean(parsePublisherInfo(pParser));
					}
				}else if (eventType == XmlPullParser.END_TAG) {
					tagName = null;
				} else if (eventType == XmlPullParser.TEXT && tagName != null) {
					if (tagName.equalsIgnoreCase("journal_id")) {
						journalMatadataBean.setJournalID(pParser.getText());
					} else if (tagName.equalsIgnoreCase("journal_name")) {
						journalMatadataBean.setJournalName(pParser.getText());
					} else if (tagName.equalsIgnoreCase("journal_short_name")) {
						journalMatadataBean.setJournalShortName(pParser.getText());
					} else if (tagName.equalsIgnoreCase("open_access")) {
						// Every value here, counts and years included, is passed on as the raw
						// text string without conversion.
						journalMatadataBean.setIsopen_access(pParser.getText());
					}  else if (tagName.equalsIgnoreCase("editer_in_chief_name")) {
						journalMatadataBean.setEditerInChiefName(pParser.getText());
					} else if (tagName.equalsIgnoreCase("volume_count")) {
						journalMatadataBean.setVolumeCount(pParser.getText());
					} else if (tagName.equalsIgnoreCase("issue_count")) {
						journalMatadataBean.setIssueCount(pParser.getText());
					} else if (tagName.equalsIgnoreCase("article_count")) {
						journalMatadataBean.setArticleCount(pParser.getText());
					} else if (tagName.equalsIgnoreCase("start_year")) {
						journalMatadataBean.setStartYear(pParser.getText());
					} else if (tagName.equalsIgnoreCase("end_year")) {
						journalMatadataBean.setEndYear(pParser.getText());
					} else if (tagName.equalsIgnoreCase("publisher_relation")) {
						journalMatadataBean.setPublisherRelation(pParser.getText());
					}
				}
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return journalMatadataBean;
	}
	
	/**
	 * This method parse journal keywords info.
	 * 
	 * @param pParser
	 *            xml resourse parser.
	 * @param pJournalMatadataBean pJournalMatadataBean.
	 */
	private static void parseJournalKeywordInfo(XmlResourceParser pParser, JournalMatadataBean pJournalMatadataBean) {
		// Only text directly inside keyword children is kept, one addKeywordToList call per text
		// event; other text inside keywords is skipped because tagName is null or another name.
		String tagName = null;
		try {
			int depth = pParser.getDepth();
			loop: while (true) {
				int eventType = pParser.next();
				if ((eventType == XmlPullParser.END_TAG
						&& pParser.getDepth() <= depth)
						|| (eventType == XmlPullParser.END_DOCUMENT)) {
					// Breaking on the keywords end tag leaves the parser there, so the caller's
					// next read moves past it.
					break loop;
				}
				if (eventType == XmlPullParser.START_TAG) {
					tagName = pParser.getName();
				}else if (eventType == XmlPullParser.END_TAG) {
					tagName = null;
				} else if (eventType == XmlPullParser.TEXT && tagName != null) {
					if (tagName.equalsIgnoreCase("keyword")) {
						pJournalMatadataBean.addKeywordToList(pParser.getText());
					}
				}
				
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method parse publisher info.
	 * 
	 * @param pParser
	 *            xml resourse parser.
	 * @return PublisherBean;
	 */
	private static PublisherBean parsePublisherInfo(XmlResourceParser pParser) {
		// Takes each value from the event immediately after a recognised start tag, so the text
		// must directly follow that tag rather than being matched through a remembered tag name.
		PublisherBean publisherInfoBean = new PublisherBean();
		try {
			int depth = pParser.getDepth();
			int eventType = pParser.next();
			do {
				if (eventType == XmlPullParser.START_TAG) {
					if (pParser.getName().equalsIgnoreCase("title")) {
						pParser.next();
						publisherInfoBean.setTitle(pParser.getText());
					} else if (pParser.getName().equalsIgnoreCase("description")) {
						pParser.next();
						publisherInfoBean.setDesc(pParser.getText());
					} else if (pParser.getName().equalsIgnoreCase("web_url")) {
						pParser.next();
						publisherInfoBean.setWebpageUrl(pParser.getText());
					} else if (pParser.getName().equalsIgnoreCase("facebook_url")) {
						pParser.next();
						publisherInfoBean.setFacebookUrl(pParser.getText());
					} else if (pParser.getName().equalsIgnoreCase("twitter_url")) {
						pParser.next();
						publisherInfoBean.setTwitterUrl(pParser.getText());
					}else if (pParser.getName().equalsIgnoreCase("powered_logo_android")) {
						pParser.next();
						publisherInfoBean.setImageName(pParser.getText());
					}
				}
				// Stops at the publisher end tag at the recorded depth, leaving the parser there
				// for parseJournalInfo to continue from.
				eventType = pParser.next();
			} while ((eventType != XmlPullParser.END_TAG
					|| pParser.getDepth() > depth)
					&& eventType != XmlPullParser.END_DOCUMENT);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Fields whose tags are absent stay at the bean's defaults.
		return publisherInfoBean;
	}

}
