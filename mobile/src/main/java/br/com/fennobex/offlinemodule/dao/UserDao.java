/*
 * Defines the Room data access for a user that is stored across personal data, address, profile,
 * subscription and phone tables. insert saves each part within one transaction, and every insert
 * uses REPLACE, so saving again overwrites rows with the same key. The delete queries remove rows
 * by user id or profile id, and updateSubscriptions swaps a user's subscriptions by deleting the
 * old rows and then inserting the new ones.
 */
package br.com.fennobex.offlinemodule.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import br.com.fennobex.offlinemodule.entity.user.UserAddressEntity;
import br.com.fennobex.offlinemodule.entity.user.UserEntity;
import br.com.fennobex.offlinemodule.entity.user.UserPersonalDataEntity;
import br.com.fennobex.offlinemodule.entity.user.UserPhoneEntity;
import br.com.fennobex.offlinemodule.entity.user.UserProfileEntity;
import br.com.fennobex.offlinemodule.entity.user.UserSubscriptionEntity;

import java.util.List;

@Dao
public abstract class UserDao {

    @Transaction
    public void insert(UserEntity user){
        insertPersonalData(user.getUserPersonalDataEntity());
        insertAddress(user.getUserAddress());
        insertProfiles(user.getUserProfiles());
        insertSubscriptions(user.getSubscriptions());
        insertPhone(user.getUserPhones());
    }

    /**
     * REPLACE removes a row that conflicts on key and inserts the new one, so re-inserting a
     * profile overwrites the stored copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertProfiles(List<UserProfileEntity> profileEntities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertProfile(UserProfileEntity profileEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAddress(List<UserAddressEntity> address);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertSubscriptions(List<UserSubscriptionEntity> subscriptions);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertPersonalData(UserPersonalDataEntity personalDataEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertPhone(List<UserPhoneEntity> phones);

    @Transaction
    @Query("DELETE FROM user_phone WHERE user_id = :userId")
    public abstract void deletePhoneByUserId(int userId);

    /**
     * Takes no argument and removes every row in user_phone, whichever user it belongs to.
     */
    @Transaction
    @Query("DELETE FROM user_phone")
    public abstract void delete();

    @Transaction
    @Query("DELETE FROM user_profiles WHERE id = :profileId")
    public abstract void deleteProfile(String profileId);

    @Transaction
    @Query("DELETE FROM subscriptions WHERE user_id = :userId")
    public abstract void deleteSubscriptionByUserId(int userId);

    @Transaction
    @Query("DELETE FROM user_profiles WHERE user_id = :userId")
    public abstract void deleteProfileByUserId(int userId);

    @Transaction
    @Query("DELETE FROM user_address WHERE user_id = :userId")
    public abstract void deleteAddressByUserId(int userId);

    /**
     * The inner joins return a user only when that user id has rows in all four tables: personal
     * data, address, profiles and subscriptions.
     */
    @Query("SELECT * FROM user_personal_data d INNER JOIN user_address a ON d.user_id = a.user_id INNER JOIN user_profiles p ON p.user_id = a.user_id INNER JOIN subscriptions s ON s.user_id = p.user_id WHERE s.user_id = :userId")
    public abstract UserEntity loadUser(int userId);

    @Query("SELECT * FROM user_personal_data d INNER JOIN user_address a ON d.user_id = a.user_id INNER JOIN user_profiles p ON p.user_id = a.user_id INNER JOIN subscriptions s ON s.user_id = p.user_id")
    public abstract List<UserEntity> loadUser();

    /**
     * Deleting first ensures that subscriptions missing from the new list do not remain stored;
     * the insert then writes the new list.
     */
    public void updateSubscriptions(int user_id, List<UserSubscriptionEntity> subscriptions){
        deleteSubscriptionByUserId(user_id);
        insertSubscriptions(subscriptions);
    }

    @Transaction
    @Query("SELECT * FROM user_profiles WHERE id = :id")
    public abstract UserProfileEntity getProfileById(String id);

    /**
     * Removes only the personal data row for user_id; rows in the other user tables are not
     * touched by this query.
     */
    @Transaction
    @Query("DELETE FROM user_personal_data WHERE user_id = :user_id")
    public abstract void delete(int user_id);

}
