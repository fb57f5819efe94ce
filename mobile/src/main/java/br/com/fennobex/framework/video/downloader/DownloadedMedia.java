/*
 * Holds, for one media, the Media object, the local manifest path, subtitle file paths keyed by
 * the first argument of addSubtitlePath, and a saved long position; setters fill these values and
 * getters read them back.
 */
package br.com.fennobex.framework.video.downloader;

import br.com.fennobex.framework.video.model.Media;

import java.util.HashMap;

/**
 * Informações sobre download de uma Media
 *
 */
public class DownloadedMedia {


    private Media media;
    private String manifestPath;
    private HashMap<String, String> subtitlePaths;
    private long lastPosition;

    public void setMedia(Media media) {
        this.media = media;
    }

    public void setManifestPath(String manifestPath) {
        this.manifestPath = manifestPath;
    }
    // lingua path
    public void addSubtitlePath(String str, String path) {
        // The map is created only when the first path is added, so getSubtitlePaths returns null
        // until then.
        if(subtitlePaths == null){
            subtitlePaths = new HashMap<>();
        }
        subtitlePaths.put(str, path);
    }

    public void setLastPosition(long lastPosition) {
        this.lastPosition = lastPosition;
    }

    public long getLastPosition() {
        return lastPosition;
    }

    public Media getMedia() {
        return media;
    }

    public String getManifestPath() {
        return manifestPath;
    }

    public HashMap<String, String> getSubtitlePaths() {
        return subtitlePaths;
    }

}
