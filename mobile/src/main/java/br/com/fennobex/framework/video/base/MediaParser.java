/*
 * Builds a Media tree from one JSON media object by running a fixed sequence of section parsers.
 * Each parser returns early when its key is absent and otherwise fills Media, its MediaDetail or
 * its MediaStream. The detail and stream objects are created and attached first, so later steps
 * write into objects Media already holds. Child and sibling arrays are parsed by calling parse
 * again on each element. A JSONException stops the sequence where it occurs and is printed, and
 * the partly filled Media is still returned.
 */
package br.com.fennobex.framework.video.base;

import android.text.TextUtils;

import br.com.fennobex.base.DateUtils;
import br.com.fennobex.base.utils.EnumFlag;
import br.com.fennobex.framework.video.history.Genre;
import br.com.fennobex.framework.video.history.MediaDetail;
import br.com.fennobex.framework.video.history.MediaLicense;
import br.com.fennobex.framework.video.history.MediaStream;
import br.com.fennobex.framework.video.history.PlayInfo;
import br.com.fennobex.framework.video.history.SerieInfo;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.framework.video.model.MediaAspectRatio;
import br.com.fennobex.framework.video.model.MediaCommercialDetail;
import br.com.fennobex.framework.video.model.Person;
import br.com.fennobex.framework.video.model.Subtitle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaParser {

    public static Media parse(JSONObject mediaObject) {

        Media media = new Media();

        // The step order decides what survives a failure. For example, if parsePrice throws, then
        // images, children, siblings, play details and serie info are never read, while ids, file
        // info, metadata and stream data remain set.
        try {

            MediaDetail mediaDetail = new MediaDetail();
            // fillMediaDetail also receives media but writes only to mediaDetail.
            fillMediaDetail(mediaObject, media, mediaDetail);
            media.setMediaDetails(mediaDetail);

            MediaStream mediaStream = new MediaStream();
            // The stream is attached while still empty; parseFileInfo and parseSmooth then fill
            // this same instance.
            media.setMediaStream(mediaStream);

            fillIdMediaIdAndParentId(mediaObject, media);

            parseFileInfo(mediaObject, mediaStream);

            parseMetadata(mediaObject, mediaDetail);

            parseSmooth(mediaObject, mediaStream);

            parsePrice(mediaObject, media);

            parseImages(mediaObject, media);

            parseChildren(mediaObject, media);

            parseSiblings(mediaObject, media);

            parsePlayDetails(mediaObject, media);

            parseSerieInfo(mediaObject, media);

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        return media;
    }

    /**
     * Each id is set only when its key exists, so a missing key leaves Media's default. A present
     * value that getInt cannot convert throws and ends parse right after the metadata step.
     */
    private static void fillIdMediaIdAndParentId(JSONObject mediaObject, Media media)
            throws JSONException {

        if (mediaObject.has("Id")) {
            media.setId(mediaObject.getInt("Id"));
        }

        if (mediaObject.has("ParentId")) {
            media.setParentId(mediaObject.getInt("ParentId"));
        }
    }

    /**
     * Copies the flag, title and type keys into mediaDetail only when present. A value getBoolean
     * or getInt cannot convert throws before the stream is attached, so the returned Media then
     * has no MediaStream.
     */
    private static void fillMediaDetail(JSONObject mediaObject, Media media, MediaDetail mediaDetail)
            throws JSONException {

        if (mediaObject.has("IsBest")) {
            boolean isBest = mediaObject.getBoolean("IsBest");
            mediaDetail.setBest(isBest);
        }

        if (mediaObject.has("IsWish")) {
            boolean isWish = mediaObject.getBoolean("IsWish");
            mediaDetail.setWish(isWish);
        }

        if (mediaObject.has("FullTitle")) {
            String title = mediaObject.getString("FullTitle");
            mediaDetail.setName(title);
        }

        if (mediaObject.has("Type")) {
            int mediaType = mediaObject.getInt("Type");
            mediaDetail.setMovieMediaType(mediaType);
        }
    }

    /**
     * Builds two objects from PlayDetails: a MediaLicense carrying only the status, and a PlayInfo
     * with the acquisition flags and playback progress.
     */
    private static void parsePlayDetails(JSONObject mediaObject, Media media)
            throws JSONException {

        if (!mediaObject.has("PlayDetails")) {
            return;
        }

        JSONObject playDetailsJSONObject = mediaObject.getJSONObject("PlayDetails");

        // optInt falls back to 0 when Status is missing or not numeric, so a PlayDetails without
        // Status still sets a license with status 0.
        int status = playDetailsJSONObject.optInt("Status");

        MediaLicense mediaLicense = new MediaLicense();
        mediaLicense.setPlayStatus(status);

        media.setMediaLicense(mediaLicense);

        JSONObject jsonObject = mediaObject.getJSONObject("PlayDetails");

        PlayInfo playInfo = new PlayInfo();

        if (jsonObject.has("CanAcquireNewLicense")) {
            boolean canAcquireNewLicense = jsonObject.getBoolean("CanAcquireNewLicense");

            playInfo.setCanAcquireNewLicense(canAcquireNewLicense);
        }

        if (jsonObject.has("HasBeenAcquired")) {
            boolean hasBeenAcquired = jsonObject.getBoolean("HasBeenAcquired");

            playInfo.setHasBeenAcquired(hasBeenAcquired);
        }

        if (jsonObject.has("LastPosition")) {
            long lastPosition = jsonObject.getLong("LastPosition");

            playInfo.setLastPosition(lastPosition);
        }

        if (jsonObject.has("Percentage")) {
            // Percentage is read as text and parsed with Float.parseFloat, so "42.5" becomes
            // 42.5f.
            float percentage = Float.parseFloat(jsonObject.getString("Percentage"));

            playInfo.setPercentage(percentage);
        }

        media.setPlayInfo(playInfo);
    }

    /**
     * A SerieInfo is attached whenever the SerieInfo object exists, even if none of the three
     * names is present; missing names stay unset.
     */
    private static void parseSerieInfo(JSONObject mediaObject, Media media) throws JSONException {

        if (!mediaObject.has("SerieInfo")) {
            return;
        }

        JSONObject jsonObjectSerieInfo = mediaObject.getJSONObject("SerieInfo");

        SerieInfo serieInfo = new SerieInfo();

        if (jsonObjectSerieInfo.has("EpisodeName")) {
            serieInfo.setEpisodeName(jsonObjectSerieInfo.getString("EpisodeName"));
        }

        if (jsonObjectSerieInfo.has("SeasonName")) {
            serieInfo.setSeasonName(jsonObjectSerieInfo.getString("SeasonName"));
        }

        if (jsonObjectSerieInfo.has("SerieName")) {
            serieInfo.setSerieName(jsonObjectSerieInfo.getString("SerieName"));
        }

        media.setSerieInfo(serieInfo);
    }

    /**
     * Each element goes through the full parse, so nested children and siblings are read to any
     * depth. A child that fails inside parse still appears in the list, partly filled, because
     * parse catches its own exception. An element that is not an object throws here instead and
     * stops the parent's parse.
     */
    private static void parseChildren(JSONObject mediaObject, Media media) throws JSONException {

        if (!mediaObject.has("Childs")) {
            return;
        }

        List<Media> mediaList = new ArrayList<>();

        JSONArray childrenJSONArray = mediaObject.getJSONArray("Childs");

        for (int i = 0; i < childrenJSONArray.length(); i++) {

            JSONObject childObject = childrenJSONArray.getJSONObject(i);

            Media child = parse(childObject);

            mediaList.add(child);
        }

        media.setChildren(mediaList);
    }

    /**
     * Mirrors parseChildren for the Siblings key, with the same recursion and failure rules.
     */
    private static void parseSiblings(JSONObject mediaObject, Media media) throws JSONException {

        if (!mediaObject.has("Siblings")) {
            return;
        }

        List<Media> mediaList = new ArrayList<>();

        JSONArray childrenJSONArray = mediaObject.getJSONArray("Siblings");

        for (int i = 0; i < childrenJSONArray.length(); i++) {

            JSONObject siblingObject = childrenJSONArray.getJSONObject(i);

            Media sibling = parse(siblingObject);

            mediaList.add(sibling);
        }

        media.setSiblings(mediaList);
    }

    /**
     * TypeId and Url are required in every entry. One entry missing either throws, and
     * setMediaImages is then never reached, so none of the images are kept. The image id is not
     * read and stays at MediaImage's default of 0.
     */
    private static void parseImages(JSONObject mediaObject, Media media) throws JSONException {

        if (!mediaObject.has("Images")) {
            return;
        }

        ArrayList<MediaImage> mediaImageList = new ArrayList<>();

        JSONArray imagesJSON = mediaObject.getJSONArray("Images");

        for (int i = 0; i < imagesJSON.length(); i++) {

            JSONObject imageJSON = imagesJSON.getJSONObject(i);

            MediaImage mediaImage = new MediaImage();

            int typeId = imageJSON.getInt("TypeId");

            mediaImage.setType(typeId);

            String url = imageJSON.getString("Url");

            // Stored as received; MediaImage switches http to https only when the URL is read.
            mediaImage.setImageUrl(url);

            mediaImageList.add(mediaImage);
        }

        media.setMediaImages(mediaImageList);
    }

    private static void parseSmooth(JSONObject mediaObject, MediaStream mediaStream)
            throws JSONException {

        if (!mediaObject.has("Smooth")) {
            return;
        }

        JSONObject jsonObjectSmooth = mediaObject.getJSONObject("Smooth");

        // KID is read without a has check, so a Smooth object lacking it throws here. The URL
        // fields below are skipped, along with every later step of parse.
        mediaStream.setKid(jsonObjectSmooth.getString("KID"));

        if (jsonObjectSmooth.has("Url")) {
            mediaStream.setSmoothUrl(jsonObjectSmooth.getString("Url"));
        }

        if (jsonObjectSmooth.has("UrlFragment")) {
            mediaStream.setSmoothFragmentUrl(jsonObjectSmooth.getString("UrlFragment"));
        }

        if (jsonObjectSmooth.has("UrlDash")) {
            mediaStream.setDashUrl(jsonObjectSmooth.getString("UrlDash"));
        }

        if (jsonObjectSmooth.has("UrlDashStreaming")) {
            mediaStream.setDashUrlStreaming(jsonObjectSmooth.getString("UrlDashStreaming"));
        }

        if (jsonObjectSmooth.has("TimeFrameUrl")) {
            mediaStream.setTimeFrameUrl(jsonObjectSmooth.getString("TimeFrameUrl"));
        }

        if (jsonObjectSmooth.has("TimeFrameDistance")) {
            int timeFrameDistance = jsonObjectSmooth.getInt("TimeFrameDistance");

            mediaStream.setTimeFrameDistance(timeFrameDistance);
        }
    }

    /**
     * Each price key found adds its own MediaCommercialDetail, so a single media can carry rent,
     * purchase, free and subscription details at the same time.
     */
    private static void parsePrice(JSONObject mediaObject, Media media) throws JSONException {

        if (!mediaObject.has("Price")) {
            return;
        }

        JSONObject priceJSONObject = mediaObject.getJSONObject("Price");

        // Commercial option types: 0 rent, 1 purchase, 2 subscription, 3 free
        if (priceJSONObject.has("RentPrice")) {
            double rentPrice = priceJSONObject.getDouble("RentPrice");

            media.setRentalCommercialDetail(new MediaCommercialDetail(0, rentPrice));
        }

        if (priceJSONObject.has("FreePrice")) {

            // FreePrice works as a flag. Any value above 0 adds a free detail priced 0.0, while 0
            // or a negative value adds nothing.
            int isFree = priceJSONObject.getInt("FreePrice");

            if (isFree > 0) {
                media.setFreeCommercialDetail(new MediaCommercialDetail(3, 0.0));
            }
        }

        if (priceJSONObject.has("PurchasePrice")) {

            double purchasePrice = priceJSONObject.getDouble("PurchasePrice");

            media.setPurchaseCommercialDetail(new MediaCommercialDetail(1, purchasePrice));
        }

        if (priceJSONObject.has("SVODPrice")) {

            // Read with getInt, so a value such as 9.9 becomes 9. The key's presence alone marks
            // the media free for subscribers, even when its value is 0.
            int svodPrice = priceJSONObject.getInt("SVODPrice");

            media.setSubscribeCommercialDetail(new MediaCommercialDetail(2, svodPrice));

            media.setIsFreeForSubscribers(true);
        }
    }

    /**
     * Every field is copied only when its key exists, so absent keys leave MediaDetail's defaults
     * in place.
     */
    private static void parseMetadata(JSONObject mediaObject, MediaDetail mediaDetail)
            throws JSONException {

        if (!mediaObject.has("Metadata")) {
            return;
        }

        JSONObject metadataJSONObject = mediaObject.getJSONObject("Metadata");

        if (metadataJSONObject.has("Censure")) {

            JSONObject censureJSONObject = metadataJSONObject.getJSONObject("Censure");

            if (censureJSONObject.has("Age")) {
                int classification = censureJSONObject.getInt("Age");

                mediaDetail.setClassification(classification);
            }

            // Created whenever Censure exists, so a Censure without Descriptors still sets an
            // empty warnings list.
            ArrayList<String> parentalWarnings = new ArrayList<>();

            if (censureJSONObject.has("Descriptors")) {

                JSONArray warningsJSON = censureJSONObject.getJSONArray("Descriptors");

                for (int i = 0; i < warningsJSON.length(); i++) {

                    String warning = warningsJSON.getString(i);

                    parentalWarnings.add(warning);
                }
            }

            mediaDetail.setParentalWarnings(parentalWarnings);
        }

        if (metadataJSONObject.has("Description")) {

            String description = metadataJSONObject.getString("Description");

            mediaDetail.setSummary(description);
        }

        if (metadataJSONObject.has("Synopsis")) {

            String synopsis = metadataJSONObject.getString("Synopsis");

            mediaDetail.setSynopsis(synopsis);
        }

        if (metadataJSONObject.has("Year")) {

            int year = metadataJSONObject.getInt("Year");

            // Narrowed to short, which keeps any year up to 32767 unchanged; for example, 2015
            // stays 2015.
            mediaDetail.setYear((short) year);
        }

        if (metadataJSONObject.has("Country")) {

            String country = metadataJSONObject.getString("Country");

            mediaDetail.setCountry(country);
        }

        if (metadataJSONObject.has("Genres")) {

            ArrayList<Genre> genreList = new ArrayList<>();

            JSONArray genresJSON = metadataJSONObject.getJSONArray("Genres");

            for (int i = 0; i < genresJSON.length(); i++) {

                JSONObject genreJSON = genresJSON.getJSONObject(i);

                Genre genre = new Genre();

                // Name is required and throws when missing, which ends the metadata step; Id falls
                // back to 0 through optInt.
                genre.setName(genreJSON.getString("Name"));

                genre.setId(genreJSON.optInt("Id"));

                genreList.add(genre);
            }

            mediaDetail.setGenres(genreList);
        }

        if (metadataJSONObject.has("Actors")) {

            ArrayList<Person> actors = new ArrayList<>();

            JSONArray actorsJSON = metadataJSONObject.getJSONArray("Actors");

            for (int i = 0, len = actorsJSON.length(); i < len; i++) {

                Person actor = new Person();

                JSONObject actorJSON = actorsJSON.getJSONObject(i);

                // Unlike genres, people have both Id and Name optional, so an empty object still
                // adds a Person with default values.
                if (actorJSON.has("Id")) {

                    int id = actorJSON.getInt("Id");

                    actor.setId(id);
                }

                if (actorJSON.has("Name")) {

                    String name = actorJSON.getString("Name");

                    actor.setName(name);
                }

                actors.add(actor);
            }

            mediaDetail.setActors(actors);
        }

        if (metadataJSONObject.has("Directors")) {

            ArrayList<Person> directors = new ArrayList<>();

            JSONArray directorsJSON = metadataJSONObject.getJSONArray("Directors");

            // Directors follow the same optional Id and Name rules as actors.
            for (int i = 0, len = directorsJSON.length(); i < len; i++) {

                Person director = new Person();

                JSONObject directorJSON = directorsJSON.getJSONObject(i);

                if (directorJSON.has("Id")) {

                    int id = directorJSON.getInt("Id");
                    director.setId(id);
                }

                if (directorJSON.has("Name")) {

                    String name = directorJSON.getString("Name");
                    director.setName(name);
                }

                directors.add(director);
            }

            mediaDetail.setDirectors(directors);
        }

        if (metadataJSONObject.has("ReleaseDate")) {

            String releaseDateAsString = metadataJSONObject.getString("ReleaseDate");

            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm",
                        DateUtils.getLocale());

                format.parse(releaseDateAsString);

            } catch (ParseException parseException) {
                parseException.printStackTrace();
            }
        }

        if (metadataJSONObject.has("TrailerUrl")) {

            String trailerUrl = metadataJSONObject.getString("TrailerUrl");

            mediaDetail.setTrailerUrl(trailerUrl);
        }

        if (metadataJSONObject.has("Distributor")) {

            // Only the distributor's Name is kept, as a plain string.
            JSONObject distributorJSON = metadataJSONObject.getJSONObject("Distributor");

            if (distributorJSON.has("Name")) {

                String name = distributorJSON.getString("Name");

                mediaDetail.setDistributor(name);
            }
        }

        if (metadataJSONObject.has("UniqueUrl")) {

            String url = metadataJSONObject.getString("UniqueUrl");

            mediaDetail.setUniqueUrl(url);
        }

        if (metadataJSONObject.has("AverageRating")) {

            // getInt truncates a fractional rating, so 3.7 is stored as 3.
            int averageRating = metadataJSONObject.getInt("AverageRating");

            mediaDetail.setAverageRating(averageRating);
        }
    }

    /**
     * Fills the stream from FileInfo: duration, aspect ratio, audio and subtitle lists, the
     * dubbing flag set, purchase restrictions, credit start and definition.
     */
    private static void parseFileInfo(JSONObject mediaObject, MediaStream mediaStream)
            throws JSONException {

        if (!mediaObject.has("FileInfo")) {
            return;
        }

        JSONObject fileObject = mediaObject.getJSONObject("FileInfo");

        if (fileObject.has("Duration")) {
            // Because has is checked first, optInt's fallback of 0 applies only when Duration
            // exists but is not numeric.
            mediaStream.setDuration(fileObject.optInt("Duration"));
        }

        if (fileObject.has("Resolution")) {

            String resolutionAsString = fileObject.getString("Resolution");

            // An empty Resolution string is skipped, so no aspect ratio is set for it.
            if (!TextUtils.isEmpty(resolutionAsString)) {

                // Resolution comes as "<width>x<height>"
                String[] split = resolutionAsString.split("x");

                // For example, "1920x1080" splits into width 1920 and height 1080.
                MediaAspectRatio mediaAspectRatio = new MediaAspectRatio();
                mediaAspectRatio.setWidth(Integer.valueOf(split[0]));
                mediaAspectRatio.setHeight(Integer.valueOf(split[1]));

                mediaStream.setMediaAspectRatio(mediaAspectRatio);
            }
        }

        if (fileObject.has("Audios")) {

            JSONArray audiosJSON = fileObject.getJSONArray("Audios");

            ArrayList<String> audios = new ArrayList<>();

            for (int i = 0, len = audiosJSON.length(); i < len; i++) {
                // Audio entries are kept as plain strings in array order.
                audios.add(audiosJSON.getString(i));
            }

            mediaStream.setAudios(audios);

        }

        if (fileObject.has("Subtitles")) {

            JSONArray subtitlesJSON = fileObject.getJSONArray("Subtitles");

            ArrayList<Subtitle> subtitles = new ArrayList<>();

            for (int i = 0, len = subtitlesJSON.length(); i < len; i++) {

                JSONObject subtitleJSON = subtitlesJSON.getJSONObject(i);
                // Name is required for each subtitle; the four format URLs below are each
                // optional.
                String name = subtitleJSON.getString("Name");

                Subtitle subtitle = new Subtitle(name);

                if (subtitleJSON.has("UrlSMI")) {

                    subtitle.setUrlSmi(subtitleJSON.getString("UrlSMI"));
                }

                if (subtitleJSON.has("UrlSRT")) {

                    subtitle.setUrlSrt(subtitleJSON.getString("UrlSRT"));
                }

                if (subtitleJSON.has("UrlVTT")) {

                    subtitle.setUrlVtt(subtitleJSON.getString("UrlVTT"));
                }

                if (subtitleJSON.has("UrlTTM")) {

                    subtitle.setUrlTtm(subtitleJSON.getString("UrlTTM"));
                }

                subtitles.add(subtitle);
            }

            mediaStream.setSubtitles(subtitles);
        }

        if (fileObject.has("DubbedInfo")) {

            int dubbedInfoInt = fileObject.getInt("DubbedInfo");

            // The raw integer is wrapped in EnumFlag as is; this parser does not interpret its
            // bits.
            EnumFlag dubbedInfo = new EnumFlag(dubbedInfoInt);

            mediaStream.setDubbedInfos(dubbedInfo);
        }

        if (fileObject.has("RestrictBuy")) {

            int restrictBuyInt = fileObject.getInt("RestrictBuy");

            // A restriction counts as set only for exactly 1; 0, 2 or any other number gives
            // false. The rent, SVOD and RestrictBrazil keys below follow the same rule.
            mediaStream.setRestrictBuy(restrictBuyInt == 1);
        }

        if (fileObject.has("RestrictRent")) {

            int restrictRentInt = fileObject.getInt("RestrictRent");

            mediaStream.setRestrictRent(restrictRentInt == 1);
        }

        if (fileObject.has("RestrictSVOD")) {

            int restrictSVODInt = fileObject.getInt("RestrictSVOD");

            mediaStream.setRestrictSVOD(restrictSVODInt == 1);
        }

        if (fileObject.has("RestrictBrazil")) {

            int restrictBrazilInt = fileObject.getInt("RestrictBrazil");

            mediaStream.setRestrictBrazil(restrictBrazilInt == 1);
        }

        if (fileObject.has("CreditStartsAt")) {

            // Read as a long, so values beyond the int range are kept intact.
            long creditsStartsAt = fileObject.getLong("CreditStartsAt");

            mediaStream.setCreditStartsAt(creditsStartsAt);
        }

        if (fileObject.has("Definition")) {

            String definition = fileObject.getString("Definition");

            mediaStream.setDefinition(definition);
        }
    }
}
