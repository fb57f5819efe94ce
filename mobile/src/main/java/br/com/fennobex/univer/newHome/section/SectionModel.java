/*
 * Reduces a Media to the three values a section cover needs: the first image's URL, the media id
 * and the free-for-subscribers flag.
 */
package br.com.fennobex.univer.newHome.section;

import br.com.fennobex.framework.video.base.MediaImage;
import br.com.fennobex.framework.video.model.Media;

public class SectionModel {

    private String mCoverUrl;
    private int mMediaId;
    private boolean mIsVideoClub;

    public SectionModel(Media media) {
        // A null media leaves all three fields at null, 0 and false. A media with a null or empty
        // image list leaves only the cover URL null.
        if (media != null) {
            if (media.getMediaImages() != null && !media.getMediaImages().isEmpty()) {
                MediaImage mediaImage = media.getMediaImages().get(0);
                this.mCoverUrl = mediaImage.getImageUrl();
            }

            this.mMediaId = media.getId();
            this.mIsVideoClub = media.getIsFreeForSubscribers();
        }
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public int getMediaId() {
        return mMediaId;
    }

    public boolean isVideoClub() {
        return mIsVideoClub;
    }
}
