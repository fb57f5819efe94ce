/*
 * Fills SubscriptionsActivity's annotated view fields from its layout, adds a touch listener to
 * the loading overlay and a click listener to the gift-code purchase button, and clears all of
 * them in unbind. The one-argument constructor looks views up under the decor view, so the content
 * view must already be set. Only the two views that get listeners are kept in fields, because
 * unbind must detach those listeners.
 */
package br.com.fennobex.univer.ui.subscriptions;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.universal.univer.R;

public class SubscriptionsActivity_ViewBinding implements Unbinder {

  private SubscriptionsActivity target;

  private View view2131296900;

  private View view2131296514;

  @UiThread
  public SubscriptionsActivity_ViewBinding(SubscriptionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionsActivity_ViewBinding(final SubscriptionsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws when the id is absent or the view has another type,
    // and the quoted text names the field in the error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRecyclerSubscriptions = Utils.findRequiredViewAsType(source, R.id.recylcler_subscriptions, "field 'mRecyclerSubscriptions'", RecyclerView.class);
    target.mBtnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
    target.mLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.pb_loading_indicator, "field 'mLoadingIndicator'", ProgressBar.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'mErrorMessage'", TextView.class);
    target.mGiftCodeEdit = Utils.findRequiredViewAsType(source, R.id.editTextGiftCodeNumber, "field 'mGiftCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fl_loading_indicator, "field 'mFlLoadingIndicator' and method 'lockScreenTouchEvent'");
    target.mFlLoadingIndicator = Utils.castView(view, R.id.fl_loading_indicator, "field 'mFlLoadingIndicator'", FrameLayout.class);
    view2131296900 = view;
    // A plain touch listener with no debouncing, so every touch event reaches
    // lockScreenTouchEvent, and its true return consumes it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.lockScreenTouchEvent(touched, event);
      }
    });
    // The purchase button has no field in the activity; it is looked up only to wire
    // giftCodePurchaseButtonClick, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.buttonGiftCodePurchase, "method 'giftCodePurchaseButtonClick'");
    view2131296514 = view;
    // Debounced, so a double tap sends the gift code to the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.giftCodePurchaseButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionsActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The logout button's listener was set in onCreate, not here, so unbind clears the mBtnLogout
    // field but leaves that listener in place.
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mRecyclerSubscriptions = null;
    target.mBtnLogout = null;
    target.mLoadingIndicator = null;
    target.mErrorMessage = null;
    target.mGiftCodeEdit = null;
    target.mFlLoadingIndicator = null;

    view2131296900.setOnTouchListener(null);
    view2131296900 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
  }
}
