/*
 * Builds the q query for topical collection URLs from the constants map alone. Unlike
 * MetaDataUrlCreator, it adds neither the journal clause held in sJournalId nor a trailing space,
 * and ISSN is written inline without quotes. generateQ runs only from
 * MetaDataUrlCreator.generateURL, and only while the bean's Q is null.
 */
package springer.journal.url_generator;

import static springer.journal.url_generator.ParameterNames.*;

import java.util.Map;
import java.util.Set;

import springer.journal.url_generator.beans.UrlCreatorInfoBean;

public class TopicalCollectionUrlCreater extends MetaDataUrlCreator {

    public TopicalCollectionUrlCreater(UrlCreatorInfoBean creatorBean) {

        super(creatorBean);
    }

    @Override
    protected void generateQ(Map<String, String> qConstants) {
        StringBuffer qValueBuffer = new StringBuffer();

        // A null or empty map leaves Q as the empty string, which is still non-null, so later
        // generateURL calls do not rebuild it.
        if (qConstants != null && qConstants.size() > 0) {
            Set<String> keys = qConstants.keySet();
            for (String currKey : keys) {
                String currValue = qConstants.get(currKey);
                // Empty condition will be added directly without key value pair
                // format
                if (currKey.equalsIgnoreCase(Q_EMPTY)) {
                    qValueBuffer.append(SPACE).append(DOUBLE_QUOTES).append(currValue).append(
                            DOUBLE_QUOTES);
                }
                else if (currKey.equalsIgnoreCase(Q_DATE)) {
                    qValueBuffer.append(SPACE).append(currValue);
                }
                else if (currKey.equalsIgnoreCase(Q_SORT)) {
                    qValueBuffer.append(SPACE).append(currKey).append(COLONS).append(currValue);
                }
                else if (currKey.equalsIgnoreCase(JOURNAL_ONLINE_FIRST_KEY)) {
                    qValueBuffer.append(SPACE).append(JOURNAL_ONLINE_FIRST).append(COLONS).append(
                            currValue);
                }
                else if (currKey.equalsIgnoreCase(Q_ISSN)) {
                    // The ISSN key is written with no quotes.
                    qValueBuffer.append(SPACE).append(currKey).append(COLONS).append(currValue);
                }
                else {
                    // Each fragment starts with %20, so a non-empty Q also begins with it; e.g.
                    // {topicalcollection=Cancer} gives %20topicalcollection:%22Cancer%22.
                    qValueBuffer.append(SPACE).append(currKey).append(COLONS).append(DOUBLE_QUOTES).append(
                            currValue).append(DOUBLE_QUOTES);
                }
            }
        }
        metaDataBean.setQ(qValueBuffer.toString());

    }

}
