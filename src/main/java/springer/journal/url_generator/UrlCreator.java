package springer.journal.url_generator;

import com.springer.ui.SpringerApplication;

import java.util.List;

import springer.journal.beans.JournalMatadataBean;
import springer.journal.url_generator.beans.UrlCreatorInfoBean;

/**
 * Generic Url Creator based on the URL TYPE
 */
public abstract class UrlCreator {

    /**
     * These type codes are matched in getCreator; any other value makes it return null.
     */
    public static final int METADATA_TYPE = 1001;
    public static final int REFERENCE_DATA_TYPE = 3003;
    public static final int ISSUE_DATA_TYPE = 4001;
    public static final int TOPICAL_COLLECTION_TYPE = 5001;

    protected String sJournalName = "";
    protected String sJournalId = "";
    protected String sJournalIssn = "";

    public UrlCreator(UrlCreatorInfoBean creatorBean) {

        String journalId = creatorBean.getJournalId();
        // With no journal id, every journal of the app is joined with %20OR%20 and no leading
        // separator. An empty list leaves sJournalId empty.
        if (journalId == null) {
            // No journal given: query all journals of the app, joined with OR
            List<JournalMatadataBean> tempList = SpringerApplication.getInstance().getAppMatadataBean()
                    .getJournalMatadata();
            boolean commnShouldSkip = true;
            for (JournalMatadataBean currentEntry : tempList) {
                // The first entry is never prefixed, so the separator only goes between entries.
                if (!commnShouldSkip)
                    sJournalId += "%20OR%20";
                commnShouldSkip = false;
                sJournalId += composeJournalQuery(currentEntry.getJournalID());
            }
        }
        else
            sJournalId += composeJournalQuery(journalId);

    }

    /**
     * COnsolidated function used to get the Url Creator for any kind of Request
     * 
     * @param creatorBean
     *            bean holding the type of URL Creator
     * @return the creator, or null for an unknown type
     */
    public static UrlCreator getCreator(UrlCreatorInfoBean creatorBean) {

        UrlCreator currCreator = null;
        switch (creatorBean.getType()) {
            case METADATA_TYPE:
                currCreator = new MetaDataUrlCreator(creatorBean);
                break;
            case REFERENCE_DATA_TYPE:
                currCreator = new ReferenceDataUrlCreator(creatorBean);
                break;
            case ISSUE_DATA_TYPE:
                currCreator = new IssueArticleUrlCreator(creatorBean);
                break;
            case TOPICAL_COLLECTION_TYPE:
                currCreator =  new TopicalCollectionUrlCreater(creatorBean);
                break;
        }
        return currCreator;

    }

    private String composeJournalQuery(String jName) {
        // The & is encoded first so that it cannot split the query string; spaces are encoded
        // below. For example, "A & B" becomes journalid:%22A%20%26%20B%22.
        jName = jName.replace("&", "%26");
        System.out.println("QUERY:::::::" + jName);
        String journalQuery = "";
        journalQuery += ParameterNames.Q_JOURNAL_ID;
        journalQuery += ParameterNames.COLONS;
        journalQuery += ParameterNames.DOUBLE_QUOTES + jName.replace(" ", ParameterNames.SPACE)
                + ParameterNames.DOUBLE_QUOTES;
        System.out.println("QUERY:::::::" + journalQuery);
        return journalQuery;
    }

    /**
     * Generates the final URL
     * 
     * @return the URL
     */
    public abstract String generateURL();

}
