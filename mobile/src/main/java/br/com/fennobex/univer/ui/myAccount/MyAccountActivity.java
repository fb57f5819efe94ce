/*
 * Shows the signed-in user's profile and first subscription, and lets the user cancel or
 * reactivate it. onCreate binds the views, creates a MyAccountPresenter, binds itself as that
 * presenter's view and reads the user once. Each onResume asks the presenter to showView, and the
 * show and hide methods here fill in and fade in the sections. Cancelling opens
 * CancelSubscriptionActivity for a result; an OK result, with optional feedback, goes to the
 * presenter's subscriptionCancel.
 */
package br.com.fennobex.univer.ui.myAccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import br.com.fennobex.framework.video.login.SubscriptionInfo;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.looke.anim.AnimUtils;
import br.com.fennobex.univer.ui.subscriptions.CancelSubscriptionActivity;
import br.com.fennobex.univer.ui.subscriptions.SubscriptionsActivity;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.universal.univer.R;

public class MyAccountActivity extends AppCompatActivity implements MyAccountContract.MyAccountView {

    /**
     * Request code for the cancel screen, checked in onActivityResult.
     */
    public static final int CANCELING_REQUEST_CODE = 200;

    private static final int CROSSFADE_DURATION = 100;

    @BindView(R.id.close)
    ImageView mBtnClose;

    @BindView(R.id.label_title)
    TextView mTextTitle;

    @BindView(R.id.view_user_info)
    View mViewUserInfo;

    @BindView(R.id.text_username)
    TextView mTextName;

    @BindView(R.id.text_useraddress)
    TextView mTextAddress;

    @BindView(R.id.text_useremail)
    TextView mTextEmail;

    @BindView(R.id.view_user_subscription)
    View mViewUserSubscription;

    @BindView(R.id.text_plan_name)
    TextView mTextPlanName;

    @BindView(R.id.text_plan_price)
    TextView mTextPlanPrice;

    @BindView(R.id.text_plan_description)
    TextView mTextPlanDescription;

    @BindView(R.id.btn_cancel_subscription)
    Button mButtonCancelSubscription;

    @BindView(R.id.btn_reactive_subscription)
    Button mButtonReactiveSubscription;

    @BindView(R.id.view_subscription_status)
    View mViewSubscriptionStatus;

    @BindView(R.id.text_subscription_status)
    TextView mTextSubscriptionStatus;

    @BindString(R.string.prompt_subscription_status)
    String mSubscriptionStatus;

    @BindString(R.string.prompt_subscription_status_canceled)
    String mSubscriptionStatusCanceled;

    private User mUser;
    private MyAccountContract.MyAccountPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_account);

        // Must come after setContentView, because ButterKnife looks up the views through the
        // window's decor view.
        ButterKnife.bind(this);

        // The cancel button starts hidden until showSubscriptionCancel makes it visible.
        mButtonCancelSubscription.setVisibility(View.GONE);

        // Only devices where the isTablet resource is false are locked to portrait.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // If any step fails, such as getUser throwing UserNotLoggedException, the message is shown
        // in a toast and the activity finishes. Finishing inside onCreate skips onStart and
        // onResume, so showView is never reached.
        try {
            mPresenter = new MyAccountPresenter();
            mPresenter.bindView(this);
            mUser = mPresenter.getUser();
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        AnimUtils.fadeInView(mTextTitle, CROSSFADE_DURATION);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the cancel or subscriptions screen refreshes the
        // sections.
        mPresenter.showView();
    }

    @OnClick(R.id.close)
    public void dismissActivity(View view) {
        finish();
    }

    @OnClick(R.id.btn_cancel_subscription)
    public void cancelSubscription(View view) {
        // Only the first SubscriptionInfo is used; with an empty or null list the click does
        // nothing.
        if (mUser.getSubscriptionInfo() != null && !mUser.getSubscriptionInfo().isEmpty()) {
            SubscriptionInfo subscriptionInfo = mUser.getSubscriptionInfo().get(0);

            Intent intent = new Intent(this, CancelSubscriptionActivity.class);
            // The extra named extra_subplan_description carries the plan name.
            intent.putExtra("extra_subplan_description", subscriptionInfo.getSubPlanName());

            startActivityForResult(intent, CANCELING_REQUEST_CODE);
        }
    }

    @OnClick(R.id.btn_reactive_subscription)
    public void reactiveSubscription(View view) {
        Intent intent = new Intent(this, SubscriptionsActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for CANCELING_REQUEST_CODE reaches the presenter; any other request
        // code or result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CANCELING_REQUEST_CODE) {
                String feedback = null;

                // Feedback stays null when the result has no extras or no extra_feedback.
                if (data.getExtras() != null && data.hasExtra("extra_feedback")) {
                    feedback = data.getStringExtra("extra_feedback");
                }

                mPresenter.subscriptionCancel(feedback);
            }
        }
    }

    @Override
    public void showUserInfo() {
        // A null last name becomes empty, so a first name "A" with no last name shows as "A " with
        // a trailing space.
        mTextName.setText(mUser.getFirstName() + " " + (mUser.getLastName() == null ? "" : mUser.getLastName()));
        mTextEmail.setText(mUser.getEmail());

        AnimUtils.fadeInView(mViewUserInfo, CROSSFADE_DURATION);
    }

    @Override
    public void showSubscriptionInfo() {
        if (mUser.getSubscriptionInfo() != null && !mUser.getSubscriptionInfo().isEmpty()) {
            SubscriptionInfo subscriptionInfo = mUser.getSubscriptionInfo().get(0);

            mTextPlanName.setText(subscriptionInfo.getSubPlanName());

            // Prices above zero are formatted with two decimals in the default locale: 19.9 gives
            // "R$ 19.90" under an English locale and "R$ 19,90" under Brazilian Portuguese. Zero
            // or less hides the price.
            if (subscriptionInfo.getPrice() > 0) {
                mTextPlanPrice.setText(String.format("R$ %.2f", subscriptionInfo.getPrice()));
            } else {
                mTextPlanPrice.setVisibility(View.GONE);
            }

            mTextPlanDescription.setText(subscriptionInfo.getSubPlanDescription());

            AnimUtils.fadeInView(mViewUserSubscription, CROSSFADE_DURATION);
        } else {
            // With no subscription, the three plan texts are hidden and the section is not faded
            // in.
            mTextPlanName.setVisibility(View.GONE);
            mTextPlanPrice.setVisibility(View.GONE);
            mTextPlanDescription.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideSubscriptionInfo() {
        AnimUtils.fadeOutView(mViewUserSubscription, CROSSFADE_DURATION);
    }

    @Override
    public void showSubscriptionStatus(String description) {
        mTextSubscriptionStatus.setText(description);

        AnimUtils.fadeInView(mViewSubscriptionStatus, CROSSFADE_DURATION);
    }

    @Override
    public void showSubscriptionCancel() {
        mButtonCancelSubscription.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubscriptionReactivate() {
        // Swaps the cancel button for the reactivate button. showSubscriptionCancel only shows the
        // cancel button and leaves the reactivate button as it is.
        mButtonCancelSubscription.setVisibility(View.GONE);
        mButtonReactiveSubscription.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int stringResId) {
        Toast.makeText(this, getString(stringResId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Gives the bound status strings to the presenter through the view interface.
     */
    @Override
    public String getActiveStatusMessage() {
        return mSubscriptionStatus;
    }

    @Override
    public String getCanceledStatusMessage() {
        return mSubscriptionStatusCanceled;
    }

    /**
     * The activity itself serves as the context the presenter gets through the view interface.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
