/*
 * Connects the fragment's RecyclerView field to the view with id rv_track_selector in the inflated
 * layout, and clears it again on unbind.
 */
package br.com.fennobex.looke.chromecast.trackselector;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.looke.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TrackSelectorFragment_ViewBinding implements Unbinder {
  private TrackSelectorFragment target;

  @UiThread
  public TrackSelectorFragment_ViewBinding(TrackSelectorFragment target, View source) {
    this.target = target;

    // The lookup fails if the layout lacks a RecyclerView with this id.
    target.mTrackSelectorRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_track_selector, "field 'mTrackSelectorRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackSelectorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind call throw instead of running twice.
    this.target = null;

    target.mTrackSelectorRecyclerView = null;
  }
}
