/*
 * Describes a block of data to include with each returned media, as a group name plus a
 * pipe-joined list of property names. Name lists twelve group names and splits them into History
 * and Catalog subsets. Properties mirrors that split, with one nested type per group listing that
 * group's property names. The constructor joins whatever properties it receives, and the Values
 * annotations only mark which constants a parameter is meant to take.
 */
package br.com.fennobex.framework.video.catalog;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Group {
    @SerializedName("GroupProperties")
    private String groupProperties;
    @SerializedName("GroupName")
    private String groupName;

    /**
     * Joins the properties with |. For example, Group(Name.PRICE,
     * Properties.Catalog.Price.RENT_PRICE, Properties.Catalog.Price.HAS_RENT_PRICE) stores
     * "RentPrice|HasRentPrice". The parameter is marked with History.Values, but the join accepts
     * strings from either subset.
     */
    public Group(@Name.Values String groupName, @Properties.History.Values String... groupProperties){
        this.groupProperties = TextUtils.join("|", groupProperties);
        this.groupName = groupName;
    }

    public interface Name{
        String ACQUIREDS = "Acquireds";
        String LICENSE = "License";
        String MEDIA = "Media";
        String PAYMENT = "Payment";
        String PLAY_INFO = "PlayInfo";
        String FILE_INFO = "FileInfo";
        String IMAGES = "Images";
        String METADATA = "Metadata";
        String PLAY_DETAILS = "PlayDetails";
        String PRICE = "Price";
        String SERIE_INFO = "SerieInfo";
        String SMOOTH = "Smooth";

        /**
         * A source-only marker with no members; applying it adds no checks.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface Values {}

        /**
         * The five history group names; with the seven names in Catalog below, they cover all
         * twelve names above using the same string values.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface History {
            String ACQUIREDS = "Acquireds";
            String LICENSE = "License";
            String MEDIA = "Media";
            String PAYMENT = "Payment";
            String PLAY_INFO = "PlayInfo";
        }

        @Retention(RetentionPolicy.SOURCE)
        @interface Catalog {
            String FILE_INFO = "FileInfo";
            String IMAGES = "Images";
            String METADATA = "Metadata";
            String PLAY_DETAILS = "PlayDetails";
            String PRICE = "Price";
            String SERIE_INFO = "SerieInfo";
            String SMOOTH = "Smooth";
        }
    }

    /**
     * Property names for each group, nested under History and Catalog to match the two name
     * subsets. The nested types carry only constants.
     */
    public @interface Properties {

        @interface History {
            /**
             * Property names for the PlayInfo group. LAST_POSITION and PERCENTAGE share their
             * strings with PlayDetails under Catalog.
             */
            @interface PlayInfo {
                String FIRST_ACQUISITION_DATE = "FirstAcquisitionDate";
                String LAST_ACQUISITION_DATE = "LastAcquisitionDate";
                String HAS_BEEN_ACQUIRED = "HasBeenAcquired";
                String HAS_BEEN_ACQUIRED_IN_CURRENT_DEVICE = "HasBeenAcquiredInCurrentDevice";
                String CAN_ACQUIRE_NEW_LICENSE = "CanAcquireNewLicense";
                String PERCENTAGE = "Percentage";
                String LAST_POSITION = "LastPosition";
            }

            @interface Payment {
                String DATE = "Date";
                String METHOD = "Method";
                String IS_PRE_ORDER = "IsPreOrder";
                String STATUS = "Status";
                String VALUE = "Value";
            }

            /**
             * The string value is what gets sent, so renaming a constant leaves requests
             * unchanged, but editing its text changes them.
             */
            @interface License {
                String IS_EXPIRED = "IsExpired";
                String ACTION = "Action";
                String REASON = "Reason";
                String SERVER_DATE = "ServerDate";
                String MESSAGE = "Message";
                String HOURS_REMAINING = "HoursRemaining";
                String FREE_SLOTS = "FreeSlots";
                String USED_SLOTS = "UsedSlots";
                String RENTAL_PERIOD = "RentalPeriod";
                String TIME_TO_FIRST_PLAY = "TimeToFirstPlay";
            }

            @interface Acquireds {
                String MACHINE_ID = "MachineId";
                String DEVICE_TYPE = "DeviceType";
                String DATE = "Date";
            }

            /**
             * Extends the Catalog annotation type and so inherits its nested types.
             * History.Media.Price and Catalog.Price therefore name the same type, which lets the
             * Media history group reuse the catalog property names.
             */
            interface Media extends Catalog {
            }

            /**
             * Marks the Group constructor's property parameter.
             */
            @Retention(RetentionPolicy.SOURCE)
            @interface Values {}
        }

        @interface Catalog {
            @interface Price {
                String SVOD_PRICE = "SVODPrice";
                String RENT_PRICE = "RentPrice";
                String PURCHASE_PRICE = "PurchasePrice";
                String FREE_PRICE = "FreePrice";
                String HAS_SERIE_PRICE = "HasSeriePrice";
                String HAS_RENT_PRICE = "HasRentPrice";
                String HAS_PURCHASE_PRICE = "HasPurchasePrice";
                String HAS_EPISODE_PRICE = "HasEpisodePrice";
                String SERIE_PRICE = "SeriePrice";
                String RENT_PERIOD = "RentPeriod";
                String PRE_ORDER = "PreOrder";
            }

            @interface PlayDetails {
                String LAST_POSITION = "LastPosition";
                String DURATION = "Duration";
                String PERCENTAGE = "Percentage";
                String STATUS = "Status";
            }

            @interface Images {
                String TYPE_ID = "TypeId";
                String URL = "Url";
            }

            @interface SerieInfo {
                String SERIE_NAME = "SerieName";
                String EPISODE_NAME = "EpisodeName";
                String POSITION = "Position";
                String SEASON_NAME = "SeasonName";
            }

            /**
             * The DASH constants differ in word order from their strings; for example,
             * DASH_URL_STREAMING is "UrlDashStreaming".
             */
            @interface Smooth {
                String URL = "Url";
                String URL_FRAGMENT = "UrlFragment";
                String TIMEFRAME_URL = "TimeFrameUrl";
                String TIMEFRAME_DISTANCE = "TimeFrameDistance";
                String DASH_URL_STREAMING = "UrlDashStreaming";
                String DASH_URL = "UrlDash";
                String KID = "KID";
            }

            @interface FileInfo {
                String ASPECT_RATIO = "AspectRatio";
                String AUDIOS = "Audios";
                String CREDIT_STARTS_AT = "CreditStartsAt";
                String DURATION = "Duration";
                String DEFINITION = "Definition";
                String DUBBED_INFO = "DubbedInfo";
                String RESOLUTION = "Resolution";
                String RESTRICT_DOWNLOAD_BRAZIL = "RestrictDownloadBrazil";
                String RESTRICT_DOWNLOAD_RENT = "RestrictDownloadRent";
                String RESTRICT_DOWNLOAD_BUY = "RestrictDownloadBuy";
                String RESTRICT_DOWNLOAD_SVOD = "RestrictDownloadSVOD";
                String SUBTITLES = "Subtitles";
            }

            /**
             * Several of these, such as Genres, Directors and Actors, match Entity names, but here
             * they are plain property strings inside the group.
             */
            @interface Metadata {
                String DESCRIPTION = "Description";
                String YEAR = "Year";
                String UNIQUE_URL = "UniqueUrl";
                String STUDIO = "Studio";
                String GENRES = "Genres";
                String COUNTRY = "Country";
                String SYNOPSIS = "Synopsis";
                String TRAILER_URL = "TrailerUrl";
                String ORIGINAL_NAME = "OriginalName";
                String RELEASE_DATE = "ReleaseDate";
                String CENSURE = "Censure";
                String DIRECTORS = "Directors";
                String ACTORS = "Actors";
                String DISTRIBUTOR = "Distributor";
                String COLOR = "Color";
                String AVERAGE_RATING = "AverageRating";
                String ORIGINAL_AUDIO = "OriginalAudio";
            }

            /**
             * A marker for parameters meant to take catalog property names; the constructor itself
             * is marked only with History.Values.
             */
            @Retention(RetentionPolicy.SOURCE)
            @interface Values {}
        }
    }
}
