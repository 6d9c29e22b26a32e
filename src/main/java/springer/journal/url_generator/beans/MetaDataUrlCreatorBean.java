package springer.journal.url_generator.beans;

import static springer.journal.url_generator.ParameterNames.*;

import com.springer.ui.SpringerApplication;

import java.util.Map;

import springer.journal.beans.AppMetadataBean;

/**
 * The bean for metadata, issue and topical collection URLs. The Q constants map is the caller's
 * own, so its iteration order is the order of the terms in the Q.
 */
public class MetaDataUrlCreatorBean extends UrlCreatorInfoBean {

	private Map<String, String> qConstants = null;
	/**
	 * Null until set. The tests expect a Q set before generation to be used as given, with the
	 * constants ignored.
	 */
	private String q = null;
	private int startIndex;
	private int count;

	public MetaDataUrlCreatorBean(int type, String journalId, Map<String, String> qConstants, int startIndex, int count) {
		super(type, journalId);
		this.qConstants = qConstants;
		this.startIndex = startIndex;
		this.count = count;
	}

	public Map<String, String> getqConstants() {
		return qConstants;
	}
	public String getQ() {
		return q;
	}
	public void setQ(String q) {
		this.q = q;
	}

	/**
	 * The springer base URL with the Q, the paging and the metadata API key.
	 */
	public String getFinalURL() {
		AppMetadataBean appMetadata = SpringerApplication.getInstance().getAppMatadataBean();
		// With startIndex 1 and count 20 this gives the base URL followed by
		// "?q=<q>&s=1&p=20&api_key=<key>". The Q is appended as it stands.
		return appMetadata.getSpringerBaseURL() + QUESTION_MARK + QUERY + "=" + q
				+ LOGICAL_AND + INDEX + "=" + startIndex
				+ LOGICAL_AND + COUNT + "=" + count
				+ LOGICAL_AND + API_KEY + "=" + appMetadata.getMetadataApikey();
	}
}
