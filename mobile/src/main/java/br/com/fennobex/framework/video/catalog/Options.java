/*
 * Paging, sorting and inclusion options for a catalog request, each written by Gson under its
 * annotated key, plus int constants for image type ids.
 */
package br.com.fennobex.framework.video.catalog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Options {
    @SerializedName("PageNumber")
    public Integer pageNumber;
    @SerializedName("RecordsPerPage")
    public Integer recordsPerPage;
    @SerializedName("SortCriteria")
    public Integer sortCriteria;
    @SerializedName("SortOrder")
    public String sortOrder;

    @SerializedName("BoxBehavior")
    public Integer boxBehavior;
    @SerializedName("UserId")
    public String userId;
    /**
     * The key is DeviceID with a capital ID, unlike UserId and ProfileId.
     */
    @SerializedName("DeviceID")
    public String deviceID;
    @SerializedName("ProfileId")
    public String profileId;
    @SerializedName("ListId")
    public Integer listId;

    /**
     * Boxed fields left null are omitted by Gson's default settings. The primitive booleans
     * fillSiblings, fillSiblingsChilds and includePreOrderItens are always sent, as false unless
     * set.
     */
    @SerializedName("FillParent")
    public Boolean fillParent;
    @SerializedName("FillSiblings")
    public boolean fillSiblings;
    @SerializedName("FillSiblingsChilds")
    public boolean fillSiblingsChilds;
    /**
     * Serialized as a JSON array of ints.
     */
    @SerializedName("ImageTypeIds")
    public List<Integer> imageTypeIds;
    @SerializedName("TransactionTypes")
    public Integer[] transactionTypes;
    @SerializedName("IncludePlayInfo")
    public Boolean includePlayInfo;
    @SerializedName("IncludePreOrderItens")
    public boolean includePreOrderItens;
    @SerializedName("ExcludePreOrderItens")
    public Boolean excludePreOrderItens;

    @SerializedName("IncludeNullPriceItens")
    public Boolean includeNullPriceItens;

    @SerializedName("OnlyEnabledItens")
    public Boolean onlyEnabledItens;

    @SerializedName("OnlyTVODItens")
    public Boolean onlyTVODItens;
    @SerializedName("OnlyTVODWithoutSVODItens")
    public Boolean onlyTVODWithoutSVODItens;
    @SerializedName("OnlySVODItens")
    public Boolean onlySVODItens;

    /**
     * Int constants for image type ids. Three are negative and the rest are positive four-digit
     * codes, and the codes are not ordered within their groups: SMALL, 1011, sits between XLARGE,
     * 1010, and LARGE, 1012.
     */
    public interface ImageTypeId {
        int WIDTH_335 = -1;
        int WIDTH_200 = -2;
        int WIDTH_127 = -3;

        int THUMB_EPISODE_XLARGE = 1010;
        int THUMB_EPISODE_LARGE = 1012;
        int THUMB_EPISODE_SMALL = 1011;

        int THUMB_EPISODE_PLAY_PLUS_LARGE = 9011;
        int THUMB_EPISODE_PLAY_PLUS_SMALL = 9012;

        int THUMB_UNIVER_900 = 5001;
        int THUMB_UNIVER_600 = 5002;
        int THUMB_UNIVER_300 = 5003;

        int BANNER = 4001;
        int BANNER_PLAY_PLUS = 9001;
        int BANNER_1920x313 = 4003;

    }
}
