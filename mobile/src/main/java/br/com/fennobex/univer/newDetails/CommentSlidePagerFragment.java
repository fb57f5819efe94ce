/*
 * Shows a media item's rating comments in a single horizontal row, with left and right arrow
 * images for stepping between cards. onResume asks RatingCommentProxy for the comments of the
 * stored user and media ids, and onPause cancels that request. The response callback calls
 * hideUserComments on the presenter and appends the comments to the adapter. A scroll listener
 * keeps a three-value state: during a finger drag it hides the arrow for the direction of travel,
 * and when scrolling settles or stops it works out both arrows again from the first fully visible
 * card and the item count. Instances come from newInstance, which sets the ids and the presenter.
 */
package br.com.fennobex.univer.newDetails;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.rating.get.GetRatingCommentManager;
import br.com.fennobex.framework.video.rating.get.GetRatingCommentResponse;
import br.com.fennobex.looke.proxy.RatingCommentProxy;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.universal.univer.R;

public class CommentSlidePagerFragment extends Fragment implements GetRatingCommentManager.Callbacks {
    public static final String TAG = CommentSlidePagerFragment.class.getSimpleName();

    @BindView(R.id.pager_comments)
    RecyclerView mRecyclerView;

    @BindView(R.id.img_comment_click_right)
    ImageView mButtonClickRight;

    @BindView(R.id.img_comment_click_left)
    ImageView mButtonClickLeft;

    private LinearLayoutManager mLinearLayoutManager;
    private CommentSlidePagerAdapter mAdapter;
    /**
     * Set only by the scroll listener; onScrolled hides arrows only while this is Moving.
     */
    private ScrollState mState;
    private int mMediaId;
    private int mUserId;
    /**
     * Static, so each newInstance call replaces the presenter that every instance of this fragment
     * sees.
     */
    private static NewDetailsContract.Presenter sPresenter;
    private RatingCommentProxy mProxy;

    private enum ScrollState {
        Stopped,
        Moving,
        CompletedStopped
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance stores the ids in plain fields rather than in arguments, so retaining the
        // instance is what keeps them across configuration changes.
        setRetainInstance(true);
    }

    public static CommentSlidePagerFragment newInstance(int mediaId, int userId, NewDetailsContract.Presenter presenter) {
        CommentSlidePagerFragment fragment = new CommentSlidePagerFragment();
        sPresenter = presenter;
        fragment.mMediaId = mediaId;
        fragment.mUserId = userId;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.view_user_comment_pager, container, false);
        ButterKnife.bind(this, v);

        mLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new CommentSlidePagerAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new CommentScroll());
        // Both arrows start hidden. The right one appears once a response brings more than one
        // comment, and the left one appears only after a scroll comes to rest away from the first
        // card.
        mState = ScrollState.Stopped;
        mButtonClickLeft.setVisibility(View.GONE);
        mButtonClickRight.setVisibility(View.GONE);
        mProxy = new RatingCommentProxy();
        return v;
    }

    @Override
    public void onGetRatingResponse(GetRatingCommentResponse ratingsCommentResponse) {
        // newInstance may have been given a null presenter, so the call is skipped in that case.
        if (sPresenter != null) {
            sPresenter.hideUserComments();
        }
        // Any level of the response may be null; if one is, the adapter is left unchanged,
        // although hideUserComments has already run.
        if (ratingsCommentResponse != null &&
            ratingsCommentResponse.getResponse() != null &&
            ratingsCommentResponse.getResponse().getRating() != null &&
            ratingsCommentResponse.getResponse().getRating().getComments() != null) {
            mAdapter.addData(ratingsCommentResponse.getResponse().getRating().getComments());
            // Tests this response's count, not the adapter's total: one comment fits without
            // navigation, while two or more show the right arrow.
            if (ratingsCommentResponse.getResponse().getRating().getComments().size() > 1) {
                mButtonClickRight.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGetRatingResponseError(int error) {
        // error is used as a string resource id and is only logged; nothing shown on screen
        // changes.
        Log.d(TAG, "GetRatingsComments Error: " + getString(error));
    }

    @OnClick(R.id.img_comment_click_right)
    public void navigationToRight(View v) {
        // Targets the card after the first visible one: with cards 2 and 3 partly visible it
        // scrolls to 3. An empty list gives NO_POSITION (-1) + 1 = 0, which the > 0 test rejects.
        final int rightPosition = mLinearLayoutManager.findFirstVisibleItemPosition() + 1;
        if (rightPosition > 0 && rightPosition < mLinearLayoutManager.getItemCount()) {
            mRecyclerView.smoothScrollToPosition(rightPosition);
        }
    }

    @OnClick(R.id.img_comment_click_left)
    public void navigationToLeft(View v) {
        // Mirrors the right arrow from the last visible card: with cards 2 and 3 visible it
        // scrolls to 1. An empty list gives -1 - 1 = -2, which fails the bounds test.
        final int leftPosition = mLinearLayoutManager.findLastVisibleItemPosition() - 1;
        if (leftPosition > -1 && leftPosition < mLinearLayoutManager.getItemCount() && leftPosition >= 0) {
            mRecyclerView.smoothScrollToPosition(leftPosition);
        }
    }

    private class CommentScroll extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.d(TAG, "State: " + newState);
            // DRAGGING maps to Moving, IDLE to Stopped and SETTLING to CompletedStopped. IDLE and
            // SETTLING both work out the arrows again, so after a fling they are updated when
            // settling starts and again when it stops.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    Log.d(TAG, "State: Moving");
                    mState = ScrollState.Moving;
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    Log.d(TAG, "State: Only Stopped");
                    mState = ScrollState.Stopped;
                    showNavigation(recyclerView);
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    Log.d(TAG, "State: Completed Stopped");
                    mState = ScrollState.CompletedStopped;
                    showNavigation(recyclerView);
                default:
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            Log.d(TAG, "DX: " + dx);
            // An arrow tap's smoothScrollToPosition goes straight into SETTLING, so only a finger
            // drag reaches these hides. A positive dx moves toward later cards and hides the right
            // arrow; a negative dx hides the left arrow.
            if (mState == ScrollState.Moving) {
                if (dx > 0) {
                    if (mState == ScrollState.Moving) {
                        mButtonClickRight.setVisibility(View.GONE);
                    }
                } else if (dx < 0) {
                    if (mState == ScrollState.Moving) {
                        mButtonClickLeft.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the screen makes a new request, and its result
        // is appended to whatever the adapter already holds.
        mProxy.getRatingComment(mUserId, mMediaId, CommentSlidePagerFragment.this);
    }

    @Override
    public void onPause() {
        // Pairs with the request started in onResume, so no request stays pending while the
        // fragment is paused.
        mProxy.cancelRequest();
        super.onPause();
    }

    private void showNavigation(RecyclerView recyclerView) {
        // Holds the first completely visible index, or -1 when no card is fully visible, in which
        // case neither the first-item check nor the last-item check hides anything.
        final int lastPosition = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
        // The adapter is never null here, because onCreateView sets it before it adds this
        // listener.
        final int itemCount = recyclerView.getAdapter().getItemCount();
        // Both arrows start visible and the three checks can only hide them, so their order does
        // not matter. With 3 cards: index 0 hides the left arrow, index 2 (2 + 1 == 3) hides the
        // right one, and a single card hides both.
        mButtonClickLeft.setVisibility(View.VISIBLE);
        mButtonClickRight.setVisibility(View.VISIBLE);
        setNavigationVisibilityWhenFirstItem(lastPosition);
        setNavigationVisibilityWhenSingleItem(itemCount);
        setNavigationVisibilityWhenLastItem(lastPosition, itemCount);
    }

    private void setNavigationVisibilityWhenLastItem(int lastPosition, int itemCount) {
        if (lastPosition + 1 == itemCount) {
            mButtonClickRight.setVisibility(View.GONE);
        }
    }

    private void setNavigationVisibilityWhenSingleItem(int itemCount) {
        if (itemCount < 2) {
            mButtonClickLeft.setVisibility(View.GONE);
            mButtonClickRight.setVisibility(View.GONE);
        }
    }

    private void setNavigationVisibilityWhenFirstItem(int lastPosition) {
        if (lastPosition == 0) {
            mButtonClickLeft.setVisibility(View.GONE);
        }
    }

    private void cancelRequest() {
        if (mProxy != null) {
            mProxy.cancelRequest();
        }
    }
}
