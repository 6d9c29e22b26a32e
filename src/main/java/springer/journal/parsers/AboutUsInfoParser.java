/*
 * Reads an XML stream of about-screen content into an AboutUsInfoBean. parseAboutUsXML walks the
 * children of the element the parser is on and hands each journal, society or publisher element to
 * a helper. Each helper reads that element's child tags into a bean. Every method uses the same
 * loop: it records the current depth, advances with next(), and stops at the end tag back at that
 * depth or at end of document. So each helper returns with the parser on its own closing tag, and
 * the caller's next() moves past it. Errors are printed, and whatever was read so far is returned.
 */
package springer.journal.parsers;

import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import springer.journal.beans.AboutTitleDescBean;
import springer.journal.beans.AboutUsInfoBean;
import springer.journal.beans.PublisherBean;
import springer.journal.beans.SocietyInfoBean;

/**
 * This class parses the about us xml file.
 * 
 */
public class AboutUsInfoParser {

	/**
	 * Expects the parser on the start tag of the container element. At document start the depth is
	 * 0, and since no end tag has depth 0, the loop then runs on to END_DOCUMENT. Journal and
	 * society entries accumulate in document order, while for publisher only the last element read
	 * is kept.
	 */
	public AboutUsInfoBean parseAboutUsXML(XmlResourceParser pParser) {
		AboutUsInfoBean aboutUsInfoBean = new AboutUsInfoBean();
		List<AboutTitleDescBean> journalInfoBeanList = new ArrayList<AboutTitleDescBean>();
		List<SocietyInfoBean> societyInfoBeanList = new ArrayList<SocietyInfoBean>();
		// Starts as an empty bean so the result holds a non-null publisher even when no publisher
		// element appears.
		PublisherBean publisherInfoBean = new PublisherBean();
		try {
			// Example: with the container at depth 1, its children sit at depth 2 and their end
			// tags keep the loop going; only the container's own end tag, at depth 1, ends it.
			int depth = pParser.getDepth();
			int eventType = pParser.next();
			do {
				if (eventType == XmlPullParser.START_TAG) {
					if (pParser.getName().equalsIgnoreCase("journal")) {
						// Each helper consumes up to its element's end tag, so the next() below
						// moves on to the following sibling.
						journalInfoBeanList.add(parseJournalInfo(pParser));
					} else if (pParser.getName().equalsIgnoreCase("society")) {
						societyInfoBeanList.add(parseSocityInfo(pParser));
					} else if (pParser.getName().equalsIgnoreCase("publisher")) {
						publisherInfoBean = parsePublisherInfo(pParser);
					}
				}
				eventType = pParser.next();
			} while ((eventType != XmlPullParser.END_TAG
					|| pParser.getDepth() > depth)
					&& eventType != XmlPullParser.END_DOCUMENT);
		} catch (XmlPullParserException e) {
			// A malformed document or read failure ends the walk early; the lists and publisher
			// built so far are still set on the bean below.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		aboutUsInfoBean.setJournalInfoBeanList(journalInfoBeanList);
		aboutUsInfoBean.setSocietyInfoBeanList(societyInfoBeanList);
		aboutUsInfoBean.setPublisher(publisherInfoBean);
		return aboutUsInfoBean;
	}

	/**
	 * Reads one journal element: the event after a name or description start tag becomes the title
	 * or description, and other children are walked past.
	 */
	private AboutTitleDescBean parseJournalInfo(XmlResourceParser pParser) {
		AboutTitleDescBean journalInfoBean = new AboutTitleDescBean();
		try {
			int depth = pParser.getDepth();
			int eventType = pParser.next();
			do {
				if (eventType == XmlPullParser.START_TAG) {
					if (pParser.getName().equalsIgnoreCase("name")) {
						// Steps onto the element's content and takes it as the value; an empty
						// element leaves the parser on its end tag instead, which the depth check
						// treats like any nested end tag.
						pParser.next();
						journalInfoBean.setTitle(pParser.getText());
					} else if (pParser.getName().equalsIgnoreCase("description")) {
						pParser.next();
						journalInfoBean.setDesc(pParser.getText());
					} 
				}
				eventType = pParser.next();
			} while ((eventType != XmlPullParser.END_TAG
					|| pParser.getDepth() > depth)
					&& eventType != XmlPullParser.END_DOCUMENT);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return journalInfoBean;
	}

	/**
	 * This method parses society info.
	 * 
	 * @param pParser
	 *            xml resourse parser.
	 * @return SocietyInfoBean;
	 */
	private SocietyInfoBean parseSocityInfo(XmlResourceParser pParser) {
		SocietyInfoBean societyInfoBean = new SocietyInfoBean();
		try {
			int depth = pParser.getDepth();
			int eventType = pParser.next();
			do {
				if (eventType == XmlPullParser.START_TAG) {
					// Each recognised child tag maps to one setter; a repeated tag overwrites the
					// earlier value.
					if (pParser.getName().equalsIgnoreCase("full_name")) {
						pParser.next();
						societyInfoBean.setFullName(pParser.getText());
					}else if (pParser.getName().equalsIgnoreCase("abbreviated_name")) {
						pParser.next();
						societyInfoBean.setAbbreviatedName(pParser.getText());
					} else if (pParser.getName().equalsIgnoreCase("description")) {
						pParser.next();
						societyInfoBean.setDescription(pParser.getText());
					} else if (pParser.getName().equalsIgnoreCase("publisher_image_url_android")) {
						pParser.next();
						societyInfoBean.setImageName(pParser.getText());
					} else if (pParser.getName().equalsIgnoreCase("web_url")) {
						pParser.next();
						societyInfoBean.setWebpageUrl(pParser.getText());
					}else if (pParser.getName().equalsIgnoreCase("facebook_url")) {
						pParser.next();
						societyInfoBean.setFacebookUrl(pParser.getText());
					}else if (pParser.getName().equalsIgnoreCase("twitter_url")) {
						pParser.next();
						societyInfoBean.setTwitterUrl(pParser.getText());
					} else if (pParser.getName().equalsIgnoreCase("include_society_about")) {
						pParser.next();
						try {
							// Text that is not a whole number, or is missing, makes parseInt
							// throw. The exception is printed here and includeInAbout stays at the
							// bean's default, while the remaining children are still parsed.
							societyInfoBean.setIncludeInAbout(Integer.parseInt(pParser.getText()));	
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
				}
				eventType = pParser.next();
			} while ((eventType != XmlPullParser.END_TAG
					|| pParser.getDepth() > depth)
					&& eventType != XmlPullParser.END_DOCUMENT);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return societyInfoBean;
	}

	/**
	 * This method parse publisher info.
	 * 
	 * @param pParser
	 *            xml resourse parser.
	 * @return PublisherBean;
	 */
	private PublisherBean parsePublisherInfo(XmlResourceParser pParser) {
		// Same walk as parseJournalInfo over publisher children; the image name comes from
		// powered_logo_android.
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
				eventType = pParser.next();
			} while ((eventType != XmlPullParser.END_TAG
					|| pParser.getDepth() > depth)
					&& eventType != XmlPullParser.END_DOCUMENT);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Returned even when parsing failed part-way, so fields not yet reached stay unset.
		return publisherInfoBean;
	}

}
