/*
 * Adapts a downloaded media entry into a section item. Its id, cover image, transition name and
 * subscriber flag are all read from the wrapped Media, and it always uses the view_cover_home
 * layout.
 */
package br.com.fennobex.looke.adapter;

import br.com.fennobex.framework.video.downloader.DownloadedMedia;
import br.com.fennobex.looke.R;

public class DownloadedSectionItem extends AbstractSectionItem<DownloadedMedia> {

    public DownloadedSectionItem(DownloadedMedia value, AbstractActionClick actionClick) {
        super(value, actionClick);
    }

    @Override
    public int getId() {
        return mValue.getMedia().getId();
    }

    @Override
    public String getImageUrl() {
        // Takes the first image, so the Media must have at least one image or this throws.
        return mValue.getMedia().getMediaImages().get(0).getImageUrl();
    }

    @Override
    public String getTransitionName() {
        // The media's name doubles as the shared-element transition name.
        return mValue.getMedia().getMediaDetails().getName();
    }

    @Override
    public boolean isFreeForSubscribers() {
        return mValue.getMedia().getIsFreeForSubscribers();
    }

    @Override
    public int getViewType() {
        return R.layout.view_cover_home;
    }
}
