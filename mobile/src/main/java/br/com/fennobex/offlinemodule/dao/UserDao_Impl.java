/*
 * Stores one user's data in SQLite through Room and rebuilds it as UserEntity objects: a
 * user_personal_data row plus the address, phone, subscription and profile rows linked to it by
 * userId. Writes go through per-table insertion adapters that issue INSERT OR REPLACE. Deletes go
 * through reusable shared statements. Each write or delete runs in its own transaction on the
 * single RoomDatabase held in __db. Reads query user_personal_data first, collect the distinct
 * userIds into four LongSparseArray maps of empty lists, fill those lists with one IN query per
 * child table, and then build results from a second pass over the same cursor. insert(UserEntity)
 * and updateSubscriptions add only a transaction around the logic kept in UserDao.
 */
package br.com.fennobex.offlinemodule.dao;

import android.database.Cursor;
import android.net.Uri;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.fennobex.offlinemodule.converter.Converters;
import br.com.fennobex.offlinemodule.entity.user.UserAddressEntity;
import br.com.fennobex.offlinemodule.entity.user.UserEntity;
import br.com.fennobex.offlinemodule.entity.user.UserPersonalDataEntity;
import br.com.fennobex.offlinemodule.entity.user.UserPhoneEntity;
import br.com.fennobex.offlinemodule.entity.user.UserProfileEntity;
import br.com.fennobex.offlinemodule.entity.user.UserSubscriptionEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Concrete DAO for UserDao. Its query, insert and delete methods are fully implemented here, while
 * insert(UserEntity) and updateSubscriptions defer to the superclass and only wrap it in a
 * transaction.
 */
public final class UserDao_Impl extends UserDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against.
   * Transactions begun here on a thread that already has one open nest inside that outer
   * transaction.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for user_address. Inserting a list runs the compiled statement once per
   * element, binding one entity each time.
   */
  private final EntityInsertionAdapter<UserAddressEntity> __insertionAdapterOfUserAddressEntity_1;

  private final EntityInsertionAdapter<UserPhoneEntity> __insertionAdapterOfUserPhoneEntity_1;

  private final EntityInsertionAdapter<UserProfileEntity> __insertionAdapterOfUserProfileEntity_1;

  private final EntityInsertionAdapter<UserSubscriptionEntity> __insertionAdapterOfUserSubscriptionEntity_1;

  /**
   * Insert adapter for user_personal_data, keyed by the userId the caller supplies rather than by
   * a database-assigned id.
   */
  private final EntityInsertionAdapter<UserPersonalDataEntity> __insertionAdapterOfUserPersonalDataEntity;

  /**
   * Each SharedSQLiteStatement compiles its DELETE once and lends it out through acquire and
   * release. A method must release what it acquired, or later calls compile a fresh copy instead
   * of reusing the cached one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddressByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeletePhoneByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProfileByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProfile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubscriptionByUserId;

  /**
   * Deletes the personal data row of one user; used by delete(int).
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Used by delete() with no arguments; its SQL has no placeholders.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPersonalData;

  /**
   * Builds every adapter and shared statement against the same database. No SQL is compiled at
   * this point, since createQuery is only asked for when a statement is first acquired.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserAddressEntity_1 = new EntityInsertionAdapter<UserAddressEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an address not yet given an id is inserted
        // with a NULL id instead of 0. OR REPLACE makes a row that clashes on a unique key
        // overwrite the stored row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `user_address`(`id`,`address`,`AddressAdditionalNumber`,`AddressCity`,`AddressDistrict`,`AddressNumber`,`AddressState`,`countryCode`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAddressEntity value) {
        // Bind indexes are 1-based and follow the column list in createQuery, so adding or
        // reordering a column means changing both together. The id is bound as a plain long, and
        // the SQL converts 0 to NULL.
        stmt.bindLong(1, value.getId());
        // Android's bindString does not take null, so each nullable string is bound with bindNull
        // instead. The same pattern repeats for every nullable text field below.
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getAddressAdditionalNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddressAdditionalNumber());
        }
        if (value.getAddressCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddressCity());
        }
        if (value.getAddressDistrict() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddressDistrict());
        }
        if (value.getAddressNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddressNumber());
        }
        if (value.getAddressState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddressState());
        }
        // countryCode and userId are bound with no null check. userId is the key the load methods
        // use to attach this address to its user.
        stmt.bindLong(8, value.getCountryCode());
        stmt.bindLong(9, value.getUserId());
      }
    };
    this.__insertionAdapterOfUserPhoneEntity_1 = new EntityInsertionAdapter<UserPhoneEntity>(__db) {
      @Override
      public String createQuery() {
        // Same id convention as the address insert: id 0 becomes NULL through nullif, and OR
        // REPLACE overwrites on a key clash.
        return "INSERT OR REPLACE INTO `user_phone`(`id`,`countryCode`,`areaCode`,`phone`,`userId`,`phoneType`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPhoneEntity value) {
        // Binding order is id, countryCode, areaCode, phone, userId, phoneType, matching the
        // column list. The phone fetch's constructor call takes phoneType before userId, so the
        // two orders differ.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCountryCode());
        stmt.bindLong(3, value.getAreaCode());
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        stmt.bindLong(5, value.getUserId());
        stmt.bindLong(6, value.getPhoneType());
      }
    };
    this.__insertionAdapterOfUserProfileEntity_1 = new EntityInsertionAdapter<UserProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // No nullif here: profileId is a caller-supplied string bound as it is. deleteProfile and
        // getProfileById look rows up by this same value.
        return "INSERT OR REPLACE INTO `user_profile`(`profileId`,`profileName`,`profileStatus`,`profileImage`,`userId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfileEntity value) {
        if (value.getProfileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProfileId());
        }
        if (value.getProfileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileName());
        }
        stmt.bindLong(3, value.getProfileStatus());
        // The Uri is stored as text through Converters, and a null converter result is stored as
        // SQL NULL. getProfileById and the profile fetch turn the text back with
        // Converters.fromStringUri.
        final String _tmp = Converters.uriToString(value.getProfileImage());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getUserId());
      }
    };
    this.__insertionAdapterOfUserSubscriptionEntity_1 = new EntityInsertionAdapter<UserSubscriptionEntity>(__db) {
      @Override
      public String createQuery() {
        // Seventeen columns and no id column. The bind indexes below follow this exact order, so
        // planName is 11 and comes after subPlanId at 10, even though the constructor used on load
        // takes planName before subPlanId.
        return "INSERT OR REPLACE INTO `user_subscription`(`cardHolderName`,`cardNumber`,`date`,`displays`,`nextPaymentDate`,`nextSubPlanId`,`numberOfPayments`,`paymentMethod`,`planId`,`subPlanId`,`planName`,`price`,`status`,`subPlanDescription`,`subPlanName`,`subscriptionType`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSubscriptionEntity value) {
        if (value.getCardholderName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCardholderName());
        }
        if (value.getCardNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCardNumber());
        }
        // Dates are stored as the Long from Converters.dateToTimestamp, and a null result is bound
        // as NULL. The subscription fetch reads the Long back and passes it to
        // Converters.fromTimestamp.
        final Long _tmp = Converters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        stmt.bindLong(4, value.getDisplays());
        final Long _tmp_1 = Converters.dateToTimestamp(value.getNextPaymentDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        stmt.bindLong(6, value.getNextSubPlanId());
        stmt.bindLong(7, value.getNumberOfPayments());
        stmt.bindLong(8, value.getPaymentMethod());
        stmt.bindLong(9, value.getPlanId());
        stmt.bindLong(10, value.getSubPlanId());
        if (value.getPlanName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlanName());
        }
        // price is bound with bindDouble and read back with getDouble in the subscription fetch.
        stmt.bindDouble(12, value.getPrice());
        stmt.bindLong(13, value.getStatus());
        if (value.getSubPlanDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSubPlanDescription());
        }
        if (value.getSubPlanName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSubPlanName());
        }
        stmt.bindLong(16, value.getSubscriptionType());
        stmt.bindLong(17, value.getUserId());
      }
    };
    this.__insertionAdapterOfUserPersonalDataEntity = new EntityInsertionAdapter<UserPersonalDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten columns. userId comes first and is bound from the entity, so the caller chooses the
        // key; inserting the same userId again can replace that user's row.
        return "INSERT OR REPLACE INTO `user_personal_data`(`userId`,`userName`,`retailId`,`firstName`,`lastName`,`gender`,`email`,`document`,`birthday`,`password`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPersonalDataEntity value) {
        stmt.bindLong(1, value.getUserId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        stmt.bindLong(3, value.getRetailId());
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getDocument() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDocument());
        }
        // The birthday goes through the same Date-to-Long conversion as the subscription dates,
        // and a null timestamp is stored as NULL.
        final Long _tmp = Converters.dateToTimestamp(value.getBirthday());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        // password is bound last at index 10, matching the last column. On load it is not a
        // constructor argument but is set afterwards with setPassword.
        if (value.getPassword() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPassword());
        }
      }
    };
    // Removes every address row of one user. The single ? is bound with the userId in
    // deleteAddressByUserId; a user with no addresses simply deletes nothing.
    this.__preparedStmtOfDeleteAddressByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_address WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePhoneByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_phone WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProfileByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_profile WHERE userId = ?";
        return _query;
      }
    };
    // Deletes by profileId rather than userId, removing every profile row whose profileId equals
    // the bound string.
    this.__preparedStmtOfDeleteProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_profile WHERE profileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubscriptionByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_subscription WHERE userId = ?";
        return _query;
      }
    };
    // Deletes only the user_personal_data row. The user's addresses, phones, profiles and
    // subscriptions live in separate tables, each with its own delete statement above.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_personal_data WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPersonalData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties user_personal_data. The child tables are not touched
        // by this statement.
        final String _query = "DELETE FROM user_personal_data";
        return _query;
      }
    };
  }

  @Override
  public void insertAddress(final List<UserAddressEntity> address) {
    // Room throws here, before any work is done, if a suspending transaction is active and this
    // thread is not inside a transaction.
    __db.assertNotSuspendingTransaction();
    // All rows of the list go in one transaction. setTransactionSuccessful is reached only after
    // every row is written, so an exception on any row makes endTransaction roll back the whole
    // list. An empty list commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserAddressEntity_1.insert(address);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed; when it was not marked
      // successful, it rolls back instead of committing.
      __db.endTransaction();
    }
  }

  @Override
  public void insertPhone(final List<UserPhoneEntity> phone) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Phones are written the same way as addresses: the INSERT OR REPLACE runs once per element,
      // all inside this transaction.
      __insertionAdapterOfUserPhoneEntity_1.insert(phone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProfiles(final List<UserProfileEntity> profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list and single-entity profile inserts share one adapter and one compiled statement;
      // only the number of executions differs.
      __insertionAdapterOfUserProfileEntity_1.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProfile(final UserProfileEntity profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single profile still gets its own transaction. If the caller already has one open on
      // this thread, this one nests inside it and commits only when the outer transaction does.
      __insertionAdapterOfUserProfileEntity_1.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSubscriptions(final List<UserSubscriptionEntity> subscriptions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This only inserts. Subscriptions stored earlier for the user are not removed here;
      // deleteSubscriptionByUserId does that.
      __insertionAdapterOfUserSubscriptionEntity_1.insert(subscriptions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPersonalData(final UserPersonalDataEntity personalData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One personal data row per call, written with INSERT OR REPLACE in its own transaction.
      __insertionAdapterOfUserPersonalDataEntity.insert(personalData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final UserEntity param) {
    // Unlike the other writes, there is no assertNotSuspendingTransaction call here. The
    // transaction wraps super.insert, so any inserts or deletes it performs through this class
    // commit together or roll back together.
    __db.beginTransaction();
    try {
      // Runs UserDao's own insert logic. Transactions begun by the insert methods of this class
      // that it calls nest inside this one.
      super.insert(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSubscriptions(final int userId, final List<UserSubscriptionEntity> subscriptions) {
    // Same wrapping as insert(UserEntity): the work UserDao.updateSubscriptions does for this
    // userId and list commits as one unit or not at all.
    __db.beginTransaction();
    try {
      super.updateSubscriptions(userId, subscriptions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAddressByUserId(final int userId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled DELETE, or a new one if another call is holding it.
    // The userId is bound before the transaction starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddressByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // The row count that executeUpdateDelete returns is not used. Deleting for a userId with no
      // rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs after endTransaction in the same finally block, so the statement goes back
      // for reuse even when the delete throws.
      __preparedStmtOfDeleteAddressByUserId.release(_stmt);
    }
  }

  @Override
  public void deletePhoneByUserId(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhoneByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // Same acquire, bind, execute and release sequence as deleteAddressByUserId, applied to
      // user_phone.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePhoneByUserId.release(_stmt);
    }
  }

  @Override
  public void deleteProfileByUserId(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfileByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // Removes every profile of the user, whatever their profileIds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProfileByUserId.release(_stmt);
    }
  }

  @Override
  public void deleteProfile(final String profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfile.acquire();
    int _argIndex = 1;
    // A null profileId is bound as SQL NULL. Since profileId = NULL is never true in SQL, that
    // call deletes no rows.
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProfile.release(_stmt);
    }
  }

  @Override
  public void deleteSubscriptionByUserId(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubscriptionByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // Removes all subscription rows of the user; insertSubscriptions can then add a fresh set.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubscriptionByUserId.release(_stmt);
    }
  }

  @Override
  public void delete(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The int userId is bound as a long. For userId 5 this runs DELETE FROM user_personal_data
    // WHERE userId = 5 and leaves the user's child rows in place.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound, because the statement has no placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPersonalData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPersonalData.release(_stmt);
    }
  }

  @Override
  public UserEntity loadUser(final int UserId) {
    final String _sql = "SELECT * FROM user_personal_data WHERE userId = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. release in the
    // inner finally returns it to the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, UserId);
    __db.assertNotSuspendingTransaction();
    // The main query and the four child queries run inside one transaction, so the personal data
    // and the linked rows come from the same state of the database, even if another thread writes
    // in between.
    __db.beginTransaction();
    try {
      // The cursor is walked twice below, once to collect keys and once to build results, so it
      // must allow moving back to the start.
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        // Column positions are looked up once by name. getColumnIndexOrThrow fails at once if the
        // result lacks any of these columns.
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
        final int _cursorIndexOfRetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailId");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "document");
        final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
        // Four maps keyed by userId, each holding the list that the matching child fetch will
        // fill. LongSparseArray keeps its keys sorted, so the IN lists are bound in ascending
        // userId order.
        final LongSparseArray<ArrayList<UserAddressEntity>> _collectionAddress = new LongSparseArray<ArrayList<UserAddressEntity>>();
        final LongSparseArray<ArrayList<UserPhoneEntity>> _collectionPhone = new LongSparseArray<ArrayList<UserPhoneEntity>>();
        final LongSparseArray<ArrayList<UserSubscriptionEntity>> _collectionSubscription = new LongSparseArray<ArrayList<UserSubscriptionEntity>>();
        final LongSparseArray<ArrayList<UserProfileEntity>> _collectionProfile = new LongSparseArray<ArrayList<UserProfileEntity>>();
        // First pass: each map gets one empty list per distinct non-null userId. A repeated userId
        // finds its existing list and adds nothing. A row with a NULL userId gets no entry and
        // later receives new empty lists.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          // The NULL check is repeated with the same condition for each map, so all four maps end
          // up holding exactly the same keys.
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
            ArrayList<UserAddressEntity> _tmpAddressCollection = _collectionAddress.get(_tmpKey);
            if (_tmpAddressCollection == null) {
              _tmpAddressCollection = new ArrayList<UserAddressEntity>();
              _collectionAddress.put(_tmpKey, _tmpAddressCollection);
            }
          }
          final long _tmpKey_1;
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
            ArrayList<UserPhoneEntity> _tmpPhoneCollection = _collectionPhone.get(_tmpKey_1);
            if (_tmpPhoneCollection == null) {
              _tmpPhoneCollection = new ArrayList<UserPhoneEntity>();
              _collectionPhone.put(_tmpKey_1, _tmpPhoneCollection);
            }
          }
          final long _tmpKey_2;
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
            ArrayList<UserSubscriptionEntity> _tmpSubscriptionCollection = _collectionSubscription.get(_tmpKey_2);
            if (_tmpSubscriptionCollection == null) {
              _tmpSubscriptionCollection = new ArrayList<UserSubscriptionEntity>();
              _collectionSubscription.put(_tmpKey_2, _tmpSubscriptionCollection);
            }
          }
          final long _tmpKey_3;
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfUserId);
            ArrayList<UserProfileEntity> _tmpProfileCollection = _collectionProfile.get(_tmpKey_3);
            if (_tmpProfileCollection == null) {
              _tmpProfileCollection = new ArrayList<UserProfileEntity>();
              _collectionProfile.put(_tmpKey_3, _tmpProfileCollection);
            }
          }
        }
        // Rewinds to before the first row so the second pass can start cleanly. The fetches below
        // run their own queries and do not move this cursor.
        _cursor.moveToPosition(-1);
        // Each fetch runs one IN query on its child table and appends matching rows to the lists
        // in the map, which are the same list objects handed to UserEntity below. Example: userId
        // 7 gives the map {7: []}; two user_address rows with userId 7 leave that list holding
        // both addresses.
        __fetchRelationshipuserAddressAsbrComEncriptaOfflinemoduleEntityUserUserAddressEntity(_collectionAddress);
        __fetchRelationshipuserPhoneAsbrComEncriptaOfflinemoduleEntityUserUserPhoneEntity(_collectionPhone);
        __fetchRelationshipuserSubscriptionAsbrComEncriptaOfflinemoduleEntityUserUserSubscriptionEntity(_collectionSubscription);
        __fetchRelationshipUserProfileAsbrComEncriptaOfflinemoduleEntityUserUserProfileEntity(_collectionProfile);
        final UserEntity _result;
        // Only the first row is used. For a userId with no personal data row, the method returns
        // null and the transaction is still marked successful.
        if(_cursor.moveToFirst()) {
          final UserPersonalDataEntity _tmpPersonalData;
          // Personal data is null only when every one of the ten columns is NULL. If any column
          // has a value, an entity is built from all ten.
          if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfRetailId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfDocument) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfPassword)) {
            _tmpPersonalData = null;
          } else {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final int _tmpRetailId;
            _tmpRetailId = _cursor.getInt(_cursorIndexOfRetailId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpDocument;
            _tmpDocument = _cursor.getString(_cursorIndexOfDocument);
            final Date _tmpBirthday;
            final Long _tmp;
            // A NULL birthday is passed on as a null Long, leaving Converters.fromTimestamp to
            // produce the Date for it; getLong is only called on a non-NULL column.
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfBirthday);
            }
            _tmpBirthday = Converters.fromTimestamp(_tmp);
            // The constructor takes nine values. password is not among them and is set with
            // setPassword right after.
            _tmpPersonalData = new UserPersonalDataEntity(_tmpUserId,_tmpUserName,_tmpRetailId,_tmpFirstName,_tmpLastName,_tmpGender,_tmpEmail,_tmpDocument,_tmpBirthday);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            _tmpPersonalData.setPassword(_tmpPassword);
          }
          // Takes the address list filled by the fetch. A NULL userId falls back to a new empty
          // list, so UserEntity never receives a null address list.
          ArrayList<UserAddressEntity> _tmpAddressCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfUserId);
            _tmpAddressCollection_1 = _collectionAddress.get(_tmpKey_4);
          }
          final ArrayList<UserAddressEntity> _tmpAddress;
          if (_tmpAddressCollection_1 != null) {
            _tmpAddress = _tmpAddressCollection_1;
          } else {
            _tmpAddress = new ArrayList<UserAddressEntity>();
          }
          // Same lookup with an empty-list fallback, for phones.
          ArrayList<UserPhoneEntity> _tmpPhoneCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfUserId);
            _tmpPhoneCollection_1 = _collectionPhone.get(_tmpKey_5);
          }
          final ArrayList<UserPhoneEntity> _tmpPhone;
          if (_tmpPhoneCollection_1 != null) {
            _tmpPhone = _tmpPhoneCollection_1;
          } else {
            _tmpPhone = new ArrayList<UserPhoneEntity>();
          }
          // Same lookup with an empty-list fallback, for subscriptions.
          ArrayList<UserSubscriptionEntity> _tmpSubscriptionCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfUserId);
            _tmpSubscriptionCollection_1 = _collectionSubscription.get(_tmpKey_6);
          }
          final ArrayList<UserSubscriptionEntity> _tmpSubscription;
          if (_tmpSubscriptionCollection_1 != null) {
            _tmpSubscription = _tmpSubscriptionCollection_1;
          } else {
            _tmpSubscription = new ArrayList<UserSubscriptionEntity>();
          }
          // Same lookup with an empty-list fallback, for profiles.
          ArrayList<UserProfileEntity> _tmpProfileCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            final long _tmpKey_7;
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfUserId);
            _tmpProfileCollection_1 = _collectionProfile.get(_tmpKey_7);
          }
          final ArrayList<UserProfileEntity> _tmpProfile;
          if (_tmpProfileCollection_1 != null) {
            _tmpProfile = _tmpProfileCollection_1;
          } else {
            _tmpProfile = new ArrayList<UserProfileEntity>();
          }
          // Arguments are personal data, addresses, phones, subscriptions and profiles, in that
          // order. Personal data may be null, while every list is non-null.
          _result = new UserEntity(_tmpPersonalData,_tmpAddress,_tmpPhone,_tmpSubscription,_tmpProfile);
        } else {
          _result = null;
        }
        // Marked successful only after the result is built. An exception from any query or
        // constructor skips this line, and the finally blocks then roll back and free the cursor
        // and the pooled query.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released before endTransaction runs in the outer
        // finally.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserEntity> loadUser() {
    // Loads every user with the same two-pass approach as loadUser(int), but builds one UserEntity
    // per row of user_personal_data instead of using only the first row.
    final String _sql = "SELECT * FROM user_personal_data";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
        final int _cursorIndexOfRetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailId");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "document");
        final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
        final LongSparseArray<ArrayList<UserAddressEntity>> _collectionAddress = new LongSparseArray<ArrayList<UserAddressEntity>>();
        final LongSparseArray<ArrayList<UserPhoneEntity>> _collectionPhone = new LongSparseArray<ArrayList<UserPhoneEntity>>();
        final LongSparseArray<ArrayList<UserSubscriptionEntity>> _collectionSubscription = new LongSparseArray<ArrayList<UserSubscriptionEntity>>();
        final LongSparseArray<ArrayList<UserProfileEntity>> _collectionProfile = new LongSparseArray<ArrayList<UserProfileEntity>>();
        // First pass over all rows. Each distinct userId becomes one key, so the child fetches
        // bind each id once even if it appears on several rows.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
            ArrayList<UserAddressEntity> _tmpAddressCollection = _collectionAddress.get(_tmpKey);
            if (_tmpAddressCollection == null) {
              _tmpAddressCollection = new ArrayList<UserAddressEntity>();
              _collectionAddress.put(_tmpKey, _tmpAddressCollection);
            }
          }
          final long _tmpKey_1;
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
            ArrayList<UserPhoneEntity> _tmpPhoneCollection = _collectionPhone.get(_tmpKey_1);
            if (_tmpPhoneCollection == null) {
              _tmpPhoneCollection = new ArrayList<UserPhoneEntity>();
              _collectionPhone.put(_tmpKey_1, _tmpPhoneCollection);
            }
          }
          final long _tmpKey_2;
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
            ArrayList<UserSubscriptionEntity> _tmpSubscriptionCollection = _collectionSubscription.get(_tmpKey_2);
            if (_tmpSubscriptionCollection == null) {
              _tmpSubscriptionCollection = new ArrayList<UserSubscriptionEntity>();
              _collectionSubscription.put(_tmpKey_2, _tmpSubscriptionCollection);
            }
          }
          final long _tmpKey_3;
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfUserId);
            ArrayList<UserProfileEntity> _tmpProfileCollection = _collectionProfile.get(_tmpKey_3);
            if (_tmpProfileCollection == null) {
              _tmpProfileCollection = new ArrayList<UserProfileEntity>();
              _collectionProfile.put(_tmpKey_3, _tmpProfileCollection);
            }
          }
        }
        // Rewinds so that the second loop's first moveToNext lands on the first row.
        _cursor.moveToPosition(-1);
        // With n distinct userIds, each fetch binds n values. Above the bind limit, the helper
        // splits the work into several queries.
        __fetchRelationshipuserAddressAsbrComEncriptaOfflinemoduleEntityUserUserAddressEntity(_collectionAddress);
        __fetchRelationshipuserPhoneAsbrComEncriptaOfflinemoduleEntityUserUserPhoneEntity(_collectionPhone);
        __fetchRelationshipuserSubscriptionAsbrComEncriptaOfflinemoduleEntityUserUserSubscriptionEntity(_collectionSubscription);
        __fetchRelationshipUserProfileAsbrComEncriptaOfflinemoduleEntityUserUserProfileEntity(_collectionProfile);
        // Presized to the row count. Entries keep the cursor's row order, which the query leaves
        // unspecified because it has no ORDER BY.
        final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final UserPersonalDataEntity _tmpPersonalData;
          if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfRetailId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfDocument) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfPassword)) {
            _tmpPersonalData = null;
          } else {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final int _tmpRetailId;
            _tmpRetailId = _cursor.getInt(_cursorIndexOfRetailId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpDocument;
            _tmpDocument = _cursor.getString(_cursorIndexOfDocument);
            final Date _tmpBirthday;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfBirthday);
            }
            _tmpBirthday = Converters.fromTimestamp(_tmp);
            _tmpPersonalData = new UserPersonalDataEntity(_tmpUserId,_tmpUserName,_tmpRetailId,_tmpFirstName,_tmpLastName,_tmpGender,_tmpEmail,_tmpDocument,_tmpBirthday);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            _tmpPersonalData.setPassword(_tmpPassword);
          }
          // Two rows with the same userId would get the same list object from the map, so their
          // UserEntity objects would share address, phone, subscription and profile lists.
          ArrayList<UserAddressEntity> _tmpAddressCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfUserId);
            _tmpAddressCollection_1 = _collectionAddress.get(_tmpKey_4);
          }
          final ArrayList<UserAddressEntity> _tmpAddress;
          if (_tmpAddressCollection_1 != null) {
            _tmpAddress = _tmpAddressCollection_1;
          } else {
            _tmpAddress = new ArrayList<UserAddressEntity>();
          }
          ArrayList<UserPhoneEntity> _tmpPhoneCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfUserId);
            _tmpPhoneCollection_1 = _collectionPhone.get(_tmpKey_5);
          }
          final ArrayList<UserPhoneEntity> _tmpPhone;
          if (_tmpPhoneCollection_1 != null) {
            _tmpPhone = _tmpPhoneCollection_1;
          } else {
            _tmpPhone = new ArrayList<UserPhoneEntity>();
          }
          ArrayList<UserSubscriptionEntity> _tmpSubscriptionCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfUserId);
            _tmpSubscriptionCollection_1 = _collectionSubscription.get(_tmpKey_6);
          }
          final ArrayList<UserSubscriptionEntity> _tmpSubscription;
          if (_tmpSubscriptionCollection_1 != null) {
            _tmpSubscription = _tmpSubscriptionCollection_1;
          } else {
            _tmpSubscription = new ArrayList<UserSubscriptionEntity>();
          }
          ArrayList<UserProfileEntity> _tmpProfileCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            final long _tmpKey_7;
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfUserId);
            _tmpProfileCollection_1 = _collectionProfile.get(_tmpKey_7);
          }
          final ArrayList<UserProfileEntity> _tmpProfile;
          if (_tmpProfileCollection_1 != null) {
            _tmpProfile = _tmpProfileCollection_1;
          } else {
            _tmpProfile = new ArrayList<UserProfileEntity>();
          }
          final UserEntity _item;
          // One entity per cursor row, built the same way as in loadUser(int).
          _item = new UserEntity(_tmpPersonalData,_tmpAddress,_tmpPhone,_tmpSubscription,_tmpProfile);
          _result.add(_item);
        }
        // An empty table yields an empty list, never null, because each child fetch returns at
        // once for an empty map.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserProfileEntity getProfileById(final String profileId) {
    // Reads one profile by profileId with no child-table pass. A null id is bound as NULL, which
    // matches no row, so the result is then null.
    final String _sql = "SELECT * FROM user_profile WHERE profileId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction wraps just this one query and commits whether or not a row is found.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
        final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
        final int _cursorIndexOfProfileStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "profileStatus");
        final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final UserProfileEntity _result;
        // Only the first matching row is read; any further rows with the same profileId are
        // ignored.
        if(_cursor.moveToFirst()) {
          final String _tmpProfileId;
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          final String _tmpProfileName;
          _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
          final int _tmpProfileStatus;
          _tmpProfileStatus = _cursor.getInt(_cursorIndexOfProfileStatus);
          final Uri _tmpProfileImage;
          final String _tmp;
          // profileImage is read as text and turned back into a Uri by Converters.fromStringUri,
          // the reverse of the uriToString used on insert.
          _tmp = _cursor.getString(_cursorIndexOfProfileImage);
          _tmpProfileImage = Converters.fromStringUri(_tmp);
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          _result = new UserProfileEntity(_tmpProfileId,_tmpProfileName,_tmpProfileStatus,_tmpProfileImage,_tmpUserId);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills the lists in _map with the user_address rows whose userId is one of the map's keys. It
   * returns nothing; all output goes into the lists the caller already holds.
   */
  private void __fetchRelationshipuserAddressAsbrComEncriptaOfflinemoduleEntityUserUserAddressEntity(
      final LongSparseArray<ArrayList<UserAddressEntity>> _map) {
    // No keys means no query. loadUser reaches this when user_personal_data has no rows or only
    // NULL userIds.
    if (_map.isEmpty()) {
      return;
    }
    // Split into chunks that fit into SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // A map with more keys than RoomDatabase.MAX_BIND_PARAMETER_CNT is split into chunks of that
      // size, and each chunk goes to a recursive call that takes the single-query path. With the
      // limit at 999 and 2100 keys, the calls get 999, 999 and 102 keys.
      LongSparseArray<ArrayList<UserAddressEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<UserAddressEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      final int _limit = _map.size();
      while (_tmpIndex < _limit) {
        // Each chunk stores the same list objects as _map, so rows added during the recursive call
        // land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpIndex++;
        if (_tmpInnerMap.size() == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipuserAddressAsbrComEncriptaOfflinemoduleEntityUserUserAddressEntity(_tmpInnerMap);
          // A fresh map is started after each full chunk, since that chunk has already been
          // fetched.
          _tmpInnerMap = new LongSparseArray<ArrayList<UserAddressEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
        }
      }
      // Sends the remainder that did not fill a whole chunk, such as the final 102 keys in the
      // example above.
      if (_tmpInnerMap.size() > 0) {
        __fetchRelationshipuserAddressAsbrComEncriptaOfflinemoduleEntityUserUserAddressEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds SELECT ... WHERE userId IN (?,?,...) with one placeholder per key. For keys {3, 7}
    // this is IN (?,?), with 3 bound to index 1 and 7 to index 2.
    _stringBuilder.append("SELECT `id`,`address`,`AddressAdditionalNumber`,`AddressCity`,`AddressDistrict`,`AddressNumber`,`AddressState`,`countryCode`,`userId` FROM `user_address` WHERE `userId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, which the chunking above keeps at or below
    // MAX_BIND_PARAMETER_CNT.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map index order, which for LongSparseArray is ascending.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // userId is looked up without throwing. If it were absent, the method would return with
      // every list left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAddressAdditionalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressAdditionalNumber");
      final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressCity");
      final int _cursorIndexOfAddressDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressDistrict");
      final int _cursorIndexOfAddressNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressNumber");
      final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressState");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Rows with a NULL userId cannot match any key and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<UserAddressEntity> _tmpRelation = _map.get(_tmpKey);
        // A row whose userId is not a key of this map is ignored.
        if (_tmpRelation != null) {
          final String _tmpAddress;
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          final String _tmpAddressAdditionalNumber;
          _tmpAddressAdditionalNumber = _cursor.getString(_cursorIndexOfAddressAdditionalNumber);
          final String _tmpAddressCity;
          _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
          final String _tmpAddressDistrict;
          _tmpAddressDistrict = _cursor.getString(_cursorIndexOfAddressDistrict);
          final String _tmpAddressNumber;
          _tmpAddressNumber = _cursor.getString(_cursorIndexOfAddressNumber);
          final String _tmpAddressState;
          _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
          final int _tmpCountryCode;
          _tmpCountryCode = _cursor.getInt(_cursorIndexOfCountryCode);
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final UserAddressEntity _item_1;
          // The constructor takes no id, so the stored id is copied in with setId after
          // construction.
          _item_1 = new UserAddressEntity(_tmpAddress,_tmpAddressAdditionalNumber,_tmpAddressCity,_tmpAddressDistrict,_tmpAddressNumber,_tmpAddressState,_tmpCountryCode,_tmpUserId);
          _item_1.setId(_cursor.getInt(_cursorIndexOfId));
          // Rows are appended in cursor order. With no ORDER BY in the query, the order of
          // addresses within a user's list is not fixed.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills phone lists with the same chunking and IN-query scheme as the address fetch, applied to
   * user_phone.
   */
  private void __fetchRelationshipuserPhoneAsbrComEncriptaOfflinemoduleEntityUserUserPhoneEntity(
      final LongSparseArray<ArrayList<UserPhoneEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split into chunks that fit into SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<UserPhoneEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<UserPhoneEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      final int _limit = _map.size();
      while (_tmpIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpIndex++;
        if (_tmpInnerMap.size() == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipuserPhoneAsbrComEncriptaOfflinemoduleEntityUserUserPhoneEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<UserPhoneEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
        }
      }
      if (_tmpInnerMap.size() > 0) {
        __fetchRelationshipuserPhoneAsbrComEncriptaOfflinemoduleEntityUserUserPhoneEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects six columns. The loop below reads them by name, so this order need not match the
    // constructor.
    _stringBuilder.append("SELECT `id`,`countryCode`,`areaCode`,`phone`,`userId`,`phoneType` FROM `user_phone` WHERE `userId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneType");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<UserPhoneEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final int _tmpCountryCode;
          _tmpCountryCode = _cursor.getInt(_cursorIndexOfCountryCode);
          final int _tmpAreaCode;
          _tmpAreaCode = _cursor.getInt(_cursorIndexOfAreaCode);
          final String _tmpPhone;
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final int _tmpPhoneType;
          _tmpPhoneType = _cursor.getInt(_cursorIndexOfPhoneType);
          final UserPhoneEntity _item_1;
          // The constructor order is countryCode, areaCode, phone, phoneType, userId, which
          // differs from the column order. Swapping the two trailing int arguments would still
          // compile but fill the wrong fields.
          _item_1 = new UserPhoneEntity(_tmpCountryCode,_tmpAreaCode,_tmpPhone,_tmpPhoneType,_tmpUserId);
          // The id is not a constructor argument and is set afterwards, as in the address fetch.
          _item_1.setId(_cursor.getInt(_cursorIndexOfId));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills subscription lists the same way. These rows carry no id, so no setter runs after
   * construction.
   */
  private void __fetchRelationshipuserSubscriptionAsbrComEncriptaOfflinemoduleEntityUserUserSubscriptionEntity(
      final LongSparseArray<ArrayList<UserSubscriptionEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split into chunks that fit into SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<UserSubscriptionEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<UserSubscriptionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      final int _limit = _map.size();
      while (_tmpIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpIndex++;
        if (_tmpInnerMap.size() == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipuserSubscriptionAsbrComEncriptaOfflinemoduleEntityUserUserSubscriptionEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<UserSubscriptionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
        }
      }
      if (_tmpInnerMap.size() > 0) {
        __fetchRelationshipuserSubscriptionAsbrComEncriptaOfflinemoduleEntityUserUserSubscriptionEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seventeen columns, selected in the same order as the subscription insert.
    _stringBuilder.append("SELECT `cardHolderName`,`cardNumber`,`date`,`displays`,`nextPaymentDate`,`nextSubPlanId`,`numberOfPayments`,`paymentMethod`,`planId`,`subPlanId`,`planName`,`price`,`status`,`subPlanDescription`,`subPlanName`,`subscriptionType`,`userId` FROM `user_subscription` WHERE `userId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCardholderName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHolderName");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDisplays = CursorUtil.getColumnIndexOrThrow(_cursor, "displays");
      final int _cursorIndexOfNextPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPaymentDate");
      final int _cursorIndexOfNextSubPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSubPlanId");
      final int _cursorIndexOfNumberOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfPayments");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfSubPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "subPlanId");
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSubPlanDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subPlanDescription");
      final int _cursorIndexOfSubPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "subPlanName");
      final int _cursorIndexOfSubscriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<UserSubscriptionEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpCardholderName;
          _tmpCardholderName = _cursor.getString(_cursorIndexOfCardholderName);
          final String _tmpCardNumber;
          _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
          final Date _tmpDate;
          final Long _tmp;
          // Both dates are checked for NULL before getLong, so a missing timestamp becomes a null
          // Long for Converters.fromTimestamp.
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfDate);
          }
          _tmpDate = Converters.fromTimestamp(_tmp);
          final int _tmpDisplays;
          _tmpDisplays = _cursor.getInt(_cursorIndexOfDisplays);
          final Date _tmpNextPaymentDate;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfNextPaymentDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfNextPaymentDate);
          }
          _tmpNextPaymentDate = Converters.fromTimestamp(_tmp_1);
          final int _tmpNextSubPlanId;
          _tmpNextSubPlanId = _cursor.getInt(_cursorIndexOfNextSubPlanId);
          final int _tmpNumberOfPayments;
          _tmpNumberOfPayments = _cursor.getInt(_cursorIndexOfNumberOfPayments);
          final int _tmpPaymentMethod;
          _tmpPaymentMethod = _cursor.getInt(_cursorIndexOfPaymentMethod);
          final int _tmpPlanId;
          _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
          final int _tmpSubPlanId;
          _tmpSubPlanId = _cursor.getInt(_cursorIndexOfSubPlanId);
          final String _tmpPlanName;
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
          final double _tmpPrice;
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
          final int _tmpStatus;
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          final String _tmpSubPlanDescription;
          _tmpSubPlanDescription = _cursor.getString(_cursorIndexOfSubPlanDescription);
          final String _tmpSubPlanName;
          _tmpSubPlanName = _cursor.getString(_cursorIndexOfSubPlanName);
          final int _tmpSubscriptionType;
          _tmpSubscriptionType = _cursor.getInt(_cursorIndexOfSubscriptionType);
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final UserSubscriptionEntity _item_1;
          // This argument order differs from the column list: planName follows planId, and
          // subPlanId sits between subPlanDescription and subPlanName. Keep it in step with the
          // UserSubscriptionEntity constructor, not with the SELECT.
          _item_1 = new UserSubscriptionEntity(_tmpCardholderName,_tmpCardNumber,_tmpDate,_tmpDisplays,_tmpNextPaymentDate,_tmpNextSubPlanId,_tmpNumberOfPayments,_tmpPaymentMethod,_tmpPlanId,_tmpPlanName,_tmpPrice,_tmpStatus,_tmpSubPlanDescription,_tmpSubPlanId,_tmpSubPlanName,_tmpSubscriptionType,_tmpUserId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills profile lists the same way. Profiles are keyed by the profileId read from the row
   * itself, so no setId step follows construction.
   */
  private void __fetchRelationshipUserProfileAsbrComEncriptaOfflinemoduleEntityUserUserProfileEntity(
      final LongSparseArray<ArrayList<UserProfileEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split into chunks that fit into SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<UserProfileEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<UserProfileEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      final int _limit = _map.size();
      while (_tmpIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpIndex++;
        if (_tmpInnerMap.size() == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipUserProfileAsbrComEncriptaOfflinemoduleEntityUserUserProfileEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<UserProfileEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
        }
      }
      if (_tmpInnerMap.size() > 0) {
        __fetchRelationshipUserProfileAsbrComEncriptaOfflinemoduleEntityUserUserProfileEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `profileId`,`profileName`,`profileStatus`,`profileImage`,`userId` FROM `user_profile` WHERE `userId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
      final int _cursorIndexOfProfileStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "profileStatus");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<UserProfileEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpProfileId;
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          final String _tmpProfileName;
          _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
          final int _tmpProfileStatus;
          _tmpProfileStatus = _cursor.getInt(_cursorIndexOfProfileStatus);
          final Uri _tmpProfileImage;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfProfileImage);
          // The text is converted back to a Uri with Converters.fromStringUri, as in
          // getProfileById.
          _tmpProfileImage = Converters.fromStringUri(_tmp);
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final UserProfileEntity _item_1;
          _item_1 = new UserProfileEntity(_tmpProfileId,_tmpProfileName,_tmpProfileStatus,_tmpProfileImage,_tmpUserId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
