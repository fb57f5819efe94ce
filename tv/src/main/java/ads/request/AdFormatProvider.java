/*
 * Supplies the wd constant for a fixed AdFormat, recomputing it on every b() call and passing it
 * to Hz0.b before returning it.
 */
package ads.request;

import com.google.android.gms.internal.ads.Hz0;
import com.google.android.gms.internal.ads.wd;
import com.google.android.gms.internal.ads.yz0;

public final class AdFormatProvider implements yz0 {
    private final AdFormat format;


    public AdFormatProvider(AdFormat format) {
        this.format = format;
    }

    @Override
    public final Object b() {
        wd adFormat = format.toAdFormat();
        Hz0.b(adFormat);
        return adFormat;
    }
}
