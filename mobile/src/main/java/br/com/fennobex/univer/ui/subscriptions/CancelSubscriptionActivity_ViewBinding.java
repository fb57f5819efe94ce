/*
 * Binds CancelSubscriptionActivity's annotated fields to views in its layout, attaches the close
 * and confirm click handlers, and undoes all of this in unbind. The one-argument constructor looks
 * views up under the window's decor view, so it must run after setContentView. The two clickable
 * views are kept in fields so that unbind can detach their listeners.
 */
package br.com.fennobex.univer.ui.subscriptions;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.universal.univer.R;

public class CancelSubscriptionActivity_ViewBinding implements Unbinder {

  private CancelSubscriptionActivity target;

  private View view2131296621;

  private View view2131296528;

  @UiThread
  public CancelSubscriptionActivity_ViewBinding(CancelSubscriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelSubscriptionActivity_ViewBinding(final CancelSubscriptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is missing
    // from the layout, so a renamed id breaks binding as the screen opens.
    view = Utils.findRequiredView(source, R.id.close, "field 'mButtonClose' and method 'dismissActivity'");
    target.mButtonClose = Utils.castView(view, R.id.close, "field 'mButtonClose'", ImageView.class);
    view2131296621 = view;
    // The debouncing listener ignores further clicks until the first one has been dispatched, so a
    // quick double tap on close calls dismissActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dismissActivity(clicked);
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.txt_label_title, "field 'mTextTitle'", TextView.class);
    target.mEditFeedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'mEditFeedback'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'mButtonConfirm' and method 'cancelSubscriptionConfirm'");
    target.mButtonConfirm = Utils.castView(view, R.id.button_confirm, "field 'mButtonConfirm'", Button.class);
    view2131296528 = view;
    // The same debouncing applies here, so a double tap on confirm does not stack two confirmation
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelSubscriptionConfirm(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelSubscriptionActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonClose = null;
    target.mTextTitle = null;
    target.mEditFeedback = null;
    target.mButtonConfirm = null;

    // The listeners are removed from the kept views, so those views no longer reach the activity
    // through them.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
