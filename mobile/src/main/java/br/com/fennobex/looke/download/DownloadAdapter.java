/*
 * Shows a list of DownloadMedia items in a RecyclerView as either movie cells or episode cells,
 * chosen by one adapter-wide type rather than per item. getItemViewType returns the layout
 * resource for the current type, and onCreateViewHolder inflates that layout through data binding
 * and wraps it in a DownloadViewHolder. bind then casts the stored binding back and fills the
 * title, synopsis, license time, status and progress from the item. A tap posts the tapped
 * DownloadMedia on the default EventBus, and a checkbox change writes the selection straight into
 * the list the adapter was given. The edit-mode flag affects only rows bound after it changes.
 */
package br.com.fennobex.looke.download;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.databinding.CellNewDownloadBinding;
import br.com.fennobex.looke.databinding.CellNewDownloadEpisodeBinding;

import com.google.android.exoplayer2.offline.Download;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {

    /**
     * Starts as MOVIE, but the constructor always overwrites it; this one value decides the
     * layout, the binding class and the bind path for every row.
     */
    private int mAdapterType = MOVIE ;
    /**
     * Restricts the int arguments of the constructor and setAdapterType to MOVIE or EPISODE; lint
     * checks this, nothing checks it at runtime.
     */
    @IntDef({MOVIE, EPISODE})
    @interface DownloadAdapterType{}
    static final int MOVIE     = 0 ;
    static final int EPISODE   = 1 ;
    private final Picasso           mPicasso ;
    private boolean mInEditMode;

    private final List<DownloadMedia> mDownloadMediaList ;

    /**
     * The list is stored as given, not copied, so changes the caller makes to it reach the screen
     * only after the adapter is notified.
     */
    public DownloadAdapter(List<DownloadMedia> downloadMediaList,
                    @NonNull Picasso picasso, @DownloadAdapterType int adapterType) {
        mDownloadMediaList = downloadMediaList;
        mPicasso = picasso;
        mAdapterType = adapterType;
    }

    @LayoutRes
    @Override
    public int getItemViewType(int position ) {
        switch (mAdapterType) {
            case MOVIE:
            default:
                return R.layout.cell_new_download ;
            case EPISODE:
                return R.layout.cell_new_download_episode ;

        }
    }

    /**
     * Affects only later calls to getItemViewType, onCreateViewHolder and bind; nothing is
     * refreshed here.
     */
    public void setAdapterType(@DownloadAdapterType int adapterType) {
        mAdapterType = adapterType ;
    }


    @NonNull
    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Unlike getItemViewType, an unknown type throws here instead of falling back; the
        // viewType passed in is the layout id that getItemViewType returned.
        switch (mAdapterType) {
            case MOVIE:
                CellNewDownloadBinding movieViewBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
                return new DownloadViewHolder(movieViewBinding);

            case EPISODE:
                CellNewDownloadEpisodeBinding episodeViewBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
                return new DownloadViewHolder(episodeViewBinding);

            default:
                throw new RuntimeException(String.format("%d Is not valid AdapterType check DownloadAdapterType for valid types", mAdapterType));

        }

    }

    @Override
    public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
        // The position indexes the same list that getItemCount sizes, so the list must not shrink
        // without the adapter being notified.
        DownloadMedia downloadMedia = mDownloadMediaList.get(position);
        holder.bind(downloadMedia);

    }

    @Override
    public int getItemCount() {
        return mDownloadMediaList.size();
    }

    public boolean isInEditMode() {
        return mInEditMode;
    }

    /**
     * Does not redraw; each row shows or hides its checkbox only when it is next bound.
     */
    public void setInEditMode(boolean inEditMode) {
        mInEditMode = inEditMode;
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener,
            CompoundButton.OnCheckedChangeListener {

        /**
         * Typed as the common base class so one holder class serves both cell layouts; bind casts
         * it back according to mAdapterType.
         */
        private ViewDataBinding mBinding ;

        public DownloadViewHolder(CellNewDownloadBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // The whole cell is the click target; onClick reads the position at tap time rather
            // than capturing it here, because holders are reused for other rows.
            mBinding.getRoot().setOnClickListener(this);
        }

        public DownloadViewHolder(CellNewDownloadEpisodeBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.getRoot().setOnClickListener(this);
        }

        /**
         * There is no default branch, so for any type other than MOVIE or EPISODE the row keeps
         * whatever it showed before.
         */
        public void bind(DownloadMedia downloadMedia) {
            switch (mAdapterType) {
                case MOVIE:
                    bindMovieView((CellNewDownloadBinding) mBinding, downloadMedia);
                    break;

                case EPISODE:
                    bindEpisodeView((CellNewDownloadEpisodeBinding) mBinding, downloadMedia);
                    break;

            }
        }

        private void bindEpisodeView(CellNewDownloadEpisodeBinding binding,
                                     DownloadMedia downloadMedia) {
            // Null when the item has no download record; every later use checks for that.
            Download download = downloadMedia.getDownload();
            Context context = binding.getRoot().getContext() ;
            Picasso.get()
                    .load(downloadMedia.getMediaWithSubtitles().getMediaEntity().getThumbUri())
                    .error(R.drawable.loadingimage)
                    .into(binding.coverImageView);

            binding.nameTextView.setText(
                    downloadMedia.getMediaWithSubtitles().getMediaEntity().getTitle());

            binding.synopsisTextView.setText(
                    downloadMedia.getMediaWithSubtitles().getMediaEntity().getDescription());

            binding.synopsisTextView.setVisibility(
                    TextUtils.isEmpty(
                            downloadMedia
                                    .getMediaWithSubtitles().getMediaEntity().getDescription())
                            ? View.GONE : View.VISIBLE);

            // Reset to hidden first because a reused holder may still show the icon from another
            // row. The icon shows only for an item without children that has no license or zero
            // seconds left.
            binding.warningImageView.setVisibility(View.GONE);
            if ((!downloadMedia.hasLicense() ||
                    downloadMedia.getLicenseDurationRemainingSec() == 0) &&
                    downloadMedia.getChildrenCount() == 0)
            {
                binding.warningImageView.setVisibility(View.VISIBLE);
            }

            binding.rightArrowImageView.setVisibility(
                    downloadMedia.getChildrenCount() > 0 ? View.VISIBLE : View.GONE);
            // The license-time text is visible only once the download has completed; for a null
            // download or any other state it is hidden, although its text is still set below.
            binding.daysRemaningTextView.setVisibility(
                    ((download != null) &&
                            (download.state == Download.STATE_COMPLETED)) ?
                            View.VISIBLE : View.GONE);

            // begin edit mode
            binding.selectionCheckBox
                    .setVisibility(
                            mInEditMode ? View.VISIBLE : View.GONE);
            // Restored from the item on every bind because a recycled checkbox keeps the previous
            // row's state; user changes flow back through onCheckedChanged.
            final boolean isSelected = downloadMedia.isSelected();
            binding.selectionCheckBox.setChecked(isSelected);
            binding.selectionCheckBox.setOnCheckedChangeListener(this);
            // end edit mode

            if ((downloadMedia.hasLicense()) &&
                    (downloadMedia.getLicenseDurationRemainingSec() != -1)) {
                // Shown in days when more than one full day remains, otherwise in hours
                long hoursRemaining = downloadMedia.getLicenseDurationRemainingSec() / 3600;
                // Both divisions truncate. For 200000 s this gives 55 hours and 2 days, so days
                // are shown; for 172799 s it gives 47 hours and 1 day, so 47 hours is shown. A
                // value of -1 skips this block and clears the text.
                long daysRemaining = hoursRemaining / 24;
                String licenseDurationRemaining = (daysRemaining > 1) ?
                        context.getString(R.string.download_remaning_in_days, daysRemaining) :
                        context.getString(R.string.download_remaning_in_hours, hoursRemaining);

                binding.daysRemaningTextView.setText(licenseDurationRemaining);

            } else {
                binding.daysRemaningTextView.setText("");
            }

            // An item with children shows the episode count and the children's total bytes instead
            // of its own download, and never shows a progress ring.
            if (downloadMedia.getChildrenCount() > 0) {
                binding.statusTextView.setText(
                        context.getString(
                                R.string.episodes_count, downloadMedia.getChildrenCount(),
                                formatSize(downloadMedia.getChildreBytesDownload())));
                binding.donutProgressView.setVisibility(View.GONE);

            } else if (download != null) {
                String downloadSize = formatSize(download.getBytesDownloaded());
                // While downloading, the size is prefixed with the localized downloading label as
                // "label | size"; any other state shows the size alone.
                binding.statusTextView
                        .setText(download.state == Download.STATE_DOWNLOADING ? String.format("%s | %s",
                                binding.getRoot().getContext().getString(R.string.downloading),
                                downloadSize) : downloadSize);
                // The percentage is rounded to an int for the ring, and the ring is hidden only
                // once the download has completed.
                binding.donutProgressView.setProgress(Math.round(download.getPercentDownloaded()));
                binding.donutProgressView.setVisibility(
                        (download.state != Download.STATE_COMPLETED) ?
                                View.VISIBLE : View.GONE);

            } else {
                // With no children and no download, the status is blanked and the ring hidden so
                // nothing from a reused row remains.
                binding.statusTextView.setText("");
                binding.donutProgressView.setVisibility(View.GONE);

            }
        }

        /**
         * Fills the movie cell by the same rules as bindEpisodeView. It reads the download only
         * after the warning and arrow are set, and it takes the context for each string from the
         * root view.
         */
        private void bindMovieView(CellNewDownloadBinding binding,
                                   DownloadMedia downloadMedia) {
            Picasso.get()
                    .load(downloadMedia.getMediaWithSubtitles().getMediaEntity().getThumbUri())
                    .error(R.drawable.loadingimage)
                    .into(binding.coverImageView);

            binding.nameTextView.setText(
                    downloadMedia.getMediaWithSubtitles().getMediaEntity().getTitle());

            binding.synopsisTextView.setText(
                    downloadMedia.getMediaWithSubtitles().getMediaEntity().getDescription());

            binding.synopsisTextView.setVisibility(
                    TextUtils.isEmpty(
                            downloadMedia
                                    .getMediaWithSubtitles().getMediaEntity().getDescription())
                            ? View.GONE : View.VISIBLE);

            binding.warningImageView.setVisibility(View.GONE);
            if ((!downloadMedia.hasLicense() ||
                    downloadMedia.getLicenseDurationRemainingSec() == 0) &&
                    downloadMedia.getChildrenCount() == 0)
            {
                binding.warningImageView.setVisibility(View.VISIBLE);
            }

            binding.rightArrowImageView.setVisibility(
                    downloadMedia.getChildrenCount() > 0 ? View.VISIBLE : View.GONE);

            Download download = downloadMedia.getDownload();
            binding.daysRemaningTextView.setVisibility(
                    ((download != null) &&
                            (download.state == Download.STATE_COMPLETED)) ? View.VISIBLE : View.GONE);

            // begin edit mode
            binding.selectionCheckBox
                    .setVisibility(
                            mInEditMode ? View.VISIBLE : View.GONE);
            final boolean isSelected = downloadMedia.isSelected();
            binding.selectionCheckBox.setChecked(isSelected);
            binding.selectionCheckBox.setOnCheckedChangeListener(this);
            // end edit mode

            if ((downloadMedia.hasLicense()) &&
                    (downloadMedia.getLicenseDurationRemainingSec() != -1)) {
                // Shown in days when more than one full day remains, otherwise in hours
                long hoursRemaining = downloadMedia.getLicenseDurationRemainingSec() / 3600;
                long daysRemaining = hoursRemaining / 24;
                String licenseDurationRemaining = (daysRemaining > 1) ?
                        binding.getRoot()
                                .getContext()
                                .getString(R.string.download_remaning_in_days, daysRemaining) :
                        binding.getRoot()
                                .getContext()
                                .getString(R.string.download_remaning_in_hours, hoursRemaining);

                binding.daysRemaningTextView.setText(licenseDurationRemaining);

            } else {
                binding.daysRemaningTextView.setText("");
            }

            if (downloadMedia.getChildrenCount() > 0) {
                binding.statusTextView.setText(
                        binding.getRoot().getContext()
                                .getString(R.string.episodes_count, downloadMedia.getChildrenCount(),
                                                formatSize(downloadMedia.getChildreBytesDownload())));
                binding.donutProgressView.setVisibility(View.GONE);

            } else if (download != null) {
                String downloadSize = formatSize(download.getBytesDownloaded());
                binding.statusTextView
                        .setText(download.state == Download.STATE_DOWNLOADING ? String.format("%s | %s",
                                binding.getRoot().getContext().getString(R.string.downloading),
                                downloadSize) : downloadSize);
                binding.donutProgressView.setProgress(Math.round(download.getPercentDownloaded()));
                binding.donutProgressView.setVisibility(
                        (download.state != Download.STATE_COMPLETED) ?
                                View.VISIBLE : View.GONE);

            } else {
                binding.statusTextView.setText("");
                binding.donutProgressView.setVisibility(View.GONE);

            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is negative (NO_POSITION) while the holder is not tied to a row,
            // for example during a removal. The guard skips such taps instead of indexing the list
            // with -1.
            if (getAdapterPosition() >= 0) {
                // Posts the DownloadMedia object itself as the event, so subscribers registered
                // for that type receive it.
                EventBus.getDefault().post(mDownloadMediaList.get(getAdapterPosition()));
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Same guard as onClick. The selection is stored on the item, not the holder, so it
            // survives recycling and bind restores it.
            if (getAdapterPosition() >= 0) {
                DownloadMedia downloadMedia = mDownloadMediaList.get(getAdapterPosition());
                downloadMedia.setSelected(isChecked);
            }
        }

        /**
         * Units are 1024-based. For example, 1610612736 bytes prints "1.5 GB", 524288000 bytes is
         * below 1 GiB and prints "500.0 MB", and 0 prints "0.0 MB"; the default locale chooses the
         * decimal separator.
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
    }
}
