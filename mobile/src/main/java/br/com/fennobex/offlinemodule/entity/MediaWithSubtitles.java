/*
 * Pairs one media entity with its list of subtitle entities, both exposed as public fields and
 * through accessors.
 */
package br.com.fennobex.offlinemodule.entity;

import java.util.ArrayList;
import java.util.List;

public class MediaWithSubtitles {
    public MediaEntity mMediaEntity;

    public List<SubtitleEntity> mSubtitleEntities;

    public MediaEntity getMediaEntity() {
        return mMediaEntity;
    }

    public void setMediaEntity(MediaEntity mMediaEntity) {
        this.mMediaEntity = mMediaEntity;
    }

    public List<SubtitleEntity> getSubtitleEntities() {
        // A null list yields a fresh empty list that is not stored, so adding to the returned list
        // leaves this object unchanged.
        return mSubtitleEntities != null ? mSubtitleEntities : new ArrayList<SubtitleEntity>();
    }

    public void setSubtitleEntities(List<SubtitleEntity> mSubtitleEntities) {
        this.mSubtitleEntities = mSubtitleEntities;
    }
}
