/*
 * Shows a user's watched or purchased videos, one History per row, with cover, title, detail rows,
 * rental or purchase text, an age badge, watched progress, play and download buttons, and a
 * license status for downloaded media. The constructor reads the map of downloaded media for the
 * current user once and creates the metadata manager; on API 19 and above it also creates the
 * license cache. The list given to super is the same one held in mHistory, so getItem, getCount,
 * addAll and clear all work on the same entries.
 */
package br.com.fennobex.univer.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.fennobex.base.images.ImageCacheManager;
import br.com.fennobex.framework.video.base.MediaImage;
import br.com.fennobex.framework.video.downloader.DownloadedMedia;
import br.com.fennobex.framework.video.downloader.MediaDownloaderFactory;
import br.com.fennobex.framework.video.downloader.listeners.OnMediaDeletedListener;
import br.com.fennobex.framework.video.history.History;
import br.com.fennobex.framework.video.history.MediaDetail;
import br.com.fennobex.framework.video.localstorage.MediaMetadataManager;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.helpers.MediaUtils;
import br.com.fennobex.looke.helpers.UIHelper;
import br.com.fennobex.looke.ui.components.PlayButton;
import br.com.fennobex.looke.ui.components.downloadbutton.DownloadButton;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.widevineplayer.drmmanager.WidevineLicenseCache;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.HashMap;
import java.util.List;

import org.universal.univer.R;

public class MyVideosAdapter extends ArrayAdapter<History> {

    /**
     * Read once in the constructor and keyed by mediaId. getView uses it only to decide whether to
     * check the license status.
     */
    private HashMap<Integer, DownloadedMedia> mDownloadedMedias;
    private List<History> mHistory;
    private ImageLoader mImageLoader;
    private MediaMetadataManager mMediaMetadataManager;
    /**
     * Created only on API 19 and above, so it stays null otherwise. getView calls it only under
     * the same version check.
     */
    private WidevineLicenseCache mWidevineLicenseCache;
    private OnMediaDeletedListener mOnMediaDeletedListener;

    public MyVideosAdapter(Context context, List<History> history, OnMediaDeletedListener onMediaDeletedListener) {
        // Because the same list is given to ArrayAdapter, getItem(position) returns the entry at
        // that position of mHistory.
        super(context, R.layout.item_history, history);
        mHistory = history;
        mImageLoader = ImageCacheManager.getInstance().getImageLoader();
        mOnMediaDeletedListener = onMediaDeletedListener;

        mDownloadedMedias = MediaDownloaderFactory.getMediaDownloader(context, UserManager.getInstance().getUserId()).getDownloadedMedias();

        mMediaMetadataManager = new MediaMetadataManager(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWidevineLicenseCache = new WidevineLicenseCache(context);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // Positions past the end of the list are left untouched
        if (!(position < mHistory.size()))
            return convertView;

        ViewHolderItem viewHolder = null;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            viewHolder = new ViewHolderItem();

            convertView = vi.inflate(R.layout.item_history_download, parent, false);
            viewHolder.mDownloadButton = (DownloadButton) convertView.findViewById(R.id.download);
            viewHolder.mCover = (NetworkImageView) convertView.findViewById(R.id.cover);
            viewHolder.mTitle = (TextView) convertView.findViewById(android.support.v4.R.id.title);
            viewHolder.mRow1 = (TextView) convertView.findViewById(R.id.row1);
            viewHolder.mRow2 = (TextView) convertView.findViewById(R.id.row2);
            viewHolder.mRow3 = (TextView) convertView.findViewById(R.id.row3);
            viewHolder.mAge = ((TextView) convertView.findViewById(R.id.age));
            viewHolder.mLicenseStatus = (TextView) convertView.findViewById(R.id.license_status);
            viewHolder.mWatchedBar = (ProgressBar) convertView.findViewById(R.id.watched_bar);
            viewHolder.mPlayButton = (PlayButton) convertView.findViewById(R.id.play);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolderItem)convertView.getTag();
        }

        History history = getItem(position);
        Media media = history.media;

        // Takes the URL of the last image whose type is -1. If no image has that type, the URL
        // stays "".
        String imageUrl = "";
        for (MediaImage mediaImage : media.getMediaImages()) {
            if (mediaImage.getType() == -1) {
                imageUrl = mediaImage.getImageUrl();
            }
        }

        if (imageUrl.startsWith("http://")){
            viewHolder.mCover.setImageUrl(imageUrl, mImageLoader);
            viewHolder.mCover.setErrorImageResId(R.drawable.noimage);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
            viewHolder.mCover.setImageUrl(imageUrl, mImageLoader);
            viewHolder.mCover.setImageBitmap(bitmap);
        }

        viewHolder.mTitle.setText(media.getMediaDetails().getName());
        viewHolder.mRow1.setText(UIHelper.composeDetailsRow(media));

        // These views are null-checked because findViewById returns null when the inflated layout
        // has no view with that id.
        if (viewHolder.mRow2 != null) {
            viewHolder.mRow2.setText(composeRow2(history));
        }
        viewHolder.mRow3.setText(composeRow3(history));

        if (viewHolder.mAge != null) {
            int classification = history.media.getMediaDetails().getClassification();
            int resId = getClassificationResourceId(classification);
            viewHolder.mAge.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            viewHolder.mAge.setText(getClassificationText(media.getMediaDetails()));
        }

        if (history.playInfo != null) {
            // The percentage is scaled by 100 and truncated, so 0.426 becomes 42. With no play
            // info the bar is reset to 0, which clears progress left over on a recycled row.
            viewHolder.mWatchedBar.setProgress((int)(history.playInfo.getPercentage() * 100));
        } else {
            viewHolder.mWatchedBar.setProgress(0);
        }

        if (history.playInfo != null) {
            viewHolder.mPlayButton.setMedia(media, history.playInfo.getLastPosition());
        }
        else {
            // With no play info, the last position comes from the second element of the locally
            // stored metadata for this media and user.
            long lastPosition = mMediaMetadataManager.getMedia(media.getId(), UserManager.getInstance().getUserId()).second;
            viewHolder.mPlayButton.setMedia(media, lastPosition);
        }

        if (viewHolder.mDownloadButton != null) {
            viewHolder.mDownloadButton.setMedia(media);
        }


        // Only downloaded media get a license check, and only on API 19 and above. On older
        // versions the label of a downloaded row is left as it was.
        if (mDownloadedMedias.containsKey(history.mediaId)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                checkWidevineLicenseStatus(viewHolder, history);
            }
        } else {
            viewHolder.mLicenseStatus.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public void addAll(List<History> historyList) {
        mHistory.addAll(historyList);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        mHistory.clear();
    }

    /**
     * Transaction type 0 gives the rent label and 1 gives the buy label. Any other value gives "".
     */
    private String composeRow2(History history) {
        String text = "";
        HashMap<Integer, String> stringDictionary = LookeApplication.StringsDictionary;
        switch (history.transactionType) {
            case 0:
                text = stringDictionary.get(R.string.rent);
                break;
            case 1:
                text = stringDictionary.get(R.string.buy);
                break;
        }

        return text;
    }

    /**
     * For a rental, the text shows hours and minutes left while the time remaining is below the
     * rental period; otherwise it shows the hours available after the first play. For a purchase,
     * a message appears only when the license has no free slots. Any exception, such as a rental
     * with no license, makes the text "".
     */
    private String composeRow3(History history) {
        String text = "";

        HashMap<Integer, String> stringDictionary = LookeApplication.StringsDictionary;

        try {

            switch (history.transactionType) {
                case 0:
                    float hoursRemaining = history.getLicense().getHoursRemaining();

                    if (hoursRemaining < history.getLicense().getRentalPeriod()) {
                        // The minutes are the fractional hours converted to minutes. For example,
                        // 5.75 hours gives (int)345.0 % 60 = 45.
                        int minutes = (int) (hoursRemaining * 60) % 60;
                        text = String.format(stringDictionary.get(R.string.rental_period_finishes_in), (int)hoursRemaining, minutes);
                    } else {
                        text = String.format(stringDictionary.get(R.string.after_first_play_x_hours_left), (int)hoursRemaining);
                    }
                    break;
                case 1:
                    if (history.getLicense() != null && history.getLicense().getFreeSlots() == 0) {
                        text = stringDictionary.get(R.string.you_can_watch_in_0_more_computers);
                    }
                    break;
            }

        } catch (Exception e) {
            text = "";
        }

        return text;
    }



    /**
     * With no parental warnings, rating 0 gives the free rating text and any other rating is
     * formatted with its number. Otherwise the warnings are joined with commas. A null detail or a
     * null warning list gives "".
     */
    private String getClassificationText(MediaDetail mediaDetail) {
        String text = "";

        if (mediaDetail != null) {
            List<String> parentalWarnings = mediaDetail.getParentalWarnings();

            if (parentalWarnings != null) {
                if (parentalWarnings.isEmpty()) {
                    HashMap<Integer, String> stringDictionary = LookeApplication.StringsDictionary;

                    if (mediaDetail.getClassification() == 0) {
                        text = stringDictionary.get(R.string.content_rating_free);
                    } else {
                        int classification = mediaDetail.getClassification();
                        text = String.format(stringDictionary.get(R.string.content_rating_format), classification);
                    }
                } else {
                    text = MediaUtils.convertStringListToCommaSeparated(mediaDetail.getParentalWarnings(), true, true);
                }
            }
        }

        return text;
    }


    /**
     * The persisted license is looked up by the media id as a string. A missing license gives the
     * no-license text, a license that is not valid for the current user gives the expired text,
     * and a valid license hides the label.
     */
    @TargetApi(18)
    private void checkWidevineLicenseStatus(ViewHolderItem viewHolder, History history) {

        if (!mWidevineLicenseCache.hasPersistedLicense(String.valueOf(history.mediaId))) {
            viewHolder.mLicenseStatus.setText(LookeApplication.StringsDictionary.get(R.string.content_has_no_license));
            viewHolder.mLicenseStatus.setVisibility(View.VISIBLE);
        } else if (!mWidevineLicenseCache.isValidLicense(history.mediaId, UserManager.getInstance().getUserId())) {
            viewHolder.mLicenseStatus.setText(LookeApplication.StringsDictionary.get(R.string.license_expired));
            viewHolder.mLicenseStatus.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mLicenseStatus.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps a rating to its age badge. Any value not listed, for example 11, gets the 18 badge.
     */
    @DrawableRes
    private static int getClassificationResourceId(int classification) {
        switch(classification) {
            case 0: return R.drawable.ic_age_l_40dp;
            case 10: return R.drawable.ic_age_10_40dp;
            case 12: return R.drawable.ic_age_12_40dp;
            case 14: return R.drawable.ic_age_14_40dp;
            case 16: return R.drawable.ic_age_16_40dp;
            case 18: return R.drawable.ic_age_18_40dp;
            default: return R.drawable.ic_age_18_40dp;
        }
    }

    /**
     * Holds the views of one row, looked up once when the row is inflated and kept in the view's
     * tag.
     */
    private static class ViewHolderItem {
        NetworkImageView mCover;
        TextView mTitle;
        TextView mRow1;
        TextView mRow2;
        TextView mRow3;
        TextView mAge;
        TextView mLicenseStatus;
        PlayButton mPlayButton;
        DownloadButton mDownloadButton;
        ProgressBar mWatchedBar;
    }

}
