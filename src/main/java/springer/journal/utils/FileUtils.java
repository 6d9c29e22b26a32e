package springer.journal.utils;

import com.springer.ui.SpringerApplication;

import java.io.File;

/**
 * Where the app keeps its files.
 */
public class FileUtils {

	private static final String VIDEO_FOLDER = "videos";

	/**
	 * The downloaded videos' folder under the app's external files folder, made when missing.
	 */
	public static File getVideoStorageDir() {
		// Needs SpringerApplication.onCreate to have run, because getInstance returns null before
		// that.
		File videoDir = new File(SpringerApplication.getInstance().getExternalFilesDir(null), VIDEO_FOLDER);
		if (!videoDir.exists()) {
			videoDir.mkdirs();
		}
		return videoDir;
	}
}
