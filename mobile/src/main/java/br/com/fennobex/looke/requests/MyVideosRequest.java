/*
 * Paged history request for the user's items, 15 per page, starting at page 0. The mediaId
 * argument chooses between two modes. A negative id gives the full history sorted by date, newest
 * first, with episodes grouped, for media type 10. An id of 0 or more gives a single list sorted
 * by name for media type 4, narrowed to that media. The user id is sent only in encrypted form,
 * and only available items are requested.
 */
package br.com.fennobex.looke.requests;

import br.com.fennobex.base.Encryption;
import br.com.fennobex.framework.video.catalog.Entity;
import br.com.fennobex.framework.video.catalog.Group;
import br.com.fennobex.framework.video.history.GetHistoryRequest;
import br.com.fennobex.framework.video.history.HistoryFindCriteria;
import br.com.fennobex.framework.video.history.HistoryFindOptions;

import java.util.ArrayList;
import java.util.Arrays;

public class MyVideosRequest extends GetHistoryRequest implements PaginatedRequest<MyVideosRequest>
{
    public MyVideosRequest(String deviceId, int userId)
    {
        // Passes -1, which selects the full-history mode below.
        this(deviceId, userId, -1);
    }

    public MyVideosRequest(String deviceId, int userId, int mediaId)
    {
        groups = new ArrayList<>();
        // The Media group is sent with an empty field string, as written.
        groups.add(new Group("Media", ""));
        groups.add(new Group("PlayInfo", "LastPosition", "Percentage"));
        groups.add(new Group("License", "HoursRemaining", "RentalPeriod", "FreeSlots", "TimeToFirstPlay", "Action", "Message"));

        mediaGroups = new ArrayList<>();
        mediaGroups.add(new Group("Metadata", "Censure", "Year", "Genres", "Country", "Synopsis", "Actors", "Directors"));
        mediaGroups.add(new Group("Smooth", "TimeFrameUrl", "KID", "UrlFragment", "UrlDash", "UrlDashStreaming"));
        mediaGroups.add(new Group("Images", "TypeId", "Url"));
        mediaGroups.add(new Group("PlayDetails", "Status"));
        mediaGroups.add(new Group("SerieInfo", "EpisodeName"));
        mediaGroups.add(new Group("Price", "FreePrice", "RentPrice", "PurchasePrice", "SVODPrice"));
        mediaGroups.add(new Group("FileInfo", "Subtitles", "Audios", "Resolution", "Duration", "CreditStartsAt", "DubbedInfo"));

        entities = new ArrayList<>();
        entities.add(new Entity("Subtitles", "UrlSRT", "UrlVTT", "Name"));
        entities.add(new Entity("Genres", "Name", "Id"));
        entities.add(new Entity("Censure", "Age", "Description"));

        options = new HistoryFindOptions();

        // Only a negative id picks the full history, so a mediaId of 0 falls into the single-media
        // branch.
        if (mediaId < 0)
        {
            options.sortCriteria = "Date";
            options.sortOrder = "DESC";
            options.groupItemsOptions = "GroupWithEpisodes";
        }
        else
        {
            options.sortCriteria = "MediaName";
            options.sortOrder = "ASC";
            options.groupItemsOptions = "SingleList";
        }

        options.page = 0;
        options.groupOptions = "GroupByAvailability";
        options.recordsPerPage = 15;
        options.transactionTypes = new Integer[]{2, 1};
        // The device id is sent as given, with no empty check, unlike the individualization
        // setters of the detail requests.
        options.currentDeviceId = deviceId;

        options.imageTypeIds = new ArrayList<>();
        options.imageTypeIds.addAll(Arrays.asList(-1, -2, 4001));

        criteria = new HistoryFindCriteria();
        criteria.onlyAvailable = true;
        // The user id is turned into its decimal string before it is encrypted, so encUserId is
        // the only form of the user sent.
        criteria.encUserId = Encryption.encrypt("ENCRYPTION_KEY_PLACEHOLDER", String.valueOf(userId));

        // This repeats the mediaId < 0 test above, so the sort order and the media type always
        // switch together.
        if (mediaId < 0)
        {
            criteria.mediaType = 10;
        }
        else
        {
            criteria.mediaId = mediaId;
            criteria.mediaType = 4;
        }
    }

    @Override
    public MyVideosRequest nextPage()
    {
        // There is no upper bound; the caller stops paging when a page comes back short or empty.
        ++options.page;
        return this;
    }

    @Override
    public MyVideosRequest firstPage()
    {
        options.page = 0;
        return this;
    }

    public int getCurrentPage()
    {
        return options.page;
    }
}
