/*
 * Hosts the details screen for one media item. It reuses or adds NewDetailsFragment in the content
 * frame, reads which media to show from the launch intent, and builds a NewDetailsPresenter from
 * the media id, unique name, device individualizer string, the fragment, and the injected download
 * tracker and license downloader. The media can be named by an int or string id extra, by a
 * unique-name extra, or by the last path segment of a data URI. The activity also shows a blocking
 * progress dialog on holdScreen, opens LoginActivity on request and adds a cast button to the
 * menu.
 */
package br.com.fennobex.univer.newDetails;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;

import br.com.fennobex.looke.ui.AbstractBaseActivity;
import br.com.fennobex.univer.ui.LoginActivity;
import br.com.fennobex.univer.util.ActivityUtils;

import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.google.android.gms.cast.framework.CastButtonFactory;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.universal.univer.R;

public class NewDetailsActivity extends AbstractBaseActivity {
    private NewDetailsContract.Presenter mPresenter;

    public static final String EXTRA_MEDIA_ID = "media_id",
            EXTRA_UNIQUE_NAME = "unique_name",
            EXTRA_MEDIA_NAME = "media_title";

    private ProgressDialog mProgressDialog;

    @Inject
    DeviceIndividualizer mDeviceIndividualizer;

    @Inject
    ENCDownloadTracker mENCDownloadTracker;

    @Inject
    LicenseDownloader mENCLicenseDownloader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the @Inject fields are set before any restored
        // fragment attaches and before mDeviceIndividualizer is read below.
        AndroidInjection.inject(this);
        Log.d("NewDetails", "onCreate() called");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_details);

        // After recreation the fragment manager restores the fragment, so it is looked up first
        // and created only when absent; this avoids two copies in contentFrame.
        NewDetailsFragment newDetailsFragment = (NewDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        if (newDetailsFragment == null) {
            newDetailsFragment = NewDetailsFragment.newInstance(this);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), newDetailsFragment, R.id.contentFrame);
        }

        String uniqueName = getIntent().getStringExtra(EXTRA_UNIQUE_NAME);
        // The unique-name extra takes priority. The data URI is used only when that extra is empty
        // or missing; a path ending in the segment abc yields abc.
        if (TextUtils.isEmpty(uniqueName) && !TextUtils.isEmpty(getIntent().getDataString())) {
            Uri uri = Uri.parse(getIntent().getDataString());
            uniqueName = uri.getLastPathSegment();
        }

        // -1 means no id, and it stays -1 when the extra is missing or is neither an Integer nor a
        // String. A String must parse as an int: "42" gives 42, while non-numeric text makes
        // parseInt throw NumberFormatException.
        int mediaId = -1;
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(EXTRA_MEDIA_ID)) {
            if (extras.get(EXTRA_MEDIA_ID) instanceof Integer)
                mediaId = getIntent().getIntExtra(EXTRA_MEDIA_ID, -1);
            else if (extras.get(EXTRA_MEDIA_ID) instanceof String)
                mediaId = Integer.parseInt(extras.getString(EXTRA_MEDIA_ID, "-1"));
        }

        String individualizer = mDeviceIndividualizer.individualizer();

        // Both identifiers are passed even when absent, so the presenter may get -1 for the id and
        // null for the unique name.
        mPresenter = new NewDetailsPresenter(
                mediaId,
                uniqueName,
                individualizer,
                newDetailsFragment,
                mENCDownloadTracker,
                mENCLicenseDownloader);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the activity is destroyed keeps its
        // window from leaking.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    protected void holdScreen(boolean event, String message) {
        if (event) {
            // The dialog is indeterminate and cannot be cancelled by the user, so the screen stays
            // blocked until holdScreen is called with false.
            mProgressDialog = ProgressDialog.show(this, null, message, true, false);
        } else {
            dismissProgressDialog();
        }
    }

    private void dismissProgressDialog() {
        if ((mProgressDialog != null) && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void startLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like Back, and returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    /**
     * Implementação para Google cast.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.live_player, menu);
        // Attaches the cast route button to media_route_menu_item from the live_player menu;
        // returning true lets the menu be shown.
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(),
                menu,
                R.id.media_route_menu_item);
        return true;
    }

    /**
     * Puts an Integer extra, which onCreate reads through its Integer branch; no unique name is
     * set, so that value comes only from the intent's data URI, if there is one.
     */
    public static void startWithMediaId(Context context, int mediaId) {
        Intent detailsActivity = new Intent(context, NewDetailsActivity.class);
        detailsActivity.putExtra(EXTRA_MEDIA_ID, mediaId);
        context.startActivity(detailsActivity);
    }
}
