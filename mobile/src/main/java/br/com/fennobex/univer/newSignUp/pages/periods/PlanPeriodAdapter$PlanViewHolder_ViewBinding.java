/*
 * Looks up the five views of a PlanPeriodAdapter.PlanViewHolder in its item view, stores them in
 * the holder's package-visible fields, and clears them again on unbind. ButterKnife.bind in the
 * holder's constructor creates this binder. Each lookup throws an exception naming the field if
 * the id is missing or the view has another type.
 */
package br.com.fennobex.univer.newSignUp.pages.periods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.universal.univer.R;

public class PlanPeriodAdapter$PlanViewHolder_ViewBinding implements Unbinder {
  private PlanPeriodAdapter.PlanViewHolder target;

  public PlanPeriodAdapter$PlanViewHolder_ViewBinding(PlanPeriodAdapter.PlanViewHolder target, View source) {
    this.target = target;

    target.mPlanDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.sub_plan_description, "field 'mPlanDescriptionTextView'", TextView.class);
    target.mPlanPeriodTextView = Utils.findRequiredViewAsType(source, R.id.sub_plan_period, "field 'mPlanPeriodTextView'", TextView.class);
    target.mPlanInfoTextView = Utils.findRequiredViewAsType(source, R.id.sub_plan_info, "field 'mPlanInfoTextView'", TextView.class);
    target.mViewStamp = Utils.findRequiredViewAsType(source, R.id.sub_plan_stamp, "field 'mViewStamp'", ViewGroup.class);
    target.mDecoratorTextView = Utils.findRequiredViewAsType(source, R.id.decorator_textView, "field 'mDecoratorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanPeriodAdapter.PlanViewHolder target = this.target;
    // A second unbind throws instead of passing silently. The target is nulled before the fields,
    // so the binder no longer refers to the holder, and the holder's fields no longer refer to the
    // views.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlanDescriptionTextView = null;
    target.mPlanPeriodTextView = null;
    target.mPlanInfoTextView = null;
    target.mViewStamp = null;
    target.mDecoratorTextView = null;
  }
}
