/*
 * Builds a new DialogOptionsHandler on each b() call from the Context and the DialogOptions that
 * the two Pz0 providers return.
 */
package app.providers;

import android.content.Context;

import com.google.android.gms.internal.ads.Pz0;
import com.google.android.gms.internal.ads.yz0;

import app.options.DialogOptions;

public final class DialogOptionsProvider implements yz0 {

    private final Pz0 contextProvider;
    private final Pz0 optionsProvider;

    public DialogOptionsProvider(Pz0 contextProvider, Pz0 optionsProvider) {
        this.contextProvider = contextProvider;
        this.optionsProvider = optionsProvider;
    }

    public static DialogOptionsProvider create(Pz0 contextProvider, Pz0 optionsProvider) {
        return new DialogOptionsProvider(contextProvider, optionsProvider);
    }

    public static DialogOptionsHandler createHandler(Context context, DialogOptions options) {
        return new DialogOptionsHandler(context, options);
    }

    @Override
    public DialogOptionsHandler b() {
        // The provider results are cast, so a provider returning another type fails here with
        // ClassCastException. Nothing is cached between calls.
        return createHandler((Context) contextProvider.b(), (DialogOptions) optionsProvider.b());
    }
}
