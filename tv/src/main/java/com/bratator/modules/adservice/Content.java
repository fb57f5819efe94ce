/*
 * Value holder describing the content that ads are requested for, built by
 * NativeAdsConverter.toContent. Its fields are final, but the genres list is stored and returned
 * by reference, so its mutability is whatever the caller passed.
 */
package com.bratator.modules.adservice;

import java.util.List;

public class Content {
    private final String id;
    private final String rating;
    private final String channel;
    private final List<String> genres;
    /**
     * 0 when the source map had no duration.
     */
    private final int duration;

    public Content(String id, String rating, String channel, List<String> genres, int duration) {
        this.id = id;
        this.rating = rating;
        this.channel = channel;
        this.genres = genres;
        this.duration = duration;
    }

    public String getChannel() {
        return channel;
    }

    public int getDuration() {
        return duration;
    }

    public List<String> getGenres() {
        return genres;
    }

    public String getId() {
        return id;
    }

    public String getRating() {
        return rating;
    }
}
