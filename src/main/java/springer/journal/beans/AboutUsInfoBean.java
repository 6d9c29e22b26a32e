/*
 * Holds the content for an about screen: a list of journal title and description entries, a list
 * of society entries and one publisher. Every field starts null and stays null until its setter
 * runs, so callers must check before use.
 */
package springer.journal.beans;

import java.util.List;

public class AboutUsInfoBean {

	private List<AboutTitleDescBean> journalInfoBeanList = null;
	private List<SocietyInfoBean> societyInfoBeanList = null;
	private PublisherBean publisher = null;
	
	public List<AboutTitleDescBean> getJournalInfoBeanList() {
		return journalInfoBeanList;
	}
	public void setJournalInfoBeanList(List<AboutTitleDescBean> journalInfoBeanList) {
		this.journalInfoBeanList = journalInfoBeanList;
	}
	public List<SocietyInfoBean> getSocietyInfoBeanList() {
		return societyInfoBeanList;
	}
	public void setSocietyInfoBeanList(List<SocietyInfoBean> societyInfoBeanList) {
		this.societyInfoBeanList = societyInfoBeanList;
	}
	public PublisherBean getPublisher() {
		return publisher;
	}
	public void setPublisher(PublisherBean publisher) {
		this.publisher = publisher;
	}
	
}
