/*
 * Catalog request for one episode's details. The constructor sets the media type, images, field
 * groups and entities. The setters then pick the episode by id or unique name, and optionally the
 * device and the user. Unlike DetailsRequest, it uses media type 6 and box behavior 1, its Smooth
 * group lacks TimeFrameUrl, and its FileInfo group lacks RestrictDownloadBrazil.
 */
package br.com.fennobex.looke.requests;

import br.com.fennobex.framework.video.catalog.CatalogRequest;
import br.com.fennobex.framework.video.catalog.Criteria;
import br.com.fennobex.framework.video.catalog.Entity;
import br.com.fennobex.framework.video.catalog.Group;
import br.com.fennobex.framework.video.catalog.Options;

import java.util.ArrayList;
import java.util.Arrays;

public class DetailsEpisodeRequest extends CatalogRequest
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
        // Choosing by unique name always turns play info on, whereas setUserId turns it on only
        // for a positive id.
        options.includePlayInfo = true;
    }

    public void setUserId(int userId)
    {
        // A user id of 0 or below changes nothing, so no user is attached and play info keeps its
        // previous setting.
        if (userId > 0)
        {
            options.userId = String.valueOf(userId);
            options.includePlayInfo = true;
        }
    }

    /**
     * The setters write into criteria and options, so they depend on this constructor having
     * created both.
     */
    public DetailsEpisodeRequest()
    {
        criteria = new Criteria();
        criteria.mediaType = 6;

        options = new Options();
        options.boxBehavior = 1;
        options.imageTypeIds = new ArrayList<>();
        options.imageTypeIds.addAll(Arrays.asList(-3, -2, -1, 4001, 1012, 5003));

        groups = new ArrayList<>();
        // Each Group lists a section name followed by the fields requested from it. The entities
        // below list the fields wanted for nested records such as actors and subtitles.
        groups.add(new Group("Metadata", "Synopsis", "Year", "Censure", "Actors", "Directors", "Country", "OriginalAudio",
                "Genres", "TrailerUrl", "UniqueUrl", "AverageRating", "Distributor"));
        groups.add(new Group("Smooth", "KID", "UrlFragment", "UrlDash", "UrlDashStreaming"));
        groups.add(new Group("FileInfo", "Definition", "Resolution", "Subtitles", "DubbedInfo", "Duration", "CreditStartsAt",
                "RestrictDownloadBuy", "RestrictDownloadRent", "RestrictDownloadSVOD"));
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
