/*
 * Holds one media item's id, title, description, media and thumbnail URIs, a saved position and a
 * parent id as a mutable value object in which every field has a setter. Equality and hashing both
 * read the same seven values through the getters, so the null-to-empty title rule holds in both
 * and equal items hash alike.
 */
package br.com.fennobex.offlinemodule.entity;

public class MediaEntity {
    private int mMediaId;
    private String mTitle;
    private String mDescription;
    private String mMediaUri;
    private String mThumbUri;
    /**
     * Kept as a plain long and compared exactly in equals; nothing here fixes a unit or range for
     * it.
     */
    private long mLastPosition;
    /**
     * A plain int with no check that it refers to any other record.
     */
    private int mParent;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MediaEntity) {
            MediaEntity localMedia = (MediaEntity) obj;
            // Ids and position compare as primitives and strings with equals. Because the title
            // goes through getTitle, a null title and an empty title count as equal. The other
            // strings are dereferenced directly, so on this instance they must be non-null before
            // equals is called.
            return this.getMediaId() == localMedia.getMediaId()
                    && this.getTitle().equals(localMedia.getTitle())
                    && this.getDescription().equals(localMedia.getDescription())
                    && this.getMediaUri().equals(localMedia.getMediaUri())
                    && this.getThumbUri().equals(localMedia.getThumbUri())
                    && this.getLastPosition() == localMedia.getLastPosition()
                    && this.getParent() == localMedia.getParent();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven getter values as equals, with the title already mapped from null
        // to empty, so equal objects give equal hashes. Every field has a setter, so a change
        // after the object is put in a hash set or map changes its hash.
        return java.util.Objects.hash(getMediaId(), getTitle(), getDescription(), getMediaUri(), getThumbUri(),
                getLastPosition(), getParent());
    }

    public MediaEntity(int mMediaId, String mTitle, String mDescription, String mMediaUri, String mThumbUri,
                       long mLastPosition, int mParent) {
        this.mMediaId = mMediaId;
        this.mTitle = mTitle;
        this.mDescription = mDescription;
        this.mMediaUri = mMediaUri;
        this.mThumbUri = mThumbUri;
        this.mLastPosition = mLastPosition;
        this.mParent = mParent;
    }

    public int getMediaId() {
        return mMediaId;
    }

    public void setMediaId(int mMediaId) {
        this.mMediaId = mMediaId;
    }

    public String getTitle() {
        // Maps a null title to an empty string; equals and hashCode both rely on this mapping.
        return mTitle == null ? "" : mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getMediaUri() {
        return mMediaUri;
    }

    public void setMediaUri(String mMediaUri) {
        this.mMediaUri = mMediaUri;
    }

    public String getThumbUri() {
        return mThumbUri;
    }

    public void setThumbUri(String mThumbUri) {
        this.mThumbUri = mThumbUri;
    }

    public long getLastPosition() {
        return mLastPosition;
    }

    public void setLastPosition(long mLastPosition) {
        this.mLastPosition = mLastPosition;
    }

    public int getParent() {
        return mParent;
    }

    public void setParent(int mParent) {
        this.mParent = mParent;
    }
}
