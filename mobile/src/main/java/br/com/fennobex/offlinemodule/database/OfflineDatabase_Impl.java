/*
 * Builds and opens the SQLite store behind OfflineDatabase through the Room runtime. A
 * RoomOpenHelper delegate creates seven app tables plus a bookkeeping table, checks the shape of
 * the app tables after migrations and turns on foreign keys whenever a connection opens. The
 * identity hash that the delegate writes must match the hash handed to the helper. An invalidation
 * tracker watches the same seven tables, and clearAllTables empties them in one transaction. The
 * two DAO getters each hand out one lazily built instance, created with this database as its
 * owner.
 */
package br.com.fennobex.offlinemodule.database;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import br.com.fennobex.offlinemodule.dao.MediaDao;
import br.com.fennobex.offlinemodule.dao.MediaDao_Impl;
import br.com.fennobex.offlinemodule.dao.UserDao;
import br.com.fennobex.offlinemodule.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class. The seven app tables appear in createAllTables, dropAllTables,
 * validateMigration, the invalidation tracker and clearAllTables, so a table added in one of these
 * places needs adding in the others.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDatabase_Impl extends OfflineDatabase {
  // Created on the first call to getMediaDao. It is volatile so that a thread reading it outside
  // the lock sees a fully built instance.
  private volatile MediaDao _mediaDao;

  // Uses the same lazy, lock-guarded pattern as _mediaDao and is filled by getUserDao.
  private volatile UserDao _userDao;

  // The Room base class calls this to obtain the open helper. Tables are built or migrated only
  // when the helper first opens a connection.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument is the schema version. RoomOpenHelper compares it with the version
    // on disk: a new file gets createAllTables, and an older file gets migrations followed by
    // validateMigration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs once on an empty file. Parent tables are created before the tables whose foreign keys
      // point at them, each child's index follows its table, and the master row comes last.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // media_id is a plain key, not autoincrement, so callers supply it. A second row with the
        // same media_id breaks the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`media_id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `media_uri` TEXT, `thumb_uri` TEXT, `lastPosition` INTEGER NOT NULL, `parent` INTEGER NOT NULL, PRIMARY KEY(`media_id`))");
        // Deleting a media row removes its subtitle rows through ON DELETE CASCADE, but only while
        // foreign keys are switched on, which onOpen does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subtitle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `name` TEXT, `uri` TEXT, `media_id` INTEGER NOT NULL, FOREIGN KEY(`media_id`) REFERENCES `media`(`media_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing the child column lets the cascade and lookups by media find matching subtitle
        // rows without scanning the whole table.
        _db.execSQL("CREATE  INDEX `index_subtitle_media_id` ON `subtitle` (`media_id`)");
        // This table is the parent of the four user_* tables below. userId is supplied by the
        // caller, birthday is a nullable INTEGER and retailId is NOT NULL, and validateMigration
        // checks that difference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_personal_data` (`userId` INTEGER NOT NULL, `userName` TEXT, `retailId` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `gender` TEXT, `email` TEXT, `document` TEXT, `birthday` INTEGER, `password` TEXT, PRIMARY KEY(`userId`))");
        // Each address gets its own autoincrement id, so one user can own several addresses, and
        // all of them are removed when the user row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT, `AddressAdditionalNumber` TEXT, `AddressCity` TEXT, `AddressDistrict` TEXT, `AddressNumber` TEXT, `AddressState` TEXT, `countryCode` INTEGER NOT NULL, `userId` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `user_personal_data`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_user_address_userId` ON `user_address` (`userId`)");
        // Phones follow the address pattern: a surrogate id, a userId foreign key with cascade,
        // and an index on userId created right after.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_phone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countryCode` INTEGER NOT NULL, `areaCode` INTEGER NOT NULL, `phone` TEXT, `userId` INTEGER NOT NULL, `phoneType` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `user_personal_data`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_user_phone_userId` ON `user_phone` (`userId`)");
        // Composite key (profileId, userId): the same profileId may appear under different users,
        // but only once per user.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`profileId` TEXT NOT NULL, `profileName` TEXT, `profileStatus` INTEGER NOT NULL, `profileImage` TEXT, `userId` INTEGER NOT NULL, PRIMARY KEY(`profileId`, `userId`), FOREIGN KEY(`userId`) REFERENCES `user_personal_data`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_user_profile_userId` ON `user_profile` (`userId`)");
        // The key order is userId, planId, subPlanId. A user can hold one row per plan and
        // sub-plan pair, and validateMigration expects exactly this key order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_subscription` (`cardHolderName` TEXT, `cardNumber` TEXT, `date` INTEGER, `displays` INTEGER NOT NULL, `nextPaymentDate` INTEGER, `nextSubPlanId` INTEGER NOT NULL, `numberOfPayments` INTEGER NOT NULL, `paymentMethod` INTEGER NOT NULL, `planId` INTEGER NOT NULL, `subPlanId` INTEGER NOT NULL, `planName` TEXT, `price` REAL NOT NULL, `status` INTEGER NOT NULL, `subPlanDescription` TEXT, `subPlanName` TEXT, `subscriptionType` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `planId`, `subPlanId`), FOREIGN KEY(`userId`) REFERENCES `user_personal_data`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_user_subscription_userId` ON `user_subscription` (`userId`)");
        // RoomOpenHelper reads this bookkeeping table on later opens. It is not listed in
        // dropAllTables, clearAllTables or the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the first hash passed to RoomOpenHelper below, or Room
        // refuses to open the file. INSERT OR REPLACE keeps a single row under the fixed id.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '321b763da7035d631d62ff2663017a45')");
      }

      // Removes the seven app tables but keeps room_master_table. The drops follow the
      // createAllTables order, so each parent goes before its children.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `media`");
        _db.execSQL("DROP TABLE IF EXISTS `subtitle`");
        _db.execSQL("DROP TABLE IF EXISTS `user_personal_data`");
        _db.execSQL("DROP TABLE IF EXISTS `user_address`");
        _db.execSQL("DROP TABLE IF EXISTS `user_phone`");
        _db.execSQL("DROP TABLE IF EXISTS `user_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `user_subscription`");
      }

      // Forwards first-time creation to the callbacks registered on the database builder.
      // mCallbacks is null when none were registered, hence the check.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on each open, after creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first so the base class and the tracker set up below work
        // against it.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off for each connection unless asked. Without this
        // line the ON DELETE CASCADE clauses would not fire, and child rows could outlive their
        // parents.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the invalidation tracker on this connection before user
        // callbacks see it.
        internalInitInvalidationTracker(_db);
        // User onOpen callbacks run last, after foreign keys and tracking are in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps so the Room helper can drop its full-text sync triggers. This
      // schema declares no full-text tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // After migrations, builds the expected shape of each table and compares it with what
      // TableInfo.read finds in the file. The first mismatch throws, naming the entity and giving
      // both descriptions. Column takes a name, a type, a notNull flag and a 1-based primary-key
      // position, where 0 means the column is not in the key.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, seven here. Maps are compared by content, so
        // the order of the put calls does not matter.
        final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(7);
        // Position 1 makes media_id the only key column, matching PRIMARY KEY(media_id).
        _columnsMedia.put("media_id", new TableInfo.Column("media_id", "INTEGER", true, 1));
        _columnsMedia.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMedia.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsMedia.put("media_uri", new TableInfo.Column("media_uri", "TEXT", false, 0));
        _columnsMedia.put("thumb_uri", new TableInfo.Column("thumb_uri", "TEXT", false, 0));
        _columnsMedia.put("lastPosition", new TableInfo.Column("lastPosition", "INTEGER", true, 0));
        _columnsMedia.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0));
        // The empty sets are still compared, so a migration that added a foreign key or an index
        // to media would fail this check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedia = new TableInfo("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        // Reads the live table from the migrated file. If the table is missing, no columns are
        // found, the comparison fails, and the exception below reports it.
        final TableInfo _existingMedia = TableInfo.read(_db, "media");
        if (! _infoMedia.equals(_existingMedia)) {
          throw new IllegalStateException("Migration didn't properly handle media(br.com.fennobex.offlinemodule.entity.MediaEntity).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsSubtitle = new HashMap<String, TableInfo.Column>(5);
        _columnsSubtitle.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSubtitle.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsSubtitle.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSubtitle.put("uri", new TableInfo.Column("uri", "TEXT", false, 0));
        _columnsSubtitle.put("media_id", new TableInfo.Column("media_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubtitle = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns, mirroring ON DELETE CASCADE and ON UPDATE NO
        // ACTION in the CREATE statement.
        _foreignKeysSubtitle.add(new TableInfo.ForeignKey("media", "CASCADE", "NO ACTION",Arrays.asList("media_id"),Arrays.asList("media_id")));
        final HashSet<TableInfo.Index> _indicesSubtitle = new HashSet<TableInfo.Index>(1);
        // false means the index is not unique. The index name and column must match the CREATE
        // INDEX statement exactly.
        _indicesSubtitle.add(new TableInfo.Index("index_subtitle_media_id", false, Arrays.asList("media_id")));
        final TableInfo _infoSubtitle = new TableInfo("subtitle", _columnsSubtitle, _foreignKeysSubtitle, _indicesSubtitle);
        final TableInfo _existingSubtitle = TableInfo.read(_db, "subtitle");
        if (! _infoSubtitle.equals(_existingSubtitle)) {
          throw new IllegalStateException("Migration didn't properly handle subtitle(br.com.fennobex.offlinemodule.entity.SubtitleEntity).\n"
                  + " Expected:\n" + _infoSubtitle + "\n"
                  + " Found:\n" + _existingSubtitle);
        }
        final HashMap<String, TableInfo.Column> _columnsUserPersonalData = new HashMap<String, TableInfo.Column>(10);
        _columnsUserPersonalData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        _columnsUserPersonalData.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsUserPersonalData.put("retailId", new TableInfo.Column("retailId", "INTEGER", true, 0));
        _columnsUserPersonalData.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsUserPersonalData.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsUserPersonalData.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsUserPersonalData.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUserPersonalData.put("document", new TableInfo.Column("document", "TEXT", false, 0));
        // The notNull flag is false to match the nullable birthday column, while retailId above is
        // true because it was created NOT NULL.
        _columnsUserPersonalData.put("birthday", new TableInfo.Column("birthday", "INTEGER", false, 0));
        _columnsUserPersonalData.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPersonalData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPersonalData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPersonalData = new TableInfo("user_personal_data", _columnsUserPersonalData, _foreignKeysUserPersonalData, _indicesUserPersonalData);
        final TableInfo _existingUserPersonalData = TableInfo.read(_db, "user_personal_data");
        if (! _infoUserPersonalData.equals(_existingUserPersonalData)) {
          throw new IllegalStateException("Migration didn't properly handle user_personal_data(br.com.fennobex.offlinemodule.entity.user.UserPersonalDataEntity).\n"
                  + " Expected:\n" + _infoUserPersonalData + "\n"
                  + " Found:\n" + _existingUserPersonalData);
        }
        final HashMap<String, TableInfo.Column> _columnsUserAddress = new HashMap<String, TableInfo.Column>(9);
        _columnsUserAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserAddress.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsUserAddress.put("AddressAdditionalNumber", new TableInfo.Column("AddressAdditionalNumber", "TEXT", false, 0));
        _columnsUserAddress.put("AddressCity", new TableInfo.Column("AddressCity", "TEXT", false, 0));
        _columnsUserAddress.put("AddressDistrict", new TableInfo.Column("AddressDistrict", "TEXT", false, 0));
        _columnsUserAddress.put("AddressNumber", new TableInfo.Column("AddressNumber", "TEXT", false, 0));
        _columnsUserAddress.put("AddressState", new TableInfo.Column("AddressState", "TEXT", false, 0));
        _columnsUserAddress.put("countryCode", new TableInfo.Column("countryCode", "INTEGER", true, 0));
        _columnsUserAddress.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAddress = new HashSet<TableInfo.ForeignKey>(1);
        // The user_* children share the same parent, actions and columns and differ only in their
        // index names.
        _foreignKeysUserAddress.add(new TableInfo.ForeignKey("user_personal_data", "CASCADE", "NO ACTION",Arrays.asList("userId"),Arrays.asList("userId")));
        final HashSet<TableInfo.Index> _indicesUserAddress = new HashSet<TableInfo.Index>(1);
        _indicesUserAddress.add(new TableInfo.Index("index_user_address_userId", false, Arrays.asList("userId")));
        final TableInfo _infoUserAddress = new TableInfo("user_address", _columnsUserAddress, _foreignKeysUserAddress, _indicesUserAddress);
        final TableInfo _existingUserAddress = TableInfo.read(_db, "user_address");
        if (! _infoUserAddress.equals(_existingUserAddress)) {
          throw new IllegalStateException("Migration didn't properly handle user_address(br.com.fennobex.offlinemodule.entity.user.UserAddressEntity).\n"
                  + " Expected:\n" + _infoUserAddress + "\n"
                  + " Found:\n" + _existingUserAddress);
        }
        final HashMap<String, TableInfo.Column> _columnsUserPhone = new HashMap<String, TableInfo.Column>(6);
        _columnsUserPhone.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserPhone.put("countryCode", new TableInfo.Column("countryCode", "INTEGER", true, 0));
        _columnsUserPhone.put("areaCode", new TableInfo.Column("areaCode", "INTEGER", true, 0));
        _columnsUserPhone.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsUserPhone.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsUserPhone.put("phoneType", new TableInfo.Column("phoneType", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPhone = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserPhone.add(new TableInfo.ForeignKey("user_personal_data", "CASCADE", "NO ACTION",Arrays.asList("userId"),Arrays.asList("userId")));
        final HashSet<TableInfo.Index> _indicesUserPhone = new HashSet<TableInfo.Index>(1);
        _indicesUserPhone.add(new TableInfo.Index("index_user_phone_userId", false, Arrays.asList("userId")));
        final TableInfo _infoUserPhone = new TableInfo("user_phone", _columnsUserPhone, _foreignKeysUserPhone, _indicesUserPhone);
        final TableInfo _existingUserPhone = TableInfo.read(_db, "user_phone");
        if (! _infoUserPhone.equals(_existingUserPhone)) {
          throw new IllegalStateException("Migration didn't properly handle user_phone(br.com.fennobex.offlinemodule.entity.user.UserPhoneEntity).\n"
                  + " Expected:\n" + _infoUserPhone + "\n"
                  + " Found:\n" + _existingUserPhone);
        }
        final HashMap<String, TableInfo.Column> _columnsUserProfile = new HashMap<String, TableInfo.Column>(5);
        // profileId is TEXT and still first in the key. userId below takes position 2, matching
        // PRIMARY KEY(profileId, userId).
        _columnsUserProfile.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 1));
        _columnsUserProfile.put("profileName", new TableInfo.Column("profileName", "TEXT", false, 0));
        _columnsUserProfile.put("profileStatus", new TableInfo.Column("profileStatus", "INTEGER", true, 0));
        _columnsUserProfile.put("profileImage", new TableInfo.Column("profileImage", "TEXT", false, 0));
        _columnsUserProfile.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfile = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserProfile.add(new TableInfo.ForeignKey("user_personal_data", "CASCADE", "NO ACTION",Arrays.asList("userId"),Arrays.asList("userId")));
        final HashSet<TableInfo.Index> _indicesUserProfile = new HashSet<TableInfo.Index>(1);
        _indicesUserProfile.add(new TableInfo.Index("index_user_profile_userId", false, Arrays.asList("userId")));
        final TableInfo _infoUserProfile = new TableInfo("user_profile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile);
        final TableInfo _existingUserProfile = TableInfo.read(_db, "user_profile");
        if (! _infoUserProfile.equals(_existingUserProfile)) {
          throw new IllegalStateException("Migration didn't properly handle user_profile(br.com.fennobex.offlinemodule.entity.user.UserProfileEntity).\n"
                  + " Expected:\n" + _infoUserProfile + "\n"
                  + " Found:\n" + _existingUserProfile);
        }
        // Seventeen columns make this the widest table. The key positions are userId 1, planId 2
        // and subPlanId 3, and every other column is 0.
        final HashMap<String, TableInfo.Column> _columnsUserSubscription = new HashMap<String, TableInfo.Column>(17);
        _columnsUserSubscription.put("cardHolderName", new TableInfo.Column("cardHolderName", "TEXT", false, 0));
        _columnsUserSubscription.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", false, 0));
        _columnsUserSubscription.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        _columnsUserSubscription.put("displays", new TableInfo.Column("displays", "INTEGER", true, 0));
        _columnsUserSubscription.put("nextPaymentDate", new TableInfo.Column("nextPaymentDate", "INTEGER", false, 0));
        _columnsUserSubscription.put("nextSubPlanId", new TableInfo.Column("nextSubPlanId", "INTEGER", true, 0));
        _columnsUserSubscription.put("numberOfPayments", new TableInfo.Column("numberOfPayments", "INTEGER", true, 0));
        _columnsUserSubscription.put("paymentMethod", new TableInfo.Column("paymentMethod", "INTEGER", true, 0));
        // Example: swapping the positions of planId and subPlanId would keep the same key columns,
        // yet equals would fail because the file lists the key in creation order.
        _columnsUserSubscription.put("planId", new TableInfo.Column("planId", "INTEGER", true, 2));
        _columnsUserSubscription.put("subPlanId", new TableInfo.Column("subPlanId", "INTEGER", true, 3));
        _columnsUserSubscription.put("planName", new TableInfo.Column("planName", "TEXT", false, 0));
        // REAL is the only floating-point column in the schema, and it is NOT NULL.
        _columnsUserSubscription.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsUserSubscription.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsUserSubscription.put("subPlanDescription", new TableInfo.Column("subPlanDescription", "TEXT", false, 0));
        _columnsUserSubscription.put("subPlanName", new TableInfo.Column("subPlanName", "TEXT", false, 0));
        _columnsUserSubscription.put("subscriptionType", new TableInfo.Column("subscriptionType", "INTEGER", true, 0));
        _columnsUserSubscription.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSubscription = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserSubscription.add(new TableInfo.ForeignKey("user_personal_data", "CASCADE", "NO ACTION",Arrays.asList("userId"),Arrays.asList("userId")));
        final HashSet<TableInfo.Index> _indicesUserSubscription = new HashSet<TableInfo.Index>(1);
        _indicesUserSubscription.add(new TableInfo.Index("index_user_subscription_userId", false, Arrays.asList("userId")));
        final TableInfo _infoUserSubscription = new TableInfo("user_subscription", _columnsUserSubscription, _foreignKeysUserSubscription, _indicesUserSubscription);
        final TableInfo _existingUserSubscription = TableInfo.read(_db, "user_subscription");
        if (! _infoUserSubscription.equals(_existingUserSubscription)) {
          throw new IllegalStateException("Migration didn't properly handle user_subscription(br.com.fennobex.offlinemodule.entity.user.UserSubscriptionEntity).\n"
                  + " Expected:\n" + _infoUserSubscription + "\n"
                  + " Found:\n" + _existingUserSubscription);
        }
      }

      // No work runs after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "321b763da7035d631d62ff2663017a45", "7f5b152679b928d92aa969591ceba57a");
    // Passes the database file name from the builder configuration. A null name gives an in-memory
    // database that is lost when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder creates the actual helper, so the SQLite layer can be swapped
    // without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The shadow-table and view maps are empty because the schema has no full-text tables or views.
  // The seven names passed are the tables whose changes reach observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "media","subtitle","user_personal_data","user_address","user_phone","user_profile","user_subscription");
  }

  // Empties every app table in one transaction, then compacts the file. It must run off the main
  // thread, and the assertion throws otherwise.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // API 21 and up can defer foreign-key checks, while older versions switch enforcement off
    // instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // Deferred checks run only at commit. By then every table is empty, so the order of the
      // deletes cannot leave a violation.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deleting media, and later user_personal_data, cascades to their child rows, and the
      // deletes that follow clear whatever is left.
      _db.execSQL("DELETE FROM `media`");
      _db.execSQL("DELETE FROM `subtitle`");
      _db.execSQL("DELETE FROM `user_personal_data`");
      _db.execSQL("DELETE FROM `user_address`");
      _db.execSQL("DELETE FROM `user_phone`");
      _db.execSQL("DELETE FROM `user_profile`");
      _db.execSQL("DELETE FROM `user_subscription`");
      // Without this call, endTransaction in the finally block rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older versions. It has to come after endTransaction for the same
        // reason it was switched off before the transaction.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Moves the write-ahead-log contents back into the main file. The cursor is closed at once
      // because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller holds an outer one,
      // and the freed pages then stay in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy initialisation: the fast path reads the volatile field without locking, so
  // only the first callers contend for the lock on this database.
  @Override
  public MediaDao getMediaDao() {
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO in between,
        // so this database builds at most one MediaDao_Impl.
        if(_mediaDao == null) {
          _mediaDao = new MediaDao_Impl(this);
        }
        return _mediaDao;
      }
    }
  }

  // Same pattern as getMediaDao and the same lock, so creating one DAO briefly blocks the creation
  // of the other.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
