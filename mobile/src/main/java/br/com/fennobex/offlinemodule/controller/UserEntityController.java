/*
 * Thin wrapper over UserDao for the offline store: users are inserted, read by id or all together,
 * and deleted singly or in bulk, while their subscriptions and profiles are replaced, added, read
 * or removed. Every method forwards straight to one DAO call on the caller's thread, so conflict
 * handling and cascades follow UserDao's own annotations.
 */
package br.com.fennobex.offlinemodule.controller;

import br.com.fennobex.offlinemodule.dao.UserDao;
import br.com.fennobex.offlinemodule.database.OfflineDatabase;
import br.com.fennobex.offlinemodule.entity.user.UserEntity;
import br.com.fennobex.offlinemodule.entity.user.UserProfileEntity;
import br.com.fennobex.offlinemodule.entity.user.UserSubscriptionEntity;

import java.util.List;

public class UserEntityController {

    private final OfflineDatabase mDatabase;
    private final UserDao mUserDao;

    public UserEntityController(OfflineDatabase database) {
        this.mDatabase = database;
        mUserDao = this.mDatabase.getUserDao();
    }

    public void post(UserEntity userEntity) {
        mUserDao.insert(userEntity);
    }

    public UserEntity get(int id) {
        return mUserDao.loadUser(id);
    }

    public List<UserEntity> getAll() {
        return mUserDao.loadUser();
    }

    public void deleteById(int id) {
        mUserDao.delete(id);
    }

    public void delete() {
        mUserDao.delete();
    }

    /**
     * Hands the owning user id and the whole subscription list to a single DAO call.
     */
    public void updateSubscriptions(int userId, List<UserSubscriptionEntity> subscriptions) {
        mUserDao.updateSubscriptions(userId, subscriptions);
    }

    public void postProfiles(List<UserProfileEntity> userProfileEntity) {
        mUserDao.insertProfiles(userProfileEntity);
    }

    /**
     * Single-profile overload; the list form above inserts many profiles in one DAO call.
     */
    public void postProfiles(UserProfileEntity userProfileEntity) {
        mUserDao.insertProfile(userProfileEntity);
    }

    public void deleteProfile(String profileId) {
        mUserDao.deleteProfile(profileId);
    }

    public UserProfileEntity getProfileById(String profileId) {
        return mUserDao.getProfileById(profileId);
    }

}
