/*
 * Binds a list of History entries to list rows showing cover, title, genres, a
 * year/country/duration line, a license message, watch progress and an age badge. Entries with
 * episodes become expandable groups: getView calls bindParentHolder, which calls bindChildHolder
 * to inflate the episode rows once and cache them, with their measured height, by mediaId.
 * Clicking a group row runs toggleGroup, which reads those caches and animates the container open
 * or closed, so a group has to be bound before it can be toggled. The expanded set, height cache
 * and view cache are shared by all rows and are reset together by clearData.
 */
package br.com.fennobex.univer.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.fennobex.base.images.ImageCacheManager;
import br.com.fennobex.framework.video.history.Genre;
import br.com.fennobex.framework.video.history.History;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.looke.helpers.MediaUtils;
import br.com.fennobex.looke.ui.components.PlayButton;
import br.com.fennobex.looke.ui.components.downloadbutton.DownloadButton;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.newDetails.NewDetailsActivity;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.universal.univer.R;

public class ExpandableAdapter extends BaseAdapter {

    // ################################################
	// VARIABLES
	// ################################################

	private static final String TAG = "Expandable adapter";

	/**
	 * Obtained once from the constructor's context and used for both the group layout and the
	 * episode layout.
	 */
	private LayoutInflater mInflater;
    /**
     * Holds the mediaIds of expanded groups. bindParentHolder reads it so a recycled row shows its
     * group open or closed correctly, and toggleGroup flips it before its animation starts.
     */
    private HashSet<Integer> mExpandedGroups = new HashSet<>();
    /**
     * Holds the measured pixel height of each group's episode container, keyed by mediaId.
     * Expanding animates to this height and collapsing animates from it. A missing key reads as 0.
     */
    private SparseIntArray mChildrenHeight = new SparseIntArray();
    /**
     * Holds the episode row views built for each group, keyed by mediaId, so they are inflated
     * only on the group's first bind. A view can have only one parent, so these views are detached
     * and reattached as rows are recycled.
     */
    private SparseArray<ArrayList<View>> mChildrenViews = new SparseArray<>();

    /**
     * Held by reference, so addAll and clearData also change the list the caller passed in.
     */
    private ArrayList<History> mData;

    // ################################################
	// CONSTRUCTORS
	// ################################################

    public ExpandableAdapter(Context context, ArrayList<History> historyList) {
		mData = historyList;
		
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	// ################################################
	// IMPLEMENTED METHODS
	// ################################################

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int index) {
		return mData.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The int mediaId is widened to long. hasStableIds returns false, so the list does not
		// rely on these ids staying the same across data changes.
		return mData.get(index).mediaId;
	}

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ParentViewHolder parentViewHolder;

        // Inflate if it is necessary
        if (convertView == null) {

            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // while leaving attachment to the ListView.
            convertView = mInflater.inflate(R.layout.view_history_list_group_download, parent, false);

            // Initialize all real_content
            parentViewHolder = new ParentViewHolder();
            parentViewHolder.labelMediaTitle = (TextView) convertView.findViewById(R.id.labelMediaTitle);
            parentViewHolder.imageMediaCover = (NetworkImageView) convertView.findViewById(R.id.imageViewCover);
            parentViewHolder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            parentViewHolder.childrenListView = (LinearLayout) convertView.findViewById(R.id.childrenListView);
            parentViewHolder.buttonPlay = (PlayButton) convertView.findViewById(R.id.buttonPlay);
            parentViewHolder.buttonDownload = (DownloadButton) convertView.findViewById(R.id.buttonDownload);
            parentViewHolder.mLabelGenres = (TextView) convertView.findViewById(R.id.labelGenres);
            parentViewHolder.mLabelYearCountryAndDuration = (TextView) convertView.findViewById(R.id.labelYearCountryAndDuration);
            parentViewHolder.progressBarWatchedStatus = (ProgressBar) convertView.findViewById(R.id.progressBarWatchedStatus);
            parentViewHolder.mImageViewClassification = (ImageView) convertView.findViewById(R.id.imageViewClassification);
            parentViewHolder.labelLicenseStatus = (TextView) convertView.findViewById(R.id.expiration_time_media);

            // The holder is kept in the view's tag so a recycled row skips every findViewById
            // lookup.
            convertView.setTag(parentViewHolder);

        } else {
            parentViewHolder = (ParentViewHolder) convertView.getTag();
        }

        // Binding runs for new and recycled rows alike, because a recycled row may have shown a
        // different History before.
        bindParentHolder(parentViewHolder, mData.get(position), parent.getContext());

        // Only groups with episodes react to a row click.
        if (mData.get(position).hasEpisodes()) {
            final ParentViewHolder finalParentViewHolder = parentViewHolder;

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is looked up from mData when the click happens, using the position
                    // captured at bind time.
                    toggleGroup(finalParentViewHolder, mData.get(position));
                }
            });
        } else {
            // The listener is cleared because a recycled row could still carry the listener of a
            // group it showed earlier.
            convertView.setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * Joins genre names as "name sep " and then cuts off the trailing separator. For example, with
     * separator "|" and genres Drama and Comedy, "Drama | Comedy | " becomes "Drama | Comedy". It
     * returns null when the genre list is null and "" when the list is empty.
     */
    private String getGenres(Media media, Context context) {
        String genres = null;

        if (media.getMediaDetails().getGenres() != null) {

            StringBuilder stringBuilder = new StringBuilder();
            String separator = context.getString(R.string.separator);

            for (Genre genre : media.getMediaDetails().getGenres()) {
                stringBuilder.append(genre.getName());
                stringBuilder.append(" ");
                stringBuilder.append(separator);
                stringBuilder.append(" ");
            }

            // The trailing piece is one space, the separator and one space, which is
            // separator.length() + 2 characters. The length check also covers an empty genre list,
            // where nothing was appended.
            if (stringBuilder.length() >= separator.length() + 2)
                genres = stringBuilder.substring(0, stringBuilder.length() - (separator.length() + 2));
            else
                genres = "";
        }

        return genres;
    }

    /**
     * Pads the separator with a space on each side, the same spacing getGenres uses.
     */
    private void appendSeparator(Context context, StringBuilder stringBuilder) {
        String separator = context.getString(R.string.separator);

        stringBuilder.append(" ");
        stringBuilder.append(separator);
        stringBuilder.append(" ");
    }

    /**
     * Builds "year sep country sep duration minutes". For example, year 2010, country "BR" and
     * duration 95 give "2010 | BR | 95 " followed by the minutes string, taking "|" as the
     * separator.
     */
    public String getYearCountryAndDuration(Context context, int year, int duration, String country) {
        StringBuilder builder = new StringBuilder();
        builder.append(year);
        appendSeparator(context, builder);
        builder.append(country);
        appendSeparator(context, builder);
        builder.append(duration).append(" ").append(context.getString(R.string.minutes));
        return builder.toString();
    }

    private void bindParentHolder(ParentViewHolder parentViewHolder, History currentData, Context context) {

        int childrenHeight;

        // Expanding / Collapsing list
        if (mExpandedGroups.contains(currentData.mediaId)) {
            // Restores the expanded height from the cache. This matters for recycled rows, whose
            // container may still have another group's height.
            parentViewHolder.childrenListView.getLayoutParams().height = mChildrenHeight.get(currentData.mediaId);
            parentViewHolder.childrenListView.setVisibility(View.VISIBLE);
        } else {
            parentViewHolder.childrenListView.setVisibility(View.GONE);
            parentViewHolder.childrenListView.getLayoutParams().height = 0;
        }

        // getLoggedUser returns null when nobody is logged in, and canWatch receives that null as
        // it is.
        if (currentData.media.canWatch(getLoggedUser())) {
            currentData.media.getMediaStream();
            parentViewHolder.buttonPlay.setVisibility(View.VISIBLE);

            // When there is no play info, the play button receives position 0.
            long lastPosition = 0;
            if (currentData.playInfo != null){
                lastPosition = currentData.playInfo.getLastPosition();
            }

            parentViewHolder.buttonPlay.setMedia(currentData.media, lastPosition);
            parentViewHolder.buttonDownload.setVisibility(View.VISIBLE);
            parentViewHolder.buttonDownload.setMedia(currentData.media);
        } else {
            parentViewHolder.buttonDownload.setVisibility(View.INVISIBLE);
            parentViewHolder.buttonPlay.setVisibility(View.INVISIBLE);
        }

        // Binding each children of list
        if (currentData.hasEpisodes()) {
            // Group rows hide their own play and download buttons, overriding the branch above,
            // because playback is offered on each episode row.
            parentViewHolder.buttonDownload.setVisibility(View.GONE);
            parentViewHolder.buttonPlay.setVisibility(View.GONE);

            // Runs on every bind. The first bind inflates the episodes and measures them; later
            // binds reattach the cached views and return the cached height.
            childrenHeight = bindChildHolder(context, parentViewHolder, currentData);

            mChildrenHeight.put(currentData.mediaId, childrenHeight);
        }

        parentViewHolder.imageMediaCover.setDefaultImageResId(R.drawable.loadingimage_univer);
        // Expects at least one media image, because get(0) throws on an empty list.
        parentViewHolder.imageMediaCover.setImageUrl(currentData.media.getMediaImages().get(0).getImageUrl(), ImageCacheManager.getInstance().getImageLoader());

        // A click on the cover opens the details screen, separately from the row click that
        // expands or collapses a group.
        parentViewHolder.imageMediaCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMediaDetail(context, currentData.mediaId);
            }
        });

        parentViewHolder.labelMediaTitle.setText(currentData.media.getMediaDetails().getName());
        parentViewHolder.mLabelGenres.setText(getGenres(currentData.media, context));
        parentViewHolder.mLabelYearCountryAndDuration.setText(
                getYearCountryAndDuration(context,
                        currentData.media.getMediaDetails().getYear(),
                        currentData.media.getMediaStream().getDuration(),
                        currentData.media.getMediaDetails().getCountry()));

        getLicenseStatus(currentData, parentViewHolder);

        setupWatchProgressBar(parentViewHolder, currentData);
        setupClassification(parentViewHolder, currentData.media);

        // The arrow shows only on expandable groups; toggleGroup animates its rotation.
        parentViewHolder.arrow.setVisibility(currentData.hasEpisodes() ? View.VISIBLE : View.GONE);

    }

    /**
     * The label is visible only when the media is not free for subscribers, a license exists and
     * that license has a message. INVISIBLE keeps the label's space in the layout so the row keeps
     * its height.
     */
    private void getLicenseStatus(History currentData, ParentViewHolder parentViewHolder) {
        Log.i("Expandable: ", "jdlajld");
        if(currentData.media.getIsFreeForSubscribers() || currentData.getLicense() == null)
            parentViewHolder.labelLicenseStatus.setVisibility(View.INVISIBLE);
        else {
            if (currentData.getLicense().getMessage() != null){
                parentViewHolder.labelLicenseStatus.setVisibility(View.VISIBLE);
                parentViewHolder.labelLicenseStatus.setText(currentData.getLicense().getMessage());
            } else {
                parentViewHolder.labelLicenseStatus.setVisibility(View.INVISIBLE);
            }

        }
    }

    private void setupClassification(ParentViewHolder holder, Media media) {
        int resourceId = MediaUtils.getClassificationResourceId(media.getMediaDetails().getClassification());
        holder.mImageViewClassification.setImageResource(resourceId);
        holder.mImageViewClassification.setVisibility(View.VISIBLE);
    }

    /**
     * Only single-media rows show watch progress; groups hide it. The max is the duration in
     * minutes converted to milliseconds, for example 90 min gives 5,400,000, so a last position of
     * 2,700,000 fills the bar halfway.
     */
    private void setupWatchProgressBar(ParentViewHolder holder, History history) {

        if (!history.hasEpisodes()) {
            int currentPosition = history.playInfo != null ? (int)history.playInfo.getLastPosition() : 0;
            int duration = ( history.media.getMediaStream().getDuration() * 60 * 1000 );

            holder.progressBarWatchedStatus.setMax(duration);
            holder.progressBarWatchedStatus.setProgress(currentPosition);
            holder.progressBarWatchedStatus.setVisibility(View.VISIBLE);
        } else {
            holder.progressBarWatchedStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Opens NewDetailsActivity with the media id in the "media_id" extra.
     */
    private void showMediaDetail(Context context, int mediaId) {
        Intent detailIntent = new Intent(context, NewDetailsActivity.class);
        detailIntent.putExtra("media_id", mediaId);
        context.startActivity(detailIntent);
    }

    /**
     * Fills the group's episode container and returns its height. On first use it inflates and
     * measures one row per episode and caches the views. Later calls reattach the cached views and
     * return the height stored in mChildrenHeight.
     */
    private int bindChildHolder(Context context, ParentViewHolder holder, History currentData) {

        int height = 0;

        LinearLayout containerChildren = holder.childrenListView;

        // Clears the container first, because a recycled row may still hold another group's
        // episode views.
        containerChildren.removeAllViews();

        final ArrayList<View> history = mChildrenViews.get(currentData.mediaId, null);

        if (history == null) {

            // Create new views to add children on group
            ArrayList<View> generateHistory = new ArrayList<>();
            generateHistory.ensureCapacity(currentData.episodes.size());

            for (int i = 0; i < currentData.episodes.size(); i++) {

                History currentEpisode = currentData.episodes.get(i);
                // The row is inflated without attaching it to the container and is added manually
                // further down, after it has been filled.
                View childrenConvertView = mInflater.inflate(R.layout.view_history_list_child_download, containerChildren, false);
                TextView labelEpisodeName = (TextView) childrenConvertView.findViewById(R.id.labelEpisodeName);
                labelEpisodeName.setText(currentEpisode.media.getSerieInfo().getEpisodeName());

                TextView labelDuration = (TextView) childrenConvertView.findViewById(R.id.labelDuration);
                labelDuration.setText(String.format(Locale.getDefault(), "%d min", currentEpisode.media.getMediaStream().getDuration()));

                PlayButton buttonPlay = (PlayButton) childrenConvertView.findViewById(R.id.buttonPlay);

                DownloadButton downloadImageButton = (DownloadButton) childrenConvertView.findViewById(R.id.buttonDownload);
                downloadImageButton.setMedia(currentEpisode.media);

                ProgressBar progressBarWatchedStatus = (ProgressBar) childrenConvertView.findViewById(R.id.progressBarItemWatchedStatus);

                int currentPosition = currentEpisode.playInfo != null ? (int)currentEpisode.playInfo.getLastPosition() : 0;
                int duration = ( currentEpisode.media.getMediaStream().getDuration() * 60 * 1000 );
                progressBarWatchedStatus.setMax(duration);
                progressBarWatchedStatus.setProgress(currentPosition);
                progressBarWatchedStatus.setVisibility(View.VISIBLE);

                int type = currentEpisode.transactionType;

                currentEpisode.media.getMediaStream();
                // The play button shows if the episode can be watched now or a new license can be
                // acquired for it. Otherwise it is hidden but keeps its space.
                if (currentEpisode.media.canWatch(getLoggedUser()) || currentEpisode.canAcquireNewLicense) {
                    buttonPlay.setVisibility(View.VISIBLE);
                    buttonPlay.setMedia(currentEpisode.media, currentEpisode.playInfo != null ? currentEpisode.playInfo.getLastPosition() : 0L);
                } else {
                    buttonPlay.setVisibility(View.INVISIBLE);
                }
                generateHistory.add(childrenConvertView);

                containerChildren.addView(childrenConvertView);
            }

            // A measure spec of 0 is UNSPECIFIED, so the measured height is the full natural
            // height of all episode rows stacked. That height is the target when the group
            // expands.
            containerChildren.measure(0,0);

            height = containerChildren.getMeasuredHeight();

            // Adding new children array view to array hashmap
            mChildrenViews.put(currentData.mediaId, generateHistory);
        } else {
            // Views still attached to another parent are skipped here, so this container can show
            // fewer rows until toggleGroup detaches them and moves them in.
            for (View view : mChildrenViews.get(currentData.mediaId)) {
                if (view.getParent() == null) {
                    holder.childrenListView.addView(view);
                }
            }

            height = mChildrenHeight.get(currentData.mediaId);
        }

        return height;
    }

    /**
     * Collapsing animates the height from the cached value down to 0 and the arrow from 180 to 0
     * degrees. Expanding does the reverse, after moving the cached episode views into this row.
     * The expanded set is updated immediately, before either animation runs.
     */
    private void toggleGroup(final ParentViewHolder holder, final History currentData) {

        ValueAnimator rotate = null, size = null;

        if (mExpandedGroups.contains(currentData.mediaId)) {

            size = ValueAnimator.ofInt(mChildrenHeight.get(currentData.mediaId), 0);
            rotate = ValueAnimator.ofInt(180, 0);
            mExpandedGroups.remove(currentData.mediaId);

        } else {

            rotate = ValueAnimator.ofInt(0, 180);
            size = ValueAnimator.ofInt(0, mChildrenHeight.get(currentData.mediaId));
            mExpandedGroups.add(currentData.mediaId);

            // Adding a view that already has a parent throws IllegalStateException, so each cached
            // view is first detached from whichever row currently holds it.
            for (View view : mChildrenViews.get(currentData.mediaId)) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }

            if (holder.childrenListView.getChildCount() == 0) {
                for (View view : mChildrenViews.get(currentData.mediaId)) {
                    if (view.getParent() == null) {
                        holder.childrenListView.addView(view);
                    }
                }
            }

            holder.childrenListView.setVisibility(View.VISIBLE);

        }

        rotate.setDuration(500);
        rotate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                holder.arrow.setRotation((Integer) animation.getAnimatedValue());
            }
        });

        // The animation runs 100 ms per episode, capped at 1000 ms. For example, 4 episodes take
        // 400 ms and 15 episodes take 1000 ms.
        int size_duration = (currentData.episodes.size() * 100);
        size_duration = size_duration > 1000 ? 1000 : size_duration;

        size.setDuration(size_duration);
        size.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame sets the container's height and requests a new layout so the row
                // grows or shrinks on screen.
                holder.childrenListView.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                holder.childrenListView.requestLayout();
            }
        });


        size.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

                // The check happens when the animation ends, so a group expanded again while it
                // was collapsing keeps its views.
                if (!mExpandedGroups.contains(currentData.mediaId)) {
                    // Posting defers removing the views and hiding the container until after the
                    // current animation callback.
                    holder.childrenListView.post(new Runnable() {
                        @Override
                        public void run() {
                            holder.childrenListView.removeAllViews();
                            holder.childrenListView.setVisibility(View.GONE);
                        }
                    });
                }

                super.onAnimationEnd(animation);
            }

        });

        rotate.start();
        size.start();

    }

    /**
     * Media.canWatch checks the plan of the logged user; the list is only shown to one.
     */
    private User getLoggedUser() {
        try {
            return UserManager.getInstance().getUser();
        } catch (UserNotLoggedException e) {
            return null;
        }
    }

    /**
     * Appends to the shared list and refreshes the list view.
     */
    public void addAll(List<History> collection) {
        this.mData.addAll(collection);
        notifyDataSetChanged();
    }

    /**
     * The three caches are always cleared, so every group rebinds closed with freshly inflated
     * episodes. The list view is notified only when there was data to remove.
     */
    public void clearData() {
        Log.i(TAG, "Clear adapter");
        mExpandedGroups.clear();
        mChildrenHeight.clear();
        mChildrenViews.clear();
        if (!mData.isEmpty()) {
            mData.clear();
            notifyDataSetChanged();
        }

    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Holds the views of one group row, looked up once when the row is inflated.
     */
    private class ParentViewHolder {
        TextView labelMediaTitle;
        NetworkImageView imageMediaCover;
        ImageView arrow;
        LinearLayout childrenListView;
        PlayButton buttonPlay;
        DownloadButton buttonDownload;
        TextView mLabelGenres;
        TextView mLabelYearCountryAndDuration;
        ProgressBar progressBarWatchedStatus;
        public ImageView mImageViewClassification;
        public TextView labelLicenseStatus;
    }
}
