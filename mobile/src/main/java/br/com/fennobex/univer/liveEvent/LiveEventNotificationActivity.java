/*
 * Shows a notification screen for the live event passed in the intent extra "extra-live-event".
 * onCreate binds the views, takes the animation from the image's background and loads two message
 * templates, then reads the event to pick the text and the button label. The animation runs only
 * while the screen is in the foreground, from onResume to onPause. Tapping the watch button opens
 * LiveEventActivity if an event was read, then closes this screen; tapping the container just
 * closes it.
 */
package br.com.fennobex.univer.liveEvent;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.fennobex.base.DateUtils;
import br.com.fennobex.framework.video.live.get.LiveEvent;
import br.com.fennobex.looke.player.LivePlayerActivity;

import java.text.ParseException;

import org.universal.univer.R;

public class LiveEventNotificationActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = LiveEventNotificationActivity.class.getSimpleName();
    private AnimationDrawable animationDrawable;

    private ImageView mImageAnimation;
    private boolean mIsShowing, mSignUnlock;
    private TextView mTextNotification;
    private String mTemplateMsg, mTemplateComingSoon;
    private LiveEvent mLiveEvent;
    private Button mButtonWatchNow;
    private ViewGroup mViewContainer;
    private DateUtils mDateUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_notification);

        // Phones, where isTablet is false, are locked to portrait; tablets keep the default
        // orientation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        mViewContainer = findViewById(R.id.viewContainer);
        mViewContainer.setOnClickListener(this);

        mImageAnimation = findViewById(R.id.img_live_animation);
        // The cast needs the layout to give this image an AnimationDrawable background, or
        // creation fails with a ClassCastException.
        animationDrawable = (AnimationDrawable) mImageAnimation.getBackground();
        mTemplateMsg = getString(R.string.live_event_notification_template);
        mTemplateComingSoon = getString(R.string.live_event_notification_coming_soon_template);
        mTextNotification = findViewById(R.id.txt_notification);

        mButtonWatchNow = findViewById(R.id.btn_watch_now);
        mButtonWatchNow.setOnClickListener(this);

        mDateUtils = new DateUtils();

        // Runs last because it writes into mTextNotification and mButtonWatchNow and formats
        // mTemplateMsg, which must all be assigned above.
        getExtraLiveEvent();
    }

    /**
     * Closes the screen when the extra is missing or when the event's date checks throw
     * ParseException, so the text is only set for a readable event.
     */
    private void getExtraLiveEvent() {
        try {
            if (getIntent().getExtras() != null && getIntent().hasExtra("extra-live-event")) {
                mLiveEvent = (LiveEvent) getIntent().getSerializableExtra("extra-live-event");

                mIsShowing = mLiveEvent.isShowing(mDateUtils);
                mSignUnlock = mLiveEvent.isSignUnlock(mDateUtils);

                // When sign unlock holds, the event title fills the template; otherwise the fixed
                // coming-soon text is shown without the title.
                String notificationText = mSignUnlock ? String.format(mTemplateMsg, mLiveEvent.getTitle()) : mTemplateComingSoon;
                mButtonWatchNow.setText(mSignUnlock ? R.string.watch_now : R.string.watch_soon);
                mTextNotification.setText(notificationText);
            } else {
                finish();
            }
        } catch (ParseException e) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        animationDrawable.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        animationDrawable.stop();
    }

    public void finishActivity(View v) {
        finish();
    }

    @Override
    public void onClick(View view) {

        // Views are matched by id, so any other view using this listener is ignored.
        if (view.getId() == mButtonWatchNow.getId()) {
            // The event is checked before launching; the screen closes either way.
            if (mLiveEvent != null) {
                startLiveEventActivity();
            }
            finish();
        } else if (view.getId() == mViewContainer.getId()) {
            finish();
        }

    }

    private void startPlayerActivity() {
        Intent liveIntent = new Intent(this, LivePlayerActivity.class);
        liveIntent.putExtra("extra-live-event", this.mLiveEvent);
        startActivity(liveIntent);
    }


    private void startLiveEventActivity() {
        // LiveEventActivity is started with no extras, so the event read here is not passed on.
        Intent liveIntent = new Intent(this, LiveEventActivity.class);
        startActivity(liveIntent);
    }
}
