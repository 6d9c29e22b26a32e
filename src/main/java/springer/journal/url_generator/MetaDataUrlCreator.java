package springer.journal.url_generator;

import static springer.journal.url_generator.ParameterNames.*;

import android.util.Log;

import java.util.Map;
import java.util.Set;

import springer.journal.url_generator.beans.MetaDataUrlCreatorBean;
import springer.journal.url_generator.beans.UrlCreatorInfoBean;

/**
 * This is the URL Creator class for the Meta Data URL
 */
public class MetaDataUrlCreator extends UrlCreator {

	protected MetaDataUrlCreatorBean metaDataBean;
	private static final String TAG = "MetaDataUrlCreator";
	
	public MetaDataUrlCreator(UrlCreatorInfoBean creatorBean) {

	    super(creatorBean);
	    // The bean passed in must be a MetaDataUrlCreatorBean, or this cast throws
	    // ClassCastException.
	    metaDataBean = (MetaDataUrlCreatorBean) creatorBean;
	}

	@Override
	public String generateURL() {

		// Generate the Q part only if it is not already set
		if (metaDataBean.getQ() == null) {
		    generateQ(metaDataBean.getqConstants());
		}
		// metaDataBean was already dereferenced above, so these null checks never take the null
		// path.
		if (metaDataBean != null) {
			Log.i(TAG, "URL : " + metaDataBean.getFinalURL());
		}
		return metaDataBean != null ? metaDataBean.getFinalURL() : null;
	}

	/**
	 * This function generates Q= part of the Meta data URL
	 * 
	 * @param qConstants
	 */
	protected void generateQ(Map<String, String> qConstants) {
	    StringBuffer qValueBuffer = new StringBuffer();
	    String qIssnValue = "";
	    if (qConstants != null && qConstants.size() > 0) {

	        // If the Issn key is present, add seperately to the last of the Q,
	        // query
	        if (qConstants.containsKey(Q_ISSN)) {
	            StringBuffer issnQuery = new StringBuffer();
	            issnQuery.append(SPACE).append(OR).append(SPACE).append(Q_ISSN).append(COLONS).append(
	                    DOUBLE_QUOTES).append(qConstants.get(Q_ISSN)).append(DOUBLE_QUOTES);
	            qIssnValue = issnQuery.toString();
	            // Now remove the ISSN key from the queries
	            qConstants.remove(Q_ISSN);
	        }
	        Set<String> keys = qConstants.keySet();
	        for (String currKey : keys) {
	            String currValue = qConstants.get(currKey);
	            // Empty condition will be added directly without key value pair
	            // format
	            if (currKey.equalsIgnoreCase(Q_EMPTY)) {
	                // Raw double quotes in the empty key value are percent encoded to %22 to match
	                // the encoded quotes used elsewhere.
	                String finalValue = currValue.replace("\"", DOUBLE_QUOTES);
	                qValueBuffer.append(finalValue);
	            }
	            else if (currKey.equalsIgnoreCase(Q_DATE)) {
	                qValueBuffer.append(currValue);
	            }
	            else if (currKey.equalsIgnoreCase(Q_SORT)) {
	                qValueBuffer.append(currKey).append(COLONS).append(currValue);
	            }
	            else if (currKey.equalsIgnoreCase(JOURNAL_ONLINE_FIRST_KEY)) {
	                qValueBuffer.append(JOURNAL_ONLINE_FIRST).append(COLONS).append(currValue);
	            }
	            else if (currKey.equalsIgnoreCase(Q_TITLE) || currKey.equalsIgnoreCase(Q_AUTHOR_NAME)) {
	                qValueBuffer.append(currValue);
	            }
	            else {
	                qValueBuffer.append(currKey).append(COLONS).append(DOUBLE_QUOTES).append(currValue)
	                        .append(DOUBLE_QUOTES);
	            }
	            qValueBuffer.append(SPACE);
	        }
	    }
	    // Order of the result: the constants, each followed by a space, then the journal query,
	    // then the ISSN clause. For example, sort=date with journal "A B" gives
	    // sort:date%20%20journalid:%22A%20B%22.
	    qValueBuffer.append(SPACE).append(sJournalId).append(qIssnValue);
	    metaDataBean.setQ(qValueBuffer.toString());
	}
}
