/*
 * A round progress button that shows and acts on the download state of one media item or of one
 * child part of it. updateButtonState is the entry point: it sets background, progress and status
 * text from an ExoPlayer Download, binds the click handler to that snapshot, and toggles the error
 * image. A click either posts a DoDownloadEvent on the default EventBus or opens DownloadActivity.
 * init and setMedia choose the media the event carries; the status text and error image views are
 * optional and attached by setters.
 */
package br.com.fennobex.looke.ui.components.downloadbutton;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fennobex.framework.video.downloader.listeners.OnMediaDeletedListener;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.download.DownloadActivity;
import br.com.fennobex.looke.ui.components.RoundedProgressView;

import com.fennobex.interactor.player.events.DoDownloadEvent;
import com.google.android.exoplayer2.offline.Download;

import org.greenrobot.eventbus.EventBus;

public class DownloadButton extends RoundedProgressView {
    private TextView mStatusTextView;
    /**
     * Item shown by the button; when a part is selected, mParent holds its parent and mChildId the
     * part id, with 0 meaning the whole item.
     */
    private Media mMedia;
    private Media mParent;
    private int mChildId;

    private ImageView mErrorImageView;
    private OnMediaDeletedListener mOnMediaDeletedListener;

    public DownloadButton(Context context) {
        super(context);
        init();
        init();
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DownloadButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setStatusTextView(TextView statusTextView) {
        mStatusTextView = statusTextView;
    }

    public void setErrorImageView(ImageView imageView) {
        mErrorImageView = imageView;
    }

    /**
     * Kept for the screens that list downloads; a completed download is deleted in
     * DownloadActivity, which this button opens, so the button itself reports no deletion.
     */
    public void setOnMediaDeletedListener(OnMediaDeletedListener listener) {
        mOnMediaDeletedListener = listener;
    }

    private void init() {
        // Starts as if no download exists: download look, progress 0.
        updateButtonState(null, 0);
        setFillColor(getContext().getResources().getColor(R.color.colorButtonPrimary));
    }

    public void downloadAction(Download download) {
        // No download, queued, stopped and failed states post a download request; active,
        // completed, removing and restarting states open DownloadActivity. Any other state does
        // nothing.
        if(download == null) {
            startDownload();
        } else {
            switch (download.state) {
                case Download.STATE_QUEUED:
                    startDownload();
                    break;
                case Download.STATE_STOPPED:
                    startDownload();
                    break;
                case Download.STATE_DOWNLOADING:
                    startDownloadActivity();
                    break;
                case Download.STATE_COMPLETED:
                    startDownloadActivity();
                    break;
                case Download.STATE_FAILED:
                    startDownload();
                    break;
                case Download.STATE_REMOVING:
                    startDownloadActivity();
                    break;
                case Download.STATE_RESTARTING:
                    startDownloadActivity();
                    break;
            }
        }
    }

    private void startDownload() {
        // A part posts its parent, the parent's children and the part id. Otherwise mMedia goes
        // with its children and id 0. Nothing is posted if the needed media is null, e.g. init
        // found no part with the given id.
        if (mChildId > 0) {
            if (mParent != null) {
                EventBus.getDefault().post(new DoDownloadEvent(mParent, mParent.getChildren(), mChildId));
            }
        } else {
            if (mMedia != null) {
                EventBus.getDefault().post(new DoDownloadEvent(mMedia, mMedia.getChildren(), mChildId));
            }
        }
    }

    private void startDownloadActivity() {

        // Started from the view's context without FLAG_ACTIVITY_NEW_TASK, so that context is
        // expected to be an Activity.
        Intent intent = new Intent(getContext(), DownloadActivity.class);
        getContext().startActivity(intent);
    }

    public void init(Media media) {
        init(media, 0);
    }

    public void init(Media media, int partId) {
        // mChildId is set before the lookup, so it stays set even when setMedia finds no matching
        // part.
        this.mChildId = partId;
        setMedia(media, partId);
    }

    public void setMedia(Media media) {
        setMedia(media, 0);
    }

    /**
     * With id above 0, searches the children for that id and stores parent and part. If none
     * matches, or media is null, earlier fields stay untouched. This method never changes
     * mChildId.
     */
    public void setMedia(Media media, int id) {
        boolean contains = false;
        if (media != null) {
            if (id > 0) {

                for (Media part : media.getChildren()) {
                    if (id == part.getId()) {
                        mParent = media;
                        mMedia = part;
                        contains = true;
                        break;
                    }
                }

                if (!contains) {
                    return;
                }

            } else {
                mMedia = media;
            }
        }
    }

    public void updateButtonState(Download download, long freeSpace) {

        setState(download);

        // The lambda captures this Download, so clicks act on the state from the last call; it
        // must be called again whenever the download changes.
        setOnClickListener((button) -> {
            this.downloadAction(download);
            });

        checkLicenseStatus(download, freeSpace);
    }

    private void setState(Download download) {
        if (download == null) {
            setButtonReadyToDownload();
            setProgress(0);
        } else {
            // Percent is rounded to whole numbers, e.g. 42.6 becomes 43.
            int progress = Math.round(download.getPercentDownloaded());
            setProgress(progress);

            // Only an active download shows the cancel look. A completed one shows the delete
            // look, and the remaining states show the download look while keeping the rounded
            // progress.
            switch (download.state) {
                case Download.STATE_QUEUED:
                    setButtonReadyToDownload();
                    break;
                case Download.STATE_STOPPED:
                    setButtonReadyToDownload();
                    break;
                case Download.STATE_DOWNLOADING:
                    setButtonDownloading(progress);
                    break;
                case Download.STATE_COMPLETED:
                    setButtonReadyToDelete();
                    break;
                case Download.STATE_FAILED:
                    setButtonReadyToDownload();
                    break;
                case Download.STATE_REMOVING:
                    setButtonReadyToDownload();
                    break;
                case Download.STATE_RESTARTING:
                    setButtonReadyToDownload();
                    break;
            }
        }
    }

    private void setButtonReadyToDownload() {
        setBackgroundResource(R.drawable.btn_download_list_big);
        if(mStatusTextView != null) {
            mStatusTextView.setText(getContext().getString(R.string.download));
        }

        refreshDrawableState();
        invalidate();
    }

    private void setButtonReadyToDelete() {
        // Overrides the progress setState applied just before, so a finished item shows an empty
        // ring.
        setProgress(0);

        setBackgroundResource(R.drawable.btn_delete_list_big);
        if(mStatusTextView != null) {
            mStatusTextView.setText(getContext().getString(R.string.downloaded));
        }

        refreshDrawableState();
        invalidate();
    }

    private void setButtonDownloading(long progress) {
        setProgress((int) progress);

        setBackgroundResource(R.drawable.btn_download_cancel_big);
        if(mStatusTextView != null) {
            mStatusTextView.setText(getContext().getString(R.string.downloading));
        }

        refreshDrawableState();
        invalidate();
    }

    private void checkLicenseStatus(Download download, long freeSpace) {
        // The error image appears only for a completed download when freeSpace is zero or less;
        // every other case hides it.
        if ((download != null) && (download.state == Download.STATE_COMPLETED)) {
            if (mErrorImageView != null)
                mErrorImageView.setVisibility(freeSpace <= 0 ? View.VISIBLE : View.GONE);
        } else {
            if (mErrorImageView != null)
                mErrorImageView.setVisibility(View.GONE);
        }
    }
}
