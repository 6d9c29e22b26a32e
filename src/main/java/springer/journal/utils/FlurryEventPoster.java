/*
 * Turns PDF and video download completions into Flurry events. Each public method picks the event
 * name and the display name, and logDownloadEvent packs that name and the direct-download flag
 * into a parameter map for FlurryAgent.logEvent.
 */
package springer.journal.utils;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

import springer.journal.beans.ArticleMetadataBean;
import springer.journal.beans.VideoInfo;

/**
 * Posts the app's download events to Flurry.
 */
public class FlurryEventPoster {

	private static final String EVENT_PDF_DOWNLOADED = "PDF Downloaded";
	private static final String EVENT_VIDEO_DOWNLOADED = "Video Downloaded";
	private static final String PARAM_NAME = "name";
	private static final String PARAM_FROM_LIBRARY = "fromLibrary";

	/**
	 * The event names the article by its title, or by the DOI when there is no article.
	 */
	public static void pdfDownloaded(ArticleMetadataBean article, String doi, boolean isDirectDownload) {
		// With a null article and the DOI "10.1/x", the event's name parameter is "10.1/x".
		logDownloadEvent(EVENT_PDF_DOWNLOADED, article != null ? article.getTitle() : doi, isDirectDownload);
	}

	public static void videoDownloaded(VideoInfo videoInfo, boolean isDirectDownload) {
		// videoInfo must not be null, since its name is read here.
		logDownloadEvent(EVENT_VIDEO_DOWNLOADED, videoInfo.getName(), isDirectDownload);
	}

	private static void logDownloadEvent(String event, String name, boolean isDirectDownload) {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put(PARAM_NAME, name);
		// The map holds only strings, so the flag is sent as "true" or "false".
		parameters.put(PARAM_FROM_LIBRARY, String.valueOf(isDirectDownload));
		FlurryAgent.logEvent(event, parameters);
	}
}
