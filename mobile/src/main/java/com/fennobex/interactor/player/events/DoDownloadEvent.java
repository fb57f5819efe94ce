/*
 * Immutable carrier for a download request: the media to fetch, a list of episodes and an integer
 * child id, all fixed at construction and exposed only through getters.
 */
package com.fennobex.interactor.player.events;

import br.com.fennobex.framework.video.model.Media;

import java.util.List;

public class DoDownloadEvent {

    private final Media mMedia;
    private final int mChildId;
    private final List<Media> mEpisodes;

    public DoDownloadEvent(Media media, List<Media> episodes, int childId) {
        mMedia = media;
        mChildId = childId;
        mEpisodes = episodes;
    }

    public Media getMedia() {
        return mMedia;
    }

    public int getChildId() {
        return mChildId;
    }

    public List<Media> getEpisodes() {
        return mEpisodes;
    }
}
