/*
 * Stores media rows and their subtitles in a Room database and reads them back as
 * MediaWithSubtitles objects, each a media entity plus its subtitle list. The constructor builds
 * three statement adapters once: media insert, subtitle insert and media delete. Each write method
 * wraps its adapter call in its own transaction. Every read runs the media query inside a
 * transaction and collects the distinct media ids into a LongSparseArray. It passes that map to
 * the private subtitle-fetch helper, which fills each id's list with one IN query, then rewinds
 * the cursor and builds one result per media row from the filled map.
 */
package br.com.fennobex.offlinemodule.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.fennobex.offlinemodule.entity.MediaEntity;
import br.com.fennobex.offlinemodule.entity.MediaWithSubtitles;
import br.com.fennobex.offlinemodule.entity.SubtitleEntity;

import java.util.ArrayList;
import java.util.List;

public final class MediaDao_Impl implements MediaDao {
  /**
   * Single database shared by all adapters and methods. Each public method calls
   * assertNotSuspendingTransaction before beginTransaction, so these blocking calls are meant to
   * run outside a suspending Room transaction.
   */
  private final RoomDatabase __db;

  /**
   * Writes one media row with INSERT OR ABORT, so a conflicting row makes the statement fail
   * instead of replacing the existing one; media_id is bound exactly as the entity holds it.
   */
  private final EntityInsertionAdapter<MediaEntity> __insertionAdapterOfMediaEntity;

  /**
   * Writes subtitle rows with INSERT OR ABORT; a varargs insert runs the same statement once per
   * entity.
   */
  private final EntityInsertionAdapter<SubtitleEntity> __insertionAdapterOfSubtitleEntity;

  /**
   * Deletes media rows by primary key only; every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<MediaEntity> __deletionAdapterOfMediaEntity;

  public MediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaEntity = new EntityInsertionAdapter<MediaEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order in this statement must match the bind indices 1 to 7 below; reordering
        // one without the other writes values into the wrong columns.
        return "INSERT OR ABORT INTO `media`(`media_id`,`title`,`description`,`media_uri`,`thumb_uri`,`lastPosition`,`parent`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaEntity value) {
        // Nullable String fields are sent to bindNull when null instead of to bindString. The
        // primitive fields media_id, lastPosition and parent are always bound as numbers.
        stmt.bindLong(1, value.getMediaId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getMediaUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMediaUri());
        }
        if (value.getThumbUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbUri());
        }
        stmt.bindLong(6, value.getLastPosition());
        stmt.bindLong(7, value.getParent());
      }
    };
    this.__insertionAdapterOfSubtitleEntity = new EntityInsertionAdapter<SubtitleEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL and passes any other id, for example 7, through
        // unchanged, so an entity without an assigned id does not store a literal 0 key.
        return "INSERT OR ABORT INTO `subtitle`(`id`,`code`,`name`,`uri`,`media_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubtitleEntity value) {
        // The raw id is bound here; the nullif in the SQL, not this code, decides whether it
        // becomes NULL.
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUri());
        }
        // media_id links the subtitle to its media row and is the key the subtitle-fetch helper
        // later groups by.
        stmt.bindLong(5, value.getMediaId());
      }
    };
    this.__deletionAdapterOfMediaEntity = new EntityDeletionOrUpdateAdapter<MediaEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by media_id alone; this statement does not touch the subtitle table.
        return "DELETE FROM `media` WHERE `media_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaEntity value) {
        stmt.bindLong(1, value.getMediaId());
      }
    };
  }

  /**
   * Inserts the media row first, then the subtitles, in one transaction. If either insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls both back, so subtitles are never
   * left committed without their media row. An empty subtitles array inserts only the media.
   */
  @Override
  public void insertMediaAndSubtitles(MediaEntity media, SubtitleEntity... subtitles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaEntity.insert(media);
      __insertionAdapterOfSubtitleEntity.insert(subtitles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserMedia(MediaEntity media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaEntity.insert(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The number of deleted rows returned by handle is discarded, so an entity whose media_id
   * matches no row completes without error.
   */
  @Override
  public void delete(MediaEntity mediaEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMediaEntity.handle(mediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MediaWithSubtitles loadById(int mediaId) {
    final String _sql = "SELECT * FROM media m WHERE m.media_id = ?";
    // Acquires a pooled statement sized for one argument; it is released in the inner finally
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mediaId);
    __db.assertNotSuspendingTransaction();
    // The media query and the follow-up subtitle query run in one transaction so both read the
    // same database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        // Column indexes are resolved once by name; a missing column throws here, before any row
        // is read.
        final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "media_uri");
        final int _cursorIndexOfThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_uri");
        final int _cursorIndexOfLastPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPosition");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        // Map from media_id to its subtitle list. The first pass registers an empty list for each
        // distinct id so the helper knows which ids to query; a repeated id reuses the same list.
        final LongSparseArray<ArrayList<SubtitleEntity>> _collectionSubtitle = new LongSparseArray<ArrayList<SubtitleEntity>>();
        while(_cursor.moveToNext()) {
          // Rows with a NULL media_id get no map entry, so they are never queried for subtitles.
          if (!_cursor.isNull(_cursorIndexOfMediaId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfMediaId);
            ArrayList<SubtitleEntity> _tmpSubtitleCollection = _collectionSubtitle.get(_tmpKey);
            if (_tmpSubtitleCollection == null) {
              _tmpSubtitleCollection = new ArrayList<SubtitleEntity>();
              _collectionSubtitle.put(_tmpKey, _tmpSubtitleCollection);
            }
          }
        }
        // Moves back before the first row so the second pass starts at row one again; without this
        // the cursor would stay past the last row and no result would be built.
        _cursor.moveToPosition(-1);
        // Fills the lists in the map in place. After this call each registered id's list holds its
        // subtitles, or stays empty if none exist.
        __fetchRelationshipsubtitleAsbrComEncriptaOfflinemoduleEntitySubtitleEntity(_collectionSubtitle);
        final br.com.fennobex.offlinemodule.entity.MediaWithSubtitles _result;
        if (_cursor.moveToFirst()) {
          final MediaEntity _tmpMediaEntity;
          // The media entity is null only when all seven columns are NULL. A row with any non-NULL
          // column is built, and NULL numeric columns are read through getInt or getLong.
          if (! (_cursor.isNull(_cursorIndexOfMediaId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfMediaUri) && _cursor.isNull(_cursorIndexOfThumbUri) && _cursor.isNull(_cursorIndexOfLastPosition) && _cursor.isNull(_cursorIndexOfParent))) {
            final int _tmpMediaId;
            _tmpMediaId = _cursor.getInt(_cursorIndexOfMediaId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpMediaUri;
            _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            final String _tmpThumbUri;
            _tmpThumbUri = _cursor.getString(_cursorIndexOfThumbUri);
            final long _tmpLastPosition;
            _tmpLastPosition = _cursor.getLong(_cursorIndexOfLastPosition);
            final int _tmpParent;
            _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            _tmpMediaEntity = new MediaEntity(_tmpMediaId,_tmpTitle,_tmpDescription,_tmpMediaUri,_tmpThumbUri,_tmpLastPosition,_tmpParent);
          } else {
            _tmpMediaEntity = null;
          }
          ArrayList<SubtitleEntity> _tmpSubtitleEntities = null;
          // Looks up the list filled by the helper using this row's media_id; a NULL id leaves the
          // lookup result null.
          if (!_cursor.isNull(_cursorIndexOfMediaId)) {
            _tmpSubtitleEntities = _collectionSubtitle.get(_cursor.getLong(_cursorIndexOfMediaId));
          }
          final ArrayList<SubtitleEntity> _tmpSubtitleEntitiesCollection_1;
          // Falls back to a new empty list, so mSubtitleEntities is never null even when the id
          // was NULL or absent from the map.
          if (_tmpSubtitleEntities == null) {
            _tmpSubtitleEntitiesCollection_1 = new ArrayList<SubtitleEntity>();
          } else {
            _tmpSubtitleEntitiesCollection_1 = _tmpSubtitleEntities;
          }
          _result = new br.com.fennobex.offlinemodule.entity.MediaWithSubtitles();
          _result.mMediaEntity=_tmpMediaEntity;
          _result.mSubtitleEntities=_tmpSubtitleEntitiesCollection_1;
        } else {
          _result = null;
        }
        // Success is marked only after the result is fully built; any exception before this point
        // lets endTransaction roll back instead.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closes the cursor and returns the pooled statement even when mapping throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction after the cursor is closed, committing only if
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public List<MediaWithSubtitles> getAll() {
    final String _sql = "SELECT * from media";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "media_uri");
        final int _cursorIndexOfThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_uri");
        final int _cursorIndexOfLastPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPosition");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        final LongSparseArray<ArrayList<SubtitleEntity>> _collectionSubtitle = new LongSparseArray<ArrayList<SubtitleEntity>>();
        while(_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfMediaId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfMediaId);
            ArrayList<SubtitleEntity> _tmpSubtitleCollection = _collectionSubtitle.get(_tmpKey);
            if (_tmpSubtitleCollection == null) {
              _tmpSubtitleCollection = new ArrayList<SubtitleEntity>();
              _collectionSubtitle.put(_tmpKey, _tmpSubtitleCollection);
            }
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipsubtitleAsbrComEncriptaOfflinemoduleEntitySubtitleEntity(_collectionSubtitle);
        // Capacity is the row count, since exactly one item is added per row in the pass below.
        final List<br.com.fennobex.offlinemodule.entity.MediaWithSubtitles> _result = new ArrayList<br.com.fennobex.offlinemodule.entity.MediaWithSubtitles>(_cursor.getCount());
        // Second pass over the rewound cursor; each row becomes one MediaWithSubtitles that shares
        // its subtitle list with the map.
        while(_cursor.moveToNext()) {
          final br.com.fennobex.offlinemodule.entity.MediaWithSubtitles _item;
          final MediaEntity _tmpMediaEntity;
          if (! (_cursor.isNull(_cursorIndexOfMediaId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfMediaUri) && _cursor.isNull(_cursorIndexOfThumbUri) && _cursor.isNull(_cursorIndexOfLastPosition) && _cursor.isNull(_cursorIndexOfParent))) {
            final int _tmpMediaId;
            _tmpMediaId = _cursor.getInt(_cursorIndexOfMediaId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpMediaUri;
            _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            final String _tmpThumbUri;
            _tmpThumbUri = _cursor.getString(_cursorIndexOfThumbUri);
            final long _tmpLastPosition;
            _tmpLastPosition = _cursor.getLong(_cursorIndexOfLastPosition);
            final int _tmpParent;
            _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            _tmpMediaEntity = new MediaEntity(_tmpMediaId,_tmpTitle,_tmpDescription,_tmpMediaUri,_tmpThumbUri,_tmpLastPosition,_tmpParent);
          } else {
            _tmpMediaEntity = null;
          }
          ArrayList<SubtitleEntity> _tmpSubtitleEntities = null;
          if (!_cursor.isNull(_cursorIndexOfMediaId)) {
            _tmpSubtitleEntities = _collectionSubtitle.get(_cursor.getLong(_cursorIndexOfMediaId));
          }
          final ArrayList<SubtitleEntity> _tmpSubtitleEntitiesCollection_1;
          if (_tmpSubtitleEntities == null) {
            _tmpSubtitleEntitiesCollection_1 = new ArrayList<SubtitleEntity>();
          } else {
            _tmpSubtitleEntitiesCollection_1 = _tmpSubtitleEntities;
          }
          _item = new br.com.fennobex.offlinemodule.entity.MediaWithSubtitles();
          _item.mMediaEntity=_tmpMediaEntity;
          _item.mSubtitleEntities=_tmpSubtitleEntitiesCollection_1;
          _result.add(_item);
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

  @Override
  public List<MediaWithSubtitles> getAllChildsFromParent(int parentId) {
    final String _sql = "SELECT * FROM media m WHERE m.parent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // parentId is bound as a long into the single placeholder of the WHERE clause.
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "media_uri");
        final int _cursorIndexOfThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_uri");
        final int _cursorIndexOfLastPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPosition");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        final LongSparseArray<ArrayList<SubtitleEntity>> _collectionSubtitle = new LongSparseArray<ArrayList<SubtitleEntity>>();
        while(_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfMediaId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfMediaId);
            ArrayList<SubtitleEntity> _tmpSubtitleCollection = _collectionSubtitle.get(_tmpKey);
            if (_tmpSubtitleCollection == null) {
              _tmpSubtitleCollection = new ArrayList<SubtitleEntity>();
              _collectionSubtitle.put(_tmpKey, _tmpSubtitleCollection);
            }
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipsubtitleAsbrComEncriptaOfflinemoduleEntitySubtitleEntity(_collectionSubtitle);
        final List<br.com.fennobex.offlinemodule.entity.MediaWithSubtitles> _result = new ArrayList<br.com.fennobex.offlinemodule.entity.MediaWithSubtitles>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final br.com.fennobex.offlinemodule.entity.MediaWithSubtitles _item;
          final MediaEntity _tmpMediaEntity;
          if (! (_cursor.isNull(_cursorIndexOfMediaId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfMediaUri) && _cursor.isNull(_cursorIndexOfThumbUri) && _cursor.isNull(_cursorIndexOfLastPosition) && _cursor.isNull(_cursorIndexOfParent))) {
            final int _tmpMediaId;
            _tmpMediaId = _cursor.getInt(_cursorIndexOfMediaId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpMediaUri;
            _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            final String _tmpThumbUri;
            _tmpThumbUri = _cursor.getString(_cursorIndexOfThumbUri);
            final long _tmpLastPosition;
            _tmpLastPosition = _cursor.getLong(_cursorIndexOfLastPosition);
            final int _tmpParent;
            _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            _tmpMediaEntity = new MediaEntity(_tmpMediaId,_tmpTitle,_tmpDescription,_tmpMediaUri,_tmpThumbUri,_tmpLastPosition,_tmpParent);
          } else {
            _tmpMediaEntity = null;
          }
          ArrayList<SubtitleEntity> _tmpSubtitleEntities = null;
          if (!_cursor.isNull(_cursorIndexOfMediaId)) {
            _tmpSubtitleEntities = _collectionSubtitle.get(_cursor.getLong(_cursorIndexOfMediaId));
          }
          final ArrayList<SubtitleEntity> _tmpSubtitleEntitiesCollection_1;
          if (_tmpSubtitleEntities == null) {
            _tmpSubtitleEntitiesCollection_1 = new ArrayList<SubtitleEntity>();
          } else {
            _tmpSubtitleEntitiesCollection_1 = _tmpSubtitleEntities;
          }
          _item = new br.com.fennobex.offlinemodule.entity.MediaWithSubtitles();
          _item.mMediaEntity=_tmpMediaEntity;
          _item.mSubtitleEntities=_tmpSubtitleEntitiesCollection_1;
          _result.add(_item);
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

  @Override
  public List<MediaWithSubtitles> getAllParent() {
    // parent = 0 is written into the SQL, so this returns only rows whose parent column is 0, and
    // the statement needs no bound arguments.
    final String _sql = "SELECT * FROM media m WHERE m.parent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "media_uri");
        final int _cursorIndexOfThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_uri");
        final int _cursorIndexOfLastPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPosition");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        final LongSparseArray<ArrayList<SubtitleEntity>> _collectionSubtitle = new LongSparseArray<ArrayList<SubtitleEntity>>();
        while(_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfMediaId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfMediaId);
            ArrayList<SubtitleEntity> _tmpSubtitleCollection = _collectionSubtitle.get(_tmpKey);
            if (_tmpSubtitleCollection == null) {
              _tmpSubtitleCollection = new ArrayList<SubtitleEntity>();
              _collectionSubtitle.put(_tmpKey, _tmpSubtitleCollection);
            }
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipsubtitleAsbrComEncriptaOfflinemoduleEntitySubtitleEntity(_collectionSubtitle);
        final List<br.com.fennobex.offlinemodule.entity.MediaWithSubtitles> _result = new ArrayList<br.com.fennobex.offlinemodule.entity.MediaWithSubtitles>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final br.com.fennobex.offlinemodule.entity.MediaWithSubtitles _item;
          final MediaEntity _tmpMediaEntity;
          if (! (_cursor.isNull(_cursorIndexOfMediaId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfMediaUri) && _cursor.isNull(_cursorIndexOfThumbUri) && _cursor.isNull(_cursorIndexOfLastPosition) && _cursor.isNull(_cursorIndexOfParent))) {
            final int _tmpMediaId;
            _tmpMediaId = _cursor.getInt(_cursorIndexOfMediaId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpMediaUri;
            _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            final String _tmpThumbUri;
            _tmpThumbUri = _cursor.getString(_cursorIndexOfThumbUri);
            final long _tmpLastPosition;
            _tmpLastPosition = _cursor.getLong(_cursorIndexOfLastPosition);
            final int _tmpParent;
            _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            _tmpMediaEntity = new MediaEntity(_tmpMediaId,_tmpTitle,_tmpDescription,_tmpMediaUri,_tmpThumbUri,_tmpLastPosition,_tmpParent);
          } else {
            _tmpMediaEntity = null;
          }
          ArrayList<SubtitleEntity> _tmpSubtitleEntities = null;
          if (!_cursor.isNull(_cursorIndexOfMediaId)) {
            _tmpSubtitleEntities = _collectionSubtitle.get(_cursor.getLong(_cursorIndexOfMediaId));
          }
          final ArrayList<SubtitleEntity> _tmpSubtitleEntitiesCollection_1;
          if (_tmpSubtitleEntities == null) {
            _tmpSubtitleEntitiesCollection_1 = new ArrayList<SubtitleEntity>();
          } else {
            _tmpSubtitleEntitiesCollection_1 = _tmpSubtitleEntities;
          }
          _item = new br.com.fennobex.offlinemodule.entity.MediaWithSubtitles();
          _item.mMediaEntity=_tmpMediaEntity;
          _item.mSubtitleEntities=_tmpSubtitleEntitiesCollection_1;
          _result.add(_item);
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
   * Loads subtitles for every media_id key in _map and appends each one to the list stored under
   * its media_id. It fills the caller's lists in place and returns nothing. Keys beyond the
   * bind-parameter limit are split into chunks and handled by recursive calls.
   */
  private void __fetchRelationshipsubtitleAsbrComEncriptaOfflinemoduleEntitySubtitleEntity(
      final LongSparseArray<ArrayList<SubtitleEntity>> _map) {
    // No keys means nothing to look up; returning early avoids building an IN clause with no
    // placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement. For example, with a limit of L and 2L+3 keys, two full
    // chunks of L are sent as they fill, and the last 3 keys are sent after the loop.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Split the keys into chunks that fit SQLite's bind parameter limit
      LongSparseArray<ArrayList<SubtitleEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<SubtitleEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so subtitles added during the recursive
        // call appear in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and replaced with a fresh map; _tmpIndex counts only the
        // keys in the current chunk.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsubtitleAsbrComEncriptaOfflinemoduleEntitySubtitleEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SubtitleEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the partial last chunk; when the key count is an exact multiple of the limit this is
      // skipped, because the last chunk was already sent inside the loop.
      if(_tmpIndex > 0) {
        __fetchRelationshipsubtitleAsbrComEncriptaOfflinemoduleEntitySubtitleEntity(_tmpInnerMap);
      }
      // Returns so the oversized full map is never queried directly.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds the IN clause with one placeholder per key; for example, 3 keys produce "IN (?,?,?)".
    _stringBuilder.append("SELECT `id`,`code`,`name`,`uri`,`media_id` FROM `subtitle` WHERE `media_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bound-argument count equals the key count, because the statement has no other
    // placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's key order, starting at index 1, to match the placeholders one to
    // one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs without its own transaction; it relies on the transaction already opened by the calling
    // read method.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "media_id");
      // If the result has no media_id column, no row can be matched to a key, so the lists are
      // left as they are.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
      while(_cursor.moveToNext()) {
        // Rows whose media_id is NULL or not among the keys are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<SubtitleEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final SubtitleEntity _item_1;
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUri;
            _tmpUri = _cursor.getString(_cursorIndexOfUri);
            final int _tmpMediaId;
            _tmpMediaId = _cursor.getInt(_cursorIndexOfMediaId);
            // The constructor takes no id, so the database id is read separately and applied with
            // setId before the entity is stored.
            _item_1 = new SubtitleEntity(_tmpCode,_tmpName,_tmpUri,_tmpMediaId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed here, but this helper does not release _stmt.
      _cursor.close();
    }
  }
}
