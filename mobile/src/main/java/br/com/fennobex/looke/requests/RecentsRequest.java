/*
 * Builds a paginated watch-history request for one user and device by filling the inherited
 * criteria, options, groups, media groups and entity lists in the constructor. nextPage and
 * firstPage change only options.page and return the same instance, so callers can chain them and
 * resend the request without rebuilding it. The user id is encrypted before it is stored, and the
 * device id goes into the options unchanged.
 */
package br.com.fennobex.looke.requests;

import br.com.fennobex.base.Encryption;
import br.com.fennobex.framework.video.catalog.Entity;
import br.com.fennobex.framework.video.catalog.Group;
import br.com.fennobex.framework.video.history.GetHistoryRequest;
import br.com.fennobex.framework.video.history.HistoryFindCriteria;
import br.com.fennobex.framework.video.history.HistoryFindOptions;

import java.util.ArrayList;

public class RecentsRequest extends GetHistoryRequest implements PaginatedRequest<RecentsRequest> {

    @Override
    public RecentsRequest nextPage() {
        // Mutates the shared options object rather than copying it, so every holder of this
        // instance sees the new page; no upper bound is checked, so stopping when results run out
        // is up to the caller.
        this.options.page = this.options.page + 1;
        return this;
    }

    @Override
    public RecentsRequest firstPage() {
        // Resets to 0, the same starting page that setupOptions sets, so that rewinding gives the
        // same first page as a freshly built request.
        this.options.page = 0;
        return this;
    }

    /**
     * setupOptions creates the options object that nextPage and firstPage later dereference, so it
     * has to run here before either can be used; each setup step replaces its field with a new
     * list rather than adding to an inherited one.
     */
    public RecentsRequest(String deviceId, int userId) {

        setupCriteria(userId);
        setupOptions(deviceId);
        setupGroups();
        setupMediaGroups();
        setupEntities();

    }

    /**
     * Media groups name the fields requested for each media item, where each Group is a group name
     * followed by its field names.
     */
    private void setupMediaGroups() {
        this.mediaGroups = new ArrayList<>();
        this.mediaGroups.add(new Group("SerieInfo", "EpisodeName"));
        this.mediaGroups.add(new Group("Metadata", "Censure", "Year", "Genres", "Country"));
        this.mediaGroups.add(new Group("FileInfo", "CreditStartsAt", "Subtitles", "Duration"));
        this.mediaGroups.add(new Group("Smooth", "KID", "TimeFrameUrl", "UrlDash", "UrlDashStreaming"));
        this.mediaGroups.add(new Group("Images", "TypeId", "Url"));
        this.mediaGroups.add(new Group("Price", "FreePrice", "RentPrice", "PurchasePrice", "SVODPrice"));
    }

    private void setupGroups() {
        this.groups = new ArrayList<>();
        this.groups.add(new Group("PlayInfo", "LastPosition", "Percentage", "CanAcquireNewLicense"));
        this.groups.add(new Group("Acquireds", "MachineId"));
        this.groups.add(new Group("License", "Action", "Message"));
    }

    private void setupEntities() {
        this.entities = new ArrayList<>();
        this.entities.add(new Entity("Subtitles", "Name", "Code", "UrlSRT"));
        this.entities.add(new Entity("Censure", "Age", "Description"));
        this.entities.add(new Entity("Genres", "Name"));
    }

    /**
     * Results are 15 records per page, sorted by "Date" in descending order and grouped by
     * availability with episodes kept together.
     */
    private void setupOptions(String currentDeviceId) {
        this.options = new HistoryFindOptions();
        this.options.includeEpisodeSiblings = true;
        this.options.imageTypeIds = new ArrayList<>();
        this.options.imageTypeIds.add(-1);
        this.options.imageTypeIds.add(-2);
        this.options.imageTypeIds.add(4001);
        this.options.page = 0;
        // Transaction types are sent in the order 2, 1, 3 as given; their meanings are defined by
        // the service.
        this.options.transactionTypes = new Integer[]{2, 1, 3};
        this.options.sortOrder = "DESC";
        this.options.includeSVODDisabledItems = true;

        this.options.currentDeviceId = currentDeviceId;
        this.options.ignoreDeviceRegistration = true;
        this.options.recordsPerPage = 15;
        this.options.sortCriteria = "Date";
        this.options.groupOptions = "GroupByAvailability";
        this.options.groupItemsOptions = "GroupWithEpisodes";
    }

    private void setupCriteria(int userId) {

        this.criteria = new HistoryFindCriteria();
        // The int id is first turned into its decimal string, so 42 becomes "42", and that string
        // is what gets encrypted.
        this.criteria.encUserId = Encryption.encrypt("YOUR_ENCRYPTION_KEY", String.valueOf(userId));
        this.criteria.mediaType = 10;
        this.criteria.onlyAvailable = false;
    }
}
