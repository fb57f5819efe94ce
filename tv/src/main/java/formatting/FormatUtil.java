/*
 * Static helpers that read the public fields of a media3 Format; each tries the most specific
 * field first and falls back in a fixed order.
 */
package formatting;

import androidx.media3.common.C;
import androidx.media3.common.Format;

/**
 * The labels a track is shown and chosen by: its language, its kind and its codec. None is null.
 */
public final class FormatUtil {
    private FormatUtil() {
    }

    /**
     * The language code, or "und" when the track has none.
     */
    public static String language(Format format) {
        return format.language != null ? format.language : "und";
    }

    /**
     * The track's label, else its role: "commentary", "description", "caption", "subtitle",
     * "dub", "alternate" or "main".
     */
    public static String type(Format format) {
        // A label from the stream always wins over the role, even when role flags are set.
        if (format.label != null) {
            return format.label;
        }
        // The flags are checked in this order and the first one set wins, so a track flagged both
        // caption and subtitle is reported as "caption".
        int roles = format.roleFlags;
        if ((roles & C.ROLE_FLAG_COMMENTARY) != 0) {
            return "commentary";
        }
        if ((roles & C.ROLE_FLAG_DESCRIBES_VIDEO) != 0) {
            return "description";
        }
        if ((roles & C.ROLE_FLAG_CAPTION) != 0) {
            return "caption";
        }
        if ((roles & C.ROLE_FLAG_SUBTITLE) != 0) {
            return "subtitle";
        }
        if ((roles & C.ROLE_FLAG_DUB) != 0) {
            return "dub";
        }
        if ((roles & C.ROLE_FLAG_ALTERNATE) != 0) {
            return "alternate";
        }
        return "main";
    }

    /**
     * The codecs string, else the sample MIME type, else "unknown".
     */
    public static String codec(Format format) {
        // For example, a track with codecs "mp4a.40.2" gives that string; with no codecs but
        // sampleMimeType "audio/mp4a-latm", it gives the MIME type.
        if (format.codecs != null) {
            return format.codecs;
        }
        return format.sampleMimeType != null ? format.sampleMimeType : "unknown";
    }
}
