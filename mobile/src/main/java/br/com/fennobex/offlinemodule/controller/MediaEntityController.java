/*
 * Thin wrapper over MediaDao that stores media together with their subtitles and reads them back
 * as MediaWithSubtitles. Parents are non-episode rows; children are episodes sharing a series id.
 * Every call runs synchronously on the caller's thread, so with Room's default settings these
 * belong on a background thread.
 */
package br.com.fennobex.offlinemodule.controller;

import br.com.fennobex.offlinemodule.dao.MediaDao;
import br.com.fennobex.offlinemodule.database.OfflineDatabase;
import br.com.fennobex.offlinemodule.entity.MediaWithSubtitles;
import br.com.fennobex.offlinemodule.entity.SubtitleEntity;

import java.util.List;

public class MediaEntityController {

    private final OfflineDatabase mDatabase;
    private final MediaDao mMediaDao;

    public MediaEntityController(OfflineDatabase database) {
        this.mDatabase = database;
        mMediaDao = this.mDatabase.getMediaDao();
    }

    public void post(MediaWithSubtitles mediaWithSubtitles) {
        // Copies the subtitle list into an array of exactly its size so the DAO's varargs insert
        // receives the media and all its subtitles in one call; an empty list inserts the media
        // alone.
        SubtitleEntity[] subtitles = new SubtitleEntity[
                mediaWithSubtitles.getSubtitleEntities().size()];
        mediaWithSubtitles.getSubtitleEntities().toArray(subtitles);
        mMediaDao.insertMediaAndSubtitles(mediaWithSubtitles.mMediaEntity, subtitles);
    }

    public List<MediaWithSubtitles> getAll() {
        return mMediaDao.getAll();
    }

    public List<MediaWithSubtitles> getAllParents() {
        return mMediaDao.getAllParent();
    }

    public List<MediaWithSubtitles> getChilds(int media_id_series) {
        return mMediaDao.getAllChildsFromParent(media_id_series);
    }

    public MediaWithSubtitles getMediaById(int media_id) {
        return mMediaDao.loadById(media_id);
    }

    public void deleteById(int media_id) {
        // Loading first makes an unknown id a no-op instead of passing null to the delete.
        MediaWithSubtitles media = mMediaDao.loadById(media_id);
        if (media != null) {
            mMediaDao.delete(media.getMediaEntity());
        }

    }
}
