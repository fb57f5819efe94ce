/*
 * Lists the user's offline media, filtered by a download state taken from the launching intent:
 * completed, in progress, or all. onCreate reads that state into mState, sets the toolbar title
 * from it, then fills the list from the MediaDownloader. Each time a media is deleted, the same
 * load runs again with the same state. On phones the screen is locked to portrait.
 */
package br.com.fennobex.looke.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import br.com.fennobex.framework.video.downloader.DownloadedMedia;
import br.com.fennobex.framework.video.downloader.MediaDownloader;
import br.com.fennobex.framework.video.downloader.MediaDownloaderFactory;
import br.com.fennobex.framework.video.downloader.listeners.OnMediaDeletedListener;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.ui.adapter.OfflineMediasAdapter;
import br.com.fennobex.looke.user.UserManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class DownloadsActivity extends AbstractBaseActivity implements OnMediaDeletedListener {

    /**
     * Intent extra holding one of the DownloadState values.
     */
    public static final String EXTRA_DOWNLOAD_STATE = "extra-download-state";

    public static final int COMPLETED = 0;
    public static final int INPROGRESS = 1;
    public static final int ALL = 2;

    /**
     * Source-retained annotation, so lint checks that only COMPLETED, INPROGRESS or ALL are passed
     * where a DownloadState is expected.
     */
    @IntDef({COMPLETED,INPROGRESS,ALL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadState {}


    /**
     * Starts as INPROGRESS, but onCreate replaces it before setupToolbar or loadOfflineMedias read
     * it.
     */
    public @DownloadState int mState = INPROGRESS;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);

        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        mState = getDownloadStateFromState(getIntent());

        setupToolbar();
        loadOfflineMedias(mState);

    }

    /**
     * With no extras, or with extras but no such key, the screen shows completed downloads. When
     * the key is present its value is used as is, so the ALL default of getIntExtra is never
     * reached, because hasExtra was checked first.
     */
    private @DownloadState int getDownloadStateFromState(Intent intent) {
        if(intent.getExtras() != null && intent.hasExtra(EXTRA_DOWNLOAD_STATE)) {
            return intent.getIntExtra(EXTRA_DOWNLOAD_STATE, ALL);
        }
        return COMPLETED;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadOfflineMedias(@DownloadState int state) {

        final MediaDownloader mediaDownloader = MediaDownloaderFactory.getMediaDownloader(this, UserManager.getInstance().getUserId());

        ArrayList<DownloadedMedia> medias;
        switch (state) {
            case COMPLETED:
                medias = mediaDownloader.getDownloadsCompleted();
                break;
            case INPROGRESS:
                medias = mediaDownloader.getDownloadsInProgress();
                break;
            // Any state other than COMPLETED or INPROGRESS, including ALL or an unchecked value
            // from the intent such as 7, lists every offline media.
            default:
                medias = mediaDownloader.getAllOfflineMedias();
                break;
        }

        final ListView myListView = findViewById(R.id.downloads_listview);
        myListView.setDivider(getResources().getDrawable(R.drawable.divider_downloads));
        myListView.setDividerHeight(1);

        final OfflineMediasAdapter adapter = new OfflineMediasAdapter(this, R.layout.view_offline_medias, medias);

        // The empty view shows the no-downloading text whenever the adapter has no items, whatever
        // the state.
        final TextView emptyTextView = (TextView) findViewById(android.R.id.empty);
        if (emptyTextView != null) {
            emptyTextView.setTextColor(getResources().getColor(R.color.colorDefaultFontColor));
            emptyTextView.setText(LookeApplication.StringsDictionary.get(R.string.no_downloading_media));
        }

        if (myListView != null) {
            myListView.setEmptyView(emptyTextView);
            myListView.setAdapter(adapter);
            myListView.invalidate();
        }
    }

    private void setupToolbar() {

        final Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        // Defaults to the offline-videos title and only INPROGRESS changes it, so COMPLETED and
        // ALL share a title; with no toolbar the switch is skipped and the default is used.
        int title = R.string.navigation_offline_videos;

        if (toolbar != null) {

            switch (mState) {
                case INPROGRESS:
                    title = R.string.navigation_offline_inprogress_videos;
                    break;
            }

        }

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
        }

    }

    @Override
    public void onMediaDeleted(boolean success) {
        // Rebuilds the list with a fresh adapter whatever success is, so a failed deletion also
        // refreshes it.
        loadOfflineMedias(mState);
    }

    /**
     * Both base-class hooks are overridden with empty bodies, so they do nothing on this screen.
     */
    @Override
    protected void holdScreen(boolean showProgress, String message) {}

    @Override
    protected void startLoginActivity() {}
}
