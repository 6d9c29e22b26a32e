package springer.journal.beans;

/**
 * A title and its description, one entry of the about screen.
 */
public class AboutTitleDescBean {

	/**
	 * Both fields stay null until set.
	 */
	private String title = null;
	private String desc = null;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
}
