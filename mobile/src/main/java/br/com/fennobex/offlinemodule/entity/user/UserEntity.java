/*
 * Aggregates a user's personal data with lists of addresses, phones, subscriptions and profiles,
 * all set by the constructor and exposed without setters. Equality and hashing defer to each
 * part's own equals and hashCode, so how two users compare depends on how their parts compare.
 */
package br.com.fennobex.offlinemodule.entity.user;

import java.util.List;
import java.util.Objects;

public class UserEntity {
    private UserPersonalDataEntity mUserPersonalDataEntity;

    private List<UserAddressEntity> mUserAddress;

    private List<UserPhoneEntity> mUserPhones;

    private List<UserSubscriptionEntity> mSubscriptions;

    private List<UserProfileEntity> mUserProfiles;

    public UserEntity(UserPersonalDataEntity mUserPersonalDataEntity,
                      List<UserAddressEntity> mUserAddress, List<UserPhoneEntity> mUserPhones,
                      List<UserSubscriptionEntity> mSubscriptions, List<UserProfileEntity> mUserProfiles) {
        this.mUserPersonalDataEntity = mUserPersonalDataEntity;
        // Each list reference is kept as passed, not copied, and the getters return that same
        // reference. A later change to a caller's list shows through the getters and changes this
        // object's hash.
        this.mUserAddress = mUserAddress;
        this.mUserPhones = mUserPhones;
        this.mSubscriptions = mSubscriptions;
        this.mUserProfiles = mUserProfiles;
    }

    public UserPersonalDataEntity getUserPersonalDataEntity() {
        return mUserPersonalDataEntity;
    }

    public List<UserAddressEntity> getUserAddress() {
        return mUserAddress;
    }

    public List<UserPhoneEntity> getUserPhones() {
        return mUserPhones;
    }

    public List<UserSubscriptionEntity> getSubscriptions() {
        return mSubscriptions;
    }

    public List<UserProfileEntity> getUserProfiles() {
        return mUserProfiles;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        UserEntity other = (UserEntity) obj;
        // List equality runs element by element in order, so the same items in a different order
        // differ. Subscriptions compare by identity, because UserSubscriptionEntity keeps Object's
        // equals.
        return Objects.equals(mUserPersonalDataEntity, other.mUserPersonalDataEntity)
                && Objects.equals(mUserAddress, other.mUserAddress)
                && Objects.equals(mUserPhones, other.mUserPhones)
                && Objects.equals(mSubscriptions, other.mSubscriptions)
                && Objects.equals(mUserProfiles, other.mUserProfiles);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, and a null list or null personal data contributes 0
        // through Objects.hash.
        return Objects.hash(mUserPersonalDataEntity, mUserAddress, mUserPhones, mSubscriptions, mUserProfiles);
    }
}
