/*
 * Catalog request whose constructor alone sets every field. It asks for the streaming URLs,
 * images, play status, file info and subtitles of one media item. The caller chooses only the
 * media id.
 */
package br.com.fennobex.looke.requests;

import br.com.fennobex.framework.video.catalog.CatalogRequest;
import br.com.fennobex.framework.video.catalog.Criteria;
import br.com.fennobex.framework.video.catalog.Entity;
import br.com.fennobex.framework.video.catalog.Group;
import br.com.fennobex.framework.video.catalog.Options;

import java.util.ArrayList;
import java.util.Arrays;

public class ChromecastMediaSessionRequest extends CatalogRequest
{

    public ChromecastMediaSessionRequest(int mediaId)
    {
        criteria = new Criteria();

        // An id of 0 leaves criteria.mediaId as the new Criteria set it, so only the media type
        // and the field lists are filled in.
        if (mediaId != 0)
        {
            criteria.mediaId = mediaId;
        }

        criteria.mediaType = 10;

        options = new Options();
        options.boxBehavior = 2;
        options.imageTypeIds = new ArrayList<>();
        options.imageTypeIds.addAll(Arrays.asList(-3, -2, -1, 4001));

        groups = new ArrayList<>();
        // Each Group names a section followed by the fields wanted from it. Entity does the same
        // for subtitle records.
        groups.add(new Group("Smooth", "KID", "Url", "UrlDash", "UrlDashStreaming"));
        groups.add(new Group("Images", "Url"));
        groups.add(new Group("PlayDetails", "Status"));
        groups.add(new Group("FileInfo", "Subtitles", "CreditStartsAt"));

        entities = new ArrayList<>();
        entities.add(new Entity("Subtitles", "UrlSRT", "UrlVTT", "Name"));
    }
}
