/*
 * Butter Knife binding that finds the holder's text view and radio button inside an item view and
 * later nulls them; each binding may be unbound only once.
 */
package br.com.fennobex.looke.chromecast.trackselector;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import br.com.fennobex.looke.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TrackAdapter$TrackViewHolder_ViewBinding implements Unbinder {
  private TrackAdapter.TrackViewHolder target;

  public TrackAdapter$TrackViewHolder_ViewBinding(TrackAdapter.TrackViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description goes into the error Butter Knife raises when the view is absent
    // or has the wrong type.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mTextView'", TextView.class);
    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'mRadioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    TrackAdapter.TrackViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mRadioButton = null;
  }
}
