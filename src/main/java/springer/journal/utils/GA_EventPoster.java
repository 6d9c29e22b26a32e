package springer.journal.utils;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.springer.ui.SpringerApplication;

import springer.journal.beans.ArticleMetadataBean;
import springer.journal.beans.VideoInfo;

/**
 * Posts the app's download events to Google Analytics, on the tracker of the app metadata's GA id.
 */
public class GA_EventPoster {

	private static final String CATEGORY_DOWNLOAD = "Download";
	private static final String ACTION_PDF_DOWNLOADED = "PDF Downloaded";
	private static final String ACTION_VIDEO_DOWNLOADED = "Video Downloaded";
	private static final String FROM_LIBRARY = " from Library";

	/**
	 * The event names the article by its title, or by the DOI when there is no article.
	 */
	public static void pdfDownloaded(ArticleMetadataBean article, String doi, boolean isDirectDownload) {
		sendDownloadEvent(ACTION_PDF_DOWNLOADED, article != null ? article.getTitle() : doi, isDirectDownload);
	}

	public static void videoDownloaded(VideoInfo videoInfo, boolean isDirectDownload) {
		sendDownloadEvent(ACTION_VIDEO_DOWNLOADED, videoInfo.getName(), isDirectDownload);
	}

	private static void sendDownloadEvent(String action, String name, boolean isDirectDownload) {
		SpringerApplication application = SpringerApplication.getInstance();
		// The tracker is looked up on every event from the metadata's GA id, so the application
		// has to be created first.
		Tracker tracker = GoogleAnalytics.getInstance(application).getTracker(application.getAppMatadataBean().getGaID());
		// A direct download turns "PDF Downloaded" into "PDF Downloaded from Library".
		tracker.sendEvent(CATEGORY_DOWNLOAD, isDirectDownload ? action + FROM_LIBRARY : action, name);
	}
}
