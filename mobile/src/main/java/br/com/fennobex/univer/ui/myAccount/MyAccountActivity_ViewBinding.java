/*
 * Binds MyAccountActivity's annotated fields and click handlers to its layout and releases them
 * again. The constructor looks up each view by id, requiring it to exist and to have the declared
 * type. It wires the close, cancel and reactivate views to the activity's handlers through
 * debouncing listeners, and it reads two status strings from resources. unbind nulls every view
 * field and detaches those three listeners; the three clickable views are kept in fields only so
 * that unbind can reach them.
 */
package br.com.fennobex.univer.ui.myAccount;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.universal.univer.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  private View view7f09016d;

  private View view7f0900e9;

  private View view7f0900f5;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is absent or the view is not a TextView.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'mTextTitle'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.close, "field 'mBtnClose' and method 'dismissActivity'");
    target.mBtnClose = Utils.castView(view, R.id.close, "field 'mBtnClose'", ImageView.class);
    view7f09016d = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dismissActivity(clicked);
      }
    });
    target.mViewUserInfo = Utils.findRequiredView(source, R.id.view_user_info, "field 'mViewUserInfo'");
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'mTextName'", TextView.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.text_useraddress, "field 'mTextAddress'", TextView.class);
    target.mTextEmail = Utils.findRequiredViewAsType(source, R.id.text_useremail, "field 'mTextEmail'", TextView.class);
    target.mViewUserSubscription = Utils.findRequiredView(source, R.id.view_user_subscription, "field 'mViewUserSubscription'");
    target.mTextPlanName = Utils.findRequiredViewAsType(source, R.id.text_plan_name, "field 'mTextPlanName'", TextView.class);
    target.mTextPlanPrice = Utils.findRequiredViewAsType(source, R.id.text_plan_price, "field 'mTextPlanPrice'", TextView.class);
    target.mTextPlanDescription = Utils.findRequiredViewAsType(source, R.id.text_plan_description, "field 'mTextPlanDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_subscription, "field 'mButtonCancelSubscription' and method 'cancelSubscription'");
    target.mButtonCancelSubscription = Utils.castView(view, R.id.btn_cancel_subscription, "field 'mButtonCancelSubscription'", Button.class);
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelSubscription(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reactive_subscription, "field 'mButtonReactiveSubscription' and method 'reactiveSubscription'");
    target.mButtonReactiveSubscription = Utils.castView(view, R.id.btn_reactive_subscription, "field 'mButtonReactiveSubscription'", Button.class);
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reactiveSubscription(clicked);
      }
    });
    target.mViewSubscriptionStatus = Utils.findRequiredView(source, R.id.view_subscription_status, "field 'mViewSubscriptionStatus'");
    target.mTextSubscriptionStatus = Utils.findRequiredViewAsType(source, R.id.text_subscription_status, "field 'mTextSubscriptionStatus'", TextView.class);
    // The strings are read once, at bind time, from the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mSubscriptionStatus = res.getString(R.string.prompt_subscription_status);
    target.mSubscriptionStatusCanceled = res.getString(R.string.prompt_subscription_status_canceled);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mBtnClose = null;
    target.mViewUserInfo = null;
    target.mTextName = null;
    target.mTextAddress = null;
    target.mTextEmail = null;
    target.mViewUserSubscription = null;
    target.mTextPlanName = null;
    target.mTextPlanPrice = null;
    target.mTextPlanDescription = null;
    target.mButtonCancelSubscription = null;
    target.mButtonReactiveSubscription = null;
    target.mViewSubscriptionStatus = null;
    target.mTextSubscriptionStatus = null;

    // Listeners are detached so the views no longer call back into the activity.
    view7f09016d.setOnClickListener(null);
    view7f09016d = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
  }
}
