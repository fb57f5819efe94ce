/*
 * Shows the list of live events with a country filter, and lets the user watch an event or add it
 * to the device calendar. A LiveEventsPresenter bound in onCreate is asked for data in onResume
 * and on swipe-to-refresh, and is cancelled in onPause. It answers through the view callbacks
 * here, which toggle the progress bar, fill the LiveEventsAdapter, build the country spinner and
 * stop the refresh indicator. The adapter calls back into onWatchClick, onScheduleClick and
 * updateCountDown. Watching first runs an asynchronous simultaneity check and then launches the
 * player through the injected PlayerHelper.
 */
package br.com.fennobex.univer.liveEvent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.fennobex.base.DateUtils;
import br.com.fennobex.framework.video.live.get.LiveEvent;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.model.Country;
import br.com.fennobex.framework.video.simultaneity.SimultaneityException;
import br.com.fennobex.framework.video.simultaneity.SimultaneityManager;
import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.looke.providers.calendar.CalendarEvent;
import br.com.fennobex.looke.providers.calendar.CalendarEventManager;
import br.com.fennobex.looke.ui.AbstractBaseActivity;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.adapter.CountryAdapter;
import br.com.fennobex.univer.adapter.LiveEventsAdapter;
import br.com.fennobex.univer.util.UserNavigation;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.ConnectionResult;

import dagger.android.AndroidInjection;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.universal.univer.R;

public class LiveEventActivity extends AbstractBaseActivity implements LiveEventsContract.LiveEventsView, LiveEventsAdapter.LiveEventListener {

    private static final String TAG = LiveEventActivity.class.getSimpleName();

    /**
     * Spinner index that means no country filter; any higher index filters the list by the chosen
     * country's id.
     */
    private static final int UNFILTERED_POSITION = 0;
    /**
     * Assigned by LiveEventActivity_MembersInjector.injectMPlayerHelper, which writes the field
     * directly, so the field cannot be private.
     */
    @Inject
    PlayerHelper mPlayerHelper;
    private RecyclerView mRecyclerView;
    private LiveEventsAdapter mLiveEventAdapter;
    private LiveEventsPresenter mPresenter;
    private ProgressBar mProgressBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private Toolbar mToolbar;
    private Spinner mFilter;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_event);

        // The presenter is bound here but not asked for data until onResume, after every view
        // below exists.
        mPresenter = new LiveEventsPresenter();
        mPresenter.bindView(this);

        mToolbar = (Toolbar) findViewById(R.id.main_toolbar);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewLiveEvents);

        mLayoutManager = new LinearLayoutManager(this);
        mLiveEventAdapter = new LiveEventsAdapter(new ArrayList<>(), this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_live_events_list));
        mRecyclerView.addItemDecoration(itemDecoration);

        mRecyclerView.setAdapter(mLiveEventAdapter);

        mProgressBar = (ProgressBar) findViewById(R.id.loadingSpinner);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.liveSwipeRefreshLayout);
        // A pull issues the same request as onResume; the refresh spinner is cleared only when the
        // presenter calls stopSwipeLoading.
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    if (mPresenter != null) {
                        mPresenter.request();
                    }
                }
        );

        // Runs last because it needs mToolbar from findViewById above; setupToolbarFilter later
        // relies on the action bar it installs.
        setupToolbar();
    }

    private void setupToolbar() {
        if (mToolbar != null) {
            mToolbar.setTitle(getString(R.string.title_activity_live_event));
            setSupportActionBar(mToolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }

            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.live_player, menu);
        // Binds the Cast route button to the media_route_menu_item entry of the inflated
        // live_player menu.
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any pending load when the screen leaves the foreground; onResume starts a new
        // one, so each return to the screen reloads the list.
        mPresenter.cancelRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Non-subscribers are handed to UserNavigation first; the request is still made afterward.
        userLoggedNavigation();
        mPresenter.request();
    }

    /**
     * These base-class hooks are overridden with empty bodies, so this screen does nothing when
     * they are called.
     */
    @Override
    public void holdScreen(){}

    @Override
    protected void holdScreen(boolean isEscapeKey, String userId) {}

    @Override
    public void releaseScreen(){}

    @Override
    protected void startLoginActivity(){}

    @Override
    public void showMessage(String message) {
        AlertDialog.Builder builder =  new AlertDialog.Builder(this);
        // The title and button text come from the com.hbb20 and com.fennobex.data resource classes
        // rather than this module's R.
        builder.setTitle(getString(com.hbb20.R.string.app_name))
                .setMessage(message)
                .setNeutralButton(com.fennobex.data.R.string.ok, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void addAllLiveEvents(List<LiveEvent> events) {
        mLiveEventAdapter.addAll(events);
    }

    @Override
    public void setupToolbarFilter(List<Country> countries) {
        // The spinner is built once, on the first call, using the action bar's themed context, so
        // setupToolbar must already have installed the action bar.
        if (mFilter == null) {
            mFilter = new Spinner(getSupportActionBar().getThemedContext());
            mFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                    // For example, picking index 2 filters by that Country's id as a string, while
                    // index 0 passes null to clear the filter.
                    if (pos > UNFILTERED_POSITION) {
                        Country country = (Country) adapterView.getItemAtPosition(pos);
                        mLiveEventAdapter.getFilter().filter(String.valueOf(country.getCountryId()));
                    } else {
                        mLiveEventAdapter.getFilter().filter(null);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        // Removing before adding keeps a single spinner at index 0 when the presenter calls this
        // again with a new country list; on the first call the spinner is not yet a child.
        mToolbar.removeView(mFilter);
        mFilter.setAdapter(new CountryAdapter(this, countries));
        mToolbar.addView(mFilter, 0);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void stopSwipeLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onWatchClick(LiveEvent liveEvent) {
        // The check is asynchronous. Its callbacks either start playback or post a
        // SimultaneityException on the default EventBus instead of showing a dialog here.
        new SimultaneityManager().checkSimultaneityAsync(UserManager.getInstance().getUserId(),
                liveEvent.getId(), new SimultaneityManager.Callbacks() {
                    @Override
                    public void onSimultaneityChecked(boolean available, int numberOfSimultaneity) {
                        try {
                            if (available) {
                                // When the event is not unlocked, nothing happens; a
                                // ParseException from isSignUnlock shows the watch error dialog.
                                if (liveEvent.isSignUnlock(new DateUtils())) {
                                    startLocalPlayer(liveEvent);
                                }
                            } else {
                                String simultaneityError = getString(R.string.simultaneity_error, numberOfSimultaneity);
                                EventBus.getDefault().post(new SimultaneityException(simultaneityError));
                            }
                        } catch(ParseException e) {
                            showMessage(getString(R.string.error_watch_live_event));
                        }
                    }

                    @Override
                    public void onSimultaneityError(int messageId) {
                        EventBus.getDefault().post(new SimultaneityException(getString(messageId)));
                    }

                    @Override
                    public void onSimultaneityError(String message) {
                        EventBus.getDefault().post(new SimultaneityException(message));
                    }
                });
    }

    protected void startLocalPlayer(LiveEvent liveEvent) {
        // launchPlayer needs a CastContext, so the player starts only when Google Play services
        // report SUCCESS; otherwise the click has no effect.
        if (isGooglePlayServicesAvailable() == ConnectionResult.SUCCESS) {
            CastContext castContext = CastContext.getSharedInstance();
            try {
                mPlayerHelper.launchPlayer(this, castContext, liveEvent);
            } catch (UserNotLoggedException e) {
                e.printStackTrace();
                showMessage(getString(com.fennobex.data.R.string.user_not_logged));
            }
        }
    }

    @Override
    public void onScheduleClick(LiveEvent liveEvent) {
        try{
            final CalendarEvent calendarEvent = new CalendarEvent();

            DateUtils dateUtils = new DateUtils();
            // Both ends are parsed as yyyy-MM-dd'T'HH:mm in the device's default time zone.
            Date dtState = dateUtils.parseStringToDate(liveEvent.getDateInitString(),
                    "yyyy-MM-dd'T'HH:mm", TimeZone.getDefault());
            Date dtEnd = dateUtils.parseStringToDate(liveEvent.getDateEndString(),
                    "yyyy-MM-dd'T'HH:mm", TimeZone.getDefault());

            calendarEvent.setDtStart(dtState);
            calendarEvent.setDtEnd(dtEnd);

            // When DateUtils' zone differs from the device calendar's zone, the stored dates are
            // replaced by switchTimeZone's results; when the zones match, the parsed dates stay.
            if (!DateUtils.getTimeZone().getID().equals(Calendar.getInstance().getTimeZone().getID())) {
                calendarEvent.setDtStart(dateUtils.switchTimeZone(dtState));
                calendarEvent.setDtEnd(dateUtils.switchTimeZone(dtEnd));
            }

            final String locationEventTxt = getString(R.string.live_event_location);
            calendarEvent.setTitle(liveEvent.getTitle());
            // The description is the event text, a space, then the live_event_location string.
            calendarEvent.setDescription(liveEvent.getDescription() + " " + locationEventTxt);

            CalendarEventManager calendarEventManager = new CalendarEventManager(this);
            calendarEventManager.addWithIntent(calendarEvent);
        } catch(ParseException e) {
            // A bad start or end date string shows a dialog and logs the parser message.
            showMessage(getString(R.string.error_schedule_live_event));
            Log.d(TAG, "onScheduleClick: " + e.getMessage());
        }
    }

    /**
     * Resets the countdown text to the default string. It runs on attach and on detach, so a
     * recycled row shows that string until the next updateCountDown.
     */
    private void setLoadingText(LiveEventsAdapter.LiveEventViewHolder holder) {
        holder.mTxtTime.setText(getString(R.string.live_event_countdown_default));
    }

    @Override
    public void onViewAttachToWindow(LiveEventsAdapter.LiveEventViewHolder holder) {
        setLoadingText(holder);
    }

    @Override
    public void onViewDetachToWindow(LiveEventsAdapter.LiveEventViewHolder holder) {
        setLoadingText(holder);
    }

    @Override
    public void updateCountDown(LiveEventsAdapter.LiveEventViewHolder holder, LiveEvent event) {
        // Splits the time left until the event starts into days, hours, minutes and seconds. A
        // start time already passed clamps to 0, so every unit reads 0. A parse failure leaves the
        // row's text unchanged.
        try {
            DateUtils dateUtils = new DateUtils();
            Date startDate = dateUtils.parseStringToDate(event.getDateInitString(),
                    "yyyy-MM-dd'T'HH:mm");
            // The start time is parsed without an explicit zone and compared with DateUtils'
            // current date.
            Date currentDate = dateUtils.getBrasilianCurrentDate();

            long startMs = 0;
            if (startDate.getTime() > currentDate.getTime()) {
                startMs = startDate.getTime() - currentDate.getTime();
            }

            // Each unit is taken out before the next: 93,784,000 ms gives 1 day, leaving
            // 7,384,000; then 2 hours, leaving 184,000; then 3 minutes, leaving 4,000; then 4
            // seconds.
            long days = TimeUnit.MILLISECONDS.toDays(startMs);
            startMs -= TimeUnit.DAYS.toMillis(days);

            long hours = TimeUnit.MILLISECONDS.toHours(startMs);
            startMs -= TimeUnit.HOURS.toMillis(hours);

            long minutes = TimeUnit.MILLISECONDS.toMinutes(startMs);
            startMs -= TimeUnit.MINUTES.toMillis(minutes);

            long seconds = TimeUnit.MILLISECONDS.toSeconds(startMs);

            String timeCounter;
            if (days == 0) {
                // Under a day, the plural form is picked by the hour count. When 0 hours and
                // exactly 1 minute remain, it is picked by the minute count instead, so 0:01:20
                // uses quantity 1 rather than 0.
                timeCounter = getResources().getQuantityString(R.plurals.live_event_countdown_text_zero, (int)hours, hours, minutes, seconds);
                if ((hours == 0) && (minutes == 1)) {
                    timeCounter = getResources().getQuantityString(R.plurals.live_event_countdown_text_zero, (int) minutes, hours, minutes, seconds);
                }
            } else {
                // From one day up, the plural form is picked by the day count and all four units
                // are formatted in.
                timeCounter = getResources().getQuantityString(R.plurals.live_event_countdown_text, (int)days, days, hours, minutes, seconds);
            }

            timeCounter = String.format(timeCounter, hours, minutes, seconds);
            holder.mTxtTime.setText(timeCounter);
        } catch (ParseException e) {

        }
    }

    /**
     * Subscribers stay on this screen; anyone else is passed to UserNavigation.navigate with the
     * UserManager singleton.
     */
    private void userLoggedNavigation() {
        UserNavigation navigation = new UserNavigation(this);
        if (!(UserManager.getInstance().isSubscriber())) {
            navigation.navigate(UserManager.getInstance());
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
