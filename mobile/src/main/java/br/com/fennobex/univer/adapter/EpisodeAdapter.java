/*
 * A list adapter that renders one row per episode Media. Each row has a title, a play button and a
 * purchase-selection checkbox, plus a download button from KitKat on. Rows are recycled through a
 * view holder stored in the row tag. Each bind first hides the play button and the checkbox, then
 * shows them according to the item's acquired, free-for-subscribers and commercial-detail flags.
 * Callers supply the season name used to trim titles, the selected positions and the click
 * listeners. Each control carries its row position as its tag, so the shared listeners can tell
 * rows apart.
 */
package br.com.fennobex.univer.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.ui.components.downloadbutton.DownloadButton;
import br.com.fennobex.looke.user.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.universal.univer.R;

public class EpisodeAdapter extends ArrayAdapter<Media> {

    private String mSeasonName;

    /**
     * Holds the positions, not the ids, of rows whose checkbox is checked. It is read on every
     * bind, so it must be set before any rows are drawn.
     */
    private ArrayList<Integer> mSelectedEpisodes;

    private CompoundButton.OnCheckedChangeListener mCheckBoxListener;

    private View.OnClickListener mPlayButtonListener;

    private View.OnClickListener mDownloadButtonListener;

    public EpisodeAdapter(Context context, List<Media> objects) {
        super(context, R.layout.cell_episode, objects);
    }

    public void setSelectedEpisodes(ArrayList<Integer> selectedEpisodes) {
        mSelectedEpisodes = selectedEpisodes;
    }

    public void setSeasonName(String seasonName) {
        this.mSeasonName = seasonName;
    }

    public void setCheckBoxListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        mCheckBoxListener = checkedChangeListener;
    }

    public void setPlayButtonListener(View.OnClickListener playButtonListener) {
        mPlayButtonListener = playButtonListener;
    }

    public void setDownloadButtonListener(View.OnClickListener downloadButtonListener) {
        mDownloadButtonListener = downloadButtonListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Media item = getItem(position);

        ViewHolderAdapter viewHolderAdapter;
        View rowView;

        if (convertView == null) {
            viewHolderAdapter = new ViewHolderAdapter();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Devices below KitKat get the layout without a download button, so mDownloadButton
            // stays null for those rows.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                rowView = inflater.inflate(R.layout.cell_episode, parent, false);
            }else {
                rowView = inflater.inflate(R.layout.cell_episode_download, parent, false);
                viewHolderAdapter.mDownloadButton = rowView.findViewById(R.id.buttonDownload);
                viewHolderAdapter.mDownloadButton.setVisibility(View.GONE);
                // Download setup runs only here, when a row is first inflated, and not when a
                // recycled row is rebound.
                setDownloadButton(viewHolderAdapter.mDownloadButton, item, position);

            }

            viewHolderAdapter.mTextViewEpisodeTitle = rowView.findViewById(R.id.text_episode_name);
            viewHolderAdapter.mPlayButton = rowView.findViewById(R.id.button_episode_play);
            viewHolderAdapter.mCheckBox = rowView.findViewById(R.id.selectionCheckBox);
            rowView.setTag(viewHolderAdapter);
        } else {
            viewHolderAdapter = (ViewHolderAdapter) convertView.getTag();
            rowView = convertView;
        }

        // Both controls are reset before binding because a recycled row may still show the
        // controls of its previous item.
        viewHolderAdapter.mPlayButton.setVisibility(View.GONE);
        viewHolderAdapter.mCheckBox.setVisibility(View.GONE);

        String episodeName;
        if (item != null && item.getMediaDetails() != null) {
            String name = item.getMediaDetails().getName();
            episodeName = extractSeasonNameFromEpisodeName(name);
            viewHolderAdapter.mTextViewEpisodeTitle.setText(episodeName);
        } else {
            // With no media details the title falls back to a numbered default, so position 0
            // shows as episode 1.
            episodeName = String.format(LookeApplication.StringsDictionary.get(R.string.default_episode_name), position + 1);
            viewHolderAdapter.mTextViewEpisodeTitle.setText(episodeName);
        }
        setPlayButton(viewHolderAdapter.mPlayButton, item, position);
        setCheckBox(viewHolderAdapter.mCheckBox, item, position);

        return rowView;
    }

    private void setPlayButton(ImageButton playButton, Media item, int position) {
        playButton.setTag(position);
        // The episode can be played when it was acquired, or when it is free for subscribers and
        // the current user is a subscriber.
        if (item.getIsAcquired() || (item.getIsFreeForSubscribers() && UserManager.getInstance().isSubscriber())) {
            playButton.setVisibility(View.VISIBLE);
            playButton.setOnClickListener(mPlayButtonListener);
        }
    }

    private void setDownloadButton(DownloadButton downloadButton, Media item, int position) {
        downloadButton.setTag(position);
        if (item.getIsAcquired() || (item.getIsFreeForSubscribers() && UserManager.getInstance().isSubscriber())) {
            downloadButton.setVisibility(View.VISIBLE);
            Media media = getItem(position);
            // The button has already been made visible at this point, so a missing stream only
            // skips setMedia.
            if (media==null || media.getMediaStream()== null) return;
            downloadButton.setMedia(media);
        }
    }

    private void setCheckBox(CheckBox checkBox, Media item, int position) {
        checkBox.setTag(position);
        if (mSelectedEpisodes.contains(position)) {
            checkBox.setChecked(true);
        }
        boolean isPaidOrForSubscribers = (item.getIsAcquired() || (item.getIsFreeForSubscribers() && UserManager.getInstance().isSubscriber()));
        // An unowned episode with a rental or purchase offer shows the checkbox. The same episode
        // does not show it once acquired, and neither does an episode with no offer at all.
        boolean showCheckBox = (item.getRentalCommercialDetail() != null || item.getPurchaseCommercialDetail() != null) && !isPaidOrForSubscribers;
        if (showCheckBox) {
            checkBox.setOnCheckedChangeListener(mCheckBoxListener);
            checkBox.setVisibility(View.VISIBLE);
        }
    }

    private String extractSeasonNameFromEpisodeName(String episodeName) {
        // The pattern expects the season name, then a character that is not uppercase, then one
        // that is not lowercase, then whitespace, then the title. For example, with season
        // "Temporada 1", the name "Temporada 1 - Piloto" yields "Piloto".
        Pattern pattern = Pattern.compile(String.format("^%s[^A-Z][^a-z]\\s(.+)", mSeasonName));

        Matcher matcher = pattern.matcher(episodeName);

        if (matcher.matches()) {
            if (matcher.groupCount() != 0) {
                return matcher.group(1);
            }
        }

        // Names that do not match are returned with their full text.
        return episodeName;
    }

    /**
     * Keeps the row's views so that recycled rows skip the findViewById lookups.
     */
    private class ViewHolderAdapter {
        CheckBox mCheckBox;
        ImageButton mPlayButton;
        DownloadButton mDownloadButton;
        TextView mTextViewEpisodeTitle;
    }
}
