/*
 * Describes one society shown in the about content: names, description, image, web and social
 * links, login settings and an include-in-about value. It is a Parcelable. writeToParcel emits
 * fifteen values in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Any new field must go at the same position in both. Apart from the
 * parcel code, every member is a plain getter or setter.
 */
package springer.journal.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class SocietyInfoBean implements Parcelable {

	private String fullName = null;
	private String abbreviatedName = null;
	private String description = null;
	private String imageName = null;
	private String webpageUrl = null;
	private String facebookUrl = null;
	private String twitterUrl = null;
	/**
	 * Starts false. On a parcel it travels as an int, 1 for true and 0 for false.
	 */
	private boolean isLoginAllowed = false;
	/**
	 * The login values here are the URL, header content, token name, cookie domain, referrer and
	 * post data. Each is stored exactly as given, and nothing in this class checks or combines
	 * them.
	 */
	private String societyLoginUrl = null;
	private String RequestHeaderContent = null;
	private String AuthTokenName = null;
	private String AuthCookieDomain = null;
	private String HttpReferrer = null;
	private String PostData = null;
	/**
	 * Defaults to 1 for beans built with the no-argument constructor. It is a plain int, so any
	 * value a caller sets is kept and carried through the parcel unchanged.
	 */
	private int includeInAbout = 1;
	
	public SocietyInfoBean() {

	}
	/**
	 * Does not call this(), but needs nothing from it: the no-argument constructor is empty and
	 * this body assigns every field. Each read must match the type and position of the matching
	 * write in writeToParcel.
	 */
	public SocietyInfoBean(Parcel source) {
		fullName = source.readString();
		abbreviatedName = source.readString();
		description = source.readString();
		imageName = source.readString();
		webpageUrl = source.readString();
		facebookUrl = source.readString();
		twitterUrl = source.readString();
		// Any int other than 1 reads back as false, which matches writeToParcel writing 1 for true
		// and 0 for false.
		isLoginAllowed = source.readInt() == 1;
		societyLoginUrl = source.readString();
		RequestHeaderContent = source.readString();
		AuthTokenName = source.readString();
		AuthCookieDomain = source.readString();
		HttpReferrer = source.readString();
		PostData = source.readString();
		// Read with readInt because writeToParcel ends with writeInt. A different type or position
		// here would misread this value and every value after it.
		includeInAbout = source.readInt(); 
	}	
	
	public String getFullName() {
		return fullName;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	public String getAbbreviatedName() {
		return abbreviatedName;
	}
	public void setAbbreviatedName(String abbreviatedName) {
		this.abbreviatedName = abbreviatedName;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getImageName() {
		return imageName;
	}
	public void setImageName(String imageName) {
		this.imageName = imageName;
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
	public boolean isLoginAllowed() {
		return isLoginAllowed;
	}
	public void setLoginAllowed(boolean isLoginAllowed) {
		this.isLoginAllowed = isLoginAllowed;
	}
	public String getRequestHeaderContent() {
		return RequestHeaderContent;
	}
	public void setRequestHeaderContent(String requestHeaderContent) {
		RequestHeaderContent = requestHeaderContent;
	}
	public String getAuthTokenName() {
		return AuthTokenName;
	}
	public void setAuthTokenName(String authTokenName) {
		AuthTokenName = authTokenName;
	}
	public String getAuthCookieDomain() {
		return AuthCookieDomain;
	}
	public void setAuthCookieDomain(String authCookieDomain) {
		AuthCookieDomain = authCookieDomain;
	}
	public String getHttpReferrer() {
		return HttpReferrer;
	}
	public void setHttpReferrer(String httpReferrer) {
		HttpReferrer = httpReferrer;
	}
	public String getPostData() {
		return PostData;
	}
	public void setPostData(String postData) {
		PostData = postData;
	}
	public String getSocietyLoginUrl() {
		return societyLoginUrl;
	}
	public void setSocietyLoginUrl(String societyLoginUrl) {
		this.societyLoginUrl = societyLoginUrl;
	}

	public int getIncludeInAbout() {
		return includeInAbout;
	}
	public void setIncludeInAbout(int includeInAbout) {
		this.includeInAbout = includeInAbout;
	}
	
	@Override
	public int describeContents() {
		// Returns 0 because writeToParcel writes only strings and ints, with no file descriptors.
		return 0;
	}
    @Override  
    public void writeToParcel(Parcel dest, int flags) {
    	dest.writeString(fullName);
    	dest.writeString(abbreviatedName);
    	dest.writeString(description);
    	dest.writeString(imageName);
    	dest.writeString(webpageUrl);
    	dest.writeString(facebookUrl);
    	dest.writeString(twitterUrl);
    	dest.writeInt(isLoginAllowed ? 1 : 0);
    	dest.writeString(societyLoginUrl);
    	dest.writeString(RequestHeaderContent);
    	dest.writeString(AuthTokenName);
    	dest.writeString(AuthCookieDomain);
    	dest.writeString(HttpReferrer);
    	dest.writeString(PostData);
    	dest.writeInt(includeInAbout);
    }
    
    /**
     * Android uses this creator to rebuild a SocietyInfoBean from a parcel through the Parcel
     * constructor, and to make typed arrays of them.
     */
    public static final Parcelable.Creator<SocietyInfoBean> CREATOR = new Parcelable.Creator<SocietyInfoBean>() {  
        @Override  
        public SocietyInfoBean[] newArray(int size) {  
            return new SocietyInfoBean[size];  
        }  
        
        @Override
        public SocietyInfoBean createFromParcel(Parcel source) {  
            return new SocietyInfoBean(source);
        }  
    };
}
