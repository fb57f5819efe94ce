/*
 * Hosts the login flow in a scroll view: the main frame shows LoginFragment or
 * RetrievePassFragment, and the footer frame shows FooterSmallFragment. Child fragments call this
 * activity through LoginInterface and register themselves with setChildInterface and
 * setRetrieveInterface. That registration must happen before any login or forgotten-password
 * result arrives, because those handlers call the registered child directly. Login goes through
 * the UserManager singleton, which calls back onLoginSuccess or onLoginFailure. On success the
 * activity starts JoinDomainService, refreshes the device token, sets its result, navigates onward
 * and finishes. Password recovery goes through RetrievePasswordProxy and returns through
 * onForgottenResponse or onForgottenError.
 */
package br.com.fennobex.univer.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.fennobex.framework.video.business.domain.DomainManager;
import br.com.fennobex.framework.video.login.LoginManager;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.password.ForgottenResponse;
import br.com.fennobex.framework.video.password.PasswordManager;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.helpers.DeviceTokenUtils;
import br.com.fennobex.looke.proxy.RetrievePasswordProxy;
import br.com.fennobex.looke.services.JoinDomainService;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.ui.newSignUpUserFlux.SignUpActivity;
import br.com.fennobex.univer.util.UserNavigation;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.universal.univer.R;

public class LoginActivity extends AppCompatActivity implements DomainManager.JoinCallbacks, LoginManager.OnLoginCallback, LoginInterface, PasswordManager.ForgottenCallback {
    /**
     * Result code set on the activity when login succeeds.
     */
    public static final int LOGIN_SUCCESSFUL = 0;
    private final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Bundle key under which each child fragment stores its transaction and back-stack tag;
     * loadFragment reads it.
     */
    public static final String FRAGMENT_TAG = "my_tag";

    /**
     * Set to null after the first navigate call, so navigation after login runs at most once.
     */
    private UserNavigation mUserNavigation;
    /**
     * Full display height in pixels; LoginFragment reads it to size its root container.
     */
    private int mScreenHeight;
    private ScrollView mScrollView;
    private ConstraintLayout mContainer;
    private FrameLayout mFrame;
    private FrameLayout mFooterFrame;
    private LoginFragmentInterface mChildLogin;
    private RetrievePasswordProxy mRetrievePasswordProxy;
    private RetrievePassInterface mRetrieveInterface;
    /**
     * Kept so that showMessage can dismiss the previous snackbar before showing a new one.
     */
    private Snackbar mySnackbar;

    @Inject
    DeviceTokenUtils mDeviceTokenUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dagger fills mDeviceTokenUtils here, before super.onCreate, as dagger.android expects
        // for activities.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_parent_activity);
        ButterKnife.bind(this);
        // The screen height is measured before the login fragment is loaded, because LoginFragment
        // sizes itself from getScreenHeight when its view is created.
        setLayoutSize();
        mScrollView = (ScrollView) findViewById(R.id.scroll_container);
        mRetrievePasswordProxy = new RetrievePasswordProxy(this);
        mUserNavigation = new UserNavigation(this);
        mContainer = (ConstraintLayout) findViewById(R.id.container_constraint);
        mFrame = (FrameLayout) findViewById(R.id.frame_layout);
        mFooterFrame = (FrameLayout) findViewById(R.id.footer_frame);
        // LoginFragment carries the tag "loginFragment", so it replaces the frame without going on
        // the back stack.
        loadFragment(LoginFragment.newInstance());
        loadFooterFragment();
    }

    /**
     * Scrolls to the bottom first, then one second later smooth-scrolls to y =
     * mScrollView.getTop(). onResume runs this each time the activity comes back.
     */
    private void doScrollRoutine() {
        scrollToBottom();
        mScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.smoothScrollTo(0, mScrollView.getTop());
            }
        }, 1000);
    }

    @Override
    public int getScreenHeight() {
        return mScreenHeight;
    }

    @Override
    public void retrievePass(String email) {
        mRetrievePasswordProxy.retrievePassword(email);
    }

    public void setScreenHeight(int screenHeight) {
        mScreenHeight = screenHeight;
    }

    private void setLayoutSize() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        setScreenHeight(metrics.heightPixels);
    }

    private void loadFooterFragment() {
        FooterSmallFragment fragment = FooterSmallFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(mFooterFrame.getId(), fragment);
        fragmentTransaction.commit();
    }

    private void loadFragment(Fragment childFragment) {
        // The fragment must have arguments with FRAGMENT_TAG set; otherwise this line throws.
        String tag = childFragment.getArguments().getString(FRAGMENT_TAG);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Enter-from-right and fade-out play on the forward replace; enter-from-left and fade-out
        // play when the back stack pops.
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.fade_out,
                R.anim.enter_from_left, R.anim.fade_out);
        fragmentTransaction.replace(mFrame.getId(), childFragment, tag);

        // Only fragments other than login go on the back stack. Back from RetrievePassFragment
        // therefore returns to login, while Back on login finds an empty stack and goes to the
        // landing page.
        if (!tag.equals("loginFragment")) {
            fragmentTransaction.addToBackStack(tag);
        } else {
            fragmentTransaction.disallowAddToBackStack();
        }

        fragmentTransaction.commit();
    }

    public LoginActivity() {
    }

    public void esconderTeclado() {

        // Hides the soft keyboard using the root window's token. HIDE_NOT_ALWAYS leaves it open if
        // the user showed it explicitly.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * The view argument is never read, which lets onLoginSuccess pass null. Hides the keyboard,
     * then finishes the activity.
     */
    public void dismissActivity(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        finish();
    }

    @Override
    public void onLoginFailure(int errorMessageId) {
        // Re-enables the login button, then shows the error text resolved from the resource id in
        // a dialog.
        mChildLogin.setLoginButtonNormalState();
        String errorMessage = getString(errorMessageId);
        new AlertDialog.Builder(this)
                .setMessage(errorMessage)
                .show();
    }

    @Override
    public void onLoginSuccess(User user) {
        // Starts JoinDomainService with the user id under "extra-user-id" and refreshes the device
        // token. The result is set before finishing so the caller receives LOGIN_SUCCESSFUL.
        final Context context = getApplicationContext();
        final Intent intent = new Intent(context, JoinDomainService.class);
        intent.putExtra("extra-user-id", user.getUserId());
        startService(intent);
        mDeviceTokenUtils.updateDeviceToken(getApplicationContext());
        setResult(LOGIN_SUCCESSFUL);
        navigate();
        dismissActivity(null);
    }

    private void navigate() {
        if (mUserNavigation != null) {
            // Navigation is decided from the current UserManager state. The field is then cleared
            // so a second call does nothing.
            mUserNavigation.navigate(UserManager.getInstance());
            mUserNavigation = null;
        }
    }

    @Override
    public void onJoinDomainSuccess() {
        // Restores the login button, then closes the activity.
        mChildLogin.setLoginButtonNormalState();
        finish();
    }

    @Override
    public void onJoinDomainError(int errorMessageId) {
        mChildLogin.setLoginButtonNormalState();
        // The error text comes from the app's string dictionary and shows in a short snackbar; the
        // activity stays open.
        showMessage(LookeApplication.StringsDictionary.get(errorMessageId), Snackbar.LENGTH_SHORT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers for login results again on every resume, pairing with the removal in onPause.
        UserManager.getInstance().addLoginCallback(this);
        doScrollRoutine();
    }

    /**
     * The login callback is removed on pause and re-added on resume and on every loginClick. A result that
     * arrives while paused does not reach this activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        UserManager.getInstance().removeLoginCallback(this);
    }

    @Override
    public void backTxtClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        scrollToTop();
        // count - 1 > -1 means count >= 1. With RetrievePassFragment on the stack (count 1), Back
        // pops to login; on login (count 0), it opens the landing page instead of leaving.
        if (getSupportFragmentManager().getBackStackEntryCount() - 1 > -1) {
            super.onBackPressed();
        } else {
            new UserNavigation(this).navigateToLandingPage();
        }
    }

    @Override
    public void loginClick(String mEmail, String mPass) {
        // Registers for the result right before starting the request, then passes the credentials
        // to UserManager.
        UserManager.getInstance().addLoginCallback(this);
        UserManager.getInstance().performLogin(mEmail, mPass);
    }

    @Override
    public void signUpClick() {
        Intent intent = new Intent(this, SignUpActivity.class);
        startActivity(intent);
        // Finishing here means Back from sign-up does not return to this login screen.
        finish();
    }

    @Override
    public void loadForgotFragment() {
        loadFragment(RetrievePassFragment.newInstance());
        // After switching to the recovery form, the view scrolls back to the top.
        scrollToTop();
    }

    private void scrollToTop() {
        // Posted so the scroll runs after the current message on the UI thread, such as a fragment
        // change, has been handled.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.smoothScrollTo(0, mScrollView.getTop());
            }
        });
    }

    private void scrollToBottom() {
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.smoothScrollTo(0, mScrollView.getBottom());
            }
        });
    }


    @Override
    public void setChildInterface(LoginFragmentInterface childLogin) {
        mChildLogin = childLogin;
    }

    @Override
    public void setRetrieveInterface(RetrievePassInterface childLogin) {
        mRetrieveInterface = childLogin;
    }

    @Override
    public void showMessage(String message, int snackbarLength) {
        // Only one snackbar is shown at a time; any earlier one is dismissed first.
        if (mySnackbar != null) {
            mySnackbar.dismiss();
        }
        // Anchored to the scroll view and coloured with colorAccent.
        mySnackbar = Snackbar.make(mScrollView, message, snackbarLength);
        mySnackbar.setActionTextColor(Color.WHITE);
        View snackbarView = mySnackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        mySnackbar.show();
    }


    @Override
    public void onForgottenResponse(ForgottenResponse forgottenResponse) {
        // The recovery fragment is notified before the message shows. A null forgotten result
        // produces an empty message.
        mRetrieveInterface.retrieveFeedback();
        String message = (forgottenResponse.getForgottenResult() != null) ? forgottenResponse.getForgottenResult().getMessage() : "";
        showMessage(message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void onForgottenError(int errorMessageId) {
        // The same notification as a successful response, followed by the error text from the
        // resource id.
        mRetrieveInterface.retrieveFeedback();
        showMessage(getString(errorMessageId), Snackbar.LENGTH_LONG);
    }


}
