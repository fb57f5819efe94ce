/*
 * Binds a parent media's episodes to cells that show the episode name, synopsis, a thumbnail
 * frame, a play button set to the last play position and a download button. The play and download
 * controls appear only when the current user can watch the episode. The download button also stays
 * hidden until setDownloads supplies a map from DASH stream URI to a download and its maximum
 * position; that entry then decides each button's state. Each download button receives the parent
 * media and the episode id.
 */
package br.com.fennobex.univer.newDetails;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.looke.DataHolder;
import br.com.fennobex.looke.models.ShoppingCartModel;
import br.com.fennobex.looke.ui.components.PlayButton;
import br.com.fennobex.looke.ui.components.downloadbutton.DownloadButton;
import br.com.fennobex.looke.user.UserManager;

import com.fennobex.player_module.interactors.player.downloader.monitor.ENCDownloadMonitor;
import com.google.android.exoplayer2.offline.Download;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.universal.univer.R;

import timber.log.Timber;

class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.ViewHolder> {
    private final Media mParent;
    private final ENCDownloadMonitor mENCDownloadMonitor;

    private List<Media> mEpisodes;
    private NewDetailsContract.EpisodeItemListener mListener;
    /**
     * Keyed by the parsed DASH streaming URL, so an episode finds its entry only when its own URL
     * parses to an equal Uri; each value pairs the Download with a long maximum position.
     */
    private HashMap<Uri, Pair<Download, Long>> mDownloads;
    private final Context mContext;

    /**
     * False until setDownloads runs; until then the download buttons stay GONE, even for episodes
     * the user can watch.
     */
    private boolean mDownloadDefined = false;

    EpisodesAdapter(Context context, Media parent, List<Media> episodes,
                    NewDetailsContract.EpisodeItemListener listener,
                    ENCDownloadMonitor encDownloadMonitor) {
        mParent = parent;
        mEpisodes = episodes;
        mListener = listener;
        mContext = context;
        mENCDownloadMonitor = encDownloadMonitor;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cell_episode_download, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Media currentMedia;
        int adapterPosition = viewHolder.getAdapterPosition();

        // Only UserNotLoggedException is caught. When it is thrown while checking watch rights,
        // the button visibility steps are skipped and the recycled holder keeps its earlier
        // visibility.
        try {
            currentMedia = mEpisodes.get(adapterPosition);

            // reset visibility when inflating another cell
            viewHolder.mDownloadErrorImageView.setVisibility(View.GONE);

            // title
            viewHolder.mLabelEpisodeName.setText(currentMedia.getSerieInfo().getEpisodeName());

            //synopsis
            viewHolder.mLabelSynopsis.setText(currentMedia.getMediaDetails().getSynopsis());

            // image
            Picasso.get()
                    .load(getEpisodeThumb(currentMedia))
                    .into(viewHolder.mThumbImageView);

            // playbutton
            if (currentMedia.getPlayInfo() == null) {
                // With no play info, the play button starts from position 0.
                viewHolder.mPlayButton.setMedia(currentMedia, 0);
            } else {
                viewHolder.mPlayButton
                        .setMedia(currentMedia,
                                currentMedia.getPlayInfo().getLastPosition());
            }

            // The download button and play button are shown only for media the user can
            // watch.
            if (currentMedia.canWatch(UserManager.getInstance().getUser())) {
                // show downloadBtn only if the user can watch the media
                if (viewHolder.mDownloadButton != null) {
                    // The pair stays null when there is no map or no entry for this URL; that
                    // gives a null download and a maximum position of 0, which updateButtonState
                    // receives as they are.
                    Pair<Download, Long> pair = null;
                    if (mDownloads != null) {
                        pair = mDownloads.get(Uri.parse(currentMedia.getMediaStream().getDashUrlStreaming()));
                    }
                    Download download = pair != null ? pair.first : null;
                    long downloadMaxPosition = pair != null ? pair.second : 0;
                    // The button is configured even while it is hidden, so that it is ready once
                    // setDownloads rebinds the rows.
                    viewHolder.mDownloadButton.setVisibility(mDownloadDefined ? View.VISIBLE : View.GONE);
                    viewHolder.mDownloadButton.init(mParent, currentMedia.getId());
                    viewHolder.mDownloadButton.setErrorImageView(viewHolder.mDownloadErrorImageView);
                    // The lambda captures this bind's download, so a tap acts on the state known
                    // at bind time; rebinding through setDownloads refreshes it.
                    viewHolder.mDownloadButton.setOnClickListener(
                            clickedView -> viewHolder.mDownloadButton.downloadAction(download));
                    viewHolder.mDownloadButton.updateButtonState(download, downloadMaxPosition);
                }
                viewHolder.mPlayButton.setVisibility(View.VISIBLE);
            } else {
                if (viewHolder.mDownloadButton != null) {
                    viewHolder.mDownloadButton.setVisibility(View.GONE);
                }
                viewHolder.mPlayButton.setVisibility(View.GONE);
            }
        } catch (UserNotLoggedException e) {
            e.printStackTrace();
        }
    }

    private String getEpisodeThumb(Media currentMedia) {
        // 30 seconds is 30000 ms and is always above zero, so the replacement below always runs.
        long currentPos = TimeUnit.SECONDS.toMillis(30);
        StringBuilder timeFrameUrl = new StringBuilder();
        timeFrameUrl.append(currentMedia.getMediaStream().getTimeFrameUrl());
        if (currentPos > 0)
            timeFrameUrl = new StringBuilder(timeFrameUrl.toString().replace("{0}", String.valueOf(currentPos)));
        Timber.d("getEpisodeThumb: %s", timeFrameUrl.toString());
        return timeFrameUrl.toString();
    }

    @Override
    public int getItemCount() {
        return mEpisodes.size();
    }

    public void setDownloads(HashMap<Uri, Pair<Download, Long>> downloads) {
        mDownloads = downloads;
        // Marks download data as present and rebinds every row, so the download buttons can now
        // appear with their state.
        mDownloadDefined = true;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mLabelEpisodeName;
        PlayButton mPlayButton;
        DownloadButton mDownloadButton;
        ImageView mThumbImageView;
        TextView mLabelSynopsis;
        ImageView mDownloadErrorImageView;

        public ViewHolder(View view) {
            super(view);

            mLabelEpisodeName = view.findViewById(R.id.text_episode_name);
            mPlayButton = view.findViewById(R.id.button_episode_play);
            // The button can be absent from the cell layout, which is why onBindViewHolder
            // null-checks it before each use.
            mDownloadButton = view.findViewById(R.id.buttonDownload);
            mThumbImageView = view.findViewById(R.id.thumbEpisodeImageView);
            // Tapping the thumbnail runs the play button's own click handling, so both behave the
            // same.
            mThumbImageView.setOnClickListener(clickedView -> {
                mPlayButton.callOnClick();
            });
            mLabelSynopsis = view.findViewById(R.id.text_episode_synopsis);
            mDownloadErrorImageView = view.findViewById(R.id.downloadErrorImageView);
        }

    }

    private boolean isInShoppingCart(int mediaId) {
        if (DataHolder.getInstance().hasValidInstance("SHOPPING_CART"))
            return ((ShoppingCartModel) DataHolder.getInstance()
                    .get("SHOPPING_CART")).hasItem(mediaId);
        return false;
    }
}
