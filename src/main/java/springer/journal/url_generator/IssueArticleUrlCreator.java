/*
 * Builds the q query of an issue metadata URL. The journal id comes first, as a quoted journalid
 * clause followed by OR. Each entry of the constants map is then appended as a fragment that
 * starts with %20. MetaDataUrlCreator.generateURL calls generateQ only while the bean's Q is null,
 * and then reads the bean's final URL.
 */
package springer.journal.url_generator;

import static springer.journal.url_generator.ParameterNames.*;

import java.util.Map;
import java.util.Set;

import springer.journal.url_generator.beans.UrlCreatorInfoBean;

public class IssueArticleUrlCreator extends MetaDataUrlCreator {

    public IssueArticleUrlCreator(UrlCreatorInfoBean creatorBean) {

        super(creatorBean);
        // Replaces the journalid:%22...%22 clause built by the UrlCreator constructor with the
        // bare id, spaces encoded as %20, because generateQ adds the key and quotes itself; e.g.
        // "Acta Math" becomes Acta%20Math.
        sJournalId = creatorBean.getJournalId().replace(" ", SPACE);
    }

    @Override
    protected void generateQ(Map<String, String> qConstants) {
        StringBuffer qValueBuffer = new StringBuffer();

        // Example: id Acta%20Math and a map holding only sort=date gives
        // journalid:%22Acta%20Math%22%20OR%20%20sort:date, since each key adds its own leading %20
        // after the one here.
        qValueBuffer.append(Q_JOURNAL_ID).append(COLONS).append(DOUBLE_QUOTES).
            append(sJournalId).append(DOUBLE_QUOTES).append(SPACE).append(OR).append(SPACE);

        if (qConstants != null && qConstants.size() > 0) {
            Set<String> keys = qConstants.keySet();
            // Fragments follow the map's keySet order. Keys match case-insensitively, while the
            // sort and ISSN branches write currKey as given.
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
                    // Unlike the other keys, ISSN gets no quotes.
                    qValueBuffer.append(SPACE).append(currKey).append(COLONS).append(currValue);
                }
                else {
                    qValueBuffer.append(SPACE).append(currKey).append(COLONS).append(DOUBLE_QUOTES).append(
                            currValue).append(DOUBLE_QUOTES);
                }
            }
        }
        metaDataBean.setQ(qValueBuffer.toString());

    }
}
