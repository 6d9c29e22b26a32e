/*
 * Collects app-wide settings read from metadata: analytics ids, API keys, content and download
 * URLs, in-app purchase settings, the list of journal metadata and the about-screen content. It is
 * a plain holder with no logic except the in-app flag setter, which turns a string into a boolean.
 * Every other getter returns exactly what its setter stored, and all fields start null or false
 * until set.
 */
package springer.journal.beans;

import java.util.List;

public class AppMetadataBean {
	
	private String gaID = null;
	private String flurryId = null;
	private String metadataApikey = null;
	private String openaccessApikey = null;
	private String xmldataApikey = null;
	private String journalContentURL = null;
	private String springerBaseURL = null;
	private String downloadUrlWithCasper = null;
	private String downloadUrlDirect = null;
	private String casperValue = null;
	/**
	 * Defaults to false, so if setisInAppSubcription is never called the app reads as having no
	 * in-app subscription.
	 */
	private boolean isInAppSubcription = false;
	private String inAppPrice =null;
	private String inAppRSAKey=null;
	private String inAppProductID=null;
	
	/**
	 * Stored under the name journalMatadataList but reached through getJournalMatadata and
	 * setJournalMatadata. The setter keeps the caller's list object itself, so later changes to
	 * that list show through here.
	 */
	private List<JournalMatadataBean> journalMatadataList=null;
	private AboutUsInfoBean aboutUsInfoBean = null;


	public String getGaID() {
		return gaID;
	}
	public void setGaID(String gaID) {
		this.gaID = gaID;
	}
	public String getFlurryId() {
		return flurryId;
	}
	public void setFlurryId(String flurryId) {
		this.flurryId = flurryId;
	}
	public String getMetadataApikey() {
		return metadataApikey;
	}
	public void setMetadataApikey(String metadataApikey) {
		this.metadataApikey = metadataApikey;
	}
	public String getOpenaccessApikey() {
		return openaccessApikey;
	}
	public void setOpenaccessApikey(String openaccessApikey) {
		this.openaccessApikey = openaccessApikey;
	}
	public String getXmldataApikey() {
		return xmldataApikey;
	}
	public void setXmldataApikey(String xmldataApikey) {
		this.xmldataApikey = xmldataApikey;
	}
	public String getJournalContentURL() {
		return journalContentURL;
	}
	public void setJournalContentURL(String journalContentURL) {
		this.journalContentURL = journalContentURL;
	}
	public String getSpringerBaseURL() {
		return springerBaseURL;
	}
	public void setSpringerBaseURL(String springerBaseURL) {
		this.springerBaseURL = springerBaseURL;
	}
	public String getDownloadUrlWithCasper() {
		return downloadUrlWithCasper;
	}
	public void setDownloadUrlWithCasper(String downloadUrlWithCasper) {
		this.downloadUrlWithCasper = downloadUrlWithCasper;
	}
	public String getDownloadUrlDirect() {
		return downloadUrlDirect;
	}
	public void setDownloadUrlDirect(String downloadUrlDirect) {
		this.downloadUrlDirect = downloadUrlDirect;
	}
	public String getCasperValue() {
		return casperValue;
	}
	public void setCasperValue(String casperValue) {
		this.casperValue = casperValue;
	}
	

	public String getInAppProductID() {
		return inAppProductID;
	}
	public void setInAppProductID(String inAppProductID) {
		this.inAppProductID = inAppProductID;
	}
	public boolean isInAppSubcription() {
		return isInAppSubcription;
	}
	/**
	 * Takes the raw string rather than a boolean. Only the exact text "1" sets true, so "0",
	 * "true" or " 1" all give false, and a null argument throws NullPointerException.
	 */
	public void setisInAppSubcription(String isInAppSubcription) {
		this.isInAppSubcription = isInAppSubcription.equals("1") ? true : false;
	}
	public String getInAppPrice() {
		return inAppPrice;
	}
	public void setInAppPrice(String inAppPrice) {
		this.inAppPrice = inAppPrice;
	}
	public String getInAppRSAKey() {
		return inAppRSAKey;
	}
	public void setInAppRSAKey(String inAppRSAKey) {
		this.inAppRSAKey = inAppRSAKey;
	}
	public List<JournalMatadataBean> getJournalMatadata() {
		return journalMatadataList;
	}
	public void setJournalMatadata(List<JournalMatadataBean> journalMatadata) {
		this.journalMatadataList = journalMatadata;
	}
	public AboutUsInfoBean getAboutUsInfoBean() {
		return aboutUsInfoBean;
	}
	public void setAboutUsInfoBean(AboutUsInfoBean aboutUsInfoBean) {
		this.aboutUsInfoBean = aboutUsInfoBean;
	}	
}
