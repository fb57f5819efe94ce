/*
 * Shows one media item's detail screen as the passive view of a presenter. The presenter calls the
 * show/hide methods to fill labels, price buttons, the episode and related lists, comments and
 * download state. User taps flow back to mPresenter as cart, checkout, trailer, person-navigation
 * and pagination requests. Two inner handlers each own a MediaPlayer: one plays a muted, looping
 * banner video in the collapsing toolbar and pauses it when the app bar fully collapses; the other
 * prepares the main trailer only once its container scrolls into view. Views are bound in
 * onCreateView, so the show methods depend on it having run; onStop releases both players and
 * cancels fetching, and onResume starts the presenter again.
 */
package br.com.fennobex.univer.newDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.base.images.ImageCacheManager;
import br.com.fennobex.base.utils.EnumFlag;
import br.com.fennobex.framework.video.history.Genre;
import br.com.fennobex.framework.video.history.MediaStream;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.framework.video.model.MediaCommercialDetail;
import br.com.fennobex.framework.video.model.Person;
import br.com.fennobex.univer.BaseFragmentViewImpl;
import br.com.fennobex.looke.CurrencyUtils;
import br.com.fennobex.looke.anim.AnimUtils;
import br.com.fennobex.looke.helpers.MediaUtils;
import br.com.fennobex.looke.ui.AbstractBaseActivity;
import br.com.fennobex.looke.ui.components.PlayButton;
import br.com.fennobex.looke.ui.components.TagLayout;
import br.com.fennobex.looke.ui.components.downloadbutton.DownloadButton;
import br.com.fennobex.looke.ui.utils.ToastUtils;
import br.com.fennobex.univer.newComment.NewCommentActivity;
import br.com.fennobex.univer.newPayment.NewPaymentActivity;
import br.com.fennobex.univer.ui.LoginActivity;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fennobex.player_module.interactors.player.downloader.monitor.ENCDownloadMonitor;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import dagger.android.support.AndroidSupportInjection;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.universal.univer.R;

/**
 * mPresenter is not declared in this class but inherited; every listener below dereferences it, so
 * it has to be set before any of them fires.
 */
public class NewDetailsFragment extends BaseFragmentViewImpl<NewDetailsContract.Presenter>
        implements NewDetailsContract.View {

    private final String TAG = NewDetailsFragment.class.getSimpleName();

    /**
     * Both handlers are created in onCreateView and stay null before it runs, which is why most
     * callers check them for null first.
     */
    private ToolbarTrailerHandler mToolbarTrailerHandler;
    private MainTrailerHandler mMainTrailerHandler;
    /**
     * Filled by AndroidSupportInjection in onCreate and passed on to EpisodesAdapter so episode
     * rows can follow their own downloads.
     */
    @Inject
    ENCDownloadMonitor mENCDownloadMonitor;

    private Toolbar mToolbar;

    private CollapsingToolbarLayout mCollapsingToolbar;
    private AppBarLayout mAppBarLayout;

    /**
     * Stays 0 until onAttach reads the duration resource, so fades requested before attach would
     * run with no duration.
     */
    private int crossfadeDuration = 0;

    private LayoutInflater mLayoutInflater;
    private Button mButtonPurchase;
    private Button mButtonRent;
    private Button mButtonSubscribe;
    private View mViewTrailerButton;
    private View mViewTransactionalButtons;
    private NestedScrollView mNestedScrollView;
    private View mViewEpisodePrices;
    private View mViewBeAMember;
    private View mViewWatchButton;
    private View mViewDownloadButton;
    private TextView mEpisodeRentPrice;
    private TextView mEpisodeBuyPrice;
    private TagLayout mCastingTagLayout;
    private TagLayout mDirectorsTagLayout;
    private TextView mLabelGenres;
    private TextView mLabelYearCountryAndDuration;
    private TextView mLabelDistributor;
    private TextView mLabelSynopsis;
    private ImageView mImageViewClassification;
    private ViewGroup mViewMediaFormatInfo;
    /**
     * Null until showEpisodesList builds it; onDownloadUpdated checks for null so that download
     * events arriving before the list exists are dropped.
     */
    private EpisodesAdapter episodeAdapter;
    private RecyclerView mListEpisodes;
    private LinearLayoutManager mListEpisodesManager;
    private DownloadButton mDownloadButton;
    private TextView mDownloadLabel;
    private ImageView mDownloadErrorImageView;

    private Button mButtonFinalizeTransaction;
    private ProgressBar mLoadingSpinner;
    private View mViewUILocker;
    private TextView mLabelRelatedName;
    private RecyclerView mRecycerViewRelated;
    private RelatedsAdapter mRelatedListAdapter;

    /**
     * Guards the related-list pagination: the scroll listener sets it before asking for the next
     * page, and showRelatedList clears it when any answer arrives, so only one page request is in
     * flight at a time.
     */
    private boolean mRelatedLoadingMore = false;
    private LinearLayoutManager mRelatedlayoutManager;

    /**
     * These three values are scratch state, recomputed on every rightward scroll of the related
     * list and not read anywhere else.
     */
    private int mRelatedVisibleItemCount;
    private int mRelatedPastVisibleItem;
    private int mRelatedTotalItemCount;

    private View mRelatedView;
    private ProgressBar mRelatedLoading;
    private View mViewRatingBar;
    private RatingBar mRatingBar;
    private View mViewCommentAndRating;
    private View mViewUserComments;
    private TextView mTextWriteComment;
    private TextView mTextWriteCommentMain;
    private ImageView mButtonShare;

    /**
     * Created once by showUserComments and set back to null by hideUserComments, so the next show
     * adds a fresh child fragment.
     */
    private CommentSlidePagerFragment mCommentSlidePagerFragment;

    /**
     * Episode rows report cart taps here; adding asks the presenter for a transaction type instead
     * of adding straight away, while removal goes directly to the presenter with the row position.
     */
    private NewDetailsContract.EpisodeItemListener mEpisodeItemListener = new NewDetailsContract.EpisodeItemListener() {
        @Override
        public void onAddToCartClick(Media media, int position) {
            mPresenter.askTransactionType(media, position);
        }

        @Override
        public void onRemoveFromCartClick(Media media, int position) {
            mPresenter.removeFromCart(media, position);
        }
    };

    /**
     * Registered only in ToolbarTrailerHandler.onPrepared and removed in onStop. With a total
     * scroll range of 300, an offset of -300 means fully collapsed and pauses the toolbar video,
     * while -299 or any smaller magnitude calls start again on every offset change.
     */
    private AppBarLayout.OnOffsetChangedListener mAppBarOffsetListener = new AppBarLayout.OnOffsetChangedListener() {

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                if (mToolbarTrailerHandler != null) mToolbarTrailerHandler.pause();
            } else {
                if (mToolbarTrailerHandler != null) mToolbarTrailerHandler.start();
            }
        }
    };

    /**
     * setActivity belongs to the base class; the fragment keeps the activity it was created for
     * rather than relying only on attach.
     */
    public static NewDetailsFragment newInstance(Activity activity) {
        NewDetailsFragment fragment = new NewDetailsFragment();
        fragment.setActivity(activity);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read in onAttach, which runs before onCreateView, so setLoadingIndicator already has the
        // fade duration when the presenter first calls it.
        crossfadeDuration = getResources().getInteger(R.integer.mr_controller_volume_group_list_fade_in_duration_ms);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate so mENCDownloadMonitor is set before any
        // fragment lifecycle code can use it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle sIS) {
        mLayoutInflater = inflater;
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = mLayoutInflater.inflate(R.layout.fragment_newdetail_download, container, false);

        if (view != null) {

            mNestedScrollView = (NestedScrollView) view.findViewById(R.id.nestedScrollView);
            // mNestedScrollListener is a field initialised when the fragment is constructed, so it
            // is already non-null here even though it is declared further down.
            mNestedScrollView.setOnScrollChangeListener(mNestedScrollListener);
            mViewMediaFormatInfo = (ViewGroup) view.findViewById(R.id.viewMediaFormatInfo);
            mViewBeAMember = view.findViewById(R.id.viewBeAMember);
            mViewTransactionalButtons = view.findViewById(R.id.viewTransactionalButtons);
            mViewWatchButton = view.findViewById(R.id.viewButtonWatch);
            mViewDownloadButton = view.findViewById(R.id.viewButtonDownload);
            // The download button's parts are looked up inside mViewDownloadButton, not in the
            // root, so these ids only need to be unique within that included layout.
            mDownloadButton = mViewDownloadButton.findViewById(R.id.buttonDownload);
            mDownloadLabel = mViewDownloadButton.findViewById(R.id.labelDownloadButton);
            mDownloadErrorImageView = mViewDownloadButton.findViewById(R.id.downloadErrorImageView);
            // Handing the label and error image to DownloadButton lets it update them itself when
            // updateButtonState runs.
            mDownloadButton.setStatusTextView(mDownloadLabel);
            mDownloadButton.setErrorImageView(mDownloadErrorImageView);
            mButtonSubscribe = (Button) view.findViewById(R.id.btnSubscribe);
            mViewTrailerButton = view.findViewById(R.id.viewButtonTrailer);
            mViewUILocker = view.findViewById(R.id.viewUILocker);
            mListEpisodes = view.findViewById(R.id.listEpisodes);
            // The handlers look up their own views in the root. ToolbarTrailerHandler reads
            // mAppBarLayout, which is bound a few lines later, but only inside onPrepared, which
            // runs asynchronously after this method returns.
            mToolbarTrailerHandler = new ToolbarTrailerHandler(view);
            mMainTrailerHandler = new MainTrailerHandler(view);
            mCastingTagLayout = (TagLayout) view.findViewById(R.id.tagLayoutCast);
            mDirectorsTagLayout = (TagLayout) view.findViewById(R.id.tagLayoutDirectors);
            mLabelGenres = (TextView) view.findViewById(R.id.labelGenres);
            mLabelYearCountryAndDuration = (TextView) view.findViewById(R.id.labelYearCountryAndDuration);
            mLabelDistributor = (TextView) view.findViewById(R.id.labelDistributor);
            mLabelSynopsis = (TextView) view.findViewById(R.id.labelSynopsis);
            mImageViewClassification = (ImageView) view.findViewById(R.id.imageViewClassification);

            mButtonFinalizeTransaction = (Button) view.findViewById(R.id.buttonFinalizeTransaction);
            mButtonPurchase = (Button) view.findViewById(R.id.purchaseButton);
            mButtonRent = (Button) view.findViewById(R.id.rentButton);
            mLoadingSpinner = (ProgressBar) view.findViewById(R.id.loadingSpinner);
            // Tints the indeterminate spinner drawable with the app progress colour; SRC_IN keeps
            // the drawable's shape and replaces its colour.
            mLoadingSpinner.getIndeterminateDrawable().setColorFilter(
                    ContextCompat.getColor(getContext(), R.color.colorProgressBar), PorterDuff.Mode.SRC_IN);

            mToolbar = (Toolbar) view.findViewById(R.id.mainToolbar);
            mCollapsingToolbar = (CollapsingToolbarLayout) view.findViewById(R.id.mainCollapsingToolbar);

            mRelatedView = view.findViewById(R.id.viewMediaRelated);
            mRelatedLoading = (ProgressBar) view.findViewById(R.id.spn_related_loading);
            mLabelRelatedName = (TextView) view.findViewById(R.id.txt_related_name);
            mRecycerViewRelated = (RecyclerView) view.findViewById(R.id.grid_view_related);
            mAppBarLayout = (AppBarLayout) view.findViewById(R.id.mainAppbar);
            mViewRatingBar = view.findViewById(R.id.viewMediaRating);
            mRatingBar = (RatingBar) view.findViewById(R.id.ratingbar_details);
            mViewCommentAndRating = view.findViewById(R.id.viewCommentAndRating);
            mTextWriteComment = (TextView) view.findViewById(R.id.txt_write_comments);
            mTextWriteCommentMain = (TextView) view.findViewById(R.id.txt_write_comments_main);
            mViewUserComments = view.findViewById(R.id.viewUserComments);
            mButtonShare = view.findViewById(R.id.btnDetailShare);
        }
        return view;
    }


    /**
     * The first call creates the adapter, a horizontal layout manager and the pagination scroll
     * listener; later calls only swap the adapter's contents. The listener captures totalRecords
     * from that first call, so later calls change the items but not this limit.
     */
    private void setupRelatedRecyclerView(List<Media> list, int totalRecords) {
        if (mRelatedListAdapter == null) {
            mRelatedListAdapter = new RelatedsAdapter(list, mPresenter);
            mRelatedlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mRecycerViewRelated.setLayoutManager(mRelatedlayoutManager);
            mRecycerViewRelated.setAdapter(mRelatedListAdapter);
            mRecycerViewRelated.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only rightward scrolls (dx > 0) can trigger pagination, so vertical movement
                    // or scrolling back to the left never requests a page.
                    if (dx > 0) {
                        mRelatedVisibleItemCount = mRelatedlayoutManager.getChildCount();
                        mRelatedTotalItemCount = mRelatedlayoutManager.getItemCount();
                        mRelatedPastVisibleItem = mRelatedlayoutManager.findFirstVisibleItemPosition();

                        // The end is reached when the visible children plus the first visible
                        // position cover every item: for example 4 visible from position 16 out of
                        // 20 items gives 20 >= 20, so the code goes on.
                        if (!(mRelatedVisibleItemCount + mRelatedPastVisibleItem >= mRelatedTotalItemCount)) {
                            return;
                        }

                        // No more pages exist once the adapter holds totalRecords items: with 20
                        // loaded and 50 total a page is requested, but with 50 of 50 the method
                        // returns.
                        if (!(mRelatedTotalItemCount < totalRecords)) {
                            return;
                        }

                        // Without this flag every scroll event near the end would request the same
                        // page again until the answer arrived.
                        if (!mRelatedLoadingMore) {
                            mRelatedLoadingMore = true;
                            mPresenter.loadMoreRelated();
                            Log.v(TAG, "Do pagination.. i.e. get new data");
                        }
                    }
                }
            });

        } else {
            // The list is cleared before adding, so each call replaces the whole related list
            // rather than appending a page to it.
            mRelatedListAdapter.clear();
            mRelatedListAdapter.addAll(list);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Players and the presenter are released here only when the activity itself is finishing;
        // a fragment destroyed while its activity stays alive keeps the presenter.
        if (getActivity().isFinishing()) {
            if (mToolbarTrailerHandler != null) mToolbarTrailerHandler.release();
            if (mMainTrailerHandler != null) mMainTrailerHandler.release();
            if (mPresenter != null) {
                mPresenter.release();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The data intent is ignored and super is not called. The presenter receives only the
        // request code (101 for checkout and 102 for login, both started from this fragment) and
        // the result code.
        mPresenter.result(requestCode, resultCode);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is started on every resume, so returning from checkout, login or the
        // comment screen runs its start logic again.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void showToolbarTrailer(String url) {


        // Unlike showMainTrailer there is no null check here, so this needs onCreateView to have
        // created the handler.
        mToolbarTrailerHandler.setupTrailer(url);
    }

    @Override
    public void showToolbarBanner(String url) {
        mToolbarTrailerHandler.setupImage(url);
    }

    @Override
    public void showMainTrailer(String url) {
        if (mMainTrailerHandler != null) mMainTrailerHandler.setupTrailer(url);
    }

    @Override
    public void showTitle(String title) {
        // scaledDensity turns the margins below into pixels: with a scale of 3 the toolbar title
        // gets a 6 px top margin, and the expanded title gets 54 px on the left and 15 px at the
        // bottom.
        float scale = getResources().getDisplayMetrics().scaledDensity;

        mToolbar.setTitle(title);
        mToolbar.setTitleTextAppearance(getContext(), R.style.MediaTitleCollapsed);
        mToolbar.setTitleMargin(0, (int) (scale * 2), 0, 0);

        // The toolbar becomes the action bar with title and up arrow only when the host is an
        // AppCompatActivity; any other host keeps just the toolbar title set above.
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(mToolbar);
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        mCollapsingToolbar.setExpandedTitleTextAppearance(R.style.MediaTitleExpanded);
        mCollapsingToolbar.setCollapsedTitleTextAppearance(R.style.MediaTitleCollapsed);
        mCollapsingToolbar.setExpandedTitleMargin((int) (18 * scale), 0, 0, (int) (scale * 5));
    }

    @Override
    public void showGenres(List<Genre> list) {
        // Each genre name is followed by a space, separator and space, and the last separator is
        // cut off afterwards. With a one-character separator x, genres A and B build "A x B x "
        // (length 8), and removing 3 characters gives "A x B".
        StringBuilder sb = new StringBuilder();
        String separatorText = getString(R.string.separator);

        for (Genre g : list) {
            sb.append(g.getName());
            appendSeparator(sb);
        }
        // An empty list leaves sb shorter than the separator plus its two spaces, so the label
        // shows an empty string rather than throwing.
        String genreText = sb.length() >= separatorText.length() + 2 ?
                sb.substring(0, sb.length() - (separatorText.length() + 2)) : "";

        mLabelGenres.setText(genreText);
        mLabelGenres.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCasting(List<Person> list) {
        // The title view is found inside the tag layout itself, then all children are removed and
        // the title is added back, so repeated calls rebuild the names without duplicating them.
        TextView labelTitle = (TextView) mCastingTagLayout.findViewById(R.id.labelCloudTitle);
        labelTitle.setTextColor(getResources().getColor(android.R.color.white));
        labelTitle.setTypeface(null, Typeface.BOLD);
        labelTitle.setText(getString(R.string.starring));
        labelTitle.setVisibility(View.VISIBLE);
        mCastingTagLayout.removeAllViews();
        mCastingTagLayout.addView(labelTitle);

        fillTagLayout(list, mCastingTagLayout);
    }


    @Override
    public void showDirectors(List<Person> list) {
        // Same rebuild as showCasting; fillTagLayout then appends one name view per director after
        // the title.
        TextView labelTitle = (TextView) mDirectorsTagLayout.findViewById(R.id.labelCloudTitle);
        labelTitle.setTextColor(getResources().getColor(android.R.color.white));
        labelTitle.setTypeface(null, Typeface.BOLD);
        labelTitle.setText(getString(R.string.direction));
        labelTitle.setVisibility(View.VISIBLE);
        mDirectorsTagLayout.removeAllViews();
        mDirectorsTagLayout.addView(labelTitle);
        fillTagLayout(list, mDirectorsTagLayout);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // The spinner and the full-screen locker view fade together, so touches are presumably
        // covered while loading; both fade out when active is false.
        if (active) {
            AnimUtils.fadeInView(mLoadingSpinner, crossfadeDuration);
            AnimUtils.fadeInView(mViewUILocker, crossfadeDuration);
        } else {
            AnimUtils.fadeOutView(mLoadingSpinner, crossfadeDuration);
            AnimUtils.fadeOutView(mViewUILocker, crossfadeDuration);
        }
    }

    @Override
    public void showClassification(int classification) {
        // MediaUtils maps the numeric classification code to a drawable resource id.
        int classificationResource = MediaUtils.getClassificationResourceId(classification);
        mImageViewClassification.setImageResource(classificationResource);
        mImageViewClassification.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddCommentsRating(Media media) {
        mViewCommentAndRating.setVisibility(View.VISIBLE);

        // Both the inline and the main rating labels open the same comment screen for this media,
        // through submitRatingAndComment.
        mTextWriteComment.setText(Html.fromHtml(getString(R.string.label_rate)));
        mTextWriteComment.setOnClickListener(v -> submitRatingAndComment(media));

        mTextWriteCommentMain.setText(Html.fromHtml(getString(R.string.label_rate)));
        mTextWriteCommentMain.setOnClickListener(v-> submitRatingAndComment(media));
    }

    @Override
    public void showUserComments(Media media, int mediaRating) {
        mViewUserComments.setVisibility(View.VISIBLE);

        // The child fragment is created and committed only once, and later calls only make the
        // container visible. The commit is asynchronous, so the fragment appears after this method
        // returns.
        if (mCommentSlidePagerFragment == null) {
            mCommentSlidePagerFragment = CommentSlidePagerFragment.newInstance(media.getId(), mediaRating, mPresenter);
            getChildFragmentManager().beginTransaction().replace(R.id.viewUserComments, mCommentSlidePagerFragment,
                    CommentSlidePagerFragment.TAG).commit();
        }
    }

    @Override
    public void hideUserComments() {
        mViewUserComments.setVisibility(View.GONE);
        // The container is hidden first; the fragment transaction is skipped when the activity is
        // gone or finishing.
        if(getActivity() == null || getActivity().isFinishing()) return;
        Fragment commentSlidePagerFragment =
                getChildFragmentManager().findFragmentByTag(CommentSlidePagerFragment.TAG);
        if (commentSlidePagerFragment != null) {
            // commit can throw once the state has been saved; the exception is logged and
            // mCommentSlidePagerFragment then stays set, so a later showUserComments will not
            // create a new one.
            try {
                getChildFragmentManager().beginTransaction().detach(commentSlidePagerFragment).commit();
                mCommentSlidePagerFragment = null;
            } catch (Exception exception) {
                Log.e(TAG, "hideUserComments: ", exception);
            }
        }
    }

    /**
     * Opens NewCommentActivity with the media id and title, and extra_enable_comment set to false.
     */
    public void submitRatingAndComment(Media media) {
        Intent intent = new Intent(getContext(), NewCommentActivity.class);

        intent.putExtra("media_id", media.getId());
        intent.putExtra("media_title", media.getMediaDetails().getName());
        intent.putExtra("extra_enable_comment", false);

        startActivity(intent);
    }

    @Override
    public void showYearCountryAndDurationAndGeoRestriction(int year, int duration, String country,
                                                            boolean isGeoRestricted) {
        // Builds year, country, minutes and availability joined by the padded separator, for
        // example 2010, then the country, then "95" plus the minutes word, then one of the two
        // availability strings chosen by isGeoRestricted.
        StringBuilder sb = new StringBuilder();

        sb.append(year);
        appendSeparator(sb);
        sb.append(country);
        appendSeparator(sb);
        sb.append(duration);
        sb.append(" ");
        sb.append(getString(R.string.minutes));
        appendSeparator(sb);
        sb.append(isGeoRestricted ? getString(R.string.available_only_in_brazil) :
                getString(R.string.available_in_all_countries));

        mLabelYearCountryAndDuration.setText(sb.toString());
        mLabelYearCountryAndDuration.setVisibility(View.VISIBLE);
        mLabelYearCountryAndDuration.setTextColor(getResources().getColor(android.R.color.white));
    }

    @Override
    public void showDistributor(String distributor) {
        mLabelDistributor.setText(distributor);
        mLabelDistributor.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSynopsis(String synopsis) {
        mLabelSynopsis.setText(synopsis);
        mLabelSynopsis.setVisibility(View.VISIBLE);
        mLabelSynopsis.setTextColor(getResources().getColor(android.R.color.white));
    }

    @Override
    public void showAudioInfo(EnumFlag audioTypes) {
        // One chip is inflated per flag in the EnumFlag. A code other than the three handled cases
        // still adds a chip, whose label keeps whatever text the layout gives it.
        for(int type : audioTypes.listFlags()) {
            View view = mLayoutInflater.inflate(R.layout.view_media_format_info, mViewMediaFormatInfo, false);
            TextView textView = (TextView) view.findViewById(R.id.labelMediaInfo);
            switch (MediaStream.DubbedInfo.forCode(type)){
                case DUBBED:
                    textView.setText(getString(com.fennobex.data.R.string.dubbed));
                    break;
                case SUBTITLED:
                    textView.setText(getString(com.fennobex.data.R.string.subtitled));
                    break;
                case NATIONAL:
                    textView.setText(getString(com.fennobex.data.R.string.national));
                    break;
                default:
                    break;
            }
            mViewMediaFormatInfo.addView(view);
        }
    }

    @Override
    public void cleanMediaFormatInfo() {
        // showAudioInfo and showDefinition only ever append chips, so this is the one place that
        // removes them before they are filled again.
        mViewMediaFormatInfo.removeAllViews();
    }

    @Override
    public void showDefinition(String definition) {
        // The definition is added as one more chip, after any audio chips already in the
        // container.
        View view = mLayoutInflater.inflate(R.layout.view_media_format_info, mViewMediaFormatInfo, false);
        TextView textView = (TextView) view.findViewById(R.id.labelMediaInfo);
        textView.setText(definition);
        mViewMediaFormatInfo.addView(view);
    }

    @Override
    public void hidePurchaseButton() {
        // Hides the container shared with the rent button as well, so only a following
        // showPurchaseButton or showRentButton makes it visible again.
        mViewTransactionalButtons.setVisibility(View.GONE);
        mButtonPurchase.setVisibility(View.GONE);
    }

    @Override
    public void showPurchaseButton(Media media, MediaCommercialDetail purchaseCommercialDetail) {
        // A null commercial detail changes nothing, so the button keeps whatever visibility and
        // text it already had.
        if (purchaseCommercialDetail != null) {

            mViewTransactionalButtons.setVisibility(View.VISIBLE);
            mButtonPurchase.setVisibility(View.VISIBLE);

            // On API 24 and above the fromHtml overload with a mode flag is used, and older
            // devices use the single-argument form. Both render the formatted price inside the
            // bold template.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mButtonPurchase.setText((Html.fromHtml(
                        String.format(getString(R.string.purchase_prefix_details_bold),
                                CurrencyUtils.formatCurrency(purchaseCommercialDetail.getValue())), Html.FROM_HTML_MODE_LEGACY)));
            } else {
                mButtonPurchase.setText((Html.fromHtml(String.format(getString(R.string.purchase_prefix_details_bold),
                        CurrencyUtils.formatCurrency(purchaseCommercialDetail.getValue())))));
            }

            // Buying from the main button adds the media at position 0 with the flag false and
            // goes straight to checkout, unlike episode rows, which pass their own position and
            // true.
            mButtonPurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.addToCart(media, 0, false, "Buy");
                    mPresenter.proceedToCheckout();
                }
            });
        }

    }

    @Override
    public void hideRentButton() {
        mViewTransactionalButtons.setVisibility(View.GONE);
        // Same as hidePurchaseButton: the shared transactional container disappears along with the
        // rent button.
        mButtonRent.setVisibility(View.GONE);
    }

    @Override
    public void showRentButton(Media media, MediaCommercialDetail rentalCommercialDetail) {
        if (rentalCommercialDetail != null) {

            mViewTransactionalButtons.setVisibility(View.VISIBLE);

            mButtonRent.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mButtonRent.setText((Html.fromHtml(
                        String.format(getString(R.string.rent_prefix_details_bold),
                                CurrencyUtils.formatCurrency(rentalCommercialDetail.getValue())), Html.FROM_HTML_MODE_LEGACY)));
            } else {
                mButtonRent.setText((Html.fromHtml(String.format(getString(R.string.rent_prefix_details_bold),
                        CurrencyUtils.formatCurrency(rentalCommercialDetail.getValue())))));
            }

            // Mirrors the purchase click with the "Rent" type: add to cart, then proceed to
            // checkout at once.
            mButtonRent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.addToCart(media, 0, false, "Rent");
                    mPresenter.proceedToCheckout();
                }
            });
        }

    }

    @Override
    public void showMediaNotFound() {
        // Shows a toast and closes the host activity; if the fragment is already detached nothing
        // happens.
        if (getActivity() != null) {
            ToastUtils.showMessage(getActivity(), R.string.media_not_found);
            getActivity().finish();
        }
    }

    @Override
    public void showCheckoutUI() {

        Intent intent = new Intent(getActivity(), NewPaymentActivity.class);
        // Starts checkout with cart model 2 and request code 101, which onActivityResult later
        // forwards to the presenter.
        intent.putExtra("SHOPPING_CART_MODEL", 2);
        startActivityForResult(intent, 101);

    }

    @Override
    public void showLoginUI() {

        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // Request code 102 lets the presenter tell a login result apart from a checkout result.
        startActivityForResult(intent, 102);

    }

    @Override
    public void showPaymentApprovedMessage() {
        showMessage(getString(R.string.purchase_succeed));
    }

    @Override
    public void showWatchButton(Media media, long currentWatchedTime) {
        mViewWatchButton.setVisibility(View.VISIBLE);
        // PlayButton gets the media and the resume position; the label forwards its taps through
        // callOnClick, so both behave the same.
        PlayButton playButton = mViewWatchButton.findViewById(R.id.buttonPlay);
        playButton.setMedia(media, currentWatchedTime);
        mViewWatchButton.findViewById(R.id.labelWatchButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButton.callOnClick();
            }
        });

    }

    @Override
    public void showDownloadButton(Media media) {
        mViewDownloadButton.setVisibility(View.VISIBLE);
        // DownloadButton is initialised with the media, and the label forwards taps to it, as the
        // watch label does for PlayButton.
        mDownloadButton.init(media);
        mDownloadLabel.setOnClickListener(v ->
                mDownloadButton.callOnClick());
    }

    @Override
    public void showDownloadOngoing() {
        // Only the label text changes here; the button's own state is driven by onDownloadUpdated.
        mViewDownloadButton.setVisibility(View.VISIBLE);
        mDownloadLabel.setText(getString(R.string.downloading));
    }

    @Override
    public void showDownloadFinished() {
        mViewDownloadButton.setVisibility(View.VISIBLE);
        mDownloadLabel.setText(getString(R.string.downloaded));
    }

    @Override
    public void showDeclinedPaymentMessage() {
        showMessage(getString(com.fennobex.data.R.string.purchase_internal_error));
    }

    @Override
    public void showTransactionTypeDialog(Media media, int position) {
        // The dialog gets a buy action and a rent action only for the commercial details the media
        // has; with neither, it is still shown without any action.
        TransactionTypeDialog dialog = new TransactionTypeDialog();

        if (media.getPurchaseCommercialDetail() != null) {
            TransactionTypeDialog.Action buyAction = new TransactionTypeDialog.Action();
            buyAction.setButtonTitle(String.format(getString(R.string.purchase_prefix_details),
                    CurrencyUtils.formatCurrency(media.getPurchaseCommercialDetail().getValue())));
            buyAction.setButtonClick(((dialog1, which) -> {
                // Episode purchases pass the row position and true, in contrast to the main
                // buttons, which pass 0 and false.
                mPresenter.addToCart(media, position, true, "Buy");
            }));

            dialog.setBuyAction(buyAction);

        }

        if (media.getRentalCommercialDetail() != null) {
            TransactionTypeDialog.Action rentAction = new TransactionTypeDialog.Action();
            rentAction.setButtonTitle(String.format(getString(R.string.rent_prefix_details),
                    CurrencyUtils.formatCurrency(media.getRentalCommercialDetail().getValue())));
            rentAction.setButtonClick(((dialog1, which) -> {
                mPresenter.addToCart(media, position, true, "Rent");
            }));

            dialog.setRentAction(rentAction);
        }


        // The presenter is told about every dismissal, whether or not an action was picked.
        dialog.setOnDismissCallback(() -> {
            mPresenter.dialogDismissed();
        });

        dialog.show(getFragmentManager(), "");
    }

    @Override
    public void showEpisodesList(Media media, List<Media> list) {
        // Each call creates a new layout manager and adapter, so the whole episode list is rebuilt
        // from the given list.
        mListEpisodesManager = new LinearLayoutManager(getContext());
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), mListEpisodesManager
                .getOrientation());

        decoration.setDrawable(getResources().getDrawable(R.drawable.horizontal_divider));
        mListEpisodes.setVisibility(View.VISIBLE);

        mListEpisodes.setLayoutManager(mListEpisodesManager);
        episodeAdapter = new EpisodesAdapter(getContext(), media, list, mEpisodeItemListener, mENCDownloadMonitor);
        mListEpisodes.setAdapter(episodeAdapter);

        mListEpisodes.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls with the enclosing NestedScrollView instead
        // of scrolling on its own.
        mListEpisodes.setNestedScrollingEnabled(false);
    }

    /**
     * The separator is padded by one space on each side, which is why showGenres cuts off its
     * length plus 2 characters.
     */
    private void appendSeparator(StringBuilder sb) {
        String separatorText = getString(R.string.separator);
        sb.append(" ");
        sb.append(separatorText);
        sb.append(" ");
    }

    private void showMessage(String message) {
        // Messages are dropped without notice when the fragment has no view, for example after
        // onDestroyView.
        if (getView() != null) {
            Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * A null list leaves only the title that the caller added back. Each name becomes a tappable
     * view that asks the presenter to navigate by that person's name.
     */
    private void fillTagLayout(List<Person> list, TagLayout tagLayout) {
        if (list == null)
            return;

        int index = 0;

        for (Person person : list) {
            View view = mLayoutInflater.inflate(R.layout.view_person_name, tagLayout, false);
            TextView textView = (TextView) view.findViewById(R.id.labelTagName);
            TextView labelSeparator = (TextView) view.findViewById(R.id.labelSeparator);
            if (textView != null) {
                textView.setText(person.getName());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.navigateByPerson(person.getName());
                    }
                });
            }

            // The separator is hidden only on the last entry: with three people, separators show
            // after the first two names.
            if (index == list.size() - 1)
                labelSeparator.setVisibility(View.GONE);

            tagLayout.addView(view);
            index++;
        }
    }

    @Override
    public void showItemRemovedMessage() {
        showMessage(getString(R.string.itemRemovedFromCart));
    }

    @Override
    public void showEmptyCartMessage() {
        showMessage(getString(R.string.empty_cart));
    }

    @Override
    public void initializePlayerToTrailer(Media media) {
        ((AbstractBaseActivity) getActivity()).playTrailer(media);
    }

    @Override
    public void showTrailerButton(Media media) {
        // The button is hidden first and shown again only for a non-empty trailer URL, so a call
        // for media without a trailer hides a button left over from an earlier call.
        mViewTrailerButton.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(media.getMediaDetails().getTrailerUrl())) {
            mViewTrailerButton.setVisibility(View.VISIBLE);
            ImageView trailerButton = mViewTrailerButton.findViewById(R.id.img_play_trailer);
            trailerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.playTrailer(media);
                }
            });
            // The trailer label forwards its taps to the play icon, so both start the trailer
            // through the presenter.
            mViewTrailerButton.findViewById(R.id.labelTrailerButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trailerButton.callOnClick();
                }
            });
        }
    }

    @Override
    public void showAddEpisodeToCart(int priceCategoryNumber) {

    }

    @Override
    public void showRemoveEpisodeFromCart(int position) {

    }

    @Override
    public void showEpisodePrice(double rentPrice, double buyPrice) {

    }

    @Override
    public void showFreeForSubscribers() {

    }

    /**
     * Plays the toolbar banner trailer: a muted, looping MediaPlayer drawn on the toolbar's
     * SurfaceView, or a network image in its place. The surface callbacks supply the holder,
     * onPrepared starts playback once a surface exists, and the app-bar listener then pauses or
     * resumes it.
     */
    private class ToolbarTrailerHandler implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {

        private MediaPlayer mMediaPlayer;

        /**
         * Set by the layout listener to the sidebar's measured width and used by
         * onVideoSizeChanged; it stays 0 until the first layout pass.
         */
        private int mAvailableWidth = 0;
        private boolean isPrepared = false;
        private boolean mSurfaceDestroyed = false;
        private SurfaceHolder mSurfaceHolder;
        private View mSideBarViewToolbar;
        private VideoView mToolbarVideoView;
        private NetworkImageView mImageBanner;
        private boolean isSetup = false;

        ToolbarTrailerHandler(View rootView) {
            ((SurfaceView) rootView.findViewById(R.id.videoViewTrailerToolbar)).getHolder().addCallback(this);
            mSideBarViewToolbar = rootView.findViewById(R.id.sideBarToolbar);
            mToolbarVideoView = (VideoView) rootView.findViewById(R.id.videoViewTrailerToolbar);
            mImageBanner = (NetworkImageView) rootView.findViewById(R.id.imageViewBannerToolbar);

            mSideBarViewToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The height is set to the width divided by 16/9: a 1080 px wide sidebar
                    // becomes 607 px tall.
                    int availableHeightToolbar = (int) (mSideBarViewToolbar.getMeasuredWidth() / 1.7777777778f);

                    mAvailableWidth = mSideBarViewToolbar.getMeasuredWidth();
                    mSideBarViewToolbar.getLayoutParams().height = availableHeightToolbar;
                    mSideBarViewToolbar.invalidate();
                }
            });
            // The player is created up front; after release it is null and setupTrailer creates a
            // new one.
            mMediaPlayer = new MediaPlayer();
        }

        void setupImage(String imageURL) {
            // Showing the banner image hides the video view, so a media item shows either a
            // trailer or a banner in the toolbar.
            mToolbarVideoView.setVisibility(View.GONE);
            mImageBanner.setVisibility(View.VISIBLE);

            ImageLoader imageLoader;

            // Volley's NetworkImageView loads the URL through the shared ImageLoader and shows the
            // error drawable if the load fails.
            imageLoader = ImageCacheManager.getInstance().getImageLoader();

            mImageBanner.setImageUrl(imageURL, imageLoader);
            mImageBanner.setErrorImageResId(R.drawable.ic_no_image_wide_univer);
        }

        void setupTrailer(String videoURL) {
            // isSetup makes repeated calls do nothing until release clears it.
            if (isSetup) return;

            try {
                mToolbarVideoView.setVisibility(View.VISIBLE);
                mImageBanner.setVisibility(View.GONE);

                // A player recreated after release is attached to the surface holder already
                // known; if the surface does not exist yet, surfaceCreated attaches it later.
                if (mMediaPlayer == null) {
                    mMediaPlayer = new MediaPlayer();
                    mMediaPlayer.setDisplay(mSurfaceHolder);
                }
                mMediaPlayer.setDataSource(videoURL);
                mMediaPlayer.setOnPreparedListener(this);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setOnVideoSizeChangedListener(this);
                // Volume 0 and looping make the banner a silent background loop; prepareAsync
                // returns at once and onPrepared fires when the player is ready.
                mMediaPlayer.setVolume(0, 0);
                mMediaPlayer.setLooping(true);
                mMediaPlayer.prepareAsync();
                // isSetup is set only after every call above succeeds, so when setDataSource
                // throws IOException it stays false and a later call tries again.
                isSetup = true;

            } catch (IOException e) {
                //ignore
            }
        }

        void release() {
            // Returning early on null lets release be called again after an earlier release.
            if (mMediaPlayer == null) return;
            isSetup = false;
            isPrepared = false;

            // reset, then release, then null; the null is what makes setupTrailer create a fresh
            // player next time.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        void pause() {
            // This assumes the player exists; it is called from the app-bar listener, which onStop
            // removes before the player can be used again.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }

        void start() {
            try {
                // MediaPlayer.start throws IllegalStateException when the player is not in a
                // startable state; in that case an asynchronous prepare is started instead.
                mMediaPlayer.start();
            } catch (IllegalStateException e) {
                mMediaPlayer.prepareAsync();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // When the surface comes back the stored holder is replaced and the player is attached
            // to it again, resuming a player that was already prepared.
            mSurfaceHolder = holder;
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(holder);
                if (isPrepared) start();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceDestroyed = true;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Recording preparation lets surfaceCreated start the video later if the surface
            // arrives after the player is ready.
            isPrepared = true;

            // Playback and the collapse listener only start once a surface is available
            if (mSurfaceHolder != null) {
                mp.start();
                // The collapse listener is added only after playback has started, so a player that
                // has not been prepared is never paused or started by the app bar.
                mAppBarLayout.addOnOffsetChangedListener(mAppBarOffsetListener);
            }
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            // The height follows the video's aspect ratio: a 1280x720 video at an available width
            // of 1080 gives a ratio of about 1.78 and a height of 607.
            int videoWidth = width;
            int videoHeight = height;
            float videoProportion = (float) videoWidth / (float) videoHeight;
            int newHeightToolbar = (int) (mAvailableWidth / videoProportion);

            ViewGroup.LayoutParams fullScreenToolbar = mToolbarVideoView.getLayoutParams();
            fullScreenToolbar.height = newHeightToolbar;
            fullScreenToolbar.width = mAvailableWidth;
            mToolbarVideoView.setLayoutParams(fullScreenToolbar);
        }

    }

    /**
     * Plays the main trailer on a SurfaceView inside the scroll content. setupTrailer sets the
     * data source, play prepares it only when the sidebar is on screen (right away or from the
     * scroll listener), and onPrepared enables tap-to-toggle. togglePlayPause switches playback
     * and animates a play or pause icon.
     */
    private class MainTrailerHandler implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {

        private MediaPlayer mMediaPlayer;
        /**
         * Set by play before preparation finishes, so it means that preparation was requested, not
         * that it completed.
         */
        private boolean isPrepared = false;

        private int mAvailableHeight;
        private boolean isSetup = false;
        private SurfaceHolder mSurfaceHolder;
        /**
         * Set when a tap triggered preparation and cleared in onPrepared, which then starts
         * playback.
         */
        private boolean autoPlay = false;
        private View mTrailerViewGroup;
        private SurfaceView mVideoView;
        private View mSideBarView;
        private View mPlayButton;
        private View mPauseButton;

        MainTrailerHandler(View rootView) {
            mSideBarView = rootView.findViewById(R.id.sideBar);
            mPlayButton = rootView.findViewById(R.id.playButton);
            mPauseButton = rootView.findViewById(R.id.pauseButton);
            mTrailerViewGroup = rootView.findViewById(R.id.mainTrailerViewGroup);
            mVideoView = (SurfaceView) rootView.findViewById(R.id.videoViewTrailer);
            mVideoView.getHolder().addCallback(this);
            // Places the surface above the window content and other media surfaces so the trailer
            // is not drawn behind the layout.
            mVideoView.setZOrderOnTop(true);
            mVideoView.setZOrderMediaOverlay(true);

            mSideBarView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // The height is the sidebar width divided by 16/9. The value goes through the
                    // outer field, which already points to this handler by the time a layout pass
                    // runs.
                    int availableHeight = (int) (mSideBarView.getMeasuredWidth() / 1.77777777777778f);
                    mMainTrailerHandler.mAvailableHeight = availableHeight;
                    mSideBarView.getLayoutParams().height = availableHeight;
                    mSideBarView.invalidate();
                }
            });

            mMediaPlayer = new MediaPlayer();

        }

        void setupTrailer(String videoURL) {
            try {
                // isSetup makes repeated calls do nothing until release clears it.
                if (isSetup) return;

                // A player recreated after release is attached to the last known surface holder.
                if (mMediaPlayer == null) {
                    mMediaPlayer = new MediaPlayer();
                    mMediaPlayer.setDisplay(mSurfaceHolder);
                }

                mMediaPlayer.setDataSource(videoURL);
                mMediaPlayer.setOnPreparedListener(this);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                // The trailer group and the surface start out hidden.
                mTrailerViewGroup.setVisibility(View.GONE);
                mVideoView.setVisibility(View.GONE);

                isSetup = true;

                // If the sidebar is already on screen preparation starts now; otherwise the scroll
                // listener calls play once it scrolls into view.
                if (isVisible(mSideBarView)) play();

            } catch (IOException e) {
                //ignore
            }

        }

        void play() {
            // Preparation is requested at most once per setup, because isPrepared is set at once
            // and only release clears it.
            if (!isPrepared && isSetup) {
                mMediaPlayer.prepareAsync();
                isPrepared = true;
            }
        }

        void release() {
            if (mMediaPlayer == null) return;
            // Clearing both flags lets a later setupTrailer and play go through preparation again.
            isSetup = false;
            isPrepared = false;
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        void togglePlayPause() {
            // The puff animation goes on the button matching the new state: the pause icon when
            // pausing and the play icon when starting. Each icon is shown for the animation and
            // hidden when it ends.
            Animation puffAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.puff_animation);

            // A tap before preparation asks for it and sets autoPlay, so onPrepared starts
            // playback.
            if (!isPrepared) {
                mMediaPlayer.prepareAsync();
                autoPlay = true;
            }

            if (mMediaPlayer == null) return;

            final View buttonToAnimate;

            if (mMediaPlayer.isPlaying()) {
                buttonToAnimate = mPauseButton;
                mMediaPlayer.pause();
            } else {
                buttonToAnimate = mPlayButton;
                mMediaPlayer.start();
                // Starting playback clears the surface background so the video frames are not
                // covered by it.
                mVideoView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            }

            puffAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    buttonToAnimate.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            buttonToAnimate.setVisibility(View.VISIBLE);
            buttonToAnimate.startAnimation(puffAnimation);

        }

        void pause() {
            if (mMediaPlayer.isPlaying()) {
                mPlayButton.setVisibility(View.VISIBLE);
                mPlayButton.setVisibility(View.GONE);
                mMediaPlayer.pause();
            }
        }

        @Override
        public void surfaceCreated(final SurfaceHolder holder) {
            // The holder is kept so that a player recreated in setupTrailer can be attached to it.
            mSurfaceHolder = holder;
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // The tap listener and play icon are set up only when the sidebar is on screen at the
            // moment preparation ends.
            if (isVisible(mSideBarView)) {
                mVideoView.setOnClickListener((v) -> togglePlayPause());
                mPlayButton.setVisibility(View.VISIBLE);
            }

            // autoPlay is consumed here, so only the tap that triggered preparation starts
            // playback automatically.
            if (autoPlay) {
                autoPlay = false;
                mp.start();
            }
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

            // The width follows the video's aspect ratio at the available height: 607 px at
            // 1280x720 gives a width of about 1079.
            int videoWidth = width;
            int videoHeight = height;
            float videoProportion = (float) videoWidth / (float) videoHeight;
            int newWidth = (int) (mAvailableHeight * videoProportion);

            ViewGroup.LayoutParams layoutParams = mVideoView.getLayoutParams();
            layoutParams.width = newWidth;
            mVideoView.setLayoutParams(layoutParams);
            mVideoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * getLocalVisibleRect writes into the rect and returns true when any part of the view is
     * visible on screen.
     */
    private boolean isVisible(final View view) {
        Rect scrollBounds = new Rect();
        mNestedScrollView.getHitRect(scrollBounds);
        return view.getLocalVisibleRect(scrollBounds);
    }

    /**
     * On every scroll, the main trailer is asked to play once its sidebar is visible; play itself
     * makes sure preparation is requested only once.
     */
    private NestedScrollView.OnScrollChangeListener mNestedScrollListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (mMainTrailerHandler != null && isVisible(mMainTrailerHandler.mSideBarView)) {
                mMainTrailerHandler.play();
            }
        }
    };

    @Override
    public void showRelatedList(List<Media> list, int totalRecords) {
        // The flag is cleared even for an empty page, so a failed or empty page does not block
        // later pagination; an empty or null list leaves the section as it was.
        mRelatedLoadingMore = false;
        if (list == null || list.isEmpty()) {
            return;
        }

        mRelatedView.setVisibility(View.VISIBLE);
        mRelatedLoading.setVisibility(View.GONE);
        // The section becomes visible and its spinner is hidden before the list is filled, so the
        // first page replaces the loading state.
        setupRelatedRecyclerView(list, totalRecords);
    }

    @Override
    public void showRating(float rating) {
        mViewRatingBar.setVisibility(View.VISIBLE);
        // The rating bar container is shown along with the value, which is passed straight to
        // RatingBar.setRating.
        mRatingBar.setRating(rating);
    }

    @Override
    public void restartActivity(Media media) {
        // Reuses the intent that launched the current activity with a new media_id, starts it and
        // finishes the current one, so another media item opens as a fresh screen.
        Intent intent = getActivity().getIntent();
        intent.putExtra("media_id", media.getId());
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showSubscribeNow() {
        mButtonSubscribe.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSubscribeNow() {
        mButtonSubscribe.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Both players are released on every stop, and isSetup is cleared, so trailers stay off
        // until showToolbarTrailer or showMainTrailer runs again.
        if (mToolbarTrailerHandler != null) mToolbarTrailerHandler.release();
        if (mMainTrailerHandler != null) mMainTrailerHandler.release();
        // The listener is removed because its pause and start calls would dereference the toolbar
        // player that was just released.
        mAppBarLayout.removeOnOffsetChangedListener(mAppBarOffsetListener);
        // Pending presenter requests are cancelled while the screen is stopped; onResume starts
        // the presenter again.
        mPresenter.cancelDataFetching();
        super.onStop();
    }

    @Override
    public void setupShareButton(Media media) {
        // The share button fades in over 300 ms and hands the media to the presenter when tapped.
        AnimUtils.fadeInView(mButtonShare, 300L);
        mButtonShare.setOnClickListener(v -> {
            mPresenter.shareMedia(media);
        });
    }

    @Override
    public void onDownloadUpdated(HashMap<Uri, Pair<Download, Long>> downloads) {
        // Download states for the episodes, keyed by Uri, are pushed to the adapter, and the whole
        // list is rebound.
        if (episodeAdapter != null) {
            episodeAdapter.setDownloads(downloads);
            episodeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDownloadUpdated(Pair<Download, Long> pair) {
        // A single download and Long pair updates the main download button directly.
        if (mDownloadButton != null) {
            mDownloadButton.updateButtonState(pair.first, pair.second);
        }
    }

}
