/*
 * Fills a DownloadActivity with its download tracker, downloader, media controller, Widevine
 * license cache, license downloader, license builder, player helper, Picasso and view-model
 * factory by writing each one straight into the activity's fields. The constructor or the static
 * create factory captures nine javax.inject Providers once. Each call to injectMembers then asks
 * every provider for a value and passes it to the matching static setter. The setters are also
 * public on their own, so a caller that already holds a value can fill a single field without a
 * provider. The activity fields are assigned directly from this package, so they cannot be
 * private.
 */
package br.com.fennobex.looke.download;

import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;

import com.fennobex.player_module.common.license.LicenseBuilder;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Used for class {@link DownloadActivity}.
 */
public final class DownloadActivity_MembersInjector implements MembersInjector<DownloadActivity> {

    /**
     * Each field holds a provider rather than a value, so the provider's own binding decides
     * whether a repeated injection gets a fresh object or a shared one.
     */
    private final Provider<ENCDownloadTracker> mDownloadTrackerProvider;
    private final Provider<ENCDownloader> mENCDownloaderProvider;
    private final Provider<MediaEntityController> mMediaControllerProvider;
    private final Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider;
    private final Provider<LicenseDownloader> mENCLicenseDownloaderProvider;
    private final Provider<LicenseBuilder> mLicenseBuilderProvider;
    private final Provider<PlayerHelper> mPlayerHelperProvider;
    private final Provider<Picasso> mPicassoProvider;
    private final Provider<DownloadViewModelFactory> mDownloadViewModelFactoryProvider;

    /**
     * Stores the nine providers in the same order as the fields; no provider is called yet, so
     * nothing is created until injectMembers runs.
     */
    public DownloadActivity_MembersInjector(
            Provider<ENCDownloadTracker> downloadTrackerProvider,
            Provider<ENCDownloader> encDownloaderProvider,
            Provider<MediaEntityController> mediaControllerProvider,
            Provider<WidevineLicenseCache> widevineLicenseCacheProvider,
            Provider<LicenseDownloader> encLicenseDownloaderProvider,
            Provider<LicenseBuilder> licenseBuilderProvider,
            Provider<PlayerHelper> playerHelperProvider,
            Provider<Picasso> picassoProvider,
            Provider<DownloadViewModelFactory> downloadViewModelFactoryProvider) {
        this.mDownloadTrackerProvider = downloadTrackerProvider;
        this.mENCDownloaderProvider = encDownloaderProvider;
        this.mMediaControllerProvider = mediaControllerProvider;
        this.mWidevineLicenseCacheProvider = widevineLicenseCacheProvider;
        this.mENCLicenseDownloaderProvider = encLicenseDownloaderProvider;
        this.mLicenseBuilderProvider = licenseBuilderProvider;
        this.mPlayerHelperProvider = playerHelperProvider;
        this.mPicassoProvider = picassoProvider;
        this.mDownloadViewModelFactoryProvider = downloadViewModelFactoryProvider;
    }

    /**
     * Static factory that forwards its nine arguments unchanged to the constructor and returns the
     * result typed as the MembersInjector interface.
     */
    public static MembersInjector<DownloadActivity> create(
            Provider<ENCDownloadTracker> downloadTrackerProvider,
            Provider<ENCDownloader> encDownloaderProvider,
            Provider<MediaEntityController> mediaControllerProvider,
            Provider<WidevineLicenseCache> widevineLicenseCacheProvider,
            Provider<LicenseDownloader> encLicenseDownloaderProvider,
            Provider<LicenseBuilder> licenseBuilderProvider,
            Provider<PlayerHelper> playerHelperProvider,
            Provider<Picasso> picassoProvider,
            Provider<DownloadViewModelFactory> downloadViewModelFactoryProvider) {
        return new DownloadActivity_MembersInjector(
                downloadTrackerProvider,
                encDownloaderProvider,
                mediaControllerProvider,
                widevineLicenseCacheProvider,
                encLicenseDownloaderProvider,
                licenseBuilderProvider,
                playerHelperProvider,
                picassoProvider,
                downloadViewModelFactoryProvider);
    }

    /**
     * Calls get() on every provider in field order and assigns each result. If a provider throws,
     * the sequence stops: the fields assigned before it keep their new values and the later ones
     * stay as they were.
     */
    @Override
    public void injectMembers(DownloadActivity instance) {
        injectMDownloadTracker(instance, mDownloadTrackerProvider.get());
        injectMENCDownloader(instance, mENCDownloaderProvider.get());
        injectMMediaController(instance, mMediaControllerProvider.get());
        injectMWidevineLicenseCache(instance, mWidevineLicenseCacheProvider.get());
        injectMENCLicenseDownloader(instance, mENCLicenseDownloaderProvider.get());
        injectMLicenseBuilder(instance, mLicenseBuilderProvider.get());
        injectMPlayerHelper(instance, mPlayerHelperProvider.get());
        injectMPicasso(instance, mPicassoProvider.get());
        injectMDownloadViewModelFactory(instance, mDownloadViewModelFactoryProvider.get());
    }

    /**
     * Plain field assignment with no null check, so a null argument is stored as is.
     */
    public static void injectMDownloadTracker(
            DownloadActivity instance, ENCDownloadTracker mDownloadTracker) {
        instance.mDownloadTracker = mDownloadTracker;
    }

    public static void injectMENCDownloader(
            DownloadActivity instance, ENCDownloader mENCDownloader) {
        instance.mENCDownloader = mENCDownloader;
    }

    public static void injectMMediaController(
            DownloadActivity instance, MediaEntityController mMediaController) {
        instance.mMediaController = mMediaController;
    }

    public static void injectMWidevineLicenseCache(
            DownloadActivity instance, WidevineLicenseCache mWidevineLicenseCache) {
        instance.mWidevineLicenseCache = mWidevineLicenseCache;
    }

    public static void injectMENCLicenseDownloader(
            DownloadActivity instance, LicenseDownloader mENCLicenseDownloader) {
        instance.mENCLicenseDownloader = mENCLicenseDownloader;
    }

    public static void injectMLicenseBuilder(
            DownloadActivity instance, LicenseBuilder mLicenseBuilder) {
        instance.mLicenseBuilder = mLicenseBuilder;
    }

    /**
     * Same direct assignment as the other setters; injectMembers calls it with the value from the
     * player helper provider.
     */
    public static void injectMPlayerHelper(DownloadActivity instance, PlayerHelper mPlayerHelper) {
        instance.mPlayerHelper = mPlayerHelper;
    }

    public static void injectMPicasso(DownloadActivity instance, Picasso mPicasso) {
        instance.mPicasso = mPicasso;
    }

    /**
     * Takes the factory as Object and casts it to DownloadViewModelFactory. An argument of any
     * other type fails with ClassCastException before the field changes, while null passes the
     * cast and is stored.
     */
    public static void injectMDownloadViewModelFactory(
            DownloadActivity instance, Object mDownloadViewModelFactory) {
        instance.mDownloadViewModelFactory = (DownloadViewModelFactory) mDownloadViewModelFactory;
    }
}
