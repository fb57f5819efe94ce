package br.com.fennobex.offlinemodule.entity.user;

import android.net.Uri;

import java.util.Objects;

/**
 * Holds one profile's id, name, status, image URI and owning user id. The constructor fixes all of
 * them, and equality covers every field.
 */
public class UserProfileEntity {
    /**
     * A String id, unlike the int ids of the other user entities, compared with Objects.equals.
     */
    private String mProfileId;

    private String mProfileName;
    private int mProfileStatus;
    /**
     * Compared with Objects.equals, which uses Uri's own equals, so a null image matches only
     * another null.
     */
    private Uri mProfileImage;

    private int mUserId;

    public UserProfileEntity(String mProfileId, String mProfileName, int mProfileStatus,
                             Uri mProfileImage, int mUserId) {
        this.mProfileId = mProfileId;
        this.mProfileName = mProfileName;
        this.mProfileStatus = mProfileStatus;
        this.mProfileImage = mProfileImage;
        this.mUserId = mUserId;
    }

    public String getProfileId() {
        return mProfileId;
    }

    public String getProfileName() {
        return mProfileName;
    }

    public int getProfileStatus() {
        return mProfileStatus;
    }

    public Uri getProfileImage() {
        return mProfileImage;
    }

    public int getUserId() {
        return mUserId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // An exact class check, so subclass instances never match.
        if (obj == null || getClass() != obj.getClass()) return false;
        UserProfileEntity other = (UserProfileEntity) obj;
        return mProfileStatus == other.mProfileStatus && mUserId == other.mUserId
                && Objects.equals(mProfileId, other.mProfileId)
                && Objects.equals(mProfileName, other.mProfileName)
                && Objects.equals(mProfileImage, other.mProfileImage);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal profiles hash alike.
        return Objects.hash(mProfileId, mProfileName, mProfileStatus, mProfileImage, mUserId);
    }
}
