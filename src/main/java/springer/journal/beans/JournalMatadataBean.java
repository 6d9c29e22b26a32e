/*
 * Describes one journal: ids, names, editor, counts, year range, publisher relation, publisher and
 * keywords. It can travel between Android components as a Parcelable. writeToParcel writes
 * thirteen values in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. A field added to one must be added at the same position in the
 * other. Counts and years are kept as strings exactly as set.
 */
package springer.journal.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class JournalMatadataBean implements Parcelable {

	private String journalID;
	private String journalName;
	private String journalShortName;
	private String editerInChiefName;
	private String volumeCount;
	private String issueCount;
	private String articleCount;
	private String startYear;
	private String endYear;
	private String publisherRelation;
	private boolean isopen_access=false;
	private PublisherBean publisherBean;
	/**
	 * Created by its initializer, so it is never null. The Parcel constructor fills this list in
	 * place, and addKeywordToList appends whatever it is given, duplicates included.
	 */
	private List<String> keywordBeanList=new ArrayList<String>();

	public JournalMatadataBean() {
		
	}
	
	public JournalMatadataBean(Parcel source){
		// keywordBeanList already exists from its field initializer before this body runs.
		// readList below needs that, because it appends into an existing list rather than creating
		// one.
		this();
		journalID = source.readString();
		journalName = source.readString();
		journalShortName = source.readString();
		// The flag travels as an int, written as 1 for true and 0 for false. Any other int reads
		// back as false.
		isopen_access = source.readInt() == 1 ;
		editerInChiefName = source.readString();
		volumeCount = source.readString();
		issueCount = source.readString();
		articleCount = source.readString();
		startYear = source.readString();
    	endYear = source.readString();
		publisherRelation = source.readString();
		publisherBean = source.readParcelable(PublisherBean.class.getClassLoader());
		source.readList(keywordBeanList, String.class.getClassLoader());		
	}
	
	public String getJournalID() {
		return journalID;
	}
	public void setJournalID(String journalID) {
		this.journalID = journalID;
	}
	public String getJournalName() {
		return journalName;
	}
	public void setJournalName(String journalName) {
		this.journalName = journalName;
	}
	public String getJournalShortName() {
		return journalShortName;
	}
	public void setJournalShortName(String journalShortName) {
		this.journalShortName = journalShortName;
	}
	public boolean isIsopen_access() {
		return isopen_access;
	}
	
	/**
	 * Only the exact string "1" sets open access. Any other text gives false, and a null argument
	 * throws NullPointerException.
	 */
	public void setIsopen_access(String isopen_access) {
		this.isopen_access = isopen_access.equals("1") ? true : false;
	}
	public String getEditerInChiefName() {
		return editerInChiefName;
	}
	public void setEditerInChiefName(String editerInChiefName) {
		// Removes one trailing "||" pair only: "A||B||" becomes "A||B", while "A||||" becomes
		// "A||". A null name is stored as "", so after this setter the field is never null.
		if(editerInChiefName!=null && editerInChiefName.endsWith("||"))
			editerInChiefName = editerInChiefName.substring(0, editerInChiefName.length() - 2);
		this.editerInChiefName = editerInChiefName == null ? "" : editerInChiefName;
	}
	public String getVolumeCount() {
		return volumeCount;
	}
	public void setVolumeCount(String volumeCount) {
		this.volumeCount = volumeCount;
	}
	public String getIssueCount() {
		return issueCount;
	}
	public void setIssueCount(String issueCount) {
		this.issueCount = issueCount;
	}
	public String getArticleCount() {
		return articleCount;
	}
	public void setArticleCount(String articleCount) {
		this.articleCount = articleCount;
	}
	public String getStartYear() {
		return startYear;
	}
	public void setStartYear(String startYear) {
		this.startYear = startYear;
	}
	public String getEndYear() {
		return endYear;
	}
	public void setEndYear(String endYear) {
		this.endYear = endYear;
	}
	public String getPublisherRelation() {
		return publisherRelation;
	}
	public void setPublisherRelation(String publisherRelation) {
		this.publisherRelation = publisherRelation;
	}
	public PublisherBean getPublisherBean() {
		return publisherBean;
	}
	public void setPublisherBean(PublisherBean publisherBean) {
		this.publisherBean = publisherBean;
	}
	public List<String> getKeywordBeanList() {
		return keywordBeanList;
	}

	public void addKeywordToList(String keyword) {
		this.keywordBeanList.add(keyword);
	}	
	
	@Override
	public boolean equals(Object obj){
		// Trims only this bean's name, then compares case-insensitively, so a bean named "Oncology
		// " equals one named "oncology". The cast throws ClassCastException when obj is not a
		// JournalMatadataBean, and a null journalName on this bean throws NullPointerException.
		return this.journalName.trim().equalsIgnoreCase(((JournalMatadataBean)obj).getJournalName());
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
    @Override  
    public void writeToParcel(Parcel dest, int flags) {
    	dest.writeString(journalID);
    	dest.writeString(journalName);
    	dest.writeString(journalShortName);
    	dest.writeInt(isopen_access ? 1 : 0);
    	dest.writeString(editerInChiefName);
    	dest.writeString(volumeCount);
    	dest.writeString(issueCount);
    	dest.writeString(articleCount);
    	dest.writeString(startYear);
    	dest.writeString(endYear);
    	dest.writeString(publisherRelation);
    	// The incoming flags are passed on to the nested PublisherBean. The constructor reads it
    	// back with PublisherBean's class loader at this same position.
    	dest.writeParcelable(publisherBean, flags);
    	dest.writeList(keywordBeanList);
    }
    
    /**
     * Android uses this creator to rebuild a bean from a parcel through the Parcel constructor,
     * and to make typed arrays of beans.
     */
    public static final Parcelable.Creator<JournalMatadataBean> CREATOR = new Parcelable.Creator<JournalMatadataBean>() {  
        @Override  
        public JournalMatadataBean[] newArray(int size) {  
            return new JournalMatadataBean[size];  
        }  
        @Override
        public JournalMatadataBean createFromParcel(Parcel source) {

            return new JournalMatadataBean(source);
        }  
    };
}
