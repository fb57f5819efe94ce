/*
 * Ties a CommentSlidePagerFragment to its inflated layout. The constructor finds the RecyclerView
 * and the two arrow ImageViews by id, stores them in the fragment's fields, and sends taps on the
 * arrows to navigationToRight and navigationToLeft. unbind undoes all of this exactly once: it
 * clears the fragment's view fields and removes the click listeners.
 */
package br.com.fennobex.univer.newDetails;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.universal.univer.R;

public class CommentSlidePagerFragment_ViewBinding implements Unbinder {
  private CommentSlidePagerFragment target;

  /**
   * Kept so that unbind can still remove the right arrow's listener after the fragment's field has
   * been cleared.
   */
  private View view7f0902f2;

  /**
   * Same as above, for the left arrow.
   */
  private View view7f0902f1;

  @UiThread
  public CommentSlidePagerFragment_ViewBinding(final CommentSlidePagerFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when source lacks the id, and the message names the field, so
    // a bad layout fails at bind time rather than leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pager_comments, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_comment_click_right, "field 'mButtonClickRight' and method 'navigationToRight'");
    target.mButtonClickRight = Utils.castView(view, R.id.img_comment_click_right, "field 'mButtonClickRight'", ImageView.class);
    view7f0902f2 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not fire two
    // scrolls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigationToRight(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_comment_click_left, "field 'mButtonClickLeft' and method 'navigationToLeft'");
    target.mButtonClickLeft = Utils.castView(view, R.id.img_comment_click_left, "field 'mButtonClickLeft'", ImageView.class);
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigationToLeft(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSlidePagerFragment target = this.target;
    // target is cleared first, so a second unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mButtonClickRight = null;
    target.mButtonClickLeft = null;

    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
  }
}
