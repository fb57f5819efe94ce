/*
 * Holds one subtitle's code, name, URI and owning media id, plus a separate id that equality and
 * hashing ignore.
 */
package br.com.fennobex.offlinemodule.entity;

public class SubtitleEntity {
    /**
     * Set only through setId and absent from the constructor, so it is 0 until then; two instances
     * differing only here are equal.
     */
    private int mId;
    private String mCode;
    private String mName;
    private String mUri;

    private int mMediaId;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SubtitleEntity){
            SubtitleEntity localSubtitleEntity = (SubtitleEntity) obj;
            // Compares the three strings with equals on this instance's values, so those must be
            // non-null here; the media id compares as an int.
            return this.getCode().equals(localSubtitleEntity.getCode())
                    && this.getName().equals(localSubtitleEntity.getName())
                    && this.getUri().equals(localSubtitleEntity.getUri())
                    && this.getMediaId() == localSubtitleEntity.getMediaId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with the multiply-by-31 scheme, counting a null
        // string as 0. For example, with code, name and URI null and media id 5, the result stays
        // 0 through each step and ends at 5.
        int result = mCode != null ? mCode.hashCode() : 0;
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mUri != null ? mUri.hashCode() : 0);
        result = 31 * result + mMediaId;
        return result;
    }

    public SubtitleEntity(String mCode, String mName, String mUri, int mMediaId) {
        this.mCode = mCode;
        this.mName = mName;
        this.mUri = mUri;
        this.mMediaId = mMediaId;
    }

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public int getMediaId() {
        return mMediaId;
    }

    public void setMediaId(int mMediaId) {
        this.mMediaId = mMediaId;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String mCode) {
        this.mCode = mCode;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getUri() {
        return mUri;
    }

    public void setUri(String mUri) {
        this.mUri = mUri;
    }
}
