/*
 * Holds one postal address tied to a user id, with a separate id that equality ignores. The
 * constructor sets every field except the id, and only the id has a setter. equals and hashCode
 * cover the same eight fields, so equal addresses hash alike.
 */
package br.com.fennobex.offlinemodule.entity.user;

import java.util.Objects;

public class UserAddressEntity {
    /**
     * Not set by the constructor, so it stays 0 until setId is called. It is left out of equals
     * and hashCode, so an address with an assigned id still equals one without.
     */
    private int mId;

    private String mAddress;
    private String mAddressAdditionalNumber;
    private String mAddressCity;
    private String mAddressDistrict;
    private String mAddressNumber;
    private String mAddressState;
    /**
     * Stored as an int, so any leading zeros in a code cannot be kept.
     */
    private int mCountryCode;
    private int mUserId;

    public UserAddressEntity(String mAddress, String mAddressAdditionalNumber, String mAddressCity,
                             String mAddressDistrict, String mAddressNumber, String mAddressState,
                             int mCountryCode, int mUserId) {
        this.mAddress = mAddress;
        this.mAddressAdditionalNumber = mAddressAdditionalNumber;
        this.mAddressCity = mAddressCity;
        this.mAddressDistrict = mAddressDistrict;
        this.mAddressNumber = mAddressNumber;
        this.mAddressState = mAddressState;
        this.mCountryCode = mCountryCode;
        this.mUserId = mUserId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public int getId() {
        return mId;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getAddressAdditionalNumber() {
        return mAddressAdditionalNumber;
    }

    public String getAddressCity() {
        return mAddressCity;
    }

    public String getAddressDistrict() {
        return mAddressDistrict;
    }

    public String getAddressNumber() {
        return mAddressNumber;
    }

    public String getAddressState() {
        return mAddressState;
    }

    public int getCountryCode() {
        return mCountryCode;
    }

    public int getUserId() {
        return mUserId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses a getClass comparison rather than instanceof, so an instance of a subclass never
        // equals a plain UserAddressEntity.
        if (obj == null || getClass() != obj.getClass()) return false;
        UserAddressEntity other = (UserAddressEntity) obj;
        // Checks the two ints first, then the strings through Objects.equals, which treats two
        // nulls as equal and never dereferences a null field.
        return mCountryCode == other.mCountryCode
                && mUserId == other.mUserId
                && Objects.equals(mAddress, other.mAddress)
                && Objects.equals(mAddressAdditionalNumber, other.mAddressAdditionalNumber)
                && Objects.equals(mAddressCity, other.mAddressCity)
                && Objects.equals(mAddressDistrict, other.mAddressDistrict)
                && Objects.equals(mAddressNumber, other.mAddressNumber)
                && Objects.equals(mAddressState, other.mAddressState);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the two ints and counts a null string as 0, matching the
        // null-tolerant comparison in equals.
        return Objects.hash(
                mAddress,
                mAddressAdditionalNumber,
                mAddressCity,
                mAddressDistrict,
                mAddressNumber,
                mAddressState,
                mCountryCode,
                mUserId
        );
    }
}
