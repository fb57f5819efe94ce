/*
 * Shows the detail tab for one media item. onCreateView looks up the Media in the DataHolder
 * singleton by the id in its arguments, then fills in genres, an uppercased title with year,
 * synopsis, cast, directors, a classification icon, audio and definition labels, and a
 * country-and-duration line. From API 19 it inflates a layout with a DownloadButton and shows that
 * button only when the user may download the media. Private helpers build the text:
 * getTitleAndYear styles the title and year, createAndFillLabels adds one TextView per label, and
 * getCountryAndDuration joins country and minutes.
 */
package br.com.fennobex.univer.ui;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennobex.base.UIUtils;
import br.com.fennobex.framework.video.history.Genre;
import br.com.fennobex.framework.video.history.MediaDetail;
import br.com.fennobex.framework.video.history.MediaStream;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.framework.video.model.Person;
import br.com.fennobex.looke.DataHolder;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.helpers.MediaUtils;
import br.com.fennobex.looke.ui.components.downloadbutton.DownloadButton;
import br.com.fennobex.looke.user.UserManager;

import java.util.ArrayList;
import java.util.Locale;

import org.universal.univer.R;

public class InfoFragment extends BaseHomeFragment {
    /**
     * Returned by getFragmentTag to identify this fragment.
     */
    public static final String FRAGMENT_TAG = "info_fragment";

    public InfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        // Only the API 19+ layout contains button_download, so this check must match the one that
        // looks the button up below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view = inflater.inflate(R.layout.fragment_info_download, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_info, container, false);
        }
        // getArguments() must be non-null and hold the id under "data_holder_id". If the
        // DataHolder has no entry for it, media is null and the view is returned unfilled.
        String dataHolderId = getArguments().getString("data_holder_id");
        Media media = (Media) DataHolder.getInstance().get(dataHolderId);
        if (media != null){
            TextView tvGenres = (TextView) view.findViewById(R.id.genres);
            TextView tvTitleAndYear = (TextView) view.findViewById(R.id.title);
            TextView tvCountryAndDuration = (TextView) view.findViewById(R.id.country_and_duration);
            TextView tvDescription = (TextView) view.findViewById(R.id.description);
            TextView tvStarring = (TextView) view.findViewById(R.id.starring);
            TextView tvDirection = (TextView) view.findViewById(R.id.direction);
            ImageView ivTagClassification = (ImageView) view.findViewById(R.id.parental_warning);
            LinearLayout layoutLabels = (LinearLayout) view.findViewById(R.id.audios_parent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                DownloadButton btnDownload = (DownloadButton) view.findViewById(R.id.button_download);

                // Any exception while binding the media to the button is caught and ignored, so
                // the button keeps the visibility it was inflated with.
                try {
                    btnDownload.setMedia(media);
                    // The button appears when the media is acquired, or when it is free for
                    // subscribers and the current user is a subscriber. Otherwise its visibility
                    // is not touched.
                    if (media.getIsAcquired() || (media.getIsFreeForSubscribers() && UserManager.getInstance().isSubscriber())) {
                        btnDownload.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }


            // The classification icon is set only when details exist; otherwise the image keeps
            // its layout default.
            if (media.getMediaDetails() != null) {
                ivTagClassification.setImageResource(MediaUtils.getClassificationResourceId(media.getMediaDetails().getClassification()));
            }

            MediaDetail mediaDetail = media.getMediaDetails();
            MediaStream mediaStream = media.getMediaStream();

            // These defaults apply when details or stream are missing. With neither, the bottom
            // line shows only the empty country.
            String allGenres = "";
            String country = "";
            int duration = 0;

            if (mediaDetail != null) {
                if (mediaDetail.getGenres() != null) {
                    // Names are joined with ", " and the trailing separator is cut: Drama and
                    // Comedy give "Drama, Comedy, ", then "Drama, Comedy". An empty list leaves
                    // "", and the length check skips the cut.
                    for (Genre genre : mediaDetail.getGenres()) {
                        allGenres += genre.getName() + ", ";
                    }
                    if (allGenres.length() >= 2) {
                        allGenres = allGenres.substring(0, allGenres.length() - 2);
                    }
                }
                tvGenres.setText(allGenres);

                SpannableStringBuilder builderTitleYear = getTitleAndYear(mediaDetail.getName(), mediaDetail.getYear());
                tvTitleAndYear.setText(builderTitleYear);

                tvDescription.setText(mediaDetail.getSynopsis());

                String allStars = "";
                if (mediaDetail.getActors() != null) {

                    for (Person actor : mediaDetail.getActors()) {
                        allStars += actor.getName() + ", ";
                    }
                    if (allStars.length() >= 2) {
                        allStars = allStars.substring(0, allStars.length() - 2);
                    }
                    // The cast line always ends with a period, so an empty actor list shows just
                    // ".".
                    allStars += ".";
                    tvStarring.setText(allStars);
                    tvStarring.setVisibility(View.VISIBLE);
                }else{
                    // INVISIBLE rather than GONE keeps the line's space in the layout when there
                    // is no cast list.
                    tvStarring.setVisibility(View.INVISIBLE);
                }


                String allDirections = "";
                if (mediaDetail.getDirectors() != null) {
                    for (Person actor : mediaDetail.getDirectors()) {
                        allDirections += actor.getName() + ", ";
                    }
                    if (allDirections.length() >= 2) {
                        allDirections = allDirections.substring(0, allDirections.length() - 2);
                    }
                    // Directors end with a period plus a newline, so the newline is part of the
                    // displayed text.
                    allDirections += ".\n";
                    tvDirection.setText(allDirections);
                    tvDirection.setVisibility(View.VISIBLE);
                }else{
                    tvDirection.setVisibility(View.INVISIBLE);
                }

                country = mediaDetail.getCountry();
            }

            if (mediaStream != null) {
                // Labels are added in this order: dubbed, national and subtitled, each only if its
                // flag is set, then the stream definition, which is always last.
                ArrayList<String> resolutions = new ArrayList<>();
                if (mediaStream.getDubbedInfo().hasFlag(MediaStream.DubbedInfo.DUBBED.getValue())) {
                    resolutions.add(getString(R.string.dubbed));
                }

                if (mediaStream.getDubbedInfo().hasFlag(MediaStream.DubbedInfo.NATIONAL.getValue())) {
                    resolutions.add(getString(R.string.national));
                }

                if (mediaStream.getDubbedInfo().hasFlag(MediaStream.DubbedInfo.SUBTITLED.getValue())) {
                    resolutions.add(getString(R.string.subtitled));
                }

                resolutions.add(mediaStream.getDefinition());

                createAndFillLabels(inflater, layoutLabels, resolutions);

                // Duration comes only from the stream, so without a stream it stays 0 and the
                // minutes part is left out.
                duration = mediaStream.getDuration();
            }
            tvCountryAndDuration.setText(getCountryAndDuration(country, duration));
        }
        return view;
    }

    @Override
    public String getTitle() {
        // The tab title comes from the application's shared string dictionary.
        return LookeApplication.StringsDictionary.get(R.string.title_tab_info);
    }

    /**
     * Builds "TITLE (year)" with the title uppercased, then styles the title bold and the
     * parenthesised year italic.
     */
    private SpannableStringBuilder getTitleAndYear(String title, int year) {
        String titleAndYear = String.format(Locale.getDefault(), "%s (%d)", title.toUpperCase(), year);
        SpannableStringBuilder builder = new SpannableStringBuilder(titleAndYear);
        StyleSpan boldTitle = new StyleSpan(Typeface.BOLD);
        StyleSpan italicYear = new StyleSpan(Typeface.ITALIC);

        // Bold covers the first title.length() characters and italic runs from title.length()+1 to
        // the end. For example, "Up" and 2009 give "UP (2009)": bold on 0–2 ("UP"), italic on 3–9
        // ("(2009)"), and the space at index 2 stays plain.
        builder.setSpan(boldTitle, 0, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(italicYear, title.length() + 1, titleAndYear.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    private void createAndFillLabels(final LayoutInflater inflater, final LinearLayout layoutLabels, final ArrayList<String> labels) {
        // Every label after the first gets a 12 dp left margin, so labels are spaced apart while
        // the first one sits at the container edge.
        for (int i = 0; i < labels.size(); i++) {
            final String label = labels.get(i);
            TextView textView = (TextView) inflater.inflate(R.layout.view_audio_label, layoutLabels, false);
            textView.setText(label);
            // The inflated view already carries LinearLayout params because it was inflated
            // against layoutLabels with attachToRoot false. They are copied so the margin can be
            // set.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(textView.getLayoutParams());
            if (i > 0) {
                params.leftMargin = (int) UIUtils.convertDpToPx(layoutLabels.getContext(), 12);
            }
            layoutLabels.addView(textView, params);
        }
    }

    /**
     * A positive duration adds a second line: country "X" and 95 give "X\n95 min". A duration of
     * zero or less returns the country alone.
     */
    private String getCountryAndDuration(String country, int duration) {
        if(duration > 0){
            return String.format(Locale.getDefault(), "%s\n%d min", country, duration);
        }else {
            return String.format( "%s", country);
        }
    }
    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }


}
