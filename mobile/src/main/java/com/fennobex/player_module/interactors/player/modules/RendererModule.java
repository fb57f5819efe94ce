/*
 * Binds RenderersFactory to a DefaultRenderersFactory built from the injected Context, with
 * extension renderers switched on.
 */
package com.fennobex.player_module.interactors.player.modules;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;

import dagger.Module;
import dagger.Provides;

@Module
public class RendererModule {

    @Provides
    RenderersFactory buildRenderersFactory(Context context) {
        // MODE_ON places any available extension renderers after the built-in ones of the same
        // type, whereas PREFER would try them first.
        return new DefaultRenderersFactory(context, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }
}
