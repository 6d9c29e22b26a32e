/*
 * Wraps an Android SQLiteOpenHelper to create, migrate and query the database described by
 * DALConstants. The nested open helper builds every table and seeds three built-in item categories
 * on first open. On a version change it adds columns older databases lack and fills them for
 * existing rows. Each public method fetches the database from the open helper, stores it in the
 * shared db field, runs one operation and catches exceptions, printing them and returning -1, 0,
 * false or null instead of throwing. Every public method is synchronized on the instance, so calls
 * through one DALHelper do not interleave.
 */
package springer.journal.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is to handle database related tasks such as CRUD
 * 
 */
public class DALHelper implements DALConstants
{
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases at their next open.
	 */
	private static final int DATABASE_VERSION = 30;

	private static final String DATABASE_NAME = "springer.db";
	private static final String TAG = "DALHelper";

	private DALOpenHelper openHelper;
	private SQLiteDatabase db;

	private static class DALOpenHelper extends SQLiteOpenHelper
	{
		DALOpenHelper(Context p_context)
		{
			super(p_context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Runs only for a database with no schema yet, so a fresh install skips onUpgrade
		 * entirely. Any column added in onUpgrade must therefore also appear in the CREATE
		 * statements.
		 */
		@Override
		public void onCreate(SQLiteDatabase db)
		{
			Log.v(TAG, "creating database");
			db.execSQL(CREATE_RECENT_ARTICLE_TABLE);
			db.execSQL(CREATE_DOWNLOAD_ARTICLE_TABLE);
			db.execSQL(CREATE_PDF_TABLE);
			db.execSQL(CREATE_KEYWORDS_TABLE);
			db.execSQL(CREATE_VIDEO_TABLE);
			db.execSQL(CREATE_SAVE_SEARCH_TABLE);
			db.execSQL(CREATE_ITEM_CATEGORY_TABLE);
			insertMyItemsDefaultCategory(db);
			
			Log.v(TAG, "database succesfully created");
			System.out.println("onCreate call.........");
		}
		
		/**
		 * Fixed ids 0, 1 and 2 with INSERT OR REPLACE mean a second call, as onUpgrade makes,
		 * overwrites these rows instead of failing on the unique itemCatName. For example, id 2
		 * becomes ('My Saved Searches', 2, -999999).
		 */
		private void insertMyItemsDefaultCategory( SQLiteDatabase db )
		{
			String l_item_saved_article_category = "INSERT OR REPLACE INTO ItemCategoryTable values (0, '" + CATEGORY_DOWNLOADED_ARTICLES +"',"+ MyItemCatTypes.CAT_ARTICLES.ordinal() + ","+ DEFAULT_JOURNAL_ID + ")";
			String l_item_saved_videos_category = "INSERT OR REPLACE INTO ItemCategoryTable values (1, '" + CATEGORY_DOWNLOADED_VIDEOS +"',"+ MyItemCatTypes.CAT_VIDEOS.ordinal() + ","+ DEFAULT_JOURNAL_ID + ")";
			String l_item_saved_searches_category = "INSERT OR REPLACE INTO ItemCategoryTable values (2, '" + CATEGORY_SAVED_SEARCHES +"',"+ MyItemCatTypes.CAT_SEARCHES.ordinal() + ","+ DEFAULT_JOURNAL_ID + ")";
			
			db.execSQL(l_item_saved_article_category);
			db.execSQL(l_item_saved_videos_category);
			db.execSQL(l_item_saved_searches_category);
		}
		
		
		/**
		 * type and defaultType are joined with spaces after the column name in ALTER TABLE. For
		 * example, "TEXT DEFAULT" with "'My Saved Articles'" gives a default value, while an empty
		 * defaultType adds no default.
		 */
		public class DatabaseColumn {
			public String columnName;
			public String type;
			public String defaultType;
			
			public DatabaseColumn(String columnName, String type,
					String defaultType) {
				this.columnName = columnName;
				this.type = type;
				this.defaultType = defaultType;
			}
		}

		/**
		 * oldVersion and newVersion are ignored. Each column is checked before it is added, so the
		 * same steps bring any older layout up to date and add nothing that is already there.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			System.out.println("onUpgrade call.........");
			// Migrate downloaded table

			List<DatabaseColumn> col_list = new ArrayList<DatabaseColumn>();
			col_list.add(new DatabaseColumn("CategoryName", "TEXT DEFAULT", "'My Saved Articles'"));
			col_list.add(new DatabaseColumn("journal_id", "TEXT", ""));

			alterDatabaseTable(db, Tables.DOWNLOAD_ARTICLE_TABLE, col_list);

			// Migrate Recent table
			List<DatabaseColumn> col_list1 = new ArrayList<DatabaseColumn>();
			col_list1.add(new DatabaseColumn("journal_id", "TEXT", ""));

			alterDatabaseTable(db, Tables.RECENT_ARTICLE_TABLE, col_list1);
			
			// Migrate Searches table
			List<DatabaseColumn> col_list2 = new ArrayList<DatabaseColumn>();
			col_list2.add(new DatabaseColumn("journal_id", "TEXT", ""));
			col_list2.add(new DatabaseColumn("Date", "TEXT", ""));
			col_list2.add(new DatabaseColumn("ResultCount", "INTEGER", ""));
			col_list2.add(new DatabaseColumn("CategoryName", "TEXT DEFAULT",
					"'My Saved Searches'"));

			alterDatabaseTable(db, Tables.SAVE_SEARCH_TABLE, col_list2);

			  // Migrate videos
			List<DatabaseColumn> col_list3 = new ArrayList<DatabaseColumn>();
			col_list3.add(new DatabaseColumn("journal_id", "TEXT", ""));
			 col_list3.add(new DatabaseColumn("CategoryName",
			  "TEXT DEFAULT", "'My Saved Videos'"));
			  
			 alterDatabaseTable(db, Tables.VIDEO_TABLE, col_list3);

			 // Create the item category table and its default categories
			 db.execSQL(CREATE_ITEM_CATEGORY_TABLE);
			 insertMyItemsDefaultCategory(db);
		}
		
		/**
		 * Probes for each column by selecting it. SQLite raises an error for an unknown column
		 * name, and any exception from the probe is taken to mean the column is missing. The
		 * column is then added, for example "ALTER TABLE VideoTable ADD COLUMN CategoryName TEXT
		 * DEFAULT 'My Saved Videos'", and existing rows are filled in.
		 */
		private void alterDatabaseTable(SQLiteDatabase db, Tables table,
				List<DatabaseColumn> list) {
			for (DatabaseColumn databaseColumn : list) {
				try {
					// The probe cursor is closed at once because only the success or failure of
					// the query matters.
					db.query(table.getTableName(),
							new String[] { databaseColumn.columnName },
							null, null, null, null, null).close();
				} catch (Exception e) {
					//if exception add column else not
					Log.v(TAG, "column not exists add " + databaseColumn.columnName);
					String ALTER_TBL_1 = "ALTER TABLE " + table.getTableName()
							+ " ADD COLUMN " + databaseColumn.columnName + " "
							+ databaseColumn.type + " "
							+ databaseColumn.defaultType;
					Log.v(TAG, "alter table::::::::::;" + ALTER_TBL_1);
					db.execSQL(ALTER_TBL_1);
					// journal_id is added with no default, so rows already present are assigned to
					// DEFAULT_JOURNAL_ID.
					if (databaseColumn.columnName.equals("journal_id")) {
						String updateSQL = "UPDATE " + table.getTableName()
								+ " SET journal_id = " + DEFAULT_JOURNAL_ID;
						Log.v(TAG, "updateSQL table::::::::::;" + updateSQL);
						db.execSQL(updateSQL);
					} else  {
						if (databaseColumn.columnName.equals("CategoryName")) {
							if (table.getTableName().equals("DownloadArticleTable")) {
								String updateSQL = "UPDATE DownloadArticleTable SET CategoryName = 'My Saved Articles'";
								Log.v(TAG, "updateSQL table::::::::::;" + updateSQL);
								db.execSQL(updateSQL);
							} else if (table.getTableName().equals("SaveSearchTable")) {
								String updateSQL = "UPDATE SaveSearchTable SET CategoryName = 'My Saved Searches'";
								Log.v(TAG, "updateSQL table::::::::::;" + updateSQL);
								db.execSQL(updateSQL);
							} else if (table.getTableName().equals("VideoTable")) {
								String updateSQL = "UPDATE VideoTable SET CategoryName = 'My Saved Videos'";
								Log.v(TAG, "updateSQL table::::::::::;" + updateSQL);
								db.execSQL(updateSQL);
							}
						} else if (databaseColumn.columnName.equals("ResultCount")) {
							String updateSQL = "UPDATE " + table.getTableName()
									+ " SET ResultCount = 0";
							Log.v(TAG, "updateSQL table::::::::::;" + updateSQL);
							db.execSQL(updateSQL);
						}
					}
				}
			}
		}

	}

	/**
	 * Nothing is opened here. The database is created or upgraded on the first call that asks the
	 * open helper for it.
	 */
	protected DALHelper(Context p_context)
	{
		this.openHelper = new DALOpenHelper(p_context);
	}

	/**
	 * Returns the new row id, or -1 if SQLite rejects the row or an exception is caught.
	 */
	public synchronized long insert(Tables p_table, ContentValues p_row)
	{
		long l_return = -1;
		try
		{
			this.db = this.openHelper.getWritableDatabase();
			l_return = this.db.insert(p_table.getTableName(), p_table.getPrimaryKey(), p_row);
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return l_return;
	}

	/**
	 * Returns true only when every row was inserted.
	 */
	public synchronized boolean insertAll(Tables p_table, List<ContentValues> p_rows)
	{
		boolean l_return = false;
		try
		{
			this.db = this.openHelper.getWritableDatabase();
			this.db.beginTransaction();
			boolean l_all_inserted = true;
			for (ContentValues l_row : p_rows)
			{
				l_all_inserted &= this.db.insert(p_table.getTableName(), p_table.getPrimaryKey(), l_row) != -1;
			}
			this.db.setTransactionSuccessful();
			l_return = l_all_inserted;
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// db can still be null if getWritableDatabase threw on the first call. endTransaction
			// is called only when a transaction is actually open.
			if (this.db != null && this.db.inTransaction())
			{
				this.db.endTransaction();
			}
		}

		return l_return;
	}

	/**
	 * The key value is read from the row itself. A row without the key column yields the string
	 * "null" as the argument. Returns the count of updated rows, or -1.
	 */
	public synchronized long update(Tables p_table, ContentValues p_row)
	{
		return update(p_table, p_row, p_table.getPrimaryKey() + "=?", String.valueOf(p_row.get(p_table.getPrimaryKey())));
	}

	/**
	 * Looks the row up by the key value it carries. If the row is found, it is updated and the
	 * number of changed rows is returned. Otherwise insert is called and 0 is returned, without
	 * keeping insert's result. The value is -1 if an exception is caught. The calls to select and
	 * insert re-enter this instance's lock, and the finally block closes the cursor even on the
	 * early returns.
	 */
	public synchronized long insertOrUpdate(Tables p_table, ContentValues p_row)
	{
		long l = -1;
		Cursor l_Cursor = null;

		try
		{
			this.db = this.openHelper.getReadableDatabase();
			String l_pkValue = String.valueOf(p_row.get(p_table.getPrimaryKey()));
			String l_selection[] = {p_table.getPrimaryKey() };
			l_Cursor = this.select(p_table, l_selection, p_table.getPrimaryKey() + "=?", new String[] {l_pkValue });
			// If select caught an error and returned null, getCount throws here, and the method
			// returns -1.
			if (l_Cursor.getCount() > 0)
			{
				Log.v(TAG, "row exists updating at " + l_pkValue);
				l = this.db.update(p_table.getTableName(), p_row, p_table.getPrimaryKey() + "=?", new String[] {l_pkValue });
				return l;
			}
			else
			{
				Log.v(TAG, "inserting ..." + l_pkValue);
				this.insert(p_table, p_row);
				l = 0;
				return l;
			}
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (l_Cursor != null)
			{
				l_Cursor.close();
			}
		}

		return l;
	}

	/**
	 * Runs any SQL query. The caller owns the returned cursor and must close it. Returns null if
	 * the query fails.
	 */
	public synchronized Cursor select(String p_select_query, String[] p_selection_clause_args)
	{
		Cursor l_cursor = null;
		try
		{
			this.db = this.openHelper.getReadableDatabase();
			l_cursor = this.db.rawQuery(p_select_query, p_selection_clause_args);
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return l_cursor;
	}

	public synchronized Cursor select(Tables p_table, String[] p_cols_to_select, String p_select_clause, String[] p_selection_clause_args)
	{
		return this.select(p_table, p_cols_to_select, p_select_clause, p_selection_clause_args, null, null, null, null);
	}

	/**
	 * Arguments go straight to SQLiteDatabase.query, where a null clause is left out of the SQL.
	 * Returns null on failure.
	 */
	public synchronized Cursor select(Tables p_table, String[] p_cols_to_select, String p_select_clause, String[] p_selection_clause_args, String p_group_by, String p_having, String p_order_by, String p_limit)
	{
		Cursor l_cursor = null;
		try
		{
			this.db = this.openHelper.getReadableDatabase();
			l_cursor = this.db.query(p_table.getTableName(), p_cols_to_select, p_select_clause, p_selection_clause_args, p_group_by, p_having, p_order_by, p_limit);
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return l_cursor;
	}

	/**
	 * Executes one SQL statement of any kind. Returns true if no exception occurred, but gives no
	 * count of affected rows.
	 */
	public synchronized boolean update(String p_update_query)
	{
		boolean l_return = false;
		try
		{
			this.db = this.openHelper.getWritableDatabase();
			this.db.execSQL(p_update_query);
			l_return = true;
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return l_return;
	}

	/**
	 * Returns the number of rows changed, or -1 if an exception was caught.
	 */
	public synchronized long update(Tables p_table, ContentValues p_row, String p_where_clause, String... p_where_args)
	{
		long l_return = -1;
		try
		{
			this.db = this.openHelper.getWritableDatabase();
			l_return = this.db.update(p_table.getTableName(), p_row, p_where_clause, p_where_args);
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return l_return;
	}

	public synchronized int deleteAll(Tables p_table)
	{
		int l_deleted_rows = 0;
		try
		{
			this.db = this.openHelper.getWritableDatabase();
			// A where clause of "1" matches every row and makes delete report how many rows it
			// removed.
			l_deleted_rows = this.db.delete(p_table.getTableName(), "1", null);
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return l_deleted_rows;
	}

	/**
	 * A null where clause removes every row. Returns the number of rows deleted, or 0 on failure.
	 */
	public synchronized int delete(Tables p_table, String p_where_clause, String[] p_where_args)
	{
		int l_deleted_rows = 0;
		try
		{
			this.db = this.openHelper.getWritableDatabase();
			l_deleted_rows = this.db.delete(p_table.getTableName(), p_where_clause, p_where_args);
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return l_deleted_rows;
	}
}
