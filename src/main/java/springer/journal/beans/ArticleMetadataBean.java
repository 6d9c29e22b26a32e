package springer.journal.beans;

/**
 * A downloaded article as its DownloadArticleTable row gives it.
 */
public class ArticleMetadataBean {

	/**
	 * The ordinals are stored in PDFTable.pdf_Status, so reordering the constants changes the
	 * meaning of rows already stored.
	 */
	public enum ArticleStatus {
		/**
		 * VIEW_ARTICLE is stored as 0 and VIEWED_ARTICLE as 3. New constants go only at the end.
		 */
		VIEW_ARTICLE,
		DOWNLOAD,
		DOWNLOADING,
		VIEWED_ARTICLE
	}

	private String doi = null;
	private String title = null;

	public String getDoi() {
		return doi;
	}
	public void setDoi(String doi) {
		this.doi = doi;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
