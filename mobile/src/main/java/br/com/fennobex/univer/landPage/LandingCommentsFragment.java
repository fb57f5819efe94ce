/*
 * Shows landing-page reviews in a horizontal RecyclerView. onCreateView builds the list and its
 * adapter first, then asks LandingReviewManager for the reviews. The manager reports back through
 * onGetLandingReviews on this fragment, which passes the review list to the adapter.
 */
package br.com.fennobex.univer.landPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.landing.GetReviewResults;
import br.com.fennobex.framework.video.landing.LandingReviewManager;
import br.com.fennobex.univer.landPage.adapter.ReviewAdapter;

import org.universal.univer.R;

public class LandingCommentsFragment extends Fragment implements LandingReviewManager.LandingReviewCallback {

    public static final String TAG = LandingCommentsFragment.class.getSimpleName();

    private RecyclerView mReviewRecycler;
    private ReviewAdapter mReviewAdapter;

    public LandingCommentsFragment() { }

    public static LandingCommentsFragment newInstance(int extraHeight){
        Bundle bundle = new Bundle();
        bundle.putInt("extra-height",extraHeight);
        LandingCommentsFragment fragment = new LandingCommentsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Skipped when the fragment has no activity, since the manager is given the activity; in that
     * case the list stays empty.
     */
    private void getCommentsList(){
        if(getActivity()!=null) {
            new LandingReviewManager().fetch(getActivity(), this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.landing_comments_layout,container,false);
        mReviewRecycler = rootView.findViewById(R.id.comment_list);
        // The adapter is created before the fetch so the callback has an adapter to fill.
        setUpAdapter();
        getCommentsList();
        return rootView;
    }

    private void setUpAdapter(){
        if(getActivity()!=null) {
            mReviewAdapter = new ReviewAdapter(getActivity());
            LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mReviewRecycler.setLayoutManager(llm);
            // Nested scrolling is off, so swipes inside the list are not passed on as nested
            // scrolls to an enclosing scrolling parent.
            mReviewRecycler.setNestedScrollingEnabled(false);
            mReviewRecycler.setHasFixedSize(false);
            mReviewRecycler.setAdapter(mReviewAdapter);
        }
    }

    @Override
    public void onGetLandingReviews(GetReviewResults reviews) {
        mReviewAdapter.swapData(reviews.getReviewList());
    }
}
