/*
 * Sets up the home screen once in onCreate, then on every resume asks LiveEventsProxy for the live
 * events from today on and cancels that request on pause. The proxy answers through
 * onGetLiveEventsResponse, which hands the first qualifying event to the activity-scoped
 * CatalogViewModel, so the order of events in the response decides which one is shown. The drawer
 * fragment reports menu choices through onNavigationDrawerItemSelected and is closed first when
 * back is pressed. holdScreen and startLoginActivity override AbstractBaseActivity to show a
 * progress dialog and to open the login screen.
 */
package br.com.fennobex.univer.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;

import br.com.fennobex.base.DateUtils;
import br.com.fennobex.framework.video.live.get.GetLiveEventsResponse;
import br.com.fennobex.framework.video.live.get.LiveEvent;
import br.com.fennobex.framework.video.live.interfaces.LiveEventsCallback;
import br.com.fennobex.looke.proxy.LiveEventsProxy;
import br.com.fennobex.looke.ui.AbstractBaseActivity;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.util.UserNavigation;

import dagger.android.AndroidInjection;

import java.text.ParseException;
import java.util.Date;

import org.universal.univer.R;

/**
 * Home of a logged subscriber: the catalog (banners, sections and the live strip) under a toolbar,
 * with the side menu in a drawer. It feeds the catalog's live strip with the first live event that
 * is on now or open for the audience, and plays, downloads and casts through AbstractBaseActivity.
 */
public class HomeActivity extends AbstractBaseActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks, LiveEventsCallback {

    /**
     * Request code of the account screen started from the menu (UserNavigation.MyAccountClick).
     */
    private static final int MY_ACCOUNT_REQUEST = 1;

    /**
     * Kept to ask whether the drawer is open and to close it on back.
     */
    private NavigationDrawerFragment mNavigationDrawerFragment;
    private CatalogViewModel mCatalogViewModel;
    /**
     * Created in onCreate with this activity as its LiveEventsCallback; onResume and onPause rely
     * on it being there.
     */
    private LiveEventsProxy mLiveEventsProxy;
    /**
     * Null until holdScreen first shows a dialog; each show replaces the reference.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base-class fields (player helper, downloader, ...) are injected before super.onCreate.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_univer_home);

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);

        // After recreation the fragment manager has restored both fragments; they are reused.
        CatalogFragment catalogFragment = (CatalogFragment) getSupportFragmentManager().findFragmentByTag(CatalogFragment.FRAGMENT_TAG);
        if (catalogFragment == null) {
            catalogFragment = new CatalogFragment();
            // Plain commit is enough here, since nothing below touches the catalog fragment.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, catalogFragment, CatalogFragment.FRAGMENT_TAG)
                    .commit();
        }
        mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        if (mNavigationDrawerFragment == null) {
            mNavigationDrawerFragment = new NavigationDrawerFragment();
            // commitNow rather than commit, so the drawer fragment is attached before setUp below
            // calls getActivity on it.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.navigation_drawer, mNavigationDrawerFragment)
                    .commitNow();
        }
        // Must follow setContentView, because setUp looks up the drawer panel by id in the
        // activity's views.
        mNavigationDrawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
        setTitle(R.string.home);

        // Activity-scoped, so the same instance survives rotation and is the one any fragment gets
        // from this activity's provider.
        mCatalogViewModel = ViewModelProviders.of(this).get(CatalogViewModel.class);
        mLiveEventsProxy = new LiveEventsProxy(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen refreshes the live strip through a new request.
        requestLiveEvents();
    }

    @Override
    protected void onPause() {
        // Pairs with requestLiveEvents in onResume, so the request is ended while the screen is
        // hidden.
        mLiveEventsProxy.cancelRequest();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Keeps a dialog shown by holdScreen from outliving the activity.
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Asks for the events from today on, as the live events screen does.
     */
    private void requestLiveEvents() {
        try {
            // If the date helper throws ParseException, it is only logged, no request is sent and
            // the strip keeps its last state.
            Date today = new DateUtils().getBrasilianCurrentDate("yyyy-MM-dd");
            mLiveEventsProxy.requestLiveEventList(today, null);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetLiveEventsResponse(GetLiveEventsResponse response) {
        // A missing response, result or event list ends handling without touching the strip.
        if (response == null || response.getGetLiveEventsResult() == null
                || response.getGetLiveEventsResult().getLiveEvents() == null) {
            return;
        }
        DateUtils dateUtils = new DateUtils();
        // Events are checked in response order and the first one that is showing, or for which
        // isSignUnlock holds, wins; with events [ended, showing, showing] the middle one is set.
        // If none qualifies, the view model keeps whatever event it held before.
        for (LiveEvent liveEvent : response.getGetLiveEventsResult().getLiveEvents()) {
            try {
                if (liveEvent.isShowing(dateUtils) || liveEvent.isSignUnlock(dateUtils)) {
                    mCatalogViewModel.setLiveEvent(liveEvent);
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetLiveEventsResponseError(int error) {
        // The strip just keeps its last state.
    }

    @Override
    public void onNavigationDrawerItemSelected(MenuFragment.Items item) {
        // The catalog is the only page of home; the login entry starts LoginActivity by itself.
        if (item == MenuFragment.Items.HOME) {
            setTitle(R.string.home);
        }
    }

    @Override
    public void onBackPressed() {
        if (mNavigationDrawerFragment != null && mNavigationDrawerFragment.isDrawerOpen()) {
            mNavigationDrawerFragment.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Back from the account screen with changes: a user who is no longer a subscriber is routed
     * again, as the other screens that open the account do.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MY_ACCOUNT_REQUEST && resultCode == RESULT_OK
                && !UserManager.getInstance().isSubscriber()) {
            new UserNavigation(this).navigate(UserManager.getInstance());
        }
    }

    @Override
    protected void holdScreen(boolean showProgress, String message) {
        if (showProgress) {
            // The dialog is indeterminate and cannot be cancelled by the user, so it stays until
            // holdScreen(false) or onDestroy.
            mProgressDialog = ProgressDialog.show(this, null, message, true, false);
        } else {
            dismissProgressDialog();
        }
    }

    private void dismissProgressDialog() {
        // The isShowing check avoids dismissing a dialog that is already closed; the reference
        // itself is kept.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void startLoginActivity() {
        // Started as a plain activity, not for a result.
        startActivity(new Intent(this, LoginActivity.class));
    }
}
