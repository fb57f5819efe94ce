/*
 * ButterKnife.bind(this) in ForgottenActivity uses this class to assign each bound view field from
 * the view tree and to route the button's clicks to doForgotten. unbind reverses those
 * assignments.
 */
package br.com.fennobex.looke.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennobex.looke.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class ForgottenActivity_ViewBinding implements Unbinder {
  private ForgottenActivity target;

  private View buttonForgottenView;

  public ForgottenActivity_ViewBinding(ForgottenActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ForgottenActivity_ViewBinding(final ForgottenActivity target, View source) {
    this.target = target;

    View view;
    // This one view serves both the mBtnForgotten field and the doForgotten click, so it is kept
    // in buttonForgottenView for unbind. findRequiredView throws if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.button_forgotten, "field 'mBtnForgotten' and method 'doForgotten'");
    target.mBtnForgotten = Utils.castView(view, R.id.button_forgotten, "field 'mBtnForgotten'", Button.class);
    buttonForgottenView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, which limits
    // duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doForgotten(clickedView);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container_forgotten, "field 'mContainer'", LinearLayout.class);
    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'mTextInputLayout'", TextInputLayout.class);
    target.mPhoneinput = Utils.findRequiredViewAsType(source, R.id.input_layout_pass_phone, "field 'mPhoneinput'", TextInputLayout.class);
    target.mLabelText = Utils.findRequiredViewAsType(source, R.id.txt_label_forgotten, "field 'mLabelText'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgottenActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnForgotten = null;
    target.mContainer = null;
    target.mTextInputLayout = null;
    target.mPhoneinput = null;
    target.mLabelText = null;

    buttonForgottenView.setOnClickListener(null);
    buttonForgottenView = null;
  }
}
