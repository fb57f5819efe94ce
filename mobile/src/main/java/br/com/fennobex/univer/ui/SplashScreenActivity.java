package br.com.fennobex.univer.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.util.UserNavigation;

import org.universal.univer.R;

/**
 * Launcher. It shows the brand for a moment and then lets UserNavigation route by the cached
 * user: the landing page when logged out, home for a subscriber, the subscription hub otherwise.
 * The payment flow also comes back here to route again after a subscription changed.
 */
public class SplashScreenActivity extends AppCompatActivity {

    private static final long SPLASH_DELAY_MS = 1500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNavigate = () -> new UserNavigation(this).navigate(UserManager.getInstance());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.postDelayed(mNavigate, SPLASH_DELAY_MS);
    }

    @Override
    protected void onPause() {
        // Leaving before the delay ends cancels the routing, so it runs once the splash is back.
        mHandler.removeCallbacks(mNavigate);
        super.onPause();
    }
}
