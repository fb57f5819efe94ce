/*
 * A screen with one button that asks the injected DownloadTracker to toggle the download of a
 * fixed "mpd" manifest. It listens for download changes only while visible: onStart registers the
 * listener and onStop removes it.
 */
package com.example.player_module.common.download.view;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.example.player_module.R;
import com.example.player_module.common.download.DownloadTracker;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class PlayerDownloadActivity extends AppCompatActivity implements DownloadTracker.Listener{

    @Inject
    DownloadTracker mDownloadTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This fills mDownloadTracker, so it has to run before any later step, including the click
        // handler, reads that field.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_download);

        Button btnDownload = findViewById(R.id.btnDownload);
        btnDownload.setOnClickListener((view) -> mDownloadTracker.toggleDownload(PlayerDownloadActivity.this,
                "DOWNLOAD_TEST",
                Uri.parse("https://media-cdn.example/4838d331-1c00-4182-8a06-3e75ce8ed3f3/0042735_movie.ism/manifest(format=mpd-time-csf)"),
                "mpd"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        mDownloadTracker.addListener(this);
    }

    @Override
    protected void onStop() {
        // The listener is removed before super.onStop, so the tracker never holds this activity
        // between a stop and the next start.
        mDownloadTracker.removeListener(this);
        super.onStop();
    }

    @Override
    public void onDownloadsChanged() {

    }
}
