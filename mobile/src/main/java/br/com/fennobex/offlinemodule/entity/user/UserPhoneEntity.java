/*
 * Holds one phone number with country and area codes, a phone type and an owning user id. The id
 * is set separately and left out of equality and hashing.
 */
package br.com.fennobex.offlinemodule.entity.user;

import java.util.Objects;

public class UserPhoneEntity {
    /**
     * Int constants for phone types; nothing in this class checks that mPhoneType holds one of
     * them.
     */
    public static final int HOUSE = 0;
    public static final int CEL = 1;
    public static final int BUSINESS = 2;

    private int mId;

    private int mCountryCode;
    private int mAreaCode;
    private String mPhone;

    private int mUserId;

    @UserPhoneType
    private int mPhoneType;

    /**
     * Has no elements and no meta-annotations, so it marks the field, the constructor parameter
     * and the getter without limiting their values.
     */
    public @interface UserPhoneType {}

    public UserPhoneEntity(int countryCode, int areaCode, String phone, @UserPhoneType int mPhoneType,
                           int mUserId) {
        this.mCountryCode = countryCode;
        this.mAreaCode = areaCode;
        this.mPhone = phone;
        this.mUserId = mUserId;
        this.mPhoneType =  mPhoneType;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public int getId() {
        return mId;
    }

    public int getCountryCode() {
        return mCountryCode;
    }

    public int getAreaCode() {
        return mAreaCode;
    }

    public String getPhone() {
        return mPhone;
    }

    public int getUserId() {
        return mUserId;
    }

    @UserPhoneType
    public int getPhoneType() {
        return mPhoneType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses instanceof rather than a class check, so a subclass instance can compare equal. It
        // also returns false for null.
        if (!(obj instanceof UserPhoneEntity)) return false;
        UserPhoneEntity other = (UserPhoneEntity) obj;
        return mCountryCode == other.mCountryCode && mAreaCode == other.mAreaCode
                && Objects.equals(mPhone, other.mPhone) && mUserId == other.mUserId
                && mPhoneType == other.mPhoneType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mCountryCode, mAreaCode, mPhone, mUserId, mPhoneType);
    }
}
