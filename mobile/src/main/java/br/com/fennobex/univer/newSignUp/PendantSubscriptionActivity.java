/*
 * Shows a pending-subscription screen from which the user can open a payment slip or cancel the
 * subscription. onCreate keeps the logged-in user's first subscription entry in mInfo, hides the
 * print button when that entry has no slip URL, and routes both button clicks through onClick.
 * Cancelling sends a request through SubscriptionCancelProxy, and this activity implements the
 * matching callbacks: success moves on to the subscriptions screen, and an error shows a dialog
 * whose message is the returned code used as a string resource. The exit menu item logs out and
 * opens LoginActivity.
 */
package br.com.fennobex.univer.newSignUp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import br.com.fennobex.framework.video.login.SubscriptionInfo;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.subscription.SubscriptionCancelRequest;
import br.com.fennobex.framework.video.subscription.SubscriptionCancelResponse;
import br.com.fennobex.framework.video.subscription.SubscriptionsManager;
import br.com.fennobex.looke.databinding.ActivityPendantSubscriptionBinding;
import br.com.fennobex.looke.proxy.SubscriptionCancelProxy;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.ui.LoginActivity;
import br.com.fennobex.univer.util.UserNavigation;

import org.universal.univer.R;

public class PendantSubscriptionActivity extends AppCompatActivity implements View.OnClickListener, SubscriptionsManager.SubscriptionCancelCallback {

    private SubscriptionCancelProxy mSubscriptionCancelProxy;

    private ActivityPendantSubscriptionBinding mBinding;

    /**
     * First subscription entry of the logged-in user. It stays null when no user is logged in or
     * the list is null or empty, and printPaymentTicket then does nothing.
     */
    private SubscriptionInfo mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pendant_subscription);

        // Built with this activity, which also implements SubscriptionCancelCallback.
        mSubscriptionCancelProxy = new SubscriptionCancelProxy(this);

        setSupportActionBar(mBinding.appActionBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        try {
            User user = UserManager.getInstance().getUser();
            if (user.getSubscriptionInfo() != null && !user.getSubscriptionInfo().isEmpty()) {
                mInfo = user.getSubscriptionInfo().get(0);
            }
        } catch (UserNotLoggedException e) {
            // no logged user: leave mInfo unset
        }

        // Without mInfo the print button keeps its layout visibility, but a click still does
        // nothing because printPaymentTicket rechecks mInfo.
        if(mInfo != null) {
            mBinding.btnPrintPaymentTicket.setVisibility(TextUtils.isEmpty(mInfo.getBankSlipUrl()) ? View.GONE : View.VISIBLE);
        }

        mBinding.btnPrintPaymentTicket.setOnClickListener(this);
        mBinding.btnCancelPaymentTicket.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sign_up_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_exit) {
            logout();
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    public void dismiss(){
        finish();
    }

    public void logout(){
        UserManager.getInstance().performLogout();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    public void printPaymentTicket() {
        // Repeats the null and empty checks from onCreate, so a click with no slip URL is ignored.
        if(mInfo != null && !TextUtils.isEmpty(mInfo.getBankSlipUrl())) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            // The slip is opened as a PDF view intent. If no installed app can handle it,
            // resolveActivity returns null and the click is silently dropped.
            browserIntent.setDataAndType(Uri.parse(mInfo.getBankSlipUrl()), "application/pdf");
            PackageManager packageManager = getPackageManager();
            if (browserIntent.resolveActivity(packageManager) != null) {
                startActivity(browserIntent);
            }
        }
    }

    public void cancelPaymentTicket() {
        SubscriptionCancelRequest request = new SubscriptionCancelRequest();
        // Only the user id is set on the request. The outcome is handled by
        // onSubscriptionCancelResponse or onSubscriptionCancelResponseError below.
        request.setUserId(UserManager.getInstance().getUserId());
        mSubscriptionCancelProxy.cancelSubscription(request);
    }

    private void showMessage(int resId) {
        // The dialog is skipped once the activity is finishing, for example after logout, so a
        // late error callback does not try to show a window on a closing activity.
        if(!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setNeutralButton(android.R.string.ok, null)
                    .setTitle(com.hbb20.R.string.app_name)
                    .setMessage(resId)
                    .show();
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the action is chosen by comparing view ids.
        int viewId = v.getId();
        if(viewId == mBinding.btnCancelPaymentTicket.getId())
            cancelPaymentTicket();
        else if(viewId == mBinding.btnPrintPaymentTicket.getId())
            printPaymentTicket();
    }

    @Override
    public void onSubscriptionCancelResponse(SubscriptionCancelResponse response) {
        new UserNavigation(this).navigateToSubscriptions();
    }

    @Override
    public void onSubscriptionCancelResponseError(int code) {
        // The code is passed to AlertDialog.setMessage(int), so it must be a valid string resource
        // id.
        showMessage(code);
    }
}
