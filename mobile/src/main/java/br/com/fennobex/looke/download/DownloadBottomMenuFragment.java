/*
 * Shows a bottom sheet of actions for one downloaded item: its banner and title, a status line,
 * and resume, play, renew and delete controls. setDownloadMedia must hand over the item before the
 * view is created, because onCreateView reads it once to fill the sheet and to decide which
 * controls are visible or enabled. Each control posts its own event object carrying the item on
 * the default EventBus, leaving the actual work to whichever subscriber receives it. Picasso is
 * injected in onCreate, and the dialog is built with the theme that getTheme returns.
 */
package br.com.fennobex.looke.download;

import static com.google.android.exoplayer2.offline.Download.STATE_COMPLETED;
import static com.google.android.exoplayer2.offline.Download.STATE_DOWNLOADING;
import static com.google.android.exoplayer2.offline.Download.STATE_FAILED;
import static com.google.android.exoplayer2.offline.Download.STATE_QUEUED;
import static com.google.android.exoplayer2.offline.Download.STATE_STOPPED;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.databinding.BottomSheetDownloadBinding;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;

import dagger.android.support.AndroidSupportInjection;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DownloadBottomMenuFragment extends BottomSheetDialogFragment {

    @Inject
    Picasso mPicasso ;
    private BottomSheetDownloadBinding mBinding;
    /**
     * Held only in this field, not in the fragment arguments; if it is null when the view is
     * created, the sheet is returned empty and without listeners.
     */
    private DownloadMedia mDownloadMedia;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mPicasso is set before any later lifecycle step
        // can use it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil
                .inflate(inflater, R.layout.bottom_sheet_download, container, false);

        if (mDownloadMedia != null) {

            mPicasso.load(mDownloadMedia.getMediaWithSubtitles().getMediaEntity().getThumbUri())
                    .placeholder(R.drawable.ic_no_image)
                    .error(R.drawable.ic_no_image)
                    .into(mBinding.bannerImageView);

            mBinding.titleTextView.setText(
                    mDownloadMedia.getMediaWithSubtitles().getMediaEntity().getTitle());

            // Resume button is hidden while the download is running or completed
            if (mDownloadMedia.getDownload() == null) {
                mBinding.resumeButton.setVisibility(View.VISIBLE);

            } else {
                // Resume stays visible for queued, stopped, failed and every other state besides
                // completed or downloading, as well as when there is no download record.
                int state = mDownloadMedia.getDownload().state;
                mBinding.resumeButton.setVisibility((state == STATE_COMPLETED) ||
                        (state == STATE_DOWNLOADING) ? View.GONE : View.VISIBLE);

            }

            mBinding.statusTextView.setText(getStatusDescription(mDownloadMedia.getDownload()));
            mBinding.resumeButton.setOnClickListener(
                    v -> EventBus.getDefault().post(new ResumeDownloadEvent(mDownloadMedia)));

            // Play needs a completed download and a positive license time, so both 0 and -1
            // remaining seconds disable it.
            mBinding.playTextView.setEnabled((mDownloadMedia.getDownload() != null) &&
                    (mDownloadMedia.getDownload().state == STATE_COMPLETED) &&
                    (mDownloadMedia.getLicenseDurationRemainingSec() > 0));
            mBinding.playTextView.setOnClickListener(
                    v-> EventBus.getDefault().post(new PlayDownloadEvent(mDownloadMedia)));

            // Renew requires only a completed download; the license time is not checked, so an
            // item whose license has run out can still be renewed.
            mBinding.renewTextView.setEnabled((mDownloadMedia.getDownload() != null) &&
                    (mDownloadMedia.getDownload().state == STATE_COMPLETED));
            mBinding.renewTextView.setOnClickListener(
                    v-> EventBus.getDefault().post(new RenewDownloadEvent(mDownloadMedia)));

            mBinding.deleteTextView.setOnClickListener(
                    v-> EventBus.getDefault().post(new DeleteDownloadEvent(mDownloadMedia)));

        }

        return mBinding.getRoot();
    }

    /**
     * Returns an empty string for a null download and for any state not listed, such as removing
     * or restarting.
     */
    private String getStatusDescription(Download download) {
        if (download != null) {
            switch (mDownloadMedia.getDownload().state) {
                case STATE_COMPLETED:
                    return getString(R.string.completed);

                case STATE_QUEUED:
                    return getString(R.string.prompt_queud);

                case STATE_STOPPED:
                    return getString(R.string.prompt_stopped);

                case STATE_DOWNLOADING:
                    // In this branch the state is already downloading, so the result is "label |
                    // size" with the same 1024-based size formatting as below.
                    String downloadSize = formatSize(download.getBytesDownloaded());
                    return download.state == STATE_DOWNLOADING ?
                            String.format("%s | %s", getString(R.string.downloading), downloadSize)
                            : downloadSize;

                case STATE_FAILED:
                    // The error string takes one format argument, which is filled with an empty
                    // string here.
                    return getString(R.string.error_downloading_media, "");
            }
        }

        return "";
    }

    /**
     * Works like the adapter's size formatting: 1073741824 bytes gives "1.0 GB", and anything
     * smaller is shown in megabytes, such as "0.5 MB" for 524288 bytes.
     */
    private String formatSize(long sizeBytes) {
        double size = (double)sizeBytes;

        // Gigabyte
        double sizeDouble = size / (Math.pow(1024, 3));
        if (sizeDouble >= 1) {
            return String.format(Locale.getDefault(),"%.1f GB", sizeDouble);
        }

        // Megabyte
        sizeDouble = size / (Math.pow(1024, 2));

        return String.format(Locale.getDefault(),"%.1f MB", sizeDouble);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Passing getTheme() applies the custom bottom-sheet style to the dialog window.
        return new BottomSheetDialog(getContext(), getTheme());
    }

    public void setDownloadMedia(DownloadMedia downloadMedia) {
        // Must be called before the view is created; a later call changes only the field and does
        // not update a view that already exists.
        mDownloadMedia = downloadMedia;
    }

    @Override
    public int getTheme() {
        return R.style.DownloadBottomSheetDialogTheme;
    }
}
