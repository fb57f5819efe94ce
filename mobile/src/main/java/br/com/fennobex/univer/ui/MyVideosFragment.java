/*
 * Shows the logged-in user's video history page by page, mixed with media already downloaded to
 * the device. Each resume re-checks login; when logged in, onRefresh builds a new MyVideosRequest,
 * drops the adapter and asks HistoryManager for the first page, whose answer arrives in
 * onHistoryResponse or onHistoryResponseError. Reaching the end of the list fetches the next page
 * through the same callbacks. Downloads from the MediaDownloader become History rows marked with
 * transactionType -1, loaded when offline at creation, after a fetch error and again after a
 * deletion.
 */
package br.com.fennobex.univer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import br.com.fennobex.base.network.NetworkMonitor;
import br.com.fennobex.base.views.FixedListView;
import br.com.fennobex.framework.video.downloader.DownloadedMedia;
import br.com.fennobex.framework.video.downloader.MediaDownloader;
import br.com.fennobex.framework.video.downloader.MediaDownloaderFactory;
import br.com.fennobex.framework.video.downloader.listeners.OnMediaDeletedListener;
import br.com.fennobex.framework.video.history.History;
import br.com.fennobex.framework.video.history.HistoryManager;
import br.com.fennobex.framework.video.history.HistoryResponse;
import br.com.fennobex.framework.video.individualizer.DeviceNotIndividualizedException;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.requests.MyVideosRequest;
import br.com.fennobex.looke.ui.AbstractBaseActivity;
import br.com.fennobex.looke.ui.utils.ToastUtils;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.adapter.MyVideosAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.universal.univer.R;

public class MyVideosFragment extends BaseHomeFragment implements SwipeRefreshLayout.OnRefreshListener, HistoryManager.Callbacks, OnMediaDeletedListener {

    public static final String FRAGMENT_TAG = "myvideos_fragment";

    private ListView mListView;
    private TextView mEmptyView;
    private MyVideosAdapter mAdapter;
    private SwipeRefreshLayout mSwipeLayout;
    private MyVideosRequest mRequest;
    private HistoryManager mHistoryManager;
    private ProgressBar mFooterProgressBar;
    private View mNotLogged;
    /**
     * End position already used to request a page; reset to 0 whenever a new adapter is built.
     */
    private int previousLast;
    private final MediaDownloader mMediaDownloader = MediaDownloaderFactory.getMediaDownloader(getContext(), UserManager.getInstance().getUserId());
    /**
     * Snapshot of the downloader's media map, re-read at creation, on some fetch errors and after
     * deletions, and consumed by loadDownloadedMedias.
     */
    private HashMap<Integer, DownloadedMedia> mDownloadedMedias;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myvideos, container, false);
        mNotLogged = view.findViewById(R.id.not_logged);
        View loginButton = mNotLogged.findViewById(R.id.open_login_btn);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
            }
        });
        mNotLogged.setVisibility(UserManager.getInstance().isLoggedIn() ? View.GONE : View.VISIBLE);

        mEmptyView = (TextView) view.findViewById(android.R.id.empty);

        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.blue, R.color.darker_blue);

        mListView = (FixedListView) view.findViewById(R.id.list_view);
        // Hidden until an adapter is attached; setEmptyView in setupAdapterAndListView then lets
        // ListView switch between itself and mEmptyView.
        mListView.setVisibility(View.GONE);

        mHistoryManager = new HistoryManager();

        final LayoutInflater inflater2 = (LayoutInflater)getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        mFooterProgressBar = (ProgressBar) inflater2.inflate(R.layout.view_progressbar_small, mListView, false);
        // Footer spinner under the rows while more pages may come; removed once the last page
        // arrives or a fetch fails.
        mListView.addFooterView(mFooterProgressBar);

        mDownloadedMedias = mMediaDownloader.getDownloadedMedias();

        // Offline at creation, only the downloaded media can be listed, so they are loaded
        // straight away without any request.
        if (! NetworkMonitor.getInstance().isConnected(getContext())) {
            loadDownloadedMedias();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume so a login or logout done elsewhere is reflected, and a
        // logged-in user gets a fresh first page each time.
        updateLoginStatus();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mRequest != null) {
            mRequest.firstPage();
        }
        // Nulling the adapter makes the next onHistoryResponse rebuild the list instead of
        // appending to a cleared one.
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter = null;
        }
    }

    @Override
    public String getTitle() {
        return LookeApplication.StringsDictionary.get(R.string.my_videos);
    }


    @Override
    public void onHistoryResponse(HistoryResponse historyResponse) {
        FragmentActivity activity = getActivity();
        // Example: totalPages 3 with getCurrentPage() 3 means no more pages, so the loading footer
        // is removed.
        if (historyResponse.totalPages == mRequest.getCurrentPage() && mFooterProgressBar != null) {
            mListView.removeFooterView(mFooterProgressBar);
        }
        // Appends only when paging an existing list; after onRefresh the adapter is null, and
        // during a pull-to-refresh the swipe layout is refreshing, so both cases rebuild the list
        // from this response.
        if (mAdapter != null && !mSwipeLayout.isRefreshing()) {
            mAdapter.addAll(historyResponse.history);
        } else {
            if (activity != null) {
                AbstractBaseActivity.updateEmptyView(activity, mEmptyView, -1);
            }
            mEmptyView.setVisibility(View.VISIBLE);
            if (mAdapter != null) {
                mAdapter.clear();
            }

            // Ends the pull-to-refresh animation and confirms it with a toast only when a refresh
            // was in progress.
            if (mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);
                if (activity != null) {
                    Toast.makeText(activity, R.string.refresh_done, Toast.LENGTH_SHORT).show();
                }
            }
            setupAdapterAndListView(historyResponse.history);
        }
    }

    @Override
    public void onHistoryResponseError(@StringRes int messageId) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, LookeApplication.StringsDictionary.get(messageId), Toast.LENGTH_LONG).show();
            AbstractBaseActivity.updateEmptyView(activity, mEmptyView, messageId);
            mEmptyView.setVisibility(View.VISIBLE);
            // With nothing shown yet, an empty adapter is attached so the list displays
            // mEmptyView, which now holds the error text.
            if (mListView.getVisibility() != View.VISIBLE && mAdapter == null) {
                setupAdapterAndListView(new ArrayList<History>());
            }
        }
        mSwipeLayout.setRefreshing(false);
        // If downloads exist they are listed in place of the failed history, but only when the
        // list has no rows, so rows already shown are not joined by a second set.
        if (mMediaDownloader.getDownloadedMedias().size() > 0) {
            if (mAdapter == null || mAdapter.isEmpty()) {
                mDownloadedMedias = mMediaDownloader.getDownloadedMedias();
                loadDownloadedMedias();
            }
            mEmptyView.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(View.GONE);
        }
        mListView.removeFooterView(mFooterProgressBar);
    }

    private void setupAdapterAndListView(List<History> history) {

        if (getContext() != null) {
            previousLast = 0;
            // previousLast is reset first so the new adapter's end can trigger a page request even
            // at the position where the old one stopped.
            mAdapter = new MyVideosAdapter(getContext(), history, this);
            mListView.setEmptyView(mEmptyView);
            mListView.setAdapter(mAdapter);
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    final int lastItem = firstVisibleItem + visibleItemCount;
                    if (lastItem == totalItemCount) {
                        if (previousLast != lastItem) {
                            previousLast = lastItem;
                            // mRequest is null when downloads were loaded offline before any
                            // refresh, so such a list never asks for more pages.
                            if (mRequest != null) {
                                mHistoryManager.fetchHistory(mRequest.nextPage(), MyVideosFragment.this);
                            }
                        }
                    }
                }
            });
        }
    }

    public void updateLoginStatus() {
        if (UserManager.getInstance().isLoggedIn()) {
            mNotLogged.setVisibility(View.GONE);
            onRefresh();
        } else {
            if (mAdapter != null) {
                mAdapter.clear();
                mAdapter = null;
            }
            mNotLogged.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        if (!UserManager.getInstance().isLoggedIn()) {
            mSwipeLayout.setRefreshing(false);
            mNotLogged.setVisibility(View.VISIBLE);
            if (mAdapter != null) {
                mAdapter.clear();
            }
            return;
        }

        mNotLogged.setVisibility(View.GONE);
        try {
            // getActivity() is dereferenced here, so this must run while the fragment is attached;
            // a DeviceNotIndividualizedException ends with its message toasted and no request
            // sent.
            String deviceId = ((LookeApplication)getActivity().getApplicationContext()).getDeviceId_2();
            mRequest = new MyVideosRequest(deviceId, UserManager.getInstance().getUserId(), -1);
            // Clearing the adapter sends the first page through onHistoryResponse's rebuild
            // branch.
            mAdapter = null;
            mHistoryManager.fetchHistory(mRequest.firstPage(), this);
        } catch (DeviceNotIndividualizedException e) {
            ToastUtils.showMessage(getActivity(), e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        MediaDownloaderFactory.getMediaDownloader(getContext(), UserManager.getInstance().getUserId()).cleanup();
        super.onDestroy();
    }

    private void loadDownloadedMedias() {
        if (mDownloadedMedias != null && mDownloadedMedias.size() > 0) {
            ArrayList<History> historyList = new ArrayList<>();

            // Each map value becomes one History row and the integer keys are not used;
            // transactionType -1 marks the row as a download, which onMediaDeleted relies on to
            // find it.
            for (Map.Entry<Integer, DownloadedMedia> mediaDownloadedDetected : mDownloadedMedias.entrySet()) {
                History history = new History();
                history.transactionType = -1;
                history.mediaId = mediaDownloadedDetected.getValue().getMedia().getId();
                history.mediaName = mediaDownloadedDetected.getValue().getMedia().getMediaDetails().getName();
                history.media =  mediaDownloadedDetected.getValue().getMedia();
                historyList.add(history);
            }

            // A null or empty map adds nothing; otherwise rows go into a new adapter or are
            // appended to the current one.
            if (mAdapter == null) {
                setupAdapterAndListView(historyList);
            } else {
                mAdapter.addAll(historyList);
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onMediaDeleted(boolean isDeleted) {
        // isDeleted is not checked: the download rows are rebuilt from the downloader's current
        // map either way.
        mDownloadedMedias = mMediaDownloader.getDownloadedMedias();
        if (mAdapter != null) {
            // Only the download rows (transactionType -1) are rebuilt; the history rows stay.
            for (int i = mAdapter.getCount() - 1; i >= 0; i--) {
                if (mAdapter.getItem(i).transactionType == -1) {
                    mAdapter.remove(mAdapter.getItem(i));
                }
            }
        }
        loadDownloadedMedias();
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }
}
