/*
 * Shows the signed-in user's subscriptions in a list and can be closed from elsewhere by a
 * broadcast. onCreate binds the layout, sets the toolbar and brand logo, and registers a receiver
 * for the "finish_myAccount" action. It then attaches the adapter and sends a subscription request
 * for the current user id. The result returns through the Callbacks methods: a non-empty list
 * fills the adapter, while a missing or empty result, or an error, shows a message view instead.
 */
package br.com.fennobex.looke.myaccount;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.fennobex.framework.video.subscription.GetUserSubscriptionManager;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionRequest;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionResponse;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.databinding.MyaccountSignupStatusBinding;
import br.com.fennobex.looke.user.UserManager;

import timber.log.Timber;

/**
 * Activity for the menus on the subscription in the app.
 */
public class MyAccountActivity extends AppCompatActivity implements GetUserSubscriptionManager.Callbacks {

    private MyaccountSignupStatusBinding mBinding;

    /**
     * Created with the activity and filled only by onUserSubscriptionResponse, so the list stays
     * empty until a response with entries arrives.
     */
    private final MyAccountAdapter mMyAccountAdapter = new MyAccountAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.myaccount_signup_status);
        setSupportActionBar(mBinding.mainToolbar);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Sets the logo related to the brand mode.
        mBinding.logoImg.setImageResource(UserManager.getInstance().getUserPresense().getBrandingIcon());

        // Paired with the unregisterReceiver call in onDestroy; the receiver field is initialised
        // at construction, so it already exists here.
        registerReceiver(broadcastReceiver, new IntentFilter("finish_myAccount"));

        mBinding.subscriptionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.subscriptionsRecyclerView.setHasFixedSize(true);
        mBinding.subscriptionsRecyclerView.setAdapter(mMyAccountAdapter);

        // Sent after the adapter is attached, because the response callback writes straight into
        // that adapter.
        this.makeSubscriptionRequest(UserManager.getInstance().getUserId());
    }

    private void makeSubscriptionRequest(int userId) {
        mBinding.incSignatureUnavailabler.notFoundTextView.setVisibility(View.GONE);
        final GetUserSubscriptionRequest request = new GetUserSubscriptionRequest();
        request.setUserId(userId);

        GetUserSubscriptionManager getUserSubscriptionManager = new GetUserSubscriptionManager();
        getUserSubscriptionManager.fetchRequest(request, MyAccountActivity.this);
    }

    @Override
    public void onUserSubscriptionResponse(GetUserSubscriptionResponse response) {
        mBinding.loadingSpinner.setVisibility(View.GONE);
        // A null result and an empty subscription list both take the else branch and show the
        // not-found text; only a list with at least one entry reaches the adapter.
        if (response.getUserSubscriptionResult() != null && !response.getUserSubscriptionResult().getSubscriptionInfoList().isEmpty()) {
            mBinding.incSignatureUnavailabler.notFoundTextView.setVisibility(View.GONE);
            mMyAccountAdapter.addAll(response.getUserSubscriptionResult().getSubscriptionInfoList());
            mBinding.loadingSpinner.setVisibility(View.GONE);
        } else {
            mBinding.incSignatureUnavailabler.notFoundTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserSubscriptionError(int errorCode) {
        Timber.d("Erro ao puxar informações.");
        mBinding.loadingSpinner.setVisibility(View.GONE);
        // Errors use a separate view from the empty-result case, and the error code is not
        // inspected.
        mBinding.noResultsReceived.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The null check covers intents sent without an action; only the matching action
            // finishes the activity.
            if (action != null && action.equals("finish_myAccount")) {
                finish();
            }
        }
    };
}
