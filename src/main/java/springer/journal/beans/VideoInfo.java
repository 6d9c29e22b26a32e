package springer.journal.beans;

/**
 * A video as its VideoTable row gives it.
 */
public class VideoInfo {

	/**
	 * The ordinals are stored in VideoTable.videoStatus, so reordering the constants changes the
	 * meaning of rows already stored.
	 */
	public enum VideoStatus {
		/**
		 * VIEW_VIDEO is stored as 0 and DOWNLOAD as 1. New constants go only at the end.
		 */
		VIEW_VIDEO,
		DOWNLOAD
	}

	private String name = null;
	/**
	 * Stays 0 until set, which is also what a reset video records.
	 */
	private float size = 0;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public float getSize() {
		return size;
	}
	public void setSize(float size) {
		this.size = size;
	}
}
