/*
 * Reads DASH manifests for two things: the first cenc key ID in a period's DRM data, and the image
 * tile covering a playback position. getFirstDefaultKid hands PSSH bytes to parseKeyId.
 * extractThumbnail finds the period holding the position, picks a representation by bitrate, and
 * lets buildThumbnail map the position to a segment URL and a tile rectangle. Period times stay in
 * milliseconds, even where parameter names end in Us.
 */
package app.player2;

import java.util.List;
import java.util.UUID;

import app.player.ThumbnailData;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.dash.BaseUrlExclusionList;
import androidx.media3.exoplayer.dash.DashSegmentIndex;
import androidx.media3.exoplayer.dash.manifest.AdaptationSet;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.manifest.Period;
import androidx.media3.exoplayer.dash.manifest.RangedUri;
import androidx.media3.exoplayer.dash.manifest.Representation;

abstract class DashManifestUtils {

    /**
     * Media3's unset-time value; durations and start times are compared against it before they are
     * used as numbers.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Returns the first key ID, uppercased, from any representation whose DRM data has scheme type
     * cenc. Returns null if the period index is invalid or no scheme data parses.
     */
    static String getFirstDefaultKid(DashManifest manifest, int periodIndex) {
        Period period;
        try {
            period = manifest.getPeriod(periodIndex);
        } catch (IndexOutOfBoundsException e) {
            Log.e("DashManifestUtils", "extractFirstDefaultKID: unable to get period with index " + periodIndex + " from manifest", e);
            return null;
        }
        for (AdaptationSet as : period.adaptationSets) {

            List<Representation> representations = as.representations;
            for (Representation r : representations) {
                DrmInitData drmData = r.format.drmInitData;

                if (drmData != null) {
                    for (int i = 0; i < drmData.schemeDataCount; i++) {
                        if ("cenc".equals(drmData.schemeType)) {
                            DrmInitData.SchemeData schemeData = drmData.get(i);
                            try {
                                byte[] rawData = schemeData.data;
                                if (rawData == null) {
                                    continue;
                                }
                                UUID keyId = parseKeyId(rawData);

                                return keyId.toString().toUpperCase();
                            } catch (IllegalArgumentException e) {
                                // A bad box is only logged, so the next scheme data or
                                // representation is still tried.
                                Log.e("DashManifestUtils", "extractFirstDefaultKID: error extracting first keyId from PSSH data", e);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Expects a PSSH box: size, type, a version byte with flags at offset 8, a 16-byte system ID,
     * then at offset 28 the key ID count followed by 16-byte key IDs. Only the first key ID is
     * read.
     */
    static UUID parseKeyId(byte[] data) {
        ParsableByteArray psshAtom = new ParsableByteArray(data);
        // Header (28) + key id count (4) + one key id (16).
        if (data.length < 48) {
            throw new IllegalArgumentException("Data too short to contain a keyId");
        }
        psshAtom.setPosition(8);
        // Version 0 boxes carry no key ID list, so they are rejected.
        if (((psshAtom.readInt() >> 24) & 0xFF) == 0) {
            throw new IllegalArgumentException("Version 0 data doesn't contain keyIds");
        }

        psshAtom.setPosition(28);


        int numKeyIds = psshAtom.readInt();
        if (numKeyIds == 0) {
            throw new IllegalArgumentException("Data doesn't contain any keyIds");
        }

        // we only want to take the first keyId
        long mostSigBits = psshAtom.readLong();
        long leastSigBits = psshAtom.readLong();

        // The two big-endian longs become the UUID's high and low halves, matching the byte order
        // in the box.
        UUID keyId = new UUID(mostSigBits, leastSigBits);

        return keyId;
    }


    /**
     * Scans periods in order and returns the first tile found for positionMs in an adaptation set
     * of type 4, or null. A set that lacks representations or a segment index is logged and
     * skipped.
     */
    static ThumbnailData extractThumbnail(DashManifest manifest, long positionMs, long bitrateEstimate) {
        Log.d("DashManifestUtils", "extractThumbnailsFromDynamicManifest: positionMs|bitrateEstimate " + positionMs + " |" + bitrateEstimate);

        for (int periodIndex = 0; periodIndex < manifest.getPeriodCount(); periodIndex++) {
            Period currentPeriod = manifest.getPeriod(periodIndex);
            long periodStartTimeUs = getPeriodStartTimeUs(manifest, currentPeriod);
            long periodDurationUs = getSegmentDuration(manifest, currentPeriod, periodIndex);
            if (isBeyondPosition(positionMs, periodStartTimeUs, periodDurationUs)) {
                continue;
            }
            for (int i = 0; i < currentPeriod.adaptationSets.size(); i++) {
                AdaptationSet adaptationSet = currentPeriod.adaptationSets.get(i);

                if (4 == adaptationSet.type) {

                    Representation representation = selectRepresentation(adaptationSet.representations, bitrateEstimate);

                    if (representation == null) {
                        Log.w("DashManifestUtils", "thumbnail: no representation for image adaptation set");
                    } else {
                        DashSegmentIndex index = representation.getIndex();

                        if (index != null) {
                            ThumbnailData thumbnailData = buildThumbnail(representation, index, positionMs, periodStartTimeUs, periodDurationUs);
                            if (thumbnailData != null) {
                                return thumbnailData;
                            }
                        } else {
                            Log.w("DashManifestUtils", "thumbnail: no dash index for representation");
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * Returns the period length in milliseconds: the next period's start minus this one's, or for
     * the last period the manifest duration minus its start. Example: periods starting at 0 and
     * 30000 in a 90000 ms manifest give 30000 and 60000.
     */
    static long getSegmentDuration(DashManifest mManifest, Period currentPeriod, int periodIndex) {

        long periodEndMs;
        if (periodIndex == (mManifest.getPeriodCount() - 1)) { // last period
            periodEndMs = mManifest.durationMs;
            if (periodEndMs == TIME_UNSET) {
                return TIME_UNSET;
            }
        } else {
            periodEndMs = mManifest.getPeriod(periodIndex + 1).startMs;
        }
        return periodEndMs - currentPeriod.startMs;
    }

    /**
     * Both terms are in milliseconds; an unset availability start counts as 0.
     */
    static long getPeriodStartTimeUs(DashManifest mManifest, Period currentPeriod) {
        long manifestAvailabilityStartTime = mManifest.availabilityStartTimeMs == TIME_UNSET ? 0 : mManifest.availabilityStartTimeMs;

        return currentPeriod.startMs + manifestAvailabilityStartTime;
    }


    /**
     * Finds the segment holding the position, splits that segment's duration evenly over the tile
     * grid, and returns the segment URL with the tile size and pixel offset. Returns null if no
     * segment applies.
     */
    static ThumbnailData buildThumbnail(Representation representation, DashSegmentIndex index, long positionMs, long periodStartTimeUs, long periodDurationUs) {
        String baseUrl = Util.castNonNull(new BaseUrlExclusionList().selectBaseUrl(representation.baseUrls)).url;
        Format format = representation.format;
        int width = format.width;
        int height = format.height;
        int tileHorizontalNumber = format.tileCountHorizontal;
        int tileVerticalNumber = format.tileCountVertical;

        // position inside of our period
        long posInPeriod = (positionMs - periodStartTimeUs) * 1000;
        // The index takes microseconds, but the unset marker must pass through unscaled so that
        // the index still recognises it.
        if (periodDurationUs != TIME_UNSET) {
            periodDurationUs *= 1000;
        }

        long firstSegmentNum = index.getFirstSegmentNum();
        long segmentNumber = index.getSegmentNum(posInPeriod, periodDurationUs);
        long segmentCount = index.getSegmentCount(periodDurationUs);

        if (segmentNumber < firstSegmentNum || segmentNumber > (firstSegmentNum + segmentCount)) {
            Log.w("DashManifestUtils", "thumbnail: segmentNumber number out of period range: " + firstSegmentNum + "|" + segmentNumber + "|" + (firstSegmentNum + segmentCount));
        } else {

            RangedUri segmentUri = index.getSegmentUrl(segmentNumber);

            if (segmentUri != null) {

                // position relative to segment start
                long posInSegment = posInPeriod - index.getTimeUs(segmentNumber);

                String span = segmentUri.resolveUriString(baseUrl);

                // Example: a 60000000 µs segment with a 5x5 grid gives 2400000 µs per tile. A
                // point 13000000 µs into the segment gives tile 5, which is column 0, row 1.
                double tileDurationUs = (double) index.getDurationUs(segmentNumber, periodDurationUs) / (tileHorizontalNumber * tileVerticalNumber);

                long tileNumber = (long) Math.floor(posInSegment / tileDurationUs);

                int columnPosition = (int) (tileNumber % tileHorizontalNumber);
                int rowPosition = (int) (tileNumber / tileHorizontalNumber);

                // With a 1600x900 image, integer division gives 320x180 tiles, so tile 5 starts at
                // x 0, y 180.
                int tileWidth = width / tileHorizontalNumber;
                int tileHeight = height / tileVerticalNumber;

                ThumbnailData thumbnailData = new ThumbnailData(span, tileWidth, tileHeight, columnPosition * tileWidth, rowPosition * tileHeight);

                Log.d("DashManifestUtils", "thumbnail: " + thumbnailData);
                return thumbnailData;
            } else {
                Log.w("DashManifestUtils", "thumbnail: segmentRangedUri not set for segmentNumber" + segmentNumber);
            }
        }
        return null;
    }

    /**
     * True only when the period length is known and the position is before the period start or at
     * or after its end. Example: start 30000, length 60000 and position 95000 give 65000 >= 60000,
     * so the period is skipped.
     */
    static boolean isBeyondPosition(long positionMs, long periodStartTimeUs, long periodDurationUs) {
        boolean skip = false;

        if (periodDurationUs != TIME_UNSET) {
            skip = periodStartTimeUs > positionMs;
        }
        if (!skip) {
            skip = periodDurationUs != TIME_UNSET && positionMs - periodStartTimeUs >= periodDurationUs;
        }
        return skip;
    }


    /**
     * Keeps the first entry unless a later one has a bitrate within the estimate and not below the
     * current pick; on a tie the later entry wins. Returns null for an empty list.
     */
    static Representation selectRepresentation(List<Representation> representations, long bitrateEstimate) {

        Log.d("DashManifestUtils", "selectRepresentation: bitrate: " + bitrateEstimate);


        if (representations.size() == 0) {
            return null;
        } else {
            Representation representation = representations.get(0);
            Format format;
            for (int i = 1; i < representations.size(); i++) {
                format = representations.get(i).format;
                // Example: with 900000 first and 300000 second under a 600000 estimate, 900000
                // stays, because 300000 is lower than the current pick.
                if (format.bitrate <= bitrateEstimate && format.bitrate >= representation.format.bitrate) {
                    representation = representations.get(i);
                }
            }
            return representation;
        }
    }

}
