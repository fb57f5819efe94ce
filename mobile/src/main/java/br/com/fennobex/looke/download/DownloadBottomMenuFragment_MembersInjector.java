/*
 * Sets the Picasso field of a DownloadBottomMenuFragment from a provider captured at construction.
 * injectMembers asks that provider for an instance on every call, and the static injectMPicasso
 * writes the field directly for callers that already hold an instance.
 */
package br.com.fennobex.looke.download;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Used for class {@link DownloadBottomMenuFragment}.
 */
public final class DownloadBottomMenuFragment_MembersInjector implements MembersInjector<DownloadBottomMenuFragment> {

    private final Provider<Picasso> mPicassoProvider;

    public DownloadBottomMenuFragment_MembersInjector(Provider<Picasso> picassoProvider) {
        this.mPicassoProvider = picassoProvider;
    }

    public static MembersInjector<DownloadBottomMenuFragment> create(
            Provider<Picasso> picassoProvider) {
        return new DownloadBottomMenuFragment_MembersInjector(picassoProvider);
    }

    @Override
    public void injectMembers(DownloadBottomMenuFragment instance) {
        injectMPicasso(instance, mPicassoProvider.get());
    }

    public static void injectMPicasso(DownloadBottomMenuFragment instance, Picasso mPicasso) {
        instance.mPicasso = mPicasso;
    }
}
