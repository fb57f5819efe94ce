/*
 * Relays load outcomes to a gH listener: failures as the throwable's message through A0, successes
 * cast to AdLoadResult through y0.
 */
package ads.request;

import com.google.android.gms.internal.ads.Gl0;
import com.google.android.gms.internal.ads.gH;

final class AdLoadCallback implements Gl0 {
    final gH listener;

    AdLoadCallback(gH listener) {
        this.listener = listener;
    }

    @Override
    public final void a(Throwable throwable) {
        listener.A0(throwable.getMessage());
    }

    @Override
    public final void b(Object o) {
        // A value of any other type throws ClassCastException here.
        listener.y0((AdLoadResult)o);
    }
}
