/*
 * Room DAO for the media table: inserts media alone or with subtitles, loads MediaWithSubtitles in
 * full, as non-episodes, as episodes of one series or by id, and deletes a media row.
 */
package br.com.fennobex.offlinemodule.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import br.com.fennobex.offlinemodule.entity.MediaEntity;
import br.com.fennobex.offlinemodule.entity.MediaWithSubtitles;
import br.com.fennobex.offlinemodule.entity.SubtitleEntity;

import java.util.List;

@Dao
public interface MediaDao {

    @Insert
    void inserMedia(MediaEntity mediaEntity);

    @Insert
    void insertMediaAndSubtitles(MediaEntity mediaEntity, SubtitleEntity... subtitles);

    @Transaction
    @Query("SELECT * FROM media")
    List<MediaWithSubtitles> getAll();

    /**
     * A NULL fk_type matches neither this query nor the episode query, since comparisons with NULL
     * are never true in SQL.
     */
    @Transaction
    @Query("SELECT * FROM media WHERE fk_type <> 'EPISODE'")
    List<MediaWithSubtitles> getAllParent();

    @Transaction
    @Query("SELECT * FROM media WHERE fk_type = 'EPISODE' AND media_id_series = :media_id_series")
    List<MediaWithSubtitles> getAllChildsFromParent(int media_id_series);

    /**
     * Returns null when no row has this id.
     */
    @Transaction
    @Query("SELECT * FROM media WHERE media_id = :media_id LIMIT 1")
    MediaWithSubtitles loadById(int media_id);

    @Delete
    void delete(MediaEntity mediaEntity);

}
