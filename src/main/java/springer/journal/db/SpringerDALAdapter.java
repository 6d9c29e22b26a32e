package springer.journal.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import springer.journal.beans.ArticleMetadataBean;
import springer.journal.beans.VideoInfo;
import springer.journal.db.DALConstants.Tables;

/**
 * Static access to the app's database through one DALHelper.
 */
public class SpringerDALAdapter
{
	/**
	 * Every method uses the helper without a null check, so init has to run before any of them.
	 */
	private static DALHelper s_dalHelper = null;
	private static Context s_context = null;

	/**
	 * Makes the helper on the first call, and again only when another application context is
	 * given.
	 */
	public static synchronized void init(Context p_context)
	{
		// Contexts are compared by reference. Passing any other context object replaces the
		// helper.
		if (s_dalHelper == null || s_context != p_context)
		{
			s_context = p_context;
			s_dalHelper = new DALHelper(p_context);
		}
	}

	public static void updateArticleStatus(String p_doi, ArticleMetadataBean.ArticleStatus p_status)
	{
		ContentValues l_row = new ContentValues();
		l_row.put("art_Doi", p_doi);
		// The ordinal is stored, not the name; the enum order fixes its meaning.
		l_row.put("pdf_Status", p_status.ordinal());
		// Keyed by art_Doi. A DOI already in the table is updated and a new one is inserted, so
		// each DOI keeps one row.
		s_dalHelper.insertOrUpdate(Tables.PDF_TABLE, l_row);
	}

	/**
	 * The downloaded article of that DOI, or null when there is none.
	 */
	public static ArticleMetadataBean getArticleByDOI(String p_doi)
	{
		ArticleMetadataBean l_article = null;
		// Only the first matching row is read. The cursor is closed whether or not a row was
		// found.
		Cursor l_cursor = s_dalHelper.select(Tables.DOWNLOAD_ARTICLE_TABLE, new String[] {"art_Doi", "art_Title" }, "art_Doi=?", new String[] {p_doi });
		if (l_cursor != null)
		{
			if (l_cursor.moveToFirst())
			{
				l_article = new ArticleMetadataBean();
				l_article.setDoi(l_cursor.getString(0));
				l_article.setTitle(l_cursor.getString(1));
			}
			l_cursor.close();
		}
		return l_article;
	}

	public static void updateDownloadedVideo(String p_videoName, VideoInfo.VideoStatus p_status, float p_size)
	{
		ContentValues l_row = new ContentValues();
		l_row.put("videoStatus", p_status.ordinal());
		l_row.put("size", p_size);
		// Unlike updateArticleStatus this calls update, not insertOrUpdate. It matches rows by
		// videoName.
		s_dalHelper.update(Tables.VIDEO_TABLE, l_row, "videoName=?", p_videoName);
	}

	/**
	 * The video of that file name, or null when there is none.
	 */
	public static VideoInfo getDownloadedVideoByName(String p_videoName)
	{
		VideoInfo l_video = null;
		Cursor l_cursor = s_dalHelper.select(Tables.VIDEO_TABLE, new String[] {"videoName", "size" }, "videoName=?", new String[] {p_videoName });
		if (l_cursor != null)
		{
			if (l_cursor.moveToFirst())
			{
				l_video = new VideoInfo();
				l_video.setName(l_cursor.getString(0));
				l_video.setSize(l_cursor.getFloat(1));
			}
			l_cursor.close();
		}
		return l_video;
	}
}
