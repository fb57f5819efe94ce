/*
 * Butter Knife binding that looks up the activity's view pager and tab layout, then nulls those
 * fields on unbind, and a second unbind throws.
 */
package br.com.fennobex.looke.chromecast.trackselector;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import br.com.fennobex.looke.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class TrackSelectorActivity_ViewBinding implements Unbinder {
  private TrackSelectorActivity target;

  /**
   * With no explicit root view, the lookups search the activity window's decor view.
   */
  public TrackSelectorActivity_ViewBinding(TrackSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrackSelectorActivity_ViewBinding(TrackSelectorActivity target, View source) {
    this.target = target;

    target.mSelectorViewPager = Utils.findRequiredViewAsType(source, R.id.vp_selectors, "field 'mSelectorViewPager'", ViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_sliding, "field 'mSlidingTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TrackSelectorActivity target = this.target;
    // Because target is nulled right after this check, a second call to unbind fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectorViewPager = null;
    target.mSlidingTabLayout = null;
  }
}
