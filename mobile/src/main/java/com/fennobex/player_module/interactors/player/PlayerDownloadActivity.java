/*
 * Test screen for downloading and playing one fixed DASH title with a Widevine license URL and one
 * subtitle track. The play button starts PlayerActivity with a PlayerData built from the
 * constants. The download button passes the same PlayerData to the injected downloader's
 * toogleDownload. While the activity is started, a main-thread Handler re-runs update once a
 * second: it reads the tracker's Download for the constant URI and redraws percentage, size,
 * status and button styling. onStart and onStop register and remove this activity as a tracker
 * listener and start and stop that polling loop.
 */
package com.fennobex.player_module.interactors.player;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fennobex.player_module.R;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadListener;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadSetupCallback;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.exceptions.ENCDownloadException;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.offline.Download;

import dagger.android.AndroidInjection;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class PlayerDownloadActivity extends AppCompatActivity implements ENCDownloadListener, ENCDownloadSetupCallback {

    /**
     * All three collaborators are filled in by AndroidInjection in onCreate, so they are null
     * until then.
     */
    @Inject
    ENCDownloadTracker mENCDownloadTracker;

    @Inject
    ENCDownloader mENCDownloader;

    @Inject
    LicenseDownloader mENCLicenseDownloader;

    /**
     * View references are public and are bound only in onCreate.
     */
    public View mDownloadStatusView;
    public TextView mPercentageTextView;
    public TextView mSizeTextView;
    public Button mDownloadButton;
    public Button mPlayButton;
    public TextView mStatusTextView;
    public TextView mErrorTextView;


    /**
     * Turning this off stops update from rescheduling itself; a runnable already posted still runs
     * once more.
     */
    private boolean mPeriodicUpdatesStarted = true;

    private final static String DEFAULT_NAME = "Filme de Teste";
    /**
     * This one URI keys both the tracker lookup in updateDownloadData and the license query in
     * onDownloadChanged, so the screen shows the state of the download the button starts.
     */
    private final static Uri DEFAULT_URI = Uri.parse("https://media.example/3f6ba43c-1d3f-4fc9-a3b2-9164576a6cc7/0046052_movie.ism/manifest(format=mpd-time-csf)");
    private final static Uri DEFAULT_LICENSE = Uri.parse("https://license.example/widevine/API/License");

    /**
     * Bound to the main looper so update, which writes to views, always runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mUpdateRunnable = () -> {
        update();
    };

    //Default Subtitle
    private final static SubtitleHolder DEFAULT_SUBTITLE = new SubtitleHolder( "Português", Uri.parse("https://captions.example/cap/lio.046052/0046052_pt-br.vtt"));


    @Override
    protected void onCreate(Bundle savedInstance) {

        // Injection runs before super.onCreate, so the injected fields are set before anything
        // else in this activity can use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstance);

        setContentView(R.layout.activity_player_download);

        mDownloadButton = findViewById(R.id.downloadButton);
        mPlayButton = findViewById(R.id.playButton);
        mStatusTextView = findViewById(R.id.statusTextView);
        mSizeTextView = findViewById(R.id.fileSizeTextView);
        mPercentageTextView = findViewById(R.id.percentTextView);
        mErrorTextView = findViewById(R.id.errorTextView);
        mDownloadStatusView = findViewById(R.id.downLoadStatusView);

        // Builds a DASH PlayerData that starts at position 0, with heartbeat off, not live and a
        // live date-time id of 0, then opens the player with it.
        mPlayButton.setOnClickListener(view ->  {
            PlayerData testData = new PlayerData(
                    C.TYPE_DASH,
                    DEFAULT_NAME,
                    DEFAULT_URI,
                    0L,
                    DEFAULT_LICENSE.toString(),
                    false,
                    false,
                    0
            );

            //O subtitulo deve ser adicionado assim, ou passar uma lista
            testData.addSubtitle(DEFAULT_SUBTITLE);

            testData.setDebugMode(false);

            PlayerActivity.start(this, testData);
        });


        // Uses the same parameters as the play button and the same URI the tracker is queried
        // with. The call is made on the main thread, and this activity receives the setup
        // callbacks.
        mDownloadButton.setOnClickListener(view -> {

            PlayerData data = new PlayerData(
                    C.TYPE_DASH,
                    DEFAULT_NAME,
                    DEFAULT_URI,
                    0L,
                    DEFAULT_LICENSE.toString(),
                    false,
                    false,
                    0
            );

            //O subtitulo deve ser adicionado assim, ou passar uma lista
            data.addSubtitle(DEFAULT_SUBTITLE);

            data.setDebugMode(false);

            mENCDownloader.toogleDownload(getApplicationContext(), data, this);

        });

    }

    /**
     * Calling removeCallbacks before postDelayed keeps at most one pending runnable. Without it,
     * an onStart during a pending tick would start a second once-a-second chain.
     */
    private void update(){
        updateDownloadData();

        if(mPeriodicUpdatesStarted){
            mHandler.removeCallbacks(mUpdateRunnable);
            mHandler.postDelayed(mUpdateRunnable, 1000);
        }
    }

    protected void updateDownloadData() {


        // A null result means the tracker has nothing for this URI, which leads to the branch that
        // hides the status area.
        Download download = mENCDownloadTracker.getDownload(DEFAULT_URI);
        mErrorTextView.setText("");

        if(download != null){

            // A value of 42.5 is shown as "42.50%", using the device locale's decimal separator.
            String percentage = String.format(Locale.getDefault(), "%.2f%s", download.getPercentDownloaded(), "%");
            mPercentageTextView.setText(percentage);

            // A contentLength of -1 means the total size is unknown, so the bytes downloaded so
            // far are shown instead. For example, 1610612736 bytes / 1024^3 gives 1.50 GB.
            double sizeInGB = (download.contentLength == -1) ? download.getBytesDownloaded() / Math.pow(1024, 3) : download.contentLength / Math.pow(1024, 3);
            String fileSize = String.format(Locale.getDefault(), "%.2f GB", sizeInGB);
            mSizeTextView.setText(fileSize);

            // Queued, stopped and restarting states match no case, so the status text and buttons
            // keep their previous look while the status area is still shown.
            switch (download.state) {
                case Download.STATE_DOWNLOADING:
                    styleButton(download);
                    String downloading = getString(R.string.downloading) ;
                    mStatusTextView.setText(downloading);
                    break;
                case Download.STATE_COMPLETED:
                    styleButton(download);
                    String completed = getString(R.string.completed) ;
                    mStatusTextView.setText(completed);
                    break;
                case Download.STATE_FAILED:
                    styleButton(download);
                    String failed = getString(R.string.failed) ;
                    mStatusTextView.setText(failed) ;
                    // failureReason is a code, not a string resource id
                    mErrorTextView.setText(String.valueOf(download.failureReason));
                    break;
                case Download.STATE_REMOVING:
                    String removing = getString(R.string.removing) ;
                    mStatusTextView.setText(removing);
                    styleButton(download);
                    break;

            }

            mDownloadStatusView.setVisibility(View.VISIBLE);

        }else{
            mDownloadStatusView.setVisibility(View.GONE);
            styleButton(null);
        }

    }

    /**
     * A running download disables only the download button and leaves the play button as it was.
     * Any other existing download turns the button into a remove prompt, and no download restores
     * the download prompt.
     */
    private void styleButton(Download download){

        if(download != null){
            if(download.state == Download.STATE_DOWNLOADING){
                mDownloadButton.setEnabled(false);

                String downloading = getString(R.string.prompt_downloading) ;
                mDownloadButton.setText(downloading);
                setButtonColor(R.color.colorDownloading);

            }else {
                mPlayButton.setEnabled(true);
                mDownloadButton.setEnabled(true);

                String removeFile = getString(R.string.prompt_remove_file);
                mDownloadButton.setText(removeFile);
                setButtonColor(R.color.colorRemoveDownload);
            }

        }else {
            mPlayButton.setEnabled(true);
            mDownloadButton.setEnabled(true);

            String downloadText = getString(R.string.download);
            mDownloadButton.setText(downloadText);
            setButtonColor(R.color.colorButtonDownload);

        }
    }

    /**
     * On API 21 and above the background drawable keeps its shape and is only tinted; on older
     * versions it is replaced by a flat color.
     */
    private void setButtonColor(int color){
        ColorStateList tintList = ColorStateList.valueOf(getResources().getColor(color));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mDownloadButton.setBackgroundTintList(tintList);
        } else {
            mDownloadButton.setBackgroundColor(getResources().getColor(color));
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The flag is set before update runs, so the first update schedules the once-a-second
        // loop.
        mPeriodicUpdatesStarted = true;
        mENCDownloadTracker.addListener(this);
        update();
    }

    @Override
    protected void onStop() {
        // Polling stops and the listener is removed together, so no view updates or callbacks
        // reach the activity while it is stopped.
        mPeriodicUpdatesStarted = false;
        mENCDownloadTracker.removeListener(this);
        super.onStop();
    }

    @Override
    public void onDownloadChanged() {
        Timber.d("OnDownloadChanged:");

        try {

            // The remaining license duration is read for the constant URI. A toast shows the first
            // value of the pair, and only when a pair is returned.
            Pair<Long, Long> licenseDuration = mENCLicenseDownloader.getLicenseDurationRemaningInSec(DEFAULT_URI);

            String licenseDialog = licenseDuration != null ? String.format("License Duration %d", licenseDuration.first) : "Licença esta nula";

            if(licenseDuration != null){
                Toast.makeText(this, licenseDialog, Toast.LENGTH_LONG).show();
            }

        } catch (UnsupportedDrmException e) {
            e.printStackTrace();
        } catch (DrmSession.DrmSessionException e) {
            e.printStackTrace();
        }



    }

    @Override
    public void onDownloadScheduled() {
        Timber.d("OnDownloadScheduled:");
    }


    @Override
    public void onDownloadSetupError(ENCDownloadException e) {
        Timber.e(e);
    }

    /**
     * Runs toogleDownload on a background thread with this activity as the callback.
     */
    private class SetupDownloadClass extends AsyncTask<PlayerData, Void, Void> {

        @Override
        protected Void doInBackground(PlayerData... playerDatas) {

            PlayerData playerData = playerDatas[0];
            mENCDownloader.toogleDownload(getApplicationContext(), playerData, PlayerDownloadActivity.this);


            return null;
        }
    }

}
