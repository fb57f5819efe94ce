/*
 * Supplies DownloadViewModel instances to the ViewModelProvider. The factory holds the seven
 * injected collaborators and passes the same instances to every model it creates. Each call to
 * create builds a new model; whether an existing model is reused is up to the ViewModelProvider
 * that calls it.
 */
package br.com.fennobex.looke.download;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;

import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;

import javax.inject.Inject;

public class DownloadViewModelFactory implements ViewModelProvider.Factory
{
    private final ENCDownloadTracker mENCDownloadTracker;
    private final MediaEntityController mEntityController;
    private final WidevineLicenseCache mWidevineLicenseCache;
    private final LicenseDownloader mENCLicenseDownloader;
    private final ENCDownloader mENCDownloader;
    private final PlayerHelper mPlayerHelper;
    private final DeviceIndividualizer mDeviceIndividualizer;


    @Inject
    public DownloadViewModelFactory(ENCDownloadTracker ENCDownloadTracker,
                                    MediaEntityController mediaEntityController,
                                    WidevineLicenseCache widevineLicenseCache,
                                    LicenseDownloader ENCLicenseDownloader,
                                    ENCDownloader ENCDownloader,
                                    PlayerHelper playerHelper,
                                    DeviceIndividualizer deviceIndividualizer)
    {
        mENCDownloadTracker = ENCDownloadTracker;
        mEntityController = mediaEntityController;
        mWidevineLicenseCache = widevineLicenseCache;
        mENCLicenseDownloader = ENCLicenseDownloader;
        mENCDownloader = ENCDownloader;
        mPlayerHelper = playerHelper;
        mDeviceIndividualizer = deviceIndividualizer;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass)
    {
        // The check passes when the requested class is DownloadViewModel or one of its supertypes.
        // The cast to T is unchecked.
        if (modelClass.isAssignableFrom(DownloadViewModel.class))
        {
            return (T) new DownloadViewModel(mENCDownloadTracker, mEntityController, mWidevineLicenseCache, mENCLicenseDownloader, mENCDownloader, mPlayerHelper, mDeviceIndividualizer);
        }

        // Any other requested class fails here, so this factory cannot be used for other view
        // models.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
