/*
 * Holds one publisher's title, description, web, Facebook and Twitter links and image name, and
 * moves them between Android components inside a Parcel. A bean is either filled through its
 * setters after the no-argument constructor or rebuilt by CREATOR, which hands the parcel to the
 * Parcel constructor.
 */
package springer.journal.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable publisher record. The parcel constructor and writeToParcel keep the same order of
 * the six strings.
 */
public class PublisherBean implements Parcelable {

	private String title = null;
	private String desc = null;
	private String webpageUrl = null;
	private String facebookUrl = null;
	private String twitterUrl = null;
	private String imageName = null;

	public PublisherBean() {

	}

	/**
	 * All six values are strings, so a swapped pair of reads would go unnoticed by the compiler
	 * and would, for example, put the Facebook link into the Twitter field.
	 */
	public PublisherBean(Parcel source) {
		title = source.readString();
		desc = source.readString();
		webpageUrl = source.readString();
		facebookUrl = source.readString();
		twitterUrl = source.readString();
		imageName = source.readString();
	}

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
	public String getWebpageUrl() {
		return webpageUrl;
	}
	public void setWebpageUrl(String webpageUrl) {
		this.webpageUrl = webpageUrl;
	}
	public String getFacebookUrl() {
		return facebookUrl;
	}
	public void setFacebookUrl(String facebookUrl) {
		this.facebookUrl = facebookUrl;
	}
	public String getTwitterUrl() {
		return twitterUrl;
	}
	public void setTwitterUrl(String twitterUrl) {
		this.twitterUrl = twitterUrl;
	}
	public String getImageName() {
		return imageName;
	}
	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	@Override
	public int describeContents() {
		// No field holds a file descriptor, so no content flags are reported.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeString accepts null and readString gives null back, so fields that were never set
		// survive the round trip as null.
		dest.writeString(title);
		dest.writeString(desc);
		dest.writeString(webpageUrl);
		dest.writeString(facebookUrl);
		dest.writeString(twitterUrl);
		dest.writeString(imageName);
	}

	/**
	 * Parcel looks up this static field by the name CREATOR to rebuild a PublisherBean; newArray
	 * only sizes an array and fills nothing.
	 */
	public static final Parcelable.Creator<PublisherBean> CREATOR = new Parcelable.Creator<PublisherBean>() {
		@Override
		public PublisherBean[] newArray(int size) {
			return new PublisherBean[size];
		}

		@Override
		public PublisherBean createFromParcel(Parcel source) {
			return new PublisherBean(source);
		}
	};
}
