/*
 * Lists subscription groups in a grid and lets the user log out or redeem a gift code, acting as
 * the view side of SubscriptionsContract. Each user action goes to a SubscriptionsPresenter, which
 * calls back into the show, hide, lock and message methods here. onCreate binds the views, the
 * presenter and the adapter, and the subscription request is sent only from onPostCreate, after
 * that setup is complete. A full-screen overlay swallows every touch while the presenter has the
 * screen locked.
 */
package br.com.fennobex.univer.ui.subscriptions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.individualizer.DeviceNotIndividualizedException;
import br.com.fennobex.framework.video.subscription.SubscriptionGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import org.universal.univer.R;

public class SubscriptionsActivity extends AppCompatActivity implements SubscriptionsContract.SubscriptionsView {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.recylcler_subscriptions) RecyclerView mRecyclerSubscriptions;
    @BindView(R.id.btn_logout) Button mBtnLogout;
    @BindView(R.id.pb_loading_indicator) ProgressBar mLoadingIndicator;
    @BindView(R.id.tv_error_message) TextView mErrorMessage;
    @BindView(R.id.editTextGiftCodeNumber) EditText mGiftCodeEdit;

    @BindView(R.id.fl_loading_indicator) FrameLayout mFlLoadingIndicator;

    SubscriptionsContract.Presenter mPresenter;
    SubscriptionsGroupAdapter mAdapter;
    LinearLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subscriptions);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        // Register the presenter view
        mPresenter = new SubscriptionsPresenter();
        // The view is bound before the adapter receives the presenter, so the adapter and this
        // activity talk to the same, already-bound presenter.
        mPresenter.bindView(this);

        mToolbarTitle.setText(mToolbar.getTitle());

        mAdapter = new SubscriptionsGroupAdapter(mPresenter);
        // Three columns per row, scrolling vertically and not reversed.
        mLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        mRecyclerSubscriptions.setLayoutManager(mLayoutManager);
        mRecyclerSubscriptions.setAdapter(mAdapter);
        // A fixed size lets RecyclerView skip laying out its parent when items change, which holds
        // only if the grid's own size does not depend on its content.
        mRecyclerSubscriptions.setHasFixedSize(true);

        mBtnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             mPresenter.logout();
            }
        });

        // The toolbar's built-in title is hidden because its text was already copied into
        // mToolbarTitle above, so the title shows only once.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Verify if it is being loaded on a phone or NOT
        if(!getResources().getBoolean(R.bool.isTablet)) {
            // Only phones are held to portrait; when isTablet is true the screen may rotate.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @OnClick(R.id.buttonGiftCodePurchase)
    public void giftCodePurchaseButtonClick()
    {
        // The text is passed as typed, even when empty, and the keyboard is hidden after the
        // presenter call returns.
        mPresenter.performGiftCodeSubscribe(mGiftCodeEdit.getText().toString());
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mGiftCodeEdit.getWindowToken(), 0);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The request is made after super.onPostCreate, so onCreate has already bound the views
        // and adapter that callbacks such as showListSubscriptions use.
        super.onPostCreate(savedInstanceState);

        // Get Subscription List
        mPresenter.requestSubscriptions();
    }

    @Override
    public void showListSubscriptions(SubscriptionGroup subscriptionList) {
        mAdapter.addAll(subscriptionList);
    }

    @Override
    public void hideLoadingIndicator() {
        mRecyclerSubscriptions.setVisibility(View.VISIBLE);
        mLoadingIndicator.setVisibility(View.GONE);
        mErrorMessage.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingIndicator() {
        mLoadingIndicator.setVisibility(View.VISIBLE);
        mRecyclerSubscriptions.setVisibility(View.GONE);
        mErrorMessage.setVisibility(View.GONE);
    }

    @Override
    public void showErrorLoadingSubscriptionMessage(int msgResourceId) {
        // Hides both the progress bar and the grid so only the error text is shown; the argument
        // is a string resource id, not text.
        hideGridContent();

        mErrorMessage.setText(msgResourceId);
        mErrorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void lockScreen(boolean lock) {
        // Visible covers the screen with the touch-consuming overlay, and GONE removes it.
        mFlLoadingIndicator.setVisibility(lock ? View.VISIBLE : View.GONE);
    }

    @OnTouch(R.id.fl_loading_indicator)
    public boolean lockScreenTouchEvent(View view, MotionEvent event) {
        // Returning true consumes every touch on the overlay, so nothing beneath it gets input
        // while it is visible.
        return true;
    }

    @Override
    public void showMessage(int messageResId) {
        new AlertDialog.Builder(this)
                .setTitle(com.hbb20.R.string.app_name)
                .setMessage(messageResId)
                .setNeutralButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showMessage(String message) {
        new AlertDialog.Builder(this)
                .setTitle(com.hbb20.R.string.app_name)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .show();
    }

    private void hideGridContent() {
        mLoadingIndicator.setVisibility(View.GONE);
        mRecyclerSubscriptions.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivity() {
        // Both getActivity and getContext return this activity, so the presenter reaches Android
        // only through the view it was bound to.
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getDeviceId_2() throws DeviceNotIndividualizedException {
        return null;
    }
}
