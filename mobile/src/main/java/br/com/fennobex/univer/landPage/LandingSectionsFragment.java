/*
 * Shows a tabbed grid of catalog items on the landing screen, plus a button that opens sign-up. On
 * creation it wires the views, builds a three-row horizontal grid, starts observing the
 * activity-scoped LandingViewModel and requests the section list. When that list arrives it builds
 * the tabs and hands the sections to the view model, which fetches each section's items and
 * publishes a SparseArray keyed by section id. Tab selection and the observer both read that
 * shared array: a cached entry is shown at once, otherwise the grid is cleared, a spinner is shown
 * and the view model is asked to load that tab.
 */
package br.com.fennobex.univer.landPage;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.catalog.listsection.ListSectionManager;
import br.com.fennobex.framework.video.catalog.listsection.ListSectionResponse;
import br.com.fennobex.framework.video.catalog.listsection.Section;
import br.com.fennobex.looke.requests.LookeSectionRequest;
import br.com.fennobex.univer.landPage.adapter.SectionGridAdapter;
import br.com.fennobex.univer.landPage.model.GridSectionModel;
import br.com.fennobex.univer.landPage.model.GridSectionResponse;
import br.com.fennobex.univer.ui.newSignUpUserFlux.SignUpActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.universal.univer.R;

public class LandingSectionsFragment extends Fragment implements ListSectionManager.Callbacks {

	private SectionGridAdapter mSectionAdapter;
	private RecyclerView mRecycleSection;
	private AppCompatButton mTrialBtn;
	private LandingViewModel mViewModel;
	private AppCompatButton mErrorBtn;
	private ArrayList<GridSectionModel> mGridSections;
	/**
	 * Latest catalog array from the view model, keyed by tab tag (a section id, or -42 for the
	 * live tab); null until the first update arrives.
	 */
	private SparseArray<GridSectionResponse> mCatalogSparse;
	private TabLayout mTabLayout;
	private ProgressBar mLoadingGrid;

	public static final String TAG = LandingSectionsFragment.class.getSimpleName();
	private static final String LAND_SECTIONS = "8213";


	/**
	 * Packs the given height into the arguments bundle under "extra-height", the same key the
	 * sibling landing fragments use.
	 */
	public static LandingSectionsFragment newInstance(int height) {
		Bundle args = new Bundle();
		args.putInt("extra-height", height);
		LandingSectionsFragment fragment = new LandingSectionsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.landing_sections_fragment, container, false);
		// Scoped to the activity, so the fetched catalog survives this fragment's view being
		// recreated and is shared with anything else in the same activity.
		mViewModel = ViewModelProviders.of(getActivity()).get(LandingViewModel.class);
		mTrialBtn = root.findViewById(R.id.trial_btn);
		mTrialBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getActivity() != null) {
					Intent showSignUp = new Intent(getActivity(), SignUpActivity.class);
					startActivity(showSignUp);
				}
			}
		});
		mErrorBtn = root.findViewById(R.id.error_btn);
		// Retry: requests the section list again after a failure and hides itself; getSections
		// shows the spinner again.
		mErrorBtn.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getSections();
				mErrorBtn.setVisibility(View.GONE);
			}
		});

		mRecycleSection = root.findViewById(R.id.section_recycle);
		mLoadingGrid = root.findViewById(R.id.loading_grid);
		mTabLayout = root.findViewById(R.id.tab_layout);
		mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Each selection starts from a new, empty list; on a cache miss that empty list is
				// swapped in to clear the grid while the spinner runs.
				mGridSections = new ArrayList<>();
				if (mCatalogSparse != null) {
					if (mCatalogSparse.get((int)tab.getTag()) != null) {
						mGridSections.addAll(mCatalogSparse.get((int)tab.getTag()).gridSectionModels);
						mLoadingGrid.setVisibility(View.GONE);
						mSectionAdapter.swapData(mGridSections);
					} else {
						// On a cache miss, pending live and catalog requests are cancelled first,
						// because the view model files each catalog reply under its current
						// section id, which loadSelectedTab is about to change.
						mViewModel.cancelCatalogRequest();
						mSectionAdapter.swapData(mGridSections);
						mLoadingGrid.setVisibility(View.VISIBLE);
						mViewModel.loadSelectedTab((int)tab.getTag());
					}
				} else {
					mViewModel.cancelCatalogRequest();
					mSectionAdapter.swapData(mGridSections);
					mLoadingGrid.setVisibility(View.VISIBLE);
					mViewModel.loadSelectedTab((int)tab.getTag());
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		setUpAdapter();
		setthisObservables();
		getSections();

		return root;
	}

	private void setthisObservables() {
		// Skips registration when the fragment is leaving or has no activity, since the observer
		// is bound to the activity's lifecycle.
		if (!isDetached() && !isRemoving() && getActivity() != null) {
			mViewModel.getCatalogSparse().observe(this.getActivity(), new Observer<SparseArray<GridSectionResponse>>() {
				@Override
				public void onChanged(@Nullable SparseArray<GridSectionResponse> catalogSparse) {
					if (catalogSparse != null) {
						mCatalogSparse = catalogSparse;
						// Each update carries the whole array, so only the selected tab's entry
						// matters; e.g. with tab 5 selected and an update that only added section
						// 9, get(5) is null and the grid is left as it is.
						TabLayout.Tab selectedTab = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
						if (selectedTab != null) {
							int actualSectionId = (int)selectedTab.getTag();
							// The child-count check fills the grid only while it is empty, so
							// sections arriving later in the chain do not redraw a grid already on
							// screen.
							if (mCatalogSparse.get(actualSectionId) != null && mRecycleSection.getChildCount() <= 0) {
								mLoadingGrid.setVisibility(View.GONE);

								mGridSections = new ArrayList<>();
								mGridSections.addAll(mCatalogSparse.get(actualSectionId).gridSectionModels);
								mSectionAdapter.swapData(mGridSections);
							}
						}
					}
				}
			});
		}
	}

	private void setUpAdapter() {
		// Three rows that scroll sideways; items fill each column top to bottom before moving to
		// the next.
		GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.HORIZONTAL, false);
		mRecycleSection.setLayoutManager(mLayoutManager);
		mSectionAdapter = new SectionGridAdapter(getActivity());
		mRecycleSection.setNestedScrollingEnabled(false);
		mRecycleSection.setHasFixedSize(false);
		mRecycleSection.setAdapter(mSectionAdapter);
	}

	/**
	 * Requests the section list for the fixed location id; the reply comes back through the
	 * ListSectionManager.Callbacks methods below.
	 */
	private void getSections() {
		mLoadingGrid.setVisibility(View.VISIBLE);
		ListSectionManager manager = new ListSectionManager();
		LookeSectionRequest request = new LookeSectionRequest();
		request.sectionLocationId = LAND_SECTIONS;
		manager.fetchRequest(request, this);
	}

	private void populateTab(List<Section> sections) {
		// The live tab is added first and tagged -42, which the view model treats as a request for
		// live events rather than a catalog section; each section tab is tagged with its id, and
		// the tag is cast back to int wherever it is read.
		TabLayout.Tab liveTab = mTabLayout.newTab().setText("AO VIVO").setTag(-42);
		mTabLayout.addTab(liveTab);
		for (Section section : sections) {
			TabLayout.Tab tab = mTabLayout.newTab().setText(section.getName()).setTag(section.getId());
			mTabLayout.addTab(tab);
		}
	}

	@Override
	public void onListSectionRequestFinished(ListSectionResponse response) {
		if (response.sections != null) {
			populateTab(response.sections);
			// Starts the live-event fetch for the live tab, then the chained per-section catalog
			// fetch; a response with null sections adds no tabs and starts no fetch.
			mViewModel.sendLiveCall(-42);
			mViewModel.sendSectionList(response.sections);
		}
	}

	@Override
	public void onListSectionRequestFailed(int errorCode) {
		// Both failure paths hide the spinner and show the retry button.
		mLoadingGrid.setVisibility(View.GONE);
		mErrorBtn.setVisibility(View.VISIBLE);
	}

	@Override
	public void onListSectionRequestFailed(String errorRequest) {
		mLoadingGrid.setVisibility(View.GONE);
		mErrorBtn.setVisibility(View.VISIBLE);
	}
}
