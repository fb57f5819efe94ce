/*
 * Waits SPLASH_DELAY_MS after every resume and then hands the routing choice to UserNavigation.
 * The delayed Runnable is one stored instance, so onPause can cancel exactly what onResume posted.
 * For a logged-in user, navigate first calls the subscription proxy with the user id. Both of its
 * callbacks end in the same UserNavigation call, and the success path first copies the plan id and
 * subscription list into the logged user and saves that user locally.
 */
package br.com.fennobex.univer.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionManager;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionResponse;
import br.com.fennobex.looke.proxy.GetUserSubscriptionProxy;
import br.com.fennobex.looke.user.UserLocalCache;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.util.UserNavigation;

import org.universal.univer.R;

/**
 * Launcher. It shows the brand for a moment and then lets UserNavigation route: the landing page
 * when logged out, home for a subscriber, the subscription hub otherwise. A logged-in user's
 * current subscription is asked for first (the stored one when there is no answer), since the
 * payment flow also comes back here to route again after a subscription changed.
 */
public class SplashScreenActivity extends AppCompatActivity {

    /**
     * The logo stays for 1500 ms before routing, counted again from every resume.
     */
    private static final long SPLASH_DELAY_MS = 1500;

    /**
     * Bound to the main looper, so navigate and the UI work it starts run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a field because removeCallbacks matches the exact Runnable instance, and a new
     * method reference made in onPause would not match the posted one.
     */
    private final Runnable mNavigate = this::navigate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume posts one routing, and onPause removes it, so at most one is pending at a
        // time.
        mHandler.postDelayed(mNavigate, SPLASH_DELAY_MS);
    }

    private void navigate() {
        if (!UserManager.getInstance().isLoggedIn()) {
            new UserNavigation(this).navigate(UserManager.getInstance());
            return;
        }
        new GetUserSubscriptionProxy(new GetUserSubscriptionManager.Callbacks() {
            @Override
            public void onUserSubscriptionResponse(GetUserSubscriptionResponse response) {
                // A failed answer (no user in it) leaves the stored subscription to route by.
                if (response != null && response.getUserSubscriptionResult() != null
                        && response.getUserSubscriptionResult().getUser() != null) {
                    try {
                        User user = UserManager.getInstance().getUser();
                        // Only the plan id and the subscription list are replaced; the user's
                        // other fields stay as they were.
                        user.setPlanId(response.getUserSubscriptionResult().getUser().getPlanId());
                        user.setSubscriptionInfo(response.getUserSubscriptionResult().getSubscriptionInfoList());
                        new UserLocalCache(SplashScreenActivity.this).saveUser(user);
                    } catch (UserNotLoggedException ignored) {
                        // Logged out meanwhile: navigate routes to the landing page.
                    }
                }
                new UserNavigation(SplashScreenActivity.this).navigate(UserManager.getInstance());
            }

            @Override
            public void onUserSubscriptionError(int requestCode) {
                // The request code is not used, and routing goes on as if no answer had come.
                new UserNavigation(SplashScreenActivity.this).navigate(UserManager.getInstance());
            }
        }).requestUserSubscription(UserManager.getInstance().getUserId());
    }

    @Override
    protected void onPause() {
        // Leaving before the delay ends cancels the routing, so it runs once the splash is back.
        mHandler.removeCallbacks(mNavigate);
        super.onPause();
    }
}
