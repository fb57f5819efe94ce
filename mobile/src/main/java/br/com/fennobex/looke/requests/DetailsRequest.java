/*
 * Catalog request for the full details of one media item. The constructor sets the media type,
 * images, field groups and entities. The setters then choose the item by id or unique name, and
 * may add a device id and a user. Compared with DetailsEpisodeRequest, it uses media type 10 and
 * box behavior 2, and it also asks for TimeFrameUrl and RestrictDownloadBrazil.
 */
package br.com.fennobex.looke.requests;

import br.com.fennobex.framework.video.catalog.CatalogRequest;
import br.com.fennobex.framework.video.catalog.Criteria;
import br.com.fennobex.framework.video.catalog.Entity;
import br.com.fennobex.framework.video.catalog.Group;
import br.com.fennobex.framework.video.catalog.Options;

import java.util.ArrayList;
import java.util.Arrays;

public class DetailsRequest extends CatalogRequest
{
    public void setIndividualizationId(String id)
    {
        // An empty id keeps deviceID as Options set it. A null id throws a NullPointerException at
        // isEmpty.
        if (!id.isEmpty()) options.deviceID = id;
    }

    public void setMediaId(int mediaId)
    {
        criteria.mediaId = mediaId;
    }

    public void setUniqueName(String uniqueName)
    {
        criteria.mediaUniqueName = uniqueName;
        // Selecting by unique name always turns play info on, whereas a user id turns it on only
        // when that id is positive.
        options.includePlayInfo = true;
    }

    public void setUserId(int userId)
    {
        // A user id of 0 or below is ignored, leaving userId and includePlayInfo unchanged.
        if (userId > 0)
        {
            options.userId = String.valueOf(userId);
            options.includePlayInfo = true;
        }
    }

    /**
     * The setters above write into criteria and options, so they need this constructor to have
     * created both first.
     */
    public DetailsRequest()
    {
        criteria = new Criteria();
        criteria.mediaType = 10;

        options = new Options();

        options.boxBehavior = 2;
        options.imageTypeIds = new ArrayList<>();
        options.imageTypeIds.addAll(Arrays.asList(-3, -2, -1, 4001, 1012, 5003));

        groups = new ArrayList<>();
        // Each Group starts with a section name followed by the fields requested from it. The
        // Entity entries below do the same for nested records.
        groups.add(new Group("Metadata", "Synopsis", "Year", "Censure", "Actors", "Directors", "Country", "OriginalAudio", "Genres",
                "TrailerUrl", "UniqueUrl", "AverageRating", "Distributor"));
        groups.add(new Group("Smooth", "TimeFrameUrl", "KID", "UrlFragment", "UrlDash", "UrlDashStreaming"));
        groups.add(new Group("FileInfo", "Definition", "Resolution", "Subtitles", "DubbedInfo", "Duration", "CreditStartsAt",
                "RestrictDownloadBuy", "RestrictDownloadRent", "RestrictDownloadSVOD", "RestrictDownloadBrazil"));
        groups.add(new Group("Images", "Url"));
        groups.add(new Group("Price", "FreePrice", "RentPrice", "PurchasePrice", "SVODPrice"));
        groups.add(new Group("PlayDetails", "Status", "LastPosition", "Percentage"));
        groups.add(new Group("SerieInfo", "EpisodeName", "SeasonName"));

        entities = new ArrayList<>();
        entities.add(new Entity("Censure", "Age", "Description"));
        entities.add(new Entity("Subtitles", "UrlSRT", "UrlVTT", "Name"));
        entities.add(new Entity("Actors", "Id", "Name", "Type"));
        entities.add(new Entity("Directors", "Id", "Name", "Type"));
        entities.add(new Entity("Genres", "Id", "Name"));
    }
}
