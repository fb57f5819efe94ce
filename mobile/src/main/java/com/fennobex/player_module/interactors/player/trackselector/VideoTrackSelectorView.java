/*
 * Builds a dialog that shows ExoPlayer's track list for one renderer of a DefaultTrackSelector and
 * writes the user's choice back into that selector's parameters. getDialog creates the view and
 * seeds it through init from the selector's current mapped track info and its override for the
 * renderer. It then wires the OK button to applySelection. The selector and renderer index stored
 * by init are the only state applySelection reads, so init must run before the dialog can be
 * confirmed.
 */
package com.fennobex.player_module.interactors.player.trackselector;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Pair;

import com.fennobex.player_module.interactors.player.events.OnTrackSelected;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

/**
 * Track list of one renderer. The dialog applies the chosen tracks to the selector on OK and
 * posts OnTrackSelected for the first chosen track.
 */
public class VideoTrackSelectorView extends TrackSelectionView {

    /**
     * Stored by init so that applySelection rebuilds the parameters of the same selector the view
     * was seeded from.
     */
    private DefaultTrackSelector mTrackSelector;
    /**
     * Used both to look up the renderer's track groups and to address its renderer-level flags and
     * overrides.
     */
    private int mRendererIndex;

    public VideoTrackSelectorView(Context context) {
        super(context);
    }

    /**
     * Returns the dialog together with its view, so the caller can show the dialog and still reach
     * the view, which is already seeded.
     */
    public static Pair<AlertDialog, VideoTrackSelectorView> getDialog(Activity activity, CharSequence title,
                                                                     DefaultTrackSelector trackSelector, int rendererIndex) {
        VideoTrackSelectorView selectorView = new VideoTrackSelectorView(activity);
        selectorView.init(trackSelector, rendererIndex);

        // Only the positive button applies the choice. Cancel has a null listener and only
        // dismisses, so the selector's parameters stay as they were.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(selectorView)
                .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> selectorView.applySelection())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        return Pair.create(dialog, selectorView);
    }

    /**
     * Requires the selector to already have mapped track info, because the result of
     * getCurrentMappedTrackInfo is used here without a null check.
     */
    void init(DefaultTrackSelector trackSelector, int rendererIndex) {
        mTrackSelector = trackSelector;
        mRendererIndex = rendererIndex;
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        // There is at most one override for these groups. None becomes an empty list, which the
        // view shows as no explicit track choice.
        DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(rendererIndex, trackGroups);
        init(mappedTrackInfo, rendererIndex, parameters.getRendererDisabled(rendererIndex),
                override == null ? Collections.emptyList() : Collections.singletonList(override),
                null, null);
    }

    /**
     * Replaces the renderer's state rather than merging into it: every override for the renderer
     * is cleared, then only the view's first override is added back.
     */
    void applySelection() {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = mTrackSelector.getCurrentMappedTrackInfo();
        // If the selector has no mapped tracks any more, the choice is dropped: no parameters
        // change and no event is posted.
        if (mappedTrackInfo == null) {
            return;
        }
        // The groups are read again at apply time, and the override is keyed by them.
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(mRendererIndex);
        List<DefaultTrackSelector.SelectionOverride> overrides = getOverrides();
        // The disabled flag is taken from the view, so choosing the view's disable option turns
        // the renderer off even when there is no override.
        DefaultTrackSelector.ParametersBuilder builder = mTrackSelector.buildUponParameters()
                .setRendererDisabled(mRendererIndex, getIsDisabled())
                .clearSelectionOverrides(mRendererIndex);
        // An empty list leaves only the cleared overrides and the disabled flag in effect, and
        // posts no OnTrackSelected.
        if (!overrides.isEmpty()) {
            // Any overrides after the first are ignored.
            DefaultTrackSelector.SelectionOverride override = overrides.get(0);
            builder.setSelectionOverride(mRendererIndex, trackGroups, override);
            // Reports the Format of the first track index in the override, with the renderer type.
            // For example, group 1 with tracks {2,3} reports track 2 of group 1. The event is
            // posted before the new parameters are set.
            EventBus.getDefault().post(new OnTrackSelected(
                    trackGroups.get(override.groupIndex).getFormat(override.tracks[0]),
                    mappedTrackInfo.getRendererType(mRendererIndex)));
        }
        // Nothing changes in the selector until this call hands it the built parameters.
        mTrackSelector.setParameters(builder);
    }
}
