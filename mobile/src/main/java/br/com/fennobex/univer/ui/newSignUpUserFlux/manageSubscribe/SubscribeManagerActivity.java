/*
 * Shows a subscription-management screen. It reads the cached user, picks one of three info
 * fragments for the main frame, and puts a footer fragment in a second frame. When the first
 * subscription entry has no status, it asks the subscription proxy for fresh data, which comes
 * back through the GetUserSubscriptionManager callbacks; these save the updated user, choose the
 * fragment and navigate. A ManageSubViewModel scoped to this activity is shared with its
 * fragments: its update-success and step-jump values send the user home, and its message value
 * shows a snackbar. The exit menu item and the back button both log out and open the landing page.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux.manageSubscribe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.fennobex.framework.video.login.SubscriptionInfo;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionManager;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionResponse;
import br.com.fennobex.looke.MainLookeApplication;
import br.com.fennobex.looke.proxy.GetUserSubscriptionProxy;
import br.com.fennobex.looke.user.UserLocalCache;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.ui.FooterSmallFragment;
import br.com.fennobex.univer.ui.myAccount.MyFullAccountActivity;
import br.com.fennobex.univer.util.UserNavigation;

import com.google.android.material.snackbar.Snackbar;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.universal.univer.R;

public class SubscribeManagerActivity extends AppCompatActivity implements View.OnClickListener, GetUserSubscriptionManager.Callbacks {

    private static final String TAG = SubscribeManagerActivity.class.getSimpleName();
    /**
     * Fragment selectors passed to manageLoadFragment; any value other than these three falls back
     * to the OOPS fragment.
     */
    public static final int SUCCESS_FRAGMENT = 0;
    public static final int TICKET_FRAGMENT = 1;
    public static final int OOPS_FRAGMENT = 2;
    private GetUserSubscriptionProxy mUserSubscriptionProxy;
    private User user;
    private UserNavigation mNavigate;
    private Snackbar mySnackbar;
    private ConstraintLayout mParentContainer;
    private View menuView1;
    private View menuView2;
    private ExpandableLayout mAccountExp;
    private AppCompatImageButton mAccountImg;
    private Group mMyAccountGroup;
    private Toolbar mToolbar;
    private FrameLayout mMainFrame;
    private FrameLayout mFooterFrame;
    private AppCompatImageView mToolbarImg;
    private int mProportionScreenDivisor;
    private ManageSubViewModel mManageViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_sub_layout);
        // Scoped to the activity, so SuccessInfoFragment, which asks for the same class from
        // getActivity(), gets this same instance and its LiveData.
        mManageViewModel = ViewModelProviders.of(this).get(ManageSubViewModel.class);
        // initFields must run before setListeners, because the listeners are set on the views it
        // looks up; the other order would throw a NullPointerException.
        initFields();
        setListeners();
        // The cached user may be null; loadSubscriptionOrFragment then loads no fragment and
        // starts no request, leaving the main frame empty.
        user = new UserLocalCache(this).getCachedUser();
        // The proxy gets this activity, which implements the subscription callbacks handled below.
        mUserSubscriptionProxy = new GetUserSubscriptionProxy(this);
        mNavigate = new UserNavigation(this);
        // Either shows a fragment at once from cached data or starts a request whose outcome is
        // handled in onUserSubscriptionResponse or onUserSubscriptionError.
        loadSubscriptionOrFragment();
        loadFooterFrag(FooterSmallFragment.newInstance());
        // Observers are bound to this activity's lifecycle, so they stop receiving values once it
        // is destroyed.
        setUpThisObservables();
    }

    private void initFields() {
        mParentContainer = findViewById(R.id.parent_container);
        mMyAccountGroup = findViewById(R.id.myAccountGroup);
        menuView1 = findViewById(R.id.view1);
        menuView2 = findViewById(R.id.view2);
        mAccountExp = findViewById(R.id.acount_exp);
        mAccountImg = findViewById(R.id.my_account_btn);
        mToolbar = findViewById(R.id.toolbar);
        mMainFrame = findViewById(R.id.fragment_frame);
        mFooterFrame = findViewById(R.id.footer_frame);
        mToolbarImg = findViewById(R.id.univer_logo);
    }

    private void setListeners() {
        menuView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manageMyAccountClick();
            }
        });
        menuView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manageExitClick();
            }
        });
        mAccountImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's selected state follows the panel: set while expanded and cleared
                // when it collapses.
                if (mAccountExp.isExpanded()) {
                    mAccountExp.collapse(true);
                    mAccountImg.setSelected(false);
                } else {
                    mAccountImg.setSelected(true);
                    mAccountExp.expand(true);
                }
            }
        });
    }

    /**
     * Only the first subscription entry is checked. A null status starts a fetch for the user's
     * id, while any non-null status shows the fragment straight from the cache. With no user or an
     * empty list, nothing happens.
     */
    private void loadSubscriptionOrFragment() {
        if (user != null && user.getSubscriptionInfo() != null && !user.getSubscriptionInfo().isEmpty()) {
            SubscriptionInfo subscriptionInfo = user.getSubscriptionInfo().get(0);
            if (subscriptionInfo.getStatus() == null) {
                mUserSubscriptionProxy.requestUserSubscription(user.userId);
            } else {
                fragmentShowManager(user);
            }
        }
    }

    @Override
    public void onUserSubscriptionResponse(GetUserSubscriptionResponse response) {
        if (response != null) {
            try {
                // The user is taken from UserManager, not from the cache. If no one is logged in,
                // the exception skips saving and fragment selection, but navigation below still
                // runs.
                user = UserManager.getInstance().getUser();
                user.setSubscriptionInfo(response.getUserSubscriptionResult().getSubscriptionInfoList());
                // planId and the register flag are copied only when the response carries a user
                // object; otherwise they keep their earlier values.
                if (response.getUserSubscriptionResult().getUser() != null) {
                    user.setPlanId(response.getUserSubscriptionResult().getUser().getPlanId());
                    user.setRegisterNotCompleted(response.getUserSubscriptionResult().getUser().isRegisterNotCompleted());
                }
                UserLocalCache userLocalCache = new UserLocalCache(MainLookeApplication.getInstance());
                // Saving makes later cache reads, such as onActivityResult and
                // SuccessInfoFragment.retrieveSubData, see the refreshed subscription list.
                userLocalCache.saveUser(user);
                fragmentShowManager(user);
            } catch (UserNotLoggedException e) {
                Log.e(TAG, "onUserSubscriptionResponse: " + e.getMessage());
            }
            // Runs for every non-null response, after the fragment has been chosen or the
            // exception was logged; a null response does nothing at all.
            mNavigate.navigate(UserManager.getInstance());
        }
    }

    @Override
    public void onUserSubscriptionError(int statusCode) {
        // On error, subscribers go straight home; everyone else goes through the general navigate
        // decision.
        if (UserManager.getInstance().isSubscriber()) {
            mNavigate.navigateToHome();
        } else {
            mNavigate.navigate(UserManager.getInstance());
        }
    }

    /**
     * Only one snackbar is kept: an earlier one is dismissed before a new one replaces it in
     * mySnackbar.
     */
    private void showMessage(String message, int duration) {
        if (mySnackbar != null) {
            mySnackbar.dismiss();
        }

        mySnackbar = Snackbar.make(mParentContainer, message, duration);
        mySnackbar.setActionTextColor(Color.WHITE);
        View mySnackBarView = mySnackbar.getView();
        mySnackBarView.setBackgroundColor(ContextCompat.getColor(this, com.firebase.ui.auth.R.color.colorAccent));
        mySnackbar.show();
    }

    private void manageMyAccountClick() {
        // Disabled until onPostResume, so repeated taps cannot start several account screens;
        // request code 1 is matched in onActivityResult.
        menuView1.setClickable(false);
        startActivityForResult(new Intent(this, MyFullAccountActivity.class), 1);
    }

    private void manageExitClick() {
        // Logs out first, then opens the landing page through a new UserNavigation.
        UserManager.getInstance().performLogout();
        UserNavigation mUserNav = new UserNavigation(this);
        mUserNav.navigateToLandingPage();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Re-enables the account item that manageMyAccountClick disabled, once this activity is in
        // front again.
        menuView1.setClickable(true);
    }

    @Override
    public void onBackPressed() {
        // Back does not just close this screen; it logs out exactly like the exit item.
        manageExitClick();
    }

    private void setUpThisObservables() {
        mManageViewModel.isUpdateSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSuccess) {
                if (isSuccess != null) manageUpdateFeedback(isSuccess);
            }
        });
        mManageViewModel.getMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                // A duration of -1 is Snackbar.LENGTH_SHORT.
                if (msg != null) showMessage(msg, -1);
            }
        });
        mManageViewModel.isStepJumped().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isJumping) {
                // A skipped step is handled like a successful update: true navigates home, false
                // does nothing.
                if (isJumping != null) manageUpdateFeedback(isJumping);
            }
        });
    }

    private void manageUpdateFeedback(boolean isSuccess) {
        // False is ignored, so a failed update leaves the user on this screen.
        if (isSuccess) {
            UserNavigation userNavigation = new UserNavigation(this);
            userNavigation.navigateToHome();
        }
    }

    private void loadFooterFrag(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(mFooterFrame.getId(), fragment);
        // commitAllowingStateLoss lets this commit go through even after the activity has saved
        // its state, at the cost of the change being lost if state is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Precedence: a subscriber gets SUCCESS even with a pending first entry; a non-subscriber
     * whose first entry is Pending with a non-empty bank slip URL gets TICKET; every other case
     * gets OOPS. Example: non-subscriber, Pending, empty URL gives OOPS with the account group
     * visible, since the status is not null.
     */
    private void fragmentShowManager(User user) {
        SubscriptionInfo subscriptionInfo = null;
        if (user.getSubscriptionInfo() != null && !user.getSubscriptionInfo().isEmpty()) {
            subscriptionInfo = user.getSubscriptionInfo().get(0);
        }
        if (user.isSubscriber()) {
            manageLoadFragment(SUCCESS_FRAGMENT);
        } else if (subscriptionInfo != null && SubscriptionInfo.Status.Pending.equals(subscriptionInfo.getStatus())
                && !TextUtils.isEmpty(subscriptionInfo.getBankSlipUrl())) {
            manageLoadFragment(TICKET_FRAGMENT);
        } else {
            // The account group is hidden only when there is no entry or its status is null; the
            // SUCCESS and TICKET branches leave its visibility unchanged.
            mMyAccountGroup.setVisibility(subscriptionInfo == null || subscriptionInfo.getStatus() == null ? View.GONE : View.VISIBLE);
            manageLoadFragment(OOPS_FRAGMENT);
        }
    }

    private void manageLoadFragment(int fragmentType) {
        switch (fragmentType) {
            case SUCCESS_FRAGMENT:
                loadActualFragment(SuccessInfoFragment.newInstance());
                break;
            case TICKET_FRAGMENT:
                loadActualFragment(TicketInfoFragment.newInstance());
                break;
            case OOPS_FRAGMENT:
                loadActualFragment(OopsInfoFragment.newInstance());
                break;
            default:
                loadActualFragment(OopsInfoFragment.newInstance());
                break;
        }
    }

    private void loadActualFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(mMainFrame.getId(), fragment);
        ft.commitAllowingStateLoss();
    }

    private void getToolbarHeight() {
        ViewTreeObserver vto = mToolbar.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                mToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int toolbarHeight = mToolbar.getMeasuredHeight();
                setScreenSize(toolbarHeight);
            }
        });
    }

    private void setScreenSize(int toolbarHeight) {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        int screenHeight = displayMetrics.heightPixels;
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                screenHeight);
        mMainFrame.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {
        // Only collapses the panel and clears the button's selection; it never expands it.
        if (mAccountExp.isExpanded()) {
            mAccountExp.collapse(true);
            mAccountImg.setSelected(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "Passou activityResult");
        // Only request code 1 with RESULT_OK reloads. The user is re-read from the cache and the
        // fragment choice is repeated, which may replace the current main fragment or start a new
        // fetch.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            user = new UserLocalCache(this).getCachedUser();
            loadSubscriptionOrFragment();
        }
    }
}
