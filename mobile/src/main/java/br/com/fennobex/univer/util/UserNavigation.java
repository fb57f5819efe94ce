/*
 * Moves the user between the app's screens, using the Activity given at construction to launch
 * them. navigate checks login first, then navigateToUserLogged checks subscription, ending at the
 * landing page, the home screen or the subscription manager. Most targets finish the current
 * Activity after starting the next one, which removes it from the back stack.
 * navigateUserinfoFeedback and the non-subscriber branch of navigateToUserLogged do not call
 * finish.
 */
package br.com.fennobex.univer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.landPage.LandingPageActivity;
import br.com.fennobex.univer.newSignUp.InactiveSubscriptionActivity;
import br.com.fennobex.univer.newSignUp.PendantSubscriptionActivity;
import br.com.fennobex.univer.ui.HomeActivity;
import br.com.fennobex.univer.ui.LoginActivity;
import br.com.fennobex.univer.ui.SplashScreenActivity;
import br.com.fennobex.univer.ui.myAccount.MyFullAccountActivity;
import br.com.fennobex.univer.ui.newSignUpUserFlux.SignUpActivity;
import br.com.fennobex.univer.ui.newSignUpUserFlux.manageSubscribe.SubscribeManagerActivity;

public class UserNavigation {

    private Activity mActivity;
    private MyAccountClick mMyAccountClick;

    /**
     * Created on the first call and reused afterwards, so every caller shares one listener bound
     * to the same Activity.
     */
    public MyAccountClick getMyAccountClick() {
        if (mMyAccountClick == null){
            mMyAccountClick = new MyAccountClick(mActivity);
        }
        return mMyAccountClick;
    }

    public UserNavigation(Activity activity) {
        mActivity = activity;
    }

    public void navigate(UserManager userManager) {
        if (userManager.isLoggedIn()) {
            navigateToUserLogged(userManager);
        } else {
            navigateToLandingPage();
        }
    }

    public void navigateToLogin() {
        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
        mActivity.finish();
    }

    public void navigateToHome() {
        Intent intent = new Intent(mActivity, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK discards every Activity already in the task before Home starts,
        // so Back cannot return to the login or signup screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    public void navigateToSubscriptions() {
        mActivity.startActivity(new Intent(mActivity, InactiveSubscriptionActivity.class));
        mActivity.finish();
    }

    public void navigateToSignup() {
        mActivity.startActivity(new Intent(mActivity, SignUpActivity.class));
        mActivity.finish();
    }

    public void navigateToLandingPage() {
        mActivity.startActivity(new Intent(mActivity, LandingPageActivity.class));
        mActivity.finish();
    }

    public void navigateToPendantSubscription() {
        mActivity.startActivity(new Intent(mActivity, PendantSubscriptionActivity.class));
        mActivity.finish();
    }

    public void navigateToSplashScreen() {
        mActivity.startActivity(new Intent(mActivity, SplashScreenActivity.class));
        mActivity.finish();
    }

    public void navigateUserinfoFeedback() {
        Intent intent = new Intent(mActivity, SubscribeManagerActivity.class);
        // These flags clear the existing task, so earlier screens are removed even though finish
        // is not called here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivity.startActivity(intent);
    }

    public void navigateToUserLogged(UserManager userManager) {
        if (userManager.isSubscriber()) {
            navigateToHome();
        } else {
            // Non-subscribers get the subscription manager without clearing the task or finishing,
            // so Back returns to the calling screen.
            mActivity.startActivity(new Intent(mActivity, SubscribeManagerActivity.class));
        }
    }

    public class MyAccountClick implements View.OnClickListener {

        private Context mContext;

        public MyAccountClick(Context context) {
            mContext = context;
        }

        @Override
        public void onClick(View v) {
            Intent myAccountIntent = new Intent(mActivity, MyFullAccountActivity.class);
            // The result comes back to mActivity's onActivityResult tagged with request code 1.
            mActivity.startActivityForResult(myAccountIntent, 1);
        }

    }
}
