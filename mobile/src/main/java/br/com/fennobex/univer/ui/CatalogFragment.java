/*
 * Shows the home catalog: a page-snapping horizontal banner carousel as the list header, a list of
 * sections below it, and a live-event bar that floats over the list. Sections come from a
 * ListSectionManager request, or from JSON saved in the instance state. Banners are fetched
 * synchronously on a worker thread and handed to the main thread. The live bar follows LiveEvent
 * values from the activity-scoped CatalogViewModel and is shifted upward as the list scrolls. The
 * scroll listener also records the first visible row, which onSaveInstanceState stores beside the
 * sections so a restored list reopens at the same spot.
 */
package br.com.fennobex.univer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import br.com.fennobex.base.DateUtils;
import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.NetworkMonitor;
import br.com.fennobex.framework.video.banner.Banner;
import br.com.fennobex.framework.video.banner.ListBannerManager;
import br.com.fennobex.framework.video.banner.ListBannerRequest;
import br.com.fennobex.framework.video.banner.ListBannerResponse;
import br.com.fennobex.framework.video.catalog.listsection.ListSectionManager;
import br.com.fennobex.framework.video.catalog.listsection.ListSectionResponse;
import br.com.fennobex.framework.video.catalog.listsection.Section;
import br.com.fennobex.framework.video.live.get.LiveEvent;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.requests.LookeSectionRequest;
import br.com.fennobex.looke.ui.AbstractBaseActivity;
import br.com.fennobex.looke.ui.utils.ToastUtils;
import br.com.fennobex.univer.adapter.HomeAdapter;
import br.com.fennobex.univer.features.details.DetailActivity;
import br.com.fennobex.univer.liveEvent.LiveEventActivity;

import com.google.gson.Gson;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.universal.univer.R;

public class CatalogFragment extends BaseHomeFragment implements ListSectionManager.Callbacks {

    public static final String FRAGMENT_TAG = "catalog_fragment";
    /**
     * Bundle key for the sections, serialized by Gson as a JSON array; when the key is absent or
     * its value is empty, onActivityCreated fetches from the network instead.
     */
    public final String EXTRA_SECTIONS = "extra_sections";
    public final String EXTRA_SECTIONS_LAST_POSITION = "extra_sections_last_position";
    private static final String TAG = CatalogFragment.class.getSimpleName();
    private TextView mEmptyView;
    private ListView mListView;
    private ListSectionManager mManager;
    ArrayList<Section> mSections;
    private HomeAdapter mHomeAdapter;
    private ConstraintLayout mContainerLive;
    private AppCompatTextView mTitleLive;
    private CatalogViewModel mCatalogViewModel;


    private int mOldPos = 0;
    /**
     * Index of the first visible list row, counting the banner header as row 0; the scroll
     * listener updates it and onSaveInstanceState saves it.
     */
    private int mCurrentPosition = 0;

    private CatalogBannerAdapter mBannerAdapter;
    private RecyclerView mBannerRecylerView;
    ArrayList<Banner> mBanners;
    private ListBannerManager mListBannerManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_catalog, container, false);
        mManager = new ListSectionManager();
        mListBannerManager = new ListBannerManager();

        // The lists are created only while still null, so sections and banners already loaded
        // survive when the view is destroyed and rebuilt but the fragment instance lives on.
        if (mSections == null) mSections = new ArrayList<>();
        if (mBanners == null) mBanners = new ArrayList<>();


        mContainerLive = root.findViewById(R.id.live_noti_container);
        mContainerLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageLiveEventClick();

            }
        });
        mTitleLive = root.findViewById(R.id.title_live);

        // Scoping the view model to the host activity means any component of that activity that
        // asks for CatalogViewModel gets the same instance and the same live event.
        if (getActivity() != null && !isDetached() && !isRemoving()) {
            mCatalogViewModel = ViewModelProviders.of(getActivity()).get(CatalogViewModel.class);
        }

        // Uses the same guard as the block above, so the observer is registered only when the view
        // model was obtained.
        setLiveObservables();

        // This first adapter wraps mSections; a finished section request later replaces both the
        // list and the adapter.
        mHomeAdapter = new HomeAdapter(getActivity(), mSections, false);
        mEmptyView = root.findViewById(android.R.id.empty);
        mListView = root.findViewById(R.id.list_view);
        //BANNER
        mBannerRecylerView = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.temp_banner_header_view, mListView, false);

        mBannerAdapter = new CatalogBannerAdapter(getActivity(), mBanners);
        mBannerRecylerView.setAdapter(mBannerAdapter);
        mBannerRecylerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Makes the horizontal carousel settle on one banner at a time.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mBannerRecylerView);
        mBannerAdapter.catalogBannerClick = new CatalogBannerAdapter.CatalogBannerClickHandler() {
            @Override
            public void onCatalogBannerClick(Banner banner) {
                // Only banners whose content type is 2, 4 or 8 open the detail screen, keyed by
                // their media id; a tap on a banner of any other type does nothing.
                if (banner.getContentType() == 2 || banner.getContentType() == 4 || banner.getContentType() == 8) {
                    getContext().startActivity(DetailActivity.Companion.startWithMediaId(getContext(), banner.getMediaId()));
                }
            }
        };
        // As a header, the carousel takes list position 0, so every section row is shifted by one
        // in the positions the list reports.
        mListView.addHeaderView(mBannerRecylerView);
        mListView.setVisibility(View.INVISIBLE);
        mListView.setOnScrollListener(mScrollListener);
        mListView.setAdapter(mHomeAdapter);
        mListView.setEmptyView(mEmptyView);

        return root;
    }


    private void setLiveObservables() {
        if (getActivity() != null && !isDetached() && !isRemoving()) {
            // The lifecycle owner is this fragment's view, so the observer is removed when the
            // view is destroyed.
            mCatalogViewModel.getLiveEvent().observe(getViewLifecycleOwner(), new Observer<LiveEvent>() {
                @Override
                public void onChanged(LiveEvent liveEvent) {
                    if (liveEvent != null) {
                        manageLiveEvent(liveEvent);
                    }
                }
            });
        }
    }

    /**
     * Picks the live-now title when the event is showing, otherwise the coming-soon title, and
     * shows the bar if either check passes, hiding it otherwise. Both checks run before any view
     * is touched, so a ParseException from either one leaves the bar exactly as it was.
     */
    private void manageLiveEvent(LiveEvent liveEvent) {
        DateUtils utils = new DateUtils();
        try {
            boolean statusLiveNow = liveEvent.isShowing(utils);
            boolean statusComingSoon = liveEvent.isSignUnlock(utils);
            mTitleLive.setText((statusLiveNow) ? getResources().getString(R.string.live_reunion) : getResources().getString(R.string.coming_soon_live));
            if (statusLiveNow || statusComingSoon) {
                mContainerLive.setVisibility(View.VISIBLE);
            } else {
                mContainerLive.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Opens LiveEventActivity only while the fragment is attached and not being removed, so a tap
     * that arrives during teardown is ignored.
     */
    private void manageLiveEventClick() {
        if (getActivity() != null && !isDetached() && !isRemoving()) {
            Intent intentLive = new Intent(getActivity(), LiveEventActivity.class);
            startActivity(intentLive);
        }

    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // we don't want to fetch the list section if we have a saved state
        // instead we'll use the saved state directly
        boolean needFetchListSection = savedInstanceState == null
                || !savedInstanceState.containsKey(EXTRA_SECTIONS)
                || TextUtils.isEmpty(savedInstanceState.getString(EXTRA_SECTIONS, ""));

        // The banner call is synchronous, so it runs on a worker thread. Only the list
        // update is posted to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchBanners();
            }
        }).start();

        // Without a connection the sections are not requested at all; the user sees a toast and
        // the list keeps its current contents.
        if (needFetchListSection) {
            if (NetworkMonitor.getInstance().isConnected(getContext()))
                mManager.fetchRequest(new LookeSectionRequest(), this);
            else
                ToastUtils.showLongMessage(getActivity(), R.string.friendly_no_internet);
        } else {
            // On the restore path, the saved JSON array is turned back into Section objects and
            // added to the adapter. The list then jumps to the saved first row, or to
            // mCurrentPosition if no position was stored.
            String json = savedInstanceState.getString(EXTRA_SECTIONS);
            Gson gson = new Gson();
            Section[] sectionsArray = gson.fromJson(json, Section[].class);
            mSections = new ArrayList<>(Arrays.asList(sectionsArray));
            int lastPosition = savedInstanceState.getInt(EXTRA_SECTIONS_LAST_POSITION, mCurrentPosition);
            mHomeAdapter.addAll(mSections);
            mListView.setSelection(lastPosition);
        }
    }


    /**
     * Blocks until the banner request returns, so it must not run on the main thread. When the
     * response carries a banner list, the swap into mBanners and the adapter refresh are posted to
     * the main looper, so the shared list is changed only on the UI thread. A missing result, a
     * missing list, or a JSON or request error leaves the current banners in place.
     */
    public void fetchBanners() {
        try {
            ListBannerResponse listPackageResponse = mListBannerManager.fetchRequestSync(new ListBannerRequest(406));
            if (listPackageResponse.getListBannerResult() != null && listPackageResponse.getListBannerResult().getBanners() != null) {

                List<Banner> banners = listPackageResponse.getListBannerResult().getBanners();
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        mBanners.clear();
                        mBanners.addAll(banners);
                        mBannerAdapter.notifyDataSetChanged();
                    }
                };
                mainHandler.post(myRunnable);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (RequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the sections as a Gson JSON array together with the first visible row;
     * onActivityCreated reads both back under the same keys and skips the network fetch when the
     * JSON is present.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        String json = gson.toJson(mSections);
        outState.putString(EXTRA_SECTIONS, json);
        outState.putSerializable(EXTRA_SECTIONS_LAST_POSITION, mCurrentPosition);
    }

    @Override
    public String getTitle() {
        return LookeApplication.StringsDictionary.get(R.string.home);
    }

    /**
     * Replaces the section list with the one in the response and builds a new adapter on it. The
     * cast requires response.sections to be an ArrayList at runtime. Nothing happens when the
     * fragment is no longer attached to an activity.
     */
    @Override
    public void onListSectionRequestFinished(ListSectionResponse response) {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            AbstractBaseActivity.updateEmptyView(activity, mEmptyView, -1);
            mSections = (ArrayList<Section>) response.sections;
            mHomeAdapter = new HomeAdapter(activity, mSections, false);
            mListView.setEmptyView(mEmptyView);
            mListView.setAdapter(mHomeAdapter);
        }
    }

    @Override
    public void onListSectionRequestFailed(int httpStatusCode) {
        ToastUtils.showMessage(getActivity(), httpStatusCode);
    }

    @Override
    public void onListSectionRequestFailed(String errorMessage) {
        ToastUtils.showMessage(getActivity(), errorMessage);
    }

    private void setupAdapterAndListView(List<Section> sections) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            mHomeAdapter = new HomeAdapter(activity, sections, false);
            mListView.setEmptyView(mEmptyView);
            mListView.setAdapter(mHomeAdapter);
        }
    }

    /**
     * Each scroll event stores the first visible row and estimates the vertical scroll in pixels
     * as if every row were as tall as the first visible child. For example, with first visible
     * position 2, child height 200 and child top -30, scrollY is 30 + 2 * 200 = 430.
     */
    private AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            mCurrentPosition = firstVisibleItem;
            View c = mListView.getChildAt(0);
            int scrollY = 0;
            if (c != null) {
                scrollY = -c.getTop() + mListView.getFirstVisiblePosition() * c.getHeight();
            }

            scrollContainer(scrollY);
        }
    };

    /**
     * Moves the live bar up by the scroll amount so it leaves the screen together with the list; a
     * scroll of 430 gives a translationY of -430.
     */
    private void scrollContainer(int mScrollY) {
        mContainerLive.animate().translationY(-mScrollY);
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }
}
