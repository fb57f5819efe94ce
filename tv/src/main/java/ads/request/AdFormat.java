/*
 * Wraps a format name taken from an AdFormatBuilder and exposes it as a wd constant, a lowercase
 * string or a one-element lowercase set, each read by a separate provider in this package.
 */
package ads.request;

import com.google.android.gms.internal.ads.wd;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class AdFormat {
    private final String format;

    AdFormat(AdFormatBuilder adFormatBuilder, AdFormatBuildToken token) {
        this.format = AdFormatBuilder.getFormat(adFormatBuilder);
    }


    public final wd toAdFormat() {
        int formatIndex;
        // Matching is case-sensitive, so "banner" falls to -1 and then AD_INITIATER_UNSPECIFIED; a
        // null format throws NullPointerException at this switch.
        switch (this.format) {
            case "NATIVE":
                formatIndex = 2;
                break;
            case "INTERSTITIAL":
                formatIndex = 1;
                break;
            case "REWARDED":
                formatIndex = 3;
                break;
            case "BANNER":
                formatIndex = 0;
                break;
            default:
                formatIndex = -1;
                break;
        }

        // Second step maps the index to a constant, e.g. "NATIVE" gives 2 and then AD_LOADER.
        switch (formatIndex) {
            case 0:
                return wd.BANNER;
            case 1:
                return wd.INTERSTITIAL;
            case 2:
                return wd.AD_LOADER;
            case 3:
                return wd.REWARD_BASED_VIDEO_AD;
            default:
                return wd.AD_INITIATER_UNSPECIFIED;
        }
    }

    public final String getLowerCaseFormat() {
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        return this.format.toLowerCase(Locale.ROOT);
    }

    public final Set getLowerCaseFormatSet() {
        HashSet formats = new HashSet();
        formats.add(this.format.toLowerCase(Locale.ROOT));
        return formats;
    }
}
