package springer.journal.url_generator.beans;

/**
 * What UrlCreator.getCreator needs to pick a creator: the URL type (one of UrlCreator's type
 * constants) and the journal id. A null journal id stands for all the app's journals.
 */
public class UrlCreatorInfoBean {

	/**
	 * A type UrlCreator does not know makes getCreator return null, as 9999 does in the tests.
	 */
	private int type;
	private String journalId = null;

	public UrlCreatorInfoBean(int type, String journalId) {
		this.type = type;
		this.journalId = journalId;
	}

	public int getType() {
		return type;
	}
	public String getJournalId() {
		return journalId;
	}
}
