package springer.journal.recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.springer.icm.R;
import com.springer.ui.SpringerApplication;

import java.io.File;

import springer.journal.beans.ArticleMetadataBean;
import springer.journal.beans.VideoInfo;
import springer.journal.db.SpringerDALAdapter;
import springer.journal.utils.ActionConstants;
import springer.journal.utils.ArticlesPagingDataManager;
import springer.journal.utils.FileUtils;
import springer.journal.utils.FlurryEventPoster;
import springer.journal.utils.GA_EventPoster;
import springer.journal.utils.UtilsFunctions;

/**
 * A Broadcast receiver for updating the downloaded status into the App
 * database.
 */
public class DownloadStatusReciever extends BroadcastReceiver implements ActionConstants {

	/**
	 * Every action updates the database from a new background thread, so updates for one DOI can
	 * land out of order with respect to each other.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String doi = intent.getStringExtra("doi");
		String intentAction = intent.getAction();
		// Initialises the data layer with the application context before any of the threads below
		// use it.
		SpringerDALAdapter.init(context.getApplicationContext());
		if (intentAction.equalsIgnoreCase("com.springer.download_complete_notifier")) {
			// A missing "isSuccess" extra counts as a failure and puts the article back to the
			// DOWNLOAD state.
			if (intent.getBooleanExtra("isSuccess", false)) {
				UtilsFunctions.addDownloadToPreference(context, doi);
				UtilsFunctions.incrementDownloadCount(context, doi);
				this.pushStatusIntoDB(doi, ArticleMetadataBean.ArticleStatus.VIEW_ARTICLE);
				boolean isDirectDownload = intent.getBooleanExtra("isAccessMode", false);
				this.startPdfDownloadEventReporterThread(doi, isDirectDownload);
			} else {
				this.pushStatusIntoDB(doi, ArticleMetadataBean.ArticleStatus.DOWNLOAD);
			}
		} else if (intentAction.equalsIgnoreCase("com.springer.pdf_delete_notifier")) {
			this.pushStatusIntoDB(doi, ArticleMetadataBean.ArticleStatus.DOWNLOAD);
		} else if (intentAction.equalsIgnoreCase("com.springer.download_start_notifier")) {
			this.pushStatusIntoDB(doi, ArticleMetadataBean.ArticleStatus.DOWNLOADING);
		} else if (intentAction.equalsIgnoreCase("com.springer.pdf_viewed_notifier")) {
			this.pushStatusIntoDB(doi, ArticleMetadataBean.ArticleStatus.VIEWED_ARTICLE);
		} else if (intentAction.equalsIgnoreCase("com.springer.fileDownloader")) {
			// A missing "download_status" extra gives -1, which matches no branch; the paging data
			// is still cleared below.
			int status = intent.getIntExtra("download_status", -1);
			// 106: download complete; 104 / 108: download failed or stopped
			if (status == 106) {
				String video_name = intent.getStringExtra("file_name");
				Toast.makeText(context.getApplicationContext(), R.string.download_complete_message,
						Toast.LENGTH_SHORT).show();
				// The preference is recorded before the size lookup, so it stays set even if the
				// code inside the try throws.
				UtilsFunctions.addDownloadToPreference(context, video_name);
				try {
					File file = new File(FileUtils.getVideoStorageDir(), video_name);
					float length = file.length();
					// The byte count is divided by 1000 * 1024, so a 5,120,000 byte file is stored
					// as a size of 5.0.
					this.pushVideoStatusIntoDB(video_name, VideoInfo.VideoStatus.VIEW_VIDEO, (length / (1000 * 1024)));
					boolean isDirectDownload = intent.getBooleanExtra("isAccessMode", false);
					this.startVideoDownloadEventReporterThread(video_name, isDirectDownload);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (status == 104 || status == 108) {
				final String video_name = intent.getStringExtra("file_name");
				new Thread(new Runnable() {

					@Override
					public void run() {
						SpringerDALAdapter
								.updateDownloadedVideo(video_name, VideoInfo.VideoStatus.DOWNLOAD, 0);
					}
				}).start();
			}
			// Runs for every file downloader broadcast, whatever the status, so cached pages are
			// rebuilt with the new video state.
			ArticlesPagingDataManager dataManager = ArticlesPagingDataManager.getInstance();
			dataManager.clear();
		}
	}

	/**
	 * This method would be used to trigger a separate thread to update the
	 * status into Db
	 * 
	 * @param doi
	 *            The DOI for which the status needs to be updated
	 * @param status
	 *            The new status
	 */
	private void pushStatusIntoDB(final String doi, final ArticleMetadataBean.ArticleStatus status) {
		new Thread() {

			@Override
			public void run() {
				SpringerDALAdapter.updateArticleStatus(doi, status);
			}
		}.start();
	}

	/**
	 * This method would be used to trigger a separate thread to update the
	 * status into Db
	 * 
	 * @param videoName
	 *            The Video Name for which the status needs to be updated
	 * @param status
	 *            The new status
	 */
	private void pushVideoStatusIntoDB(final String videoName, final VideoInfo.VideoStatus status, final float size) {
		// The status argument is not passed on; the row is always written as VIEW_VIDEO with the
		// given size.
		new Thread() {

			@Override
			public void run() {
				SpringerDALAdapter.updateDownloadedVideo(videoName, VideoInfo.VideoStatus.VIEW_VIDEO, size);
			}
		}.start();
	}

	/**
	 * This method pushes the download event of the PDF
	 * 
	 * @param doi
	 * @param isDirectDownload from Library or not
	 */
	private void startPdfDownloadEventReporterThread(final String doi, final boolean isDirectDownload) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// Initialises again from the application instance because this thread may run
					// after the receiver has returned.
					SpringerDALAdapter.init(SpringerApplication.getInstance());
					ArticleMetadataBean articleMetadataBean = SpringerDALAdapter.getArticleByDOI(doi);
					// The bean can be null if the lookup finds no row; the DOI is passed so the
					// event still names the article.
					GA_EventPoster.pdfDownloaded(articleMetadataBean, doi, isDirectDownload);
					FlurryEventPoster.pdfDownloaded(articleMetadataBean, doi, isDirectDownload);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * This method pushes the download event of the video
	 * 
	 * @param videoName
	 * @param isDirectDownload from Library or not
	 */
	private void startVideoDownloadEventReporterThread(final String videoName, final boolean isDirectDownload) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					SpringerDALAdapter.init(SpringerApplication.getInstance());
					VideoInfo videoInfo = SpringerDALAdapter.getDownloadedVideoByName(videoName);
					GA_EventPoster.videoDownloaded(videoInfo, isDirectDownload);
					FlurryEventPoster.videoDownloaded(videoInfo, isDirectDownload);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
