/*
 * Supplies the lowercase name of a fixed AdFormat, e.g. "BANNER" becomes "banner", passing it to
 * Hz0.b before returning it on each b() call.
 */
package ads.request;

import com.google.android.gms.internal.ads.Hz0;
import com.google.android.gms.internal.ads.yz0;

public final class FormatNameProvider implements yz0 {
    private final AdFormat format;


    public FormatNameProvider(AdFormat format) {
        this.format = format;
    }

    @Override
    public final Object b() {
        String formatName = format.getLowerCaseFormat();
        Hz0.b(formatName);
        return formatName;
    }
}
