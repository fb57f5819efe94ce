/*
 * Builds an AdRequestHandler from twelve stored providers plus the static ia0.c() value. The
 * constructor only stores the providers, so nothing is resolved until b() runs, and each b() call
 * pulls fresh values from every provider and creates a new handler. Most providers are read
 * through b(), while the context and sdk providers are cast to Wu and kv and read through a(), and
 * the hg provider is cast to ig before its b() is called.
 */
package ads.request;

import com.google.android.gms.internal.ads.K80;
import com.google.android.gms.internal.ads.Pb0;
import com.google.android.gms.internal.ads.Pz0;
import com.google.android.gms.internal.ads.Qu;
import com.google.android.gms.internal.ads.Wu;
import com.google.android.gms.internal.ads.aa;
import com.google.android.gms.internal.ads.g90;
import com.google.android.gms.internal.ads.ia0;
import com.google.android.gms.internal.ads.ig;
import com.google.android.gms.internal.ads.kv;
import com.google.android.gms.internal.ads.nO;
import com.google.android.gms.internal.ads.yz0;

import java.util.concurrent.ScheduledExecutorService;

public final class AdRequestProvider implements yz0 {
    private final Pz0 loaderProvider;
    private final Pz0 contextProvider;
    private final Pz0 settingsProvider;
    private final Pz0 signalsProvider;
    private final Pz0 executorProvider;
    private final Pz0 listenerProvider;
    private final Pz0 pbProvider;
    private final Pz0 sdkProvider;
    private final Pz0 hgProvider;
    private final Pz0 keyProvider;
    private final Pz0 formatProvider;
    private final Pz0 typeProvider;


    // The fifth provider is accepted but not used.
    public AdRequestProvider(Pz0 loaderProvider, Pz0 contextProvider, Pz0 settingsProvider,
                             Pz0 signalsProvider, Pz0 unusedProvider, Pz0 executorProvider,
                             Pz0 listenerProvider, Pz0 pbProvider, Pz0 sdkProvider,
                             Pz0 hgProvider, Pz0 keyProvider, Pz0 formatProvider, Pz0 typeProvider) {
        this.loaderProvider = loaderProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.signalsProvider = signalsProvider;
        this.executorProvider = executorProvider;
        this.listenerProvider = listenerProvider;
        this.pbProvider = pbProvider;
        this.sdkProvider = sdkProvider;
        this.hgProvider = hgProvider;
        this.keyProvider = keyProvider;
        this.formatProvider = formatProvider;
        this.typeProvider = typeProvider;
    }

    @Override
    public final Object b() {
        // Argument order must match the AdRequestHandler constructor; Java evaluates these
        // provider calls left to right, and a provider holding a different type fails with
        // ClassCastException at its cast.
        return new AdRequestHandler((Qu)loaderProvider.b(),((Wu)contextProvider).a(),(aa)
                settingsProvider.b(),(g90)signalsProvider.b(),ia0.c(),
                (ScheduledExecutorService)executorProvider.b(),(nO)
                listenerProvider.b(),(Pb0)pbProvider.b(),((kv)sdkProvider).a(), ((ig)hgProvider).b(),
                (K80) keyProvider.b(),(AdFormatSettings) formatProvider.b(),(AdTypeSettings) typeProvider.b());
    }
}
