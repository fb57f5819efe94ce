/*
 * Supplies a new single-element set holding the AdFormat's lowercase name on each b() call, with
 * no further handling.
 */
package ads.request;

import com.google.android.gms.internal.ads.yz0;

public final class FormatSetProvider implements yz0 {
    private final AdFormat format;

    public FormatSetProvider(AdFormat format) {
        this.format = format;
    }

    @Override
    public final Object b() {
        return format.getLowerCaseFormatSet();
    }
}
