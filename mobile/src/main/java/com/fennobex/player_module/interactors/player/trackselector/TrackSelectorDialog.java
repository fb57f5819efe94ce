/*
 * newInstance stores the DefaultTrackSelector; onCreateDialog then walks its current mapped track
 * info and, for each audio or text renderer with at least one track group, adds a title and a
 * VideoTrackSelectorView bound to that renderer index. The views are collected so OK applies all
 * of them together, while Cancel applies nothing.
 */
package com.fennobex.player_module.interactors.player.trackselector;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the audio and subtitle tracks of the current media, one list per renderer, and applies
 * the choice to the track selector on OK.
 */
public class TrackSelectorDialog extends DialogFragment {

    /**
     * Set only by newInstance and not saved in a Bundle, so it is null after the system re-creates
     * the fragment.
     */
    private DefaultTrackSelector mTrackSelector;

    /**
     * A fragment made with the plain constructor has no selector and closes itself in onCreate.
     */
    public static TrackSelectorDialog newInstance(DefaultTrackSelector trackSelector) {
        TrackSelectorDialog trackSelectorDialog = new TrackSelectorDialog();
        trackSelectorDialog.mTrackSelector = trackSelector;
        return trackSelectorDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The selector is not kept across re-creation, so a restored dialog closes itself.
        if (mTrackSelector == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        List<VideoTrackSelectorView> selectorViews = new ArrayList<>();

        // Mapped track info is null before the player has selected tracks, which gives a dialog
        // with only OK and Cancel.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
                mTrackSelector != null ? mTrackSelector.getCurrentMappedTrackInfo() : null;
        if (mappedTrackInfo != null) {
            for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                int type = mappedTrackInfo.getRendererType(i);
                // Video and other renderer types are skipped, as are renderers with no tracks, so
                // i is a renderer index, not a position in the dialog.
                if ((type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT) && mappedTrackInfo.getTrackGroups(i).length > 0) {
                    TextView title = new TextView(context);
                    // The titles come from ExoPlayer UI's own string resources, imported as its R
                    // class.
                    title.setText(type == C.TRACK_TYPE_AUDIO ? R.string.exo_track_selection_title_audio : R.string.exo_track_selection_title_text);
                    VideoTrackSelectorView selectorView = new VideoTrackSelectorView(context);
                    selectorView.init(mTrackSelector, i);
                    // Subtitles can be switched off; audio cannot.
                    selectorView.setShowDisableOption(type == C.TRACK_TYPE_TEXT);
                    layout.addView(title);
                    layout.addView(selectorView);
                    // Kept so the OK handler can reach each view after the layout is built.
                    selectorViews.add(selectorView);
                }
            }
        }

        ScrollView scrollView = new ScrollView(context);
        // A ScrollView takes a single child, hence the LinearLayout around all titles and views;
        // it keeps long track lists reachable.
        scrollView.addView(layout);
        return new AlertDialog.Builder(context)
                .setView(scrollView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    for (VideoTrackSelectorView selectorView : selectorViews) {
                        // Each view applies only its own renderer's choice, in renderer order.
                        selectorView.applySelection();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
