package app.player2;

import java.util.List;
import java.util.UUID;

import app.player.ThumbnailData;
import W.p_2;
import W.w_2;
import Z.I_2;
import Z.d0_2;
import Z.s_2;
import i0.f_2;
import j0.a_2;
import j0.c_2;
import j0.g_2;
import j0.i_2;
import j0.j_2;

abstract class DashManifestUtils {

    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Returns null if the period index is out of range or no "cenc" entry parses. The first key id
     * that parses wins, in uppercase.
     */
    static String getFirstDefaultKid(c_2 manifest, int periodIndex) {
        g_2 period;
        try {
            period = manifest.d(periodIndex);
        } catch (IndexOutOfBoundsException e) {
            s_2.e("DashManifestUtils", "extractFirstDefaultKID: unable to get period with index " + periodIndex + " from manifest", e);
            return null;
        }
        for (a_2 as : period.c) {

            List<j_2> representations = as.c;
            for (j_2 r : representations) {
                p_2 drmData = r.b.r;

                if (drmData != null) {
                    for (int i = 0; i < drmData.n; i++) {
                        if ("cenc".equals(drmData.m)) {
                            p_2.b_2 schemeData = drmData.j(i);
                            try {
                                byte[] rawData = schemeData.o;
                                UUID keyId = parseKeyId(rawData);

                                return keyId.toString().toUpperCase();
                            } catch (IllegalArgumentException e) {
                                s_2.e("DashManifestUtils", "extractFirstDefaultKID: error extracting first keyId from PSSH data", e);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    static UUID parseKeyId(byte[] data) {
        I_2 psshAtom = new I_2(data);

        psshAtom.U(28);


        int numKeyIds = psshAtom.q();
        // Zero key ids is rejected so the caller can try the next entry.
        if (numKeyIds == 0) {
            throw new IllegalArgumentException("Data doesn't contain any keyIds");
        }

        // we only want to take the first keyId
        long mostSigBits = psshAtom.A();
        long leastSigBits = psshAtom.A();

        UUID keyId = new UUID(mostSigBits, leastSigBits);

        return keyId;
    }


    /**
     * Returns the first thumbnail found in a period that contains the position, or null if there
     * is none.
     */
    static ThumbnailData extractThumbnail(c_2 manifest, long positionMs, long bitrateEstimate) {
        s_2.b("DashManifestUtils", "extractThumbnailsFromDynamicManifest: positionMs|bitrateEstimate " + positionMs + " |" + bitrateEstimate);

        // Periods without a usable index or tile are skipped, not treated as errors.
        for (int periodIndex = 0; periodIndex < manifest.e(); periodIndex++) {
            g_2 currentPeriod = manifest.d(periodIndex);
            long periodStartTimeUs = getPeriodStartTimeUs(manifest, currentPeriod);
            long periodDurationUs = getSegmentDuration(manifest, currentPeriod, periodIndex);
            if (isBeyondPosition(positionMs, periodStartTimeUs, periodDurationUs)) {
                continue;
            }
            for (int i = 0; i < currentPeriod.c.size(); i++) {
                a_2 adaptationSet = currentPeriod.c.get(i);

                if (4 == adaptationSet.b) {

                    j_2 representation = selectRepresentation(adaptationSet.c, bitrateEstimate);

                    if (representation == null) {
                        s_2.d("DashManifestUtils", "thumbnail: no representation for image adaptation set");
                    } else {
                        f_2 index = representation.l();

                        if (index != null) {
                            ThumbnailData thumbnailData = buildThumbnail(representation, index, positionMs, periodStartTimeUs, periodDurationUs);
                            if (thumbnailData != null) {
                                return thumbnailData;
                            }
                        } else {
                            s_2.d("DashManifestUtils", "thumbnail: no dash index for representation");
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * The result is the gap between this period's start and the next one, for example 60000 -
     * 20000 = 40000. For the last period the manifest value is used, and unset stays unset.
     */
    static long getSegmentDuration(c_2 mManifest, g_2 currentPeriod, int periodIndex) {

        long periodEndMs;
        if (periodIndex == (mManifest.e() - 1)) { // last period
            periodEndMs = mManifest.b;
            if (periodEndMs == TIME_UNSET) {
                return TIME_UNSET;
            }
        } else {
            periodEndMs = mManifest.d(periodIndex + 1).b;
        }
        return periodEndMs - currentPeriod.b;
    }

    static long getPeriodStartTimeUs(c_2 mManifest, g_2 currentPeriod) {
        // An unset availability start counts as 0, so the start is just the period offset.
        long manifestAvailabilityStartTime = mManifest.a == TIME_UNSET ? 0 : mManifest.a;

        return currentPeriod.b + manifestAvailabilityStartTime;
    }


    static ThumbnailData buildThumbnail(j_2 representation, f_2 index, long positionMs, long periodStartTimeUs, long periodDurationUs) {
        String baseUrl = d0_2.l(new i0.b_2().j(representation.c)).a;
        w_2 format = representation.b;
        int width = format.t;
        int height = format.u;
        int tileHorizontalNumber = format.I;
        int tileVerticalNumber = format.J;

        // position inside of our period
        long posInPeriod = (positionMs - periodStartTimeUs) * 1000;
        periodDurationUs *= 1000;

        long firstSegmentNum = index.h();
        long segmentNumber = index.f(posInPeriod, periodDurationUs);
        long segmentCount = index.i(periodDurationUs);

        // The upper bound is inclusive, so segmentNumber may equal first + count.
        if (segmentNumber < firstSegmentNum || segmentNumber > (firstSegmentNum + segmentCount)) {
            s_2.d("DashManifestUtils", "thumbnail: segmentNumber number out of period range: " + firstSegmentNum + "|" + segmentNumber + "|" + (firstSegmentNum + segmentCount));
        } else {

            i_2 segmentUri = index.e(segmentNumber);

            if (segmentUri != null) {

                // position relative to segment start
                long posInSegment = posInPeriod - index.a(segmentNumber);

                String span = segmentUri.c(baseUrl);

                // Tile counts must be positive. A zero count makes the integer divisions below
                // throw ArithmeticException.
                double tileDurationUs = (double) index.b(segmentNumber, TIME_UNSET) / (tileHorizontalNumber * tileVerticalNumber);

                // Example: a 10,000,000 µs segment on a 5x2 grid gives 1,000,000 µs per tile. At
                // 3,500,000 µs this is tile 3, column 3, row 0, and a 1600 px width gives x = 960.
                long tileNumber = (long) Math.floor(posInSegment / tileDurationUs);

                int columnPosition = (int) (tileNumber % tileHorizontalNumber);
                int rowPosition = (int) (tileNumber / tileHorizontalNumber);

                int tileWidth = width / tileHorizontalNumber;
                int tileHeight = height / tileVerticalNumber;

                ThumbnailData thumbnailData = new ThumbnailData(span, tileWidth, tileHeight, columnPosition * tileWidth, rowPosition * tileHeight);

                s_2.b("DashManifestUtils", "thumbnail: " + thumbnailData);
                return thumbnailData;
            } else {
                s_2.d("DashManifestUtils", "thumbnail: segmentRangedUri not set for segmentNumber" + segmentNumber);
            }
        }
        return null;
    }

    /**
     * With an unset duration nothing is skipped. Otherwise skip if the position is before the
     * start or at least start + duration away. For example, with start 100 and duration 50,
     * position 150 is skipped.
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
     * Picks the highest bitrate that does not exceed the estimate. On a tie the later one wins.
     * The first entry is kept if none qualifies, even above the estimate. An empty list gives
     * null.
     */
    static j_2 selectRepresentation(List<j_2> representations, long bitrateEstimate) {

        s_2.b("DashManifestUtils", "selectRepresentation: bitrate: " + bitrateEstimate);


        if (representations.size() == 0) {
            return null;
        } else {
            j_2 representation = representations.get(0);
            w_2 format;
            for (int i = 1; i < representations.size(); i++) {
                format = representations.get(i).b;
                if (format.i <= bitrateEstimate && format.i >= representation.b.i) {
                    representation = representations.get(i);
                }
            }
            return representation;
        }
    }

}
