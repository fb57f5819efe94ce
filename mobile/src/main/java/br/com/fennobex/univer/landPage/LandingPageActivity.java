/*
 * Hosts the landing page, a column of sections, each a fragment added once the container has been
 * laid out and given the container's measured height. A layout-change listener on the container
 * runs setupFragments the first time only, guarded by mResized. Each section is added only if no
 * fragment with its tag exists yet, while the footer is replaced every time setupFragments runs.
 * The activity and LandingPlanFragment share one SignUpViewModel scoped to this activity, and a
 * non-null chosen period starts the sign-up flow. The toolbar button and the menu item both lead
 * to the login screen.
 */
package br.com.fennobex.univer.landPage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionPeriod;
import br.com.fennobex.univer.ui.FooterSmallFragment;
import br.com.fennobex.univer.ui.newSignUpUserFlux.SignUpViewModel;
import br.com.fennobex.univer.util.UserNavigation;

import org.universal.univer.R;

public class LandingPageActivity extends AppCompatActivity {
    private static final String TAG = LandingPageActivity.class.getSimpleName();

    private LinearLayout mViewContainer;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays false until the first layout pass has placed the section fragments; after that, layout
     * changes do nothing.
     */
    private boolean mResized;
    private NestedScrollView nestedScrollView;
    private SignUpViewModel mSignViewModel;

    private AppCompatButton mEnterBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_page);

        // Scoped to this activity, so a fragment that asks ViewModelProviders for this activity's
        // SignUpViewModel gets this same instance.
        mSignViewModel = ViewModelProviders.of(this).get(SignUpViewModel.class);
        mEnterBtn = findViewById(R.id.toolbar_enter);

        mEnterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UserNavigation(LandingPageActivity.this).navigateToLogin();
            }
        });

        nestedScrollView = (NestedScrollView) findViewById(R.id.container_scroll);


        mResized = false;
        mViewContainer = (LinearLayout) findViewById(R.id.container);
        // Fragments are set up from a layout callback because the container's height is 0 before
        // its first layout. The listener stays registered, but mResized turns later calls into
        // no-ops.
        mViewContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if(!mResized) {
                    setupFragments();
                }
            }
        });

        setThisObservables();
    }

    private void setThisObservables() {
        mSignViewModel.getChoosedPeriod().observe(this, new Observer<SubscriptionPeriod>() {
            @Override
            public void onChanged(SubscriptionPeriod period) {
                // Only a non-null chosen period starts the sign-up flow; null values are ignored.
                if(period!=null)
                    mSignViewModel.launchSignUpFlux(LandingPageActivity.this);
            }
        });
    }

    private void setupFragments() {
        // Set first, so any layout change caused by the fragments added below finds the work
        // already done.
        mResized = true;
        Log.d(TAG, "onPostCreate: " + mViewContainer.getHeight());

        // Looking up by tag keeps fragments that the FragmentManager restored after recreation
        // from being added a second time. Each new section receives the container's current height
        // as its extra-height argument; for example, a 1600 px container passes 1600 to all five.
        if (getSupportFragmentManager().findFragmentByTag(LandingWelcomeVideoFragment.TAG) == null) {
            LandingWelcomeVideoFragment firstFragment = LandingWelcomeVideoFragment.newInstance(mViewContainer.getHeight());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.viewLandingVideo, firstFragment, LandingWelcomeVideoFragment.TAG)
                    .commit();
        }

        if (getSupportFragmentManager().findFragmentByTag(LandingSectionsFragment.TAG) == null) {
            LandingSectionsFragment landingSectionsFragment = LandingSectionsFragment.newInstance(mViewContainer.getHeight());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.viewLandingSections, landingSectionsFragment, LandingSectionsFragment.TAG)
                    .commit();
        }

        if (getSupportFragmentManager().findFragmentByTag(WatchAnyWhereFragment.TAG) == null) {
            WatchAnyWhereFragment watchAnyWhereFragment = WatchAnyWhereFragment.newInstance(mViewContainer.getHeight());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.viewLandingSubscription, watchAnyWhereFragment, WatchAnyWhereFragment.TAG)
                    .commit();
        }

        if (getSupportFragmentManager().findFragmentByTag(LandingPlanFragment.TAG) == null) {
            LandingPlanFragment landingPlanFragment = LandingPlanFragment.newInstance(mViewContainer.getHeight());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.viewLandingPlans, landingPlanFragment, LandingPlanFragment.TAG)
                    .commit();
        }

        if (getSupportFragmentManager().findFragmentByTag(LandingCommentsFragment.TAG) == null) {
            LandingCommentsFragment landingCommentsFragment = LandingCommentsFragment.newInstance(mViewContainer.getHeight());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.viewLandingReview, landingCommentsFragment, LandingCommentsFragment.TAG)
                    .commit();
        }

        loadFooterFrame();

    }

    /**
     * Unlike the sections, this has no tag check, so each call replaces whatever footer is in
     * viewLandingFooter with a new one.
     */
    private void loadFooterFrame() {
        FooterSmallFragment footerFragment = FooterSmallFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.viewLandingFooter, footerFragment, FooterSmallFragment.TAG);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.landing_page_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if(id == R.id.action_navigate_login){
            new UserNavigation(this).navigateToLogin();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
