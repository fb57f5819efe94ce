/*
 * Lists content for one history state chosen by the launching intent, with endless scrolling.
 * onCreate reads the STATE extra and asks HistoryStateFactory for a HistoryState, passing this
 * activity both as context and as the FetchDataCallback. It finishes if the factory throws
 * DeviceNotIndividualizedException or returns no state. Otherwise it binds the views, starts the
 * first fetch with the spinner shown, and asks the state for its next page whenever the end of the
 * list is reached. The state reports back through onDataFetched or one of the onDataFetchError
 * overloads, each of which hides the spinner.
 */
package br.com.fennobex.univer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import br.com.fennobex.framework.video.individualizer.DeviceNotIndividualizedException;
import br.com.fennobex.looke.ui.AbstractBaseActivity;
import br.com.fennobex.looke.ui.utils.ToastUtils;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.ui.listactivity.HistoryState;
import br.com.fennobex.univer.ui.listactivity.HistoryStateFactory;

import org.universal.univer.R;

public class ExpandableListActivity extends AbstractBaseActivity implements HistoryState.FetchDataCallback {

    /**
     * Key of the intent extra holding the state name handed to HistoryStateFactory.
     */
    public static final String STATE = "state";

    private View mRootView;
    private LinearLayout mViewSubscribe;
    private ListView mListView;
    private ProgressBar mLoadingSpinner;

    private HistoryState mCurrentState;

    /**
     * End position for which the next page was last requested, so each list end is reported only
     * once.
     */
    private int mPreviousLast;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_list);

        mViewSubscribe = findViewById(R.id.viewSubscribe);
        if (mViewSubscribe != null) {
            mViewSubscribe.setVisibility(UserManager
                    .getInstance()
                    .isSubscriber()
                    ? View.GONE
                    : View.VISIBLE);
        }

        Intent intent = getIntent();
        if (intent != null) {
            String stateName = intent.getStringExtra(STATE);
            try {
                mCurrentState = HistoryStateFactory
                        .getState(stateName, this, this);
            } catch (DeviceNotIndividualizedException e) {
                ToastUtils.showMessage(this, R.string.error_individualizing_device);
                finish();
                return;
            }

            // Without a state there is nothing to bind or fetch, so the activity closes rather
            // than failing on mCurrentState later.
            if (mCurrentState == null) {
                finish();
                return;
            }

            // bindView must run before the scroll listener is set, since it assigns mListView and
            // reads the state's title.
            bindView();
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Example: first visible 10, visible 5 and total 15 give lastItem 15, the end
                    // of the list, so a page request fires once and mPreviousLast becomes 15; it
                    // fires again only once the list has grown and its new end is reached. An
                    // empty list gives 0 == 0, which the initial mPreviousLast of 0 suppresses.
                    final int lastItem = firstVisibleItem + visibleItemCount;
                    if (lastItem == totalItemCount) {
                        if (mPreviousLast != lastItem) {
                            //to avoid multiple calls for last item
                            mPreviousLast = lastItem;
                            if (mCurrentState != null) {
                                mCurrentState.getNextPageAsync();
                            }
                        }
                    }
                }
            });
            mCurrentState.fetchDataAsync();
            // Hidden again in onDataFetched or onDataFetchError.
            mLoadingSpinner.setVisibility(View.VISIBLE);
        }
    }

    private void bindView() {
        mListView = findViewById(R.id.contentListView);
        mLoadingSpinner = findViewById(R.id.loadingSpinner);
        mRootView = findViewById(R.id.rootView);

        Toolbar toolBar = findViewById(R.id.main_toolbar);
        if (toolBar != null) {
            toolBar.setTitle(mCurrentState.getTitle());
            setSupportActionBar(toolBar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            toolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onDataFetched() {
        mLoadingSpinner.setVisibility(View.GONE);
        // Attaches the state's adapter only on the first successful fetch; later fetches keep the
        // adapter already attached.
        if (mCurrentState != null && mListView.getAdapter() == null) {
            mListView.setAdapter(mCurrentState.getAdapter());
        }
    }

    @Override
    public void onDataFetchError(String errorMessage) {
        mLoadingSpinner.setVisibility(View.GONE);
        ToastUtils.showMessage(this, errorMessage);
    }

    @Override
    public void onDataFetchError(@StringRes int errorMessageId) {
        mLoadingSpinner.setVisibility(View.GONE);
        ToastUtils.showMessage(this, errorMessageId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void holdScreen(boolean showProgress, String message) {}

    @Override
    protected void startLoginActivity() {}
}
