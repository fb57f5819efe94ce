/*
 * Holds a user's personal record as the constructor builds it, with the password added afterwards
 * through its one setter. equals compares all ten fields, while hashCode uses every field except
 * the user id; equal objects still hash alike because the hash reads only a subset of what equals
 * checks.
 */
package br.com.fennobex.offlinemodule.entity.user;

import java.util.Date;
import java.util.Objects;

public class UserPersonalDataEntity {
    private int mUserId;

    private String mUserName;
    private int mRetailId;
    private String mFirstName;
    private String mLastName;
    private String mGender;
    private String mEmail;
    private String mDocument;
    /**
     * Stored as the caller's Date reference, not a copy, so changing that Date later changes this
     * record's equality and hash.
     */
    private Date mBirthday;

    private String mPassword;

    /**
     * The password is not taken here. It starts null and is filled only through setPassword.
     */
    public UserPersonalDataEntity(int mUserId, String mUserName, int mRetailId, String mFirstName,
                                  String mLastName, String mGender, String mEmail, String mDocument,
                                  Date mBirthday) {
        this.mUserId = mUserId;
        this.mUserName = mUserName;
        this.mRetailId = mRetailId;
        this.mFirstName = mFirstName;
        this.mLastName = mLastName;
        this.mGender = mGender;
        this.mEmail = mEmail;
        this.mDocument = mDocument;
        this.mBirthday = mBirthday;
    }

    public int getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public int getRetailId() {
        return mRetailId;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getGender() {
        return mGender;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getDocument() {
        return mDocument;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it alters this object too.
     */
    public Date getBirthday() {
        return mBirthday;
    }

    public String getPassword() {
        return mPassword;
    }

    /**
     * Replaces any earlier value. Passing null returns the record to its constructed state for
     * equality.
     */
    public void setPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Because this uses getClass rather than instanceof, an instance of a subclass never
        // equals a plain instance, even with identical fields.
        if (obj == null || getClass() != obj.getClass()) return false;
        UserPersonalDataEntity other = (UserPersonalDataEntity) obj;
        // A record with a password set and one whose password is still null compare unequal even
        // if everything else matches, since mPassword is checked last with Objects.equals.
        return mUserId == other.mUserId
                && mRetailId == other.mRetailId
                && Objects.equals(mUserName, other.mUserName)
                && Objects.equals(mFirstName, other.mFirstName)
                && Objects.equals(mLastName, other.mLastName)
                && Objects.equals(mGender, other.mGender)
                && Objects.equals(mEmail, other.mEmail)
                && Objects.equals(mDocument, other.mDocument)
                && Objects.equals(mBirthday, other.mBirthday)
                && Objects.equals(mPassword, other.mPassword);
    }

    @Override
    public int hashCode() {
        // mUserId is not part of the hash, so records that differ only in user id hash alike.
        // mPassword is included, so setPassword changes the hash. Avoid calling it while the
        // object sits in a hash-based collection.
        return Objects.hash(
                mUserName,
                mRetailId,
                mFirstName,
                mLastName,
                mGender,
                mEmail,
                mDocument,
                mBirthday,
                mPassword
        );
    }
}
