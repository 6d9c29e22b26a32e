/*
 * Robolectric tests of the database layer. One test writes an older-version springer.db by hand
 * and checks that opening it through SpringerDALAdapter and DALHelper adds the new columns and
 * category rows while keeping the old data. The other checks that insertOrUpdate reports 0 for a
 * new key and 1 for an existing one, and that the second call leaves only one row.
 */
package springer.journal.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import springer.journal.beans.ArticleMetadataBean;
import springer.journal.db.DALConstants.Tables;

@RunWith(RobolectricTestRunner.class)
public class SpringerDALAdapterTest {

	private final Application application = RuntimeEnvironment.getApplication();

	/**
	 * Assumes the query returns at least one row, since the result of moveToFirst is not checked.
	 */
	private static String firstString(Cursor cursor) {
		cursor.moveToFirst();
		String value = cursor.getString(0);
		cursor.close();
		return value;
	}

	@Test
	public void olderDatabaseIsUpgradedWhenOpened() {
		// The databases folder is created first, so that openOrCreateDatabase can create the file
		// inside it.
		application.getDatabasePath("springer.db").getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(application.getDatabasePath("springer.db"), null);
		// The four tables are built with their older columns only: none of them has journal_id or
		// CategoryName.
		old.execSQL("CREATE TABLE DownloadArticleTable (art_Doi TEXT PRIMARY KEY, art_Title TEXT)");
		old.execSQL("CREATE TABLE RecentArticleTable (art_Doi TEXT PRIMARY KEY)");
		old.execSQL("CREATE TABLE SaveSearchTable (_id INTEGER PRIMARY KEY AUTOINCREMENT, searchKeyword TEXT)");
		old.execSQL("CREATE TABLE VideoTable (_videoId TEXT PRIMARY KEY, videoName TEXT, videoStatus Integer, size TEXT)");
		old.execSQL("INSERT INTO DownloadArticleTable VALUES ('10.1/old', 'Old article')");
		// Storing version 29 marks the file as an older schema for the helper that opens it next.
		old.setVersion(29);
		old.close();

		// After init, the old row must still be readable through the adapter, and unknown keys
		// must give null.
		SpringerDALAdapter.init(application);
		assertEquals("Old article", SpringerDALAdapter.getArticleByDOI("10.1/old").getTitle());
		assertNull(SpringerDALAdapter.getArticleByDOI("10.1/none"));
		assertNull(SpringerDALAdapter.getDownloadedVideoByName("none.mp4"));

		DALHelper store = new DALHelper(application);
		// The upgraded row is expected to hold the default journal id and the "My Saved Articles"
		// category.
		assertEquals(DALConstants.DEFAULT_JOURNAL_ID, firstString(store.select("SELECT journal_id FROM DownloadArticleTable", null)));
		assertEquals("My Saved Articles", firstString(store.select("SELECT CategoryName FROM DownloadArticleTable", null)));
		// These selects name the new columns, so they only succeed if the upgrade added the
		// columns to each table.
		assertNotNull(store.select(Tables.RECENT_ARTICLE_TABLE, new String[] {"journal_id" }, null, null));
		assertNotNull(store.select(Tables.SAVE_SEARCH_TABLE, new String[] {"journal_id", "Date", "ResultCount", "CategoryName" }, null, null));
		assertNotNull(store.select(Tables.VIDEO_TABLE, new String[] {"journal_id", "CategoryName" }, null, null));
		// group_concat over the rows sorted by _itemId checks both the three category names and
		// the order they were inserted in.
		assertEquals("My Saved Articles,My Saved Videos,My Saved Searches",
				firstString(store.select("SELECT group_concat(itemCatName) FROM (SELECT itemCatName FROM ItemCategoryTable ORDER BY _itemId)", null)));
	}

	@Test
	public void insertOrUpdateUpdatesAnExistingKeyAndInsertsANewOne() {
		DALHelper store = new DALHelper(application);
		ContentValues row = new ContentValues();
		row.put("art_Doi", "10.1/a");
		row.put("pdf_Status", ArticleMetadataBean.ArticleStatus.DOWNLOADING.ordinal());
		// The first call finds no row for 10.1/a and is expected to return 0; the second, with the
		// same DOI, is expected to return 1. The count of 1 and the VIEW_ARTICLE ordinal below
		// show that the row was updated, not added twice.
		assertEquals(0, store.insertOrUpdate(Tables.PDF_TABLE, row));
		row.put("pdf_Status", ArticleMetadataBean.ArticleStatus.VIEW_ARTICLE.ordinal());
		assertEquals(1, store.insertOrUpdate(Tables.PDF_TABLE, row));
		assertEquals("1," + ArticleMetadataBean.ArticleStatus.VIEW_ARTICLE.ordinal(),
				firstString(store.select("SELECT count(*) || ',' || max(pdf_Status) FROM PDFTable", null)));
	}
}
