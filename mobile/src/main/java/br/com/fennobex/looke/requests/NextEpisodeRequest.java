/*
 * Playlist request whose constructor sets only the entities and media groups. It asks for
 * subtitles, metadata, streaming URLs, images and file info for each media item, and leaves every
 * other field as PlayerPlaylistRequest sets it.
 */
package br.com.fennobex.looke.requests;

import br.com.fennobex.framework.video.catalog.Entity;
import br.com.fennobex.framework.video.catalog.Group;
import br.com.fennobex.framework.video.playlist.PlayerPlaylistRequest;

import java.util.ArrayList;

public class NextEpisodeRequest extends PlayerPlaylistRequest
{
    public NextEpisodeRequest()
    {
        entities = new ArrayList<>();
        // Unlike the other requests, subtitles here ask for UrlSRT and Name only, without UrlVTT.
        entities.add(new Entity("Subtitles", "UrlSRT", "Name"));

        mediaGroups = new ArrayList<>();
        mediaGroups.add(new Group("Metadata", "Censure", "Year", "Genres"));
        mediaGroups.add(new Group("Smooth", "KID", "UrlFragment", "UrlDash", "UrlDashStreaming"));
        mediaGroups.add(new Group("Images", "TypeId", "Url"));
        mediaGroups.add(new Group("FileInfo", "Subtitles", "Audios", "Resolution", "Duration", "CreditStartsAt"));
    }
}
