/*
 * Resolves Resources for the graph by taking a Context from its provider on each get() and asking
 * AppModule.provideResource for that Context's resources. Results are not cached, and create() is
 * the static constructor used to wire the factory.
 */
package com.fennobex.player_module.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResourceFactory implements Factory<Resources>
{
    private final AppModule module;

    private final Provider<Context> contextProvider;


    public AppModule_ProvideResourceFactory(AppModule module, Provider<Context> contextProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
    }


    @Override
    public Resources get()
    {
        return provideResource(module, contextProvider.get());
    }


    public static AppModule_ProvideResourceFactory create(AppModule module, Provider<Context> contextProvider)
    {
        return new AppModule_ProvideResourceFactory(module, contextProvider);
    }


    /**
     * Fails with a NullPointerException rather than returning null when the module yields no
     * Resources.
     */
    public static Resources provideResource(AppModule instance, Context context)
    {
        return Preconditions.checkNotNull(
                instance.provideResource(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
