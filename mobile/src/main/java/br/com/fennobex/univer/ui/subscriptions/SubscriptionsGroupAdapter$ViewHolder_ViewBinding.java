/*
 * Fills a subscription cell's view holder by finding each required child view by id, casting it to
 * the field's type and storing it in the holder, then reading three prompt strings from the cell's
 * resources. unbind releases the view references and can run only once per binding.
 */
package br.com.fennobex.univer.ui.subscriptions;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.universal.univer.R;

public class SubscriptionsGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubscriptionsGroupAdapter.ViewHolder target;

  public SubscriptionsGroupAdapter$ViewHolder_ViewBinding(SubscriptionsGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id or the view has another type, the call
    // throws, and the quoted field name appears in that error. The cell layout must therefore
    // contain all seven ids.
    target.planName = Utils.findRequiredViewAsType(source, R.id.text_plan_name, "field 'planName'", TextView.class);
    target.planPrice = Utils.findRequiredViewAsType(source, R.id.text_plan_price, "field 'planPrice'", TextView.class);
    target.planDescription = Utils.findRequiredViewAsType(source, R.id.text_plan_description, "field 'planDescription'", TextView.class);
    target.frameShortDescription = Utils.findRequiredViewAsType(source, R.id.fl_short_description, "field 'frameShortDescription'", FrameLayout.class);
    target.wrapperContent = Utils.findRequiredViewAsType(source, R.id.ll_wrapper_content, "field 'wrapperContent'", LinearLayout.class);
    target.textShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_short_description, "field 'textShortDescription'", TextView.class);
    target.textFreePeriod = Utils.findRequiredViewAsType(source, R.id.text_plan_free_period, "field 'textFreePeriod'", TextView.class);
    // Strings are read through the source view's context, so they follow that context's resource
    // configuration, such as its locale.
    Resources res = source.getContext().getResources();
    target.strCreditCardDescription = res.getString(R.string.prompt_subscription_creditcard_description);
    target.strCreditCardOrPaymentTicketDescription = res.getString(R.string.prompt_subscription_creditcard_or_paymentticket_description);
    target.strFreePeriod = res.getString(R.string.prompt_free_period);
  }

  @Override
  public void unbind() {
    SubscriptionsGroupAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently. The target is dropped before its fields
    // are cleared, so the binding keeps no reference to the holder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven view fields are cleared; the three string fields keep their values.
    target.planName = null;
    target.planPrice = null;
    target.planDescription = null;
    target.frameShortDescription = null;
    target.wrapperContent = null;
    target.textShortDescription = null;
    target.textFreePeriod = null;
  }
}
