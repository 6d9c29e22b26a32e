/*
 * Keeps two records per downloaded item in the default shared preferences: a flag keyed by the
 * downloaded_ prefix plus the DOI or file name, and a running count keyed by the download_count_
 * prefix plus the DOI. Each edit is committed before the method returns.
 */
package springer.journal.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Static helpers over the app's preferences.
 */
public class UtilsFunctions {

	private static final String DOWNLOADED_PREFIX = "downloaded_";
	private static final String DOWNLOAD_COUNT_PREFIX = "download_count_";

	/**
	 * Records a DOI or a video file name as downloaded.
	 */
	public static void addDownloadToPreference(Context context, String name) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean(DOWNLOADED_PREFIX + name, true).commit();
	}

	public static void incrementDownloadCount(Context context, String doi) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		String key = DOWNLOAD_COUNT_PREFIX + doi;
		// A missing key reads as 0, so the first call for a DOI stores 1 and the next one stores
		// 2.
		preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).commit();
	}
}
