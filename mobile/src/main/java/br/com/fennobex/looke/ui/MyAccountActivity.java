/*
 * Shows the user's subscription status. On a fresh start it requests the subscription from the
 * service, and the response's status code goes to verifySignature, which picks a helper to reveal
 * and fill the status views. For an active subscription the next payment date and a text with two
 * clickable spans, for the website and the contact screen, also appear. The status code and
 * formatted date are saved across recreation, so the screen can be redrawn without a new request.
 * The close button and a "finish_myAccount" broadcast each close it.
 */
package br.com.fennobex.looke.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.fennobex.base.DateUtils;
import br.com.fennobex.framework.video.login.SubscriptionInfo;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionManager;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionRequest;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionResponse;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.user.UserManager;

import timber.log.Timber;

public class MyAccountActivity extends AppCompatActivity implements GetUserSubscriptionManager.Callbacks {

    private AppCompatTextView mSignatureStatusTxt;
    private AppCompatTextView mResultStatusTxt;
    private AppCompatTextView mNextPaymentTxt;
    private AppCompatTextView mDatePaymentTxt;
    private AppCompatTextView mCancelSignatureTxt;
    private ProgressBar mLoading;
    private AppCompatTextView mNoResultsReceived;
    private ImageView mCloseImg;
    private ImageView mLogoImageView;
    private TextView mNotFoundTextView;
    /**
     * Next payment date already formatted as day/month/year; null until an active status is first
     * shown, and saved in onSaveInstanceState.
     */
    private String mStrDate;
    /**
     * Set only from a service response; after recreation with a saved status it stays null, which
     * is why case 0 in verifySignature reads it only when no saved date exists.
     */
    private SubscriptionInfo mSubscriptionInfo;
    /**
     * Status code from the service: 0 active, 1 and 3 cancelled, 2 pending, 8 and any unknown code
     * handled as shown in verifySignature; stays 0 until a response arrives.
     */
    private int mStatusCode;

    View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Colours its span blue and opens the portal website in a browser when tapped.
     */
    ClickableSpan lookeSiteClickSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.video-portal.example"));
            startActivity(browserIntent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.blue));
        }
    };

    /**
     * Broadcasts the "finish" action before opening ContactUsActivity; this screen's own receiver
     * listens only for "finish_myAccount", so that broadcast does not close it.
     */
    ClickableSpan contactClickSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            Intent broadcastIntent = new Intent("finish");
            sendBroadcast(broadcastIntent);
            Intent intent = new Intent(getBaseContext(), ContactUsActivity.class);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.blue));
        }
    };

    /**
     * Closes this screen when the "finish_myAccount" action is broadcast. It is registered in
     * onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            final String action = intent.getAction();

            // The null check keeps an intent without an action from throwing on equals.
            if (action != null && action.equals("finish_myAccount")) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaccount_signup_status);

        mSignatureStatusTxt = findViewById(R.id.signature_status_txt);
        mResultStatusTxt = findViewById(R.id.result_status_txt);
        mNextPaymentTxt = findViewById(R.id.next_payment_txt);
        mDatePaymentTxt = findViewById(R.id.date_payment_txt);
        mCancelSignatureTxt = findViewById(R.id.cancel_signature_txt);
        mLoading = findViewById(R.id.loadingSpinner);
        mNoResultsReceived = findViewById(R.id.noResultsReceived);

        mCloseImg = findViewById(R.id.close);
        mCloseImg.setOnClickListener(closeListener);

        mNotFoundTextView = findViewById(R.id.notFoundTextView);

        mLogoImageView = findViewById(R.id.logoImg);
        // The logo comes from the current user's branding icon.
        mLogoImageView.setImageResource(UserManager.getInstance().getUserPresense().getBrandingIcon());

        registerReceiver(broadcastReceiver, new IntentFilter("finish_myAccount"));

        // On recreation no new request is made once a status came: the saved code and date drive
        // the UI. Code 0 (active) without a date means no status had come, so it asks again.
        if (savedInstanceState == null || savedInstanceState.getInt("statusCode") == 0
                && savedInstanceState.getString("subsNextPaymentDate") == null) {
            makeSubscriptionRequest(UserManager.getInstance().getUserId());
        } else {
            // Restores the code and date before verifySignature, so case 0 reuses the saved date
            // instead of reading mSubscriptionInfo, which is null here.
            mStatusCode = savedInstanceState.getInt("statusCode");
            mStrDate = savedInstanceState.getString("subsNextPaymentDate");
            verifySignature(mStatusCode);
        }
    }

    @Override
    protected void onDestroy() {
        // Must pair with the registration in onCreate; unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    private void makeSubscriptionRequest(final int userID) {
        // Hides the not-found text before the request; the loading spinner is hidden again only
        // once a response or an error comes back.
        mNotFoundTextView.setVisibility(View.GONE);
        final GetUserSubscriptionRequest request = new GetUserSubscriptionRequest();
        request.setUserId(userID);

        final GetUserSubscriptionManager manager = new GetUserSubscriptionManager();
        // Results come back through onUserSubscriptionResponse or onUserSubscriptionError on this
        // activity.
        manager.fetchRequest(request, this);
    }


    @Override
    public void onUserSubscriptionResponse(GetUserSubscriptionResponse response) {

        mLoading.setVisibility(View.GONE);

        // A missing result or missing subscription info shows the not-found text and leaves the
        // status views and mStatusCode as they were.
        if (response.getUserSubscriptionResult() == null || response.getUserSubscriptionResult().getSubscriptionInfo() == null) {
            mNotFoundTextView.setVisibility(View.VISIBLE);
            return;
        }
        mNotFoundTextView.setVisibility(View.GONE);
        mSubscriptionInfo = response.getUserSubscriptionResult().getSubscriptionInfo();
        mStatusCode = mSubscriptionInfo.getStatus().getCode();
        verifySignature(mStatusCode);
    }

    @Override
    public void onUserSubscriptionError(int errorCode) {
        Timber.d("Erro ao puxar informações.");
        // The error code itself is not used; the generic no-results text appears instead.
        mLoading.setVisibility(View.GONE);
        mNoResultsReceived.setVisibility(View.VISIBLE);
    }

    // Status codes as delivered by the subscription service
    private void verifySignature(int statusCode) {
        mLoading.setVisibility(View.GONE);
        // Code 8 is handled before the switch: inactiveSignature sets its text, then
        // pendingSignature overwrites it, so the screen ends up reading pending.
        if (statusCode == 8) {
            inactiveSignature();
            pendingSignature();
            return;
        }
        switch (statusCode) {
            case 0:
                // A fresh response leaves mStrDate null, so the date is formatted once and kept;
                // later redraws and saved state reuse that same text.
                if (mStrDate == null) {
                    mStrDate = new DateUtils().parseDateToString(mSubscriptionInfo.getNextPaymentDate(), "dd/MM/yyyy");
                    activeSignature(mStrDate);
                } else {
                    activeSignature(mStrDate);
                }
                break;
            // Codes 1 and 3 both show the cancelled text; only the helper that runs differs.
            case 1:
                cancelledPaymentSignature();
                break;
            case 2:
                pendingSignature();
                break;
            case 3:
                cancelledUserSignature();
                break;
            // Any other code, negative or unknown, shows inactive.
            default:
                inactiveSignature();
                break;
        }
    }

    private void activeSignature(String date) {
        showEverything();
        howToCancelSpannableTxt();
        mResultStatusTxt.setText(R.string.active);
        mDatePaymentTxt.setText(date);
    }

    /**
     * Reveals only the label and the status text; the payment and cancel views keep whatever
     * visibility the layout gave them.
     */
    private void showSignatureStatus() {
        mSignatureStatusTxt.setVisibility(View.VISIBLE);
        mResultStatusTxt.setVisibility(View.VISIBLE);
    }

    /**
     * Used only for the active status, the one case that shows a payment date and the cancel text.
     */
    private void showEverything() {
        mSignatureStatusTxt.setVisibility(View.VISIBLE);
        mResultStatusTxt.setVisibility(View.VISIBLE);
        mNextPaymentTxt.setVisibility(View.VISIBLE);
        mDatePaymentTxt.setVisibility(View.VISIBLE);
        mCancelSignatureTxt.setVisibility(View.VISIBLE);
    }

    private void pendingSignature() {
        showSignatureStatus();
        mResultStatusTxt.setText(R.string.pending);
    }

    private void cancelledUserSignature() {
        showSignatureStatus();
        mResultStatusTxt.setText(R.string.cancelled);
    }

    private void cancelledPaymentSignature() {
        showSignatureStatus();
        mResultStatusTxt.setText(R.string.cancelled);
    }

    private void inactiveSignature() {
        showSignatureStatus();
        mResultStatusTxt.setText(R.string.inactive);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved even when no response came, which gives code 0 with a null date; onCreate treats
        // exactly that pair as a reason to ask the service again.
        outState.putInt("statusCode", mStatusCode);
        outState.putString("subsNextPaymentDate", mStrDate);
    }

    private void howToCancelSpannableTxt() {
        SpannableString stringText = new SpannableString(getResources().getString(R.string.cancel_signature));
        // Span offsets come from integer resources and must fall inside the cancel text or setSpan
        // throws, so they must be kept in step with that string's wording.
        stringText.setSpan(lookeSiteClickSpan, getResources().getInteger(R.integer.lookeSiteClickSpan_start), getResources().getInteger(R.integer.lookeSiteClickSpan_end), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringText.setSpan(contactClickSpan, getResources().getInteger(R.integer.contactClickSpan_start), getResources().getInteger(R.integer.contactClickSpan_end), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCancelSignatureTxt.setText(stringText);
        // LinkMovementMethod is what makes the clickable spans respond to taps.
        mCancelSignatureTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
