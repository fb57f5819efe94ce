/*
 * Turns Media objects into pairs of id and cover URL for home section rows. The cover choice lives
 * in getCoverUrl, which CatalogAdapter also calls, so both show the same image for a given media.
 */
package br.com.fennobex.looke.adapter;

import br.com.fennobex.framework.video.base.MediaImage;
import br.com.fennobex.framework.video.catalog.Options;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.looke.utils.MediaImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One cover in a home section row: the media id and the cover image to show.
 */
public class SectionItem {

    private int mMediaId;
    private String mMediaImageUrl;

    /**
     * Leaves the id at 0 and the URL null; castItems never reads the fields of the instance it is
     * called on.
     */
    public SectionItem() {
    }

    private SectionItem(Media media) {
        mMediaId = media.getId();
        mMediaImageUrl = getCoverUrl(media);
    }

    /**
     * One item per media, in the same order.
     */
    public List<SectionItem> castItems(List<Media> medias) {
        List<SectionItem> items = new ArrayList<>();
        // An empty input list gives an empty result.
        for (Media media : medias) {
            items.add(new SectionItem(media));
        }
        return items;
    }

    public int getMediaId() {
        return mMediaId;
    }

    public String getMediaImageUrl() {
        return mMediaImageUrl;
    }

    /**
     * The 200-wide cover the catalog requests are made for; the first image when there is none,
     * and null for a media without images.
     */
    static String getCoverUrl(Media media) {
        List<MediaImage> images = media.getMediaImages();
        if (images == null || images.isEmpty()) {
            return null;
        }
        // For example, with images [A, B] where B is of type WIDTH_200, this returns B's URL; if
        // neither is of that type, it returns A's.
        MediaImage cover = MediaImageUtils.getImageByType(Options.ImageTypeId.WIDTH_200, images);
        return cover != null ? cover.getImageUrl() : images.get(0).getImageUrl();
    }
}
