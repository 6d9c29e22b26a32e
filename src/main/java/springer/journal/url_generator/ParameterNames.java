package springer.journal.url_generator;

/**
 * The parameter names enumerated for use across urls
 */

public interface ParameterNames {

	String QUERY = "q";
	String COUNT = "p";
	String INDEX = "s";
	String API_KEY = "api_key";
	String FORMAT = "format";
	String COLONS = ":";
	/**
	 * These separators are already percent encoded because they are appended straight into URL
	 * query text.
	 */
	String DOUBLE_QUOTES = "%22";
	String SPACE = "%20";
	String SEPARATOR = "/";
	String LOGICAL_AND = "&";

	// START Values of Q
	String Q_DOI = "doi";
	String Q_JOURNAL = "journal";
	String Q_JOURNAL_ID = "journalid";
	String Q_SORT = "sort";
	String Q_ISSN = "issn";
	String Q_ISSUE = "issue";
	String Q_VOLUME = "volume";
	String Q_ISSUE_TYPE = "issuetype";
	String Q_YEAR = "year";
	// For meta search, the date is placed in Q itself

	String Q_DATE = "date";
	String Q_TP_COLLECTION = "topicalcollection";
	String Q_KEYWORD = "keyword";
	String Q_AUTHOR_NAME = "name";
	String Q_EMPTY = "empty";

	// Sort parameter
	String Q_SORT_BY_DATE_ATTRIBUTE_VALUE = "date";
	String Q_SORT_BY_SEQUENCE_ATTRIBUTE_VALUE = "sequence";

	String Q_TITLE = "title";

	// The Q parameter value
	String OR = "OR";
	String AND = "AND";
	String QUESTION_MARK = "?";
	// END VALUES Of Q

	// Journal online first flag
	String JOURNAL_ONLINE_FIRST_KEY = "journalOnlineFirst";
	String JOURNAL_ONLINE_FIRST = "JournalOnlineFirst";

}
