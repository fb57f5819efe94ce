/*
 * Shows the user's video history in an endlessly scrolling list and lets the user redeem a gift
 * code. onCreate wires the views and then builds the list, whose MyVideosPresenter starts the
 * first fetch at once. Scrolling to the bottom asks the presenter for the next page, and the
 * presenter drives loading, enabled state and list updates back through the MyVideosHome methods.
 * A tap on the error text or the overlay toggles the error views and fetches again.
 */
package br.com.fennobex.univer.ui.myvideos;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.snackbar.Snackbar;
import android.support.v4.content.ContextCompat;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.fennobex.framework.video.history.History;
import br.com.fennobex.looke.ui.AbstractBaseActivity;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.adapter.ExpandableAdapter;

import java.util.ArrayList;

import org.universal.univer.R;

public class MyVideosActivity extends AbstractBaseActivity implements MyVideosContract.MyVideosHome {

    private static final String TAG = MyVideosActivity.class.getSimpleName();
    private ListView mListView;
    private ExpandableAdapter mVideosAdapter;

    private Snackbar mySnackbar;
    private MyVideosContract.MyVideosPresenter mPresenterReference;
    private ConstraintLayout mContainerVideos;
    private AppCompatTextView mSubscribeTxt;
    private AppCompatEditText mGiftEdt;
    private AppCompatButton mGiftBtn;
    private ProgressBar mListLoading;
    /**
     * Item count at which the last next-page request fired; -1 means none. Errors reset it, so
     * reaching the same end again retries.
     */
    private int mPreviousLast = -1;
    /**
     * Set by the presenter through canUpdateScroll. It is false while a request is running, so
     * scrolling cannot queue another page.
     */
    private boolean mCanUpdateList = true;
    private View mClickView;
    private AppCompatTextView mErrorTxt;

    /**
     * Hides the error views before fetching again. changeReloadedViews only toggles, so this
     * relies on the error path having shown them.
     */
    View.OnClickListener reloadClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            changeReloadedViews();
            mPresenterReference.fetchMyVideosRequest();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myvideos_layout);

        mContainerVideos = findViewById(R.id.container_myvideos);
        mSubscribeTxt = findViewById(R.id.subscribe_txt);
        mGiftBtn = findViewById(R.id.rescue_btn);
        mGiftEdt = findViewById(R.id.gift_edt);
        mGiftEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Enter key from a hardware keyboard or the keyboard's Done action submits the
                // code. event can be null for IME actions, hence the check.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    performGiftClick();
                    return true;
                }
                return false;
            }
        });

        mClickView = findViewById(R.id.click_view);
        mClickView.setOnClickListener(reloadClick);
        mErrorTxt = findViewById(R.id.error_text);
        mErrorTxt.setOnClickListener(reloadClick);

        // The subscribe prompt is shown only to non-subscribers; the null check covers a layout
        // without it.
        if (mSubscribeTxt != null)
            mSubscribeTxt.setVisibility(UserManager.getInstance().isSubscriber() ? View.GONE : View.VISIBLE);

        mListLoading = findViewById(R.id.list_loading);

        // mutate() gives this progress bar its own drawable state, so the accent tint does not
        // leak to other users of the same drawable.
        Drawable mDrawable = mListLoading.getIndeterminateDrawable().mutate();
        mDrawable.setColorFilter(ContextCompat.getColor(MyVideosActivity.this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        mListLoading.setProgressDrawable(mDrawable);

        setUpToolbar();
        // Runs last because creating the presenter immediately calls back into the spinner and
        // gift views found above.
        setUpMyVideosList();
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(mContainerVideos.getWindowToken(), 0);
    }

    private void changeReloadedViews() {
        // Acts only on an empty list and flips both views: an error shows them, and the following
        // reload click hides them again.
        if (mVideosAdapter.getCount() == 0) {
            mClickView.setVisibility(mClickView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            mErrorTxt.setVisibility(mErrorTxt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        Log.i(TAG, "Loading executou");
        if (active)
            mListLoading.setVisibility(View.VISIBLE);
        else
            mListLoading.setVisibility(View.GONE);
    }

    @Override
    public void allowOrDisableGiftViews(boolean allow) {
        // The meaning is inverted: true disables the gift field and button, and the presenter
        // passes true while busy; false enables them.
        if (allow) {
            mGiftEdt.setEnabled(false);
            mGiftBtn.setEnabled(false);
        } else {
            mGiftEdt.setEnabled(true);
            mGiftBtn.setEnabled(true);
        }
    }

    @Override
    public void canUpdateScroll(boolean canUpdate) {
        mCanUpdateList = canUpdate;
    }

    @Override
    public void showMessage(String mMessage) {
        // Dismissing the old snackbar first keeps only the latest message on screen.
        if (mySnackbar != null)
            mySnackbar.dismiss();

        mySnackbar = Snackbar.make(mContainerVideos, mMessage, Snackbar.LENGTH_SHORT);
        mySnackbar.setActionTextColor(Color.WHITE);
        mySnackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        mySnackbar.show();
    }

    @Override
    public void cleanEdtTxt() {
        mGiftEdt.getText().clear();
    }

    private void setUpToolbar() {
        Toolbar mToolbar = findViewById(R.id.main_toolbar);
        if (mToolbar != null) {
            mToolbar.setTitle(getResources().getString(R.string.my_videos));
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // The toolbar's back arrow just closes the activity.
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    private void setUpMyVideosList() {
        mListView = findViewById(R.id.list_myvideos);
        // The adapter is attached before the presenter is created, because the presenter's
        // constructor fetches right away and may deliver rows to it.
        mVideosAdapter = new ExpandableAdapter(this, new ArrayList<History>());
        mListView.setAdapter(mVideosAdapter);

        mPresenterReference = new MyVideosPresenter(this, this);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, a first visible position of 20 plus 10 visible items gives 30, and
                // a list of 30 items has reached its end. onScroll fires repeatedly at that
                // position, so mPreviousLast lets only the first call request a page.
                final int lastItem = firstVisibleItem + visibleItemCount;
                // End of scroll reached
                if (lastItem == totalItemCount) {
                    if (mCanUpdateList) {
                        if (mPreviousLast != lastItem) {
                            mPreviousLast = lastItem;
                            mPresenterReference.getNextPageAsync();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDataFetched(ArrayList<History> historyList, boolean isReloaded) {
        Log.i(TAG, "onDataFetched");
        // A reload with rows replaces the list, and plain rows are appended. An empty page only
        // shows a message and leaves the current rows untouched.
        if (!historyList.isEmpty() && isReloaded) {
            mVideosAdapter.clearData();
            mVideosAdapter.addAll(historyList);
        } else if (!historyList.isEmpty()) {
            mVideosAdapter.addAll(historyList);
        } else {
            showMessage(getResources().getString(R.string.no_content_found));
        }
    }

    @Override
    public void onDataFetchError(String msg) {
        // Clearing the last trigger lets the next scroll to the same end request the page again.
        mPreviousLast = -1;
        showMessage(msg);
        changeReloadedViews();
    }

    @Override
    public void onDataFetchError(int stringId) {
        mPreviousLast = -1;
        showMessage(getResources().getString(stringId));
        changeReloadedViews();
        Log.i(TAG, "onDataError: " + getResources().getString(stringId));
    }

    @Override
    public String getGiftCodeNumber() {
        return mGiftEdt.getText().toString();
    }

    /**
     * Button entry point; it takes the same path as the keyboard submit.
     */
    public void gift_click(View view) {
        performGiftClick();
    }

    private void performGiftClick() {
        hideKeyboard();
        mPresenterReference.performGiftCodePurchase();
    }

    /**
     * Both hooks are left empty on this screen.
     */
    @Override
    protected void holdScreen(boolean showProgress, String message) {}

    @Override
    protected void startLoginActivity() {}
}
