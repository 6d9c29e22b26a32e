/*
 * Defines the schema of the app's SQLite store: table names, each paired with the column used to
 * find an existing row, the CREATE TABLE statements, and the names and types of the built-in item
 * categories. DALHelper implements this interface, runs these statements when the database is
 * built or upgraded, and passes the table and key names to its insert, update and select calls.
 */
package springer.journal.db;

public interface DALConstants
{
	public static final int JOURNAL_INFO_TABLE_PK = 1101;

	/**
	 * The key column is the one DALHelper.update and insertOrUpdate turn into a "key=?" clause.
	 * DALHelper.insert also passes it to SQLiteDatabase.insert as the column to fill with NULL
	 * when a row has no values.
	 */
	public enum Tables
	{
		//TODO: while creating new table add primary key column also -- DALHelper.insertOrUpdate function uses primary key value to prevent duplicate records.
		DOWNLOAD_ARTICLE_TABLE("DownloadArticleTable", "art_Doi"),
		RECENT_ARTICLE_TABLE("RecentArticleTable", "art_Doi"),
		PDF_TABLE("PDFTable", "art_Doi"),
		KEYWORDS_TABLE("KeywordTable", "_id"),
		SAVE_SEARCH_TABLE("SaveSearchTable", "_id"),
		VIDEO_TABLE("VideoTable", "_videoId"),
		ITEM_CATEGORY_TABLE("ItemCategoryTable", "_itemId");

		private String tableName = null;
		private String primaryKey = null;

		private Tables(String p_table_name, String p_primary_key)
		{
			this.tableName = p_table_name;
			this.primaryKey = p_primary_key;
		}

		public String getTableName()
		{
			return this.tableName;
		}

		public String getPrimaryKey()
		{
			return this.primaryKey;
		}
	}

	public static final String CREATE_RECENT_ARTICLE_TABLE = "CREATE TABLE IF NOT EXISTS RecentArticleTable (art_Doi TEXT PRIMARY KEY, journal_id TEXT, art_Title TEXT, art_Type TEXT,  Art_Authors TEXT , art_Date TEXT, abstract TEXT ,issn TEXT, publicationName TEXT, publisherName TEXT, art_Journal_No TEXT, volumeNo TEXT, issueNo TEXT, startingPage TEXT, downloadUrl TEXT);";
	/**
	 * The CategoryName defaults come from the same constants used for the rows seeded into
	 * ItemCategoryTable, so new rows fall into the matching built-in category by name.
	 */
	public static final String CREATE_DOWNLOAD_ARTICLE_TABLE = "CREATE TABLE IF NOT EXISTS DownloadArticleTable (art_Doi TEXT PRIMARY KEY, journal_id TEXT, art_Title TEXT, art_Type TEXT, art_Journal_No TEXT, art_Volume TEXT, art_Issue TEXT, Art_Authors TEXT, art_Date TEXT, CategoryName TEXT DEFAULT '" + DALConstants.CATEGORY_DOWNLOADED_ARTICLES + "');";
	public static final String CREATE_PDF_TABLE = "CREATE TABLE IF NOT EXISTS PDFTable (art_Doi TEXT PRIMARY KEY, pdf_Status Integer);";
	public static final String CREATE_KEYWORDS_TABLE = "CREATE TABLE IF NOT EXISTS KeywordTable(_id INTEGER , keyword TEXT);";
	public static final String CREATE_VIDEO_TABLE = "CREATE TABLE IF NOT EXISTS VideoTable(_videoId TEXT PRIMARY KEY, journal_id TEXT, doi TEXT, captionNumber TEXT, video_Volume TEXT, video_Issue TEXT, videoContent TEXT, videoName TEXT, videoUrl TEXT, videoStatus Integer, size TEXT, CategoryName TEXT DEFAULT '" + DALConstants.CATEGORY_DOWNLOADED_VIDEOS + "');";
	/**
	 * savedSearchName is UNIQUE, so saving a second search under the same name fails;
	 * DALHelper.insert then returns -1.
	 */
	public static final String CREATE_SAVE_SEARCH_TABLE = "CREATE TABLE IF NOT EXISTS SaveSearchTable(_id INTEGER PRIMARY KEY AUTOINCREMENT, journal_id TEXT, searchKeyword TEXT, serachQuery TEXT, savedSearchName TEXT UNIQUE, Date TEXT, ResultCount INTEGER, CategoryName TEXT DEFAULT '" + DALConstants.CATEGORY_SAVED_SEARCHES + "');";

	/**
	 * itemCatName is unique, and categoryType holds a MyItemCatTypes ordinal.
	 */
	public static final String CREATE_ITEM_CATEGORY_TABLE = "CREATE TABLE IF NOT EXISTS ItemCategoryTable(_itemId INTEGER PRIMARY KEY AUTOINCREMENT,  itemCatName TEXT unique, categoryType INTEGER,journal_id TEXT);";

	
	/**
	 * Ordinals are stored in ItemCategoryTable.categoryType, for example CAT_SEARCHES as 2.
	 * Reordering or inserting constants would change the meaning of rows already saved.
	 */
	enum MyItemCatTypes
	{	
	 CAT_ARTICLES,  
	 CAT_VIDEOS,
	 CAT_SEARCHES,
	 CAT_FOLDER
	};
	
	public static final String CATEGORY_DOWNLOADED_ARTICLES = "My Saved Articles";
	public static final String CATEGORY_DOWNLOADED_VIDEOS = "My Saved Videos";
	public static final String CATEGORY_SAVED_SEARCHES = "My Saved Searches";
	/**
	 * Written into journal_id for the seeded categories, and for existing rows when an upgrade
	 * adds that column. It is spliced into SQL unquoted, and the TEXT column stores it as text.
	 */
	public static final String DEFAULT_JOURNAL_ID = "-999999";
	public static final String MULTIJOURNAL_ID	  = "-100222";

}
