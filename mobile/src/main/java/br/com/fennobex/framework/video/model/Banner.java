/*
 * Holds a media id together with one image and a short description, with plain getters and setters
 * and no checks.
 */
package br.com.fennobex.framework.video.model;

import br.com.fennobex.framework.video.base.MediaImage;

public class Banner {
    private MediaImage mediaImage;
    private int mediaId;
    private String shortDescription;

    public MediaImage getMediaImage() {
        return mediaImage;
    }

    public void setMediaImage(MediaImage mediaImage) {
        this.mediaImage = mediaImage;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }
}
