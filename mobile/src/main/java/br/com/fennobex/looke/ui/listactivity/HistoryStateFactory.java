/*
 * Maps a state key to the matching list state and hands the same collaborators to whichever
 * subclass it builds.
 */
package br.com.fennobex.looke.ui.listactivity;

import android.app.Activity;

import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;

public class HistoryStateFactory {

    public static HistoryState getState(String state,
                                        Activity activity,
                                        DeviceIndividualizer individualizer,
                                        HistoryState.FetchDataCallback fetchDataCallback,
                                        ENCDownloadTracker ENCDownloadTracker,
                                        LicenseDownloader ENCLicenseDownloader,
                                        ExpandableAdapterContract adapter) {
        // The key is compared with equals, so a null state throws. "recent_state" builds
        // RecentsListState and "history_state" builds MyVideosListState, with the activity passed
        // in as their Context.
        if (state.equals(RecentsListState.STATE)) {
            return new RecentsListState(activity, fetchDataCallback, individualizer, ENCDownloadTracker, ENCLicenseDownloader, adapter);
        } else if (state.equals(MyVideosListState.STATE)) {
            return new MyVideosListState(activity, fetchDataCallback, individualizer, ENCDownloadTracker, ENCLicenseDownloader, adapter);
        }
        // Any other key yields null, so callers must check the result before using it.
        return null;
    }
}
