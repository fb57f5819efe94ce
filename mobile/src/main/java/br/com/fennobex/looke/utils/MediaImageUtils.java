/*
 * Image helpers for media: a linear search of an image list by type, and an episode thumbnail
 * built from the stream's time-frame URL template, falling back to the image list.
 */
package br.com.fennobex.looke.utils;

import br.com.fennobex.framework.video.base.MediaImage;
import br.com.fennobex.framework.video.model.Media;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MediaImageUtils {

    /**
     * Returns the first image whose type matches; returns null for an empty list or no match.
     */
    public static MediaImage getImageByType(final int type, final List<MediaImage> imagePath) {
        for (MediaImage image : imagePath) {
            if (image.getType() == type) {
                return image;
            }
        }
        return null;
    }

    public static String getEpisodeThumb(final Media media) {
        String timeFrameUrl = media.getMediaStream().getTimeFrameUrl();
        String tThumb = timeFrameUrl == null ? "" : timeFrameUrl;
        // Fills the {0} placeholder with 120000, the two-minute offset in milliseconds.
        tThumb = tThumb.replace("{0}", String.valueOf(
                TimeUnit.SECONDS.toMillis(120)
        ));
        // Only a missing or empty time-frame URL falls back to the image of type -1; with no such
        // image the result stays empty.
        if ("".equals(tThumb)) {
            MediaImage tMediaImage = getImageByType(
                    -1,
                    media.getMediaImages());
            if (tMediaImage != null) {
                tThumb = tMediaImage.getImageUrl();
            }
        }
        return tThumb;
    }

}
