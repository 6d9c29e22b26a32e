package springer.journal.url_generator.beans;

import static springer.journal.url_generator.ParameterNames.*;

import com.springer.ui.SpringerApplication;

import springer.journal.beans.AppMetadataBean;
import springer.journal.url_generator.UrlCreator;

/**
 * The bean for the references URL of one article, found by its DOI.
 */
public class ReferencesUrlCreatorBean extends UrlCreatorInfoBean {

	private String doi = null;

	public ReferencesUrlCreatorBean(String doi) {
		// No journal id, since the DOI alone picks the article.
		super(UrlCreator.REFERENCE_DATA_TYPE, null);
		this.doi = doi;
	}

	/**
	 * The journal content URL with the DOI query and the XML data API key.
	 */
	public String getFinalURL() {
		AppMetadataBean appMetadata = SpringerApplication.getInstance().getAppMatadataBean();
		// The tests expect DOI 10.1007/s1-0 to give q=doi:%2210.1007/s1-0%22. The DOI itself is
		// appended unencoded.
		return appMetadata.getJournalContentURL() + QUESTION_MARK + QUERY + "=" + Q_DOI + COLONS
				+ DOUBLE_QUOTES + doi + DOUBLE_QUOTES
				+ LOGICAL_AND + API_KEY + "=" + appMetadata.getXmldataApikey();
	}
}
