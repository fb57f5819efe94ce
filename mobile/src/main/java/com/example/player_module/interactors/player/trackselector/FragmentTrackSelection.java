/*
 * Shows a track picker for one renderer of an ExoPlayer DefaultTrackSelector. newInstance stores
 * the selector and renderer index on the fragment. onCreateView inflates the dialog layout, finds
 * the CustomTrackSelectorView inside it, and initialises that view with those two values, a
 * disable option and a resource-backed TrackNameProvider before returning it.
 */
package com.example.player_module.interactors.player.trackselector;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.player_module.R;
import com.example.player_module.interactors.player.TrackNameProvider;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class FragmentTrackSelection extends Fragment {

    /**
     * Index of the renderer whose tracks are listed; passed to the view's init unchanged.
     */
    private int mRenderIndex;
    private DefaultTrackSelector mDefaultTrackSelector;

    /**
     * The selector and index are written straight into fields, while the arguments Bundle is set
     * but left empty.
     */
    public static FragmentTrackSelection newInstance(DefaultTrackSelector defaultTrackSelector, int rendererIndex){
        Bundle args = new Bundle();
        FragmentTrackSelection fragment = new FragmentTrackSelection();
        fragment.setArguments(args);
        fragment.mRenderIndex = rendererIndex;
        fragment.mDefaultTrackSelector = defaultTrackSelector;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.track_selection_dialog, container, false);
        // The cast requires the layout to contain a CustomTrackSelectorView under this id; another
        // view type throws ClassCastException.
        CustomTrackSelectorView trackSelectorView = (CustomTrackSelectorView) dialogView.findViewById(R.id.custom_track_selection_view);
        // Runs before the options below, so the view is bound to the selector and renderer before
        // its display settings are applied.
        trackSelectorView.init(mDefaultTrackSelector, mRenderIndex);
        // Adds the choice to turn the renderer off alongside its tracks.
        trackSelectorView.setShowDisableOption(true);
        // Track labels are built from this fragment's current resources, so they follow the active
        // locale.
        trackSelectorView.setTrackNameProvider(new TrackNameProvider(getContext().getResources()));
        return trackSelectorView;
    }
}
