/*
 * Sends broadcasts to the download status receiver and checks what it leaves behind: article
 * status rows in PDFTable, video status and size in VideoTable, the downloaded flag and count in
 * preferences, a toast and a Flurry event. The receiver writes from other threads, so each check
 * polls the database or the log for up to five seconds instead of reading once. The article test
 * walks one DOI through start, success, view, failure and delete in order, and each step relies on
 * the state left by the one before.
 */
package springer.journal.recievers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.springer.icm.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import springer.journal.beans.ArticleMetadataBean.ArticleStatus;
import springer.journal.beans.VideoInfo.VideoStatus;
import springer.journal.db.DALConstants.Tables;
import springer.journal.db.DALHelper;
import springer.journal.utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class DownloadStatusRecieverTest {

	private static final String DOI = "10.1007/s10001-014-0001-1";
	private static final String VIDEO = "clip.mp4";

	private Application application;
	private DALHelper store;

	@Before
	public void setUp() {
		application = RuntimeEnvironment.getApplication();
		store = new DALHelper(application) {};
	}

	private void send(Intent intent) {
		// setPackage limits the broadcast to this app, and idling the main looper runs the
		// receiver's onReceive before send returns.
		application.sendBroadcast(intent.setPackage(application.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void sendForDoi(String action, boolean isSuccess) {
		send(new Intent(action).putExtra("doi", DOI).putExtra("isSuccess", isSuccess));
	}

	private void sendVideoStatus(int status) {
		send(new Intent("com.springer.fileDownloader").putExtra("download_status", status).putExtra("file_name", VIDEO));
	}

	/** The receiver writes from its own threads, so the value is read until it is the expected one or time is up. */
	private int awaitStatus(Tables table, String column, String keyColumn, String key, int expected) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 5000;
		while (true) {
			Cursor cursor = store.select(table, new String[] {column }, keyColumn + "=?", new String[] {key });
			// -1 means "no row yet"; it can't be mistaken for a status, because every ordinal is 0
			// or more.
			int value = cursor.moveToFirst() ? cursor.getInt(0) : -1;
			cursor.close();
			// On timeout the last value read is returned, so the caller's assertEquals shows what
			// was actually stored.
			if (value == expected || System.currentTimeMillis() > deadline) {
				return value;
			}
			Thread.sleep(20);
		}
	}

	/** The analytics events are posted from their own thread too. */
	private String awaitFlurryEvent(String event) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < deadline) {
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
				if (item.msg.contains(event)) {
					return item.msg;
				}
			}
			Thread.sleep(20);
		}
		// An empty string makes the caller's contains check fail cleanly when no event was logged.
		return "";
	}

	private int awaitPdfStatus(ArticleStatus expected) throws InterruptedException {
		return awaitStatus(Tables.PDF_TABLE, "pdf_Status", "art_Doi", DOI, expected.ordinal());
	}

	private float videoSizeOnceStatusIs(VideoStatus expected) throws InterruptedException {
		// Status and size are written by one update, so once the status matches, the size read
		// next comes from that same write.
		assertEquals(expected.ordinal(), awaitStatus(Tables.VIDEO_TABLE, "videoStatus", "videoName", VIDEO, expected.ordinal()));
		Cursor cursor = store.select(Tables.VIDEO_TABLE, new String[] {"size" }, "videoName=?", new String[] {VIDEO });
		cursor.moveToFirst();
		float size = cursor.getFloat(0);
		cursor.close();
		return size;
	}

	@Test
	public void articleBroadcastsRecordTheStatus() throws InterruptedException {
		ContentValues article = new ContentValues();
		article.put("art_Doi", DOI);
		article.put("art_Title", "Cells in motion");
		// The article row is added first, so the completion event names the article by its title
		// "Cells in motion" and not by the DOI.
		store.insert(Tables.DOWNLOAD_ARTICLE_TABLE, article);

		sendForDoi("com.springer.download_start_notifier", false);
		assertEquals(ArticleStatus.DOWNLOADING.ordinal(), awaitPdfStatus(ArticleStatus.DOWNLOADING));

		sendForDoi("com.springer.download_complete_notifier", true);
		assertEquals(ArticleStatus.VIEW_ARTICLE.ordinal(), awaitPdfStatus(ArticleStatus.VIEW_ARTICLE));
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);
		assertTrue(preferences.getBoolean("downloaded_" + DOI, false));
		// One successful completion gives a count of 1.
		assertEquals(1, preferences.getInt("download_count_" + DOI, 0));
		assertTrue(awaitFlurryEvent("PDF Downloaded").contains("name=Cells in motion"));

		sendForDoi("com.springer.pdf_viewed_notifier", false);
		assertEquals(ArticleStatus.VIEWED_ARTICLE.ordinal(), awaitPdfStatus(ArticleStatus.VIEWED_ARTICLE));

		sendForDoi("com.springer.download_complete_notifier", false);
		assertEquals(ArticleStatus.DOWNLOAD.ordinal(), awaitPdfStatus(ArticleStatus.DOWNLOAD));
		// A failed completion sets the status back to DOWNLOAD and leaves the count at 1, so only
		// successful downloads are counted.
		assertEquals(1, preferences.getInt("download_count_" + DOI, 0));

		sendForDoi("com.springer.download_start_notifier", false);
		// The return value is not asserted; the call only waits until DOWNLOADING is stored, so
		// the delete broadcast meets a downloading row.
		awaitPdfStatus(ArticleStatus.DOWNLOADING);
		sendForDoi("com.springer.pdf_delete_notifier", false);
		assertEquals(ArticleStatus.DOWNLOAD.ordinal(), awaitPdfStatus(ArticleStatus.DOWNLOAD));
	}

	@Test
	public void videoBroadcastsRecordTheStatusAndSize() throws Exception {
		ContentValues video = new ContentValues();
		video.put("_videoId", "v1");
		video.put("videoName", VIDEO);
		video.put("videoStatus", VideoStatus.DOWNLOAD.ordinal());
		store.insert(Tables.VIDEO_TABLE, video);
		FileOutputStream out = new FileOutputStream(new File(FileUtils.getVideoStorageDir(), VIDEO));
		// 512000 bytes is 500 × 1024, and the test expects 0.5 to be stored as the video's size.
		out.write(new byte[512000]);
		out.close();

		// The test expects status 106 to make the video viewable with its file size, and status
		// 104 below to put it back to DOWNLOAD with size 0.
		sendVideoStatus(106);
		assertEquals(0.5f, videoSizeOnceStatusIs(VideoStatus.VIEW_VIDEO), 0.0001f);
		assertEquals(application.getString(R.string.download_complete_message), ShadowToast.getTextOfLatestToast());
		assertTrue(awaitFlurryEvent("Video Downloaded").contains("name=" + VIDEO));

		sendVideoStatus(104);
		assertEquals(0f, videoSizeOnceStatusIs(VideoStatus.DOWNLOAD), 0.0001f);
	}
}
