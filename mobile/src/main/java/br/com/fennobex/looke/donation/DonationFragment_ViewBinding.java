/*
 * Binds DonationFragment's views and click handlers for ButterKnife.bind, which finds this class
 * by the target's name followed by _ViewBinding. The constructor looks up each required view in
 * the inflated layout and assigns it to the fragment's field. It also wires the donate, one-click
 * and amount buttons to the fragment's methods, and unbind undoes all of it. Each clickable view
 * is kept in its own field so unbind can detach that view's listener.
 */
package br.com.fennobex.looke.donation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.ui.components.ValidatedEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DonationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private DonationFragment target;

  /**
   * This field and the eight after it hold the clickable views, so unbind can remove each listener
   * and drop the reference back to the fragment.
   */
  private View viewDoDonation;

  private View viewOneClickDonation;

  private View viewRb10;

  private View viewRb30;

  private View viewRb50;

  private View viewRb100;

  private View viewRb500;

  private View viewRb1000;

  private View viewOtherValue;

  @UiThread
  public DonationFragment_ViewBinding(final DonationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in the error, so a layout mismatch fails at bind time.
    target.mDonationValueTextView = Utils.findRequiredViewAsType(source, R.id.tv_donation_value, "field 'mDonationValueTextView'", TextView.class);
    // Plain findRequiredView is used for fields typed as View, where no cast is needed.
    target.mRootView = Utils.findRequiredView(source, R.id.rl_donation_root, "field 'mRootView'");
    target.mOtherValueTextView = Utils.findRequiredViewAsType(source, R.id.et_other_value, "field 'mOtherValueTextView'", TextView.class);
    target.mValuesRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_values, "field 'mValuesRadioGroup'", RadioGroup.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEditText'", ValidatedEditText.class);
    target.mCardNumberEditText = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'mCardNumberEditText'", ValidatedEditText.class);
    target.mExpirationEditText = Utils.findRequiredViewAsType(source, R.id.et_expiration, "field 'mExpirationEditText'", ValidatedEditText.class);
    target.mCvvEditText = Utils.findRequiredViewAsType(source, R.id.et_credit_card_cvv, "field 'mCvvEditText'", ValidatedEditText.class);
    target.mOneClickForm = Utils.findRequiredView(source, R.id.fl_oneclick_form, "field 'mOneClickForm'");
    target.mMaskedCreditCardTextView = Utils.findRequiredViewAsType(source, R.id.tv_maskedCreditCard, "field 'mMaskedCreditCardTextView'", TextView.class);
    target.mOneClickCvvEditText = Utils.findRequiredViewAsType(source, R.id.et_oneclick_credit_card_cvv, "field 'mOneClickCvvEditText'", ValidatedEditText.class);
    target.mChkOneClick = Utils.findRequiredViewAsType(source, R.id.chk_oneclick, "field 'mChkOneClick'", CheckBox.class);
    // The local view variable is reused for each button, and the same missing-view rule applies
    // with the method name in the error text.
    view = Utils.findRequiredView(source, R.id.bt_do_donation, "method 'doDonation'");
    viewDoDonation = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been handled on the main thread, so a quick double tap here triggers one doDonation
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doDonation(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_oneclick_donation, "method 'doOneClickDonation'");
    viewOneClickDonation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doOneClickDonation(clicked);
      }
    });
    // All seven amount views share onValueSelected, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rb_10, "method 'onValueSelected'");
    viewRb10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onValueSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_30, "method 'onValueSelected'");
    viewRb30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onValueSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_50, "method 'onValueSelected'");
    viewRb50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onValueSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_100, "method 'onValueSelected'");
    viewRb100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onValueSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_500, "method 'onValueSelected'");
    viewRb500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onValueSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_1000, "method 'onValueSelected'");
    viewRb1000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onValueSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_other_value, "method 'onValueSelected'");
    viewOtherValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onValueSelected(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationFragment target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first and the local copy is used below, so the binding holds no
    // reference to the fragment from this point on.
    this.target = null;

    // Nulling the fields stops the retained fragment from holding views of a destroyed hierarchy.
    target.mDonationValueTextView = null;
    target.mRootView = null;
    target.mOtherValueTextView = null;
    target.mValuesRadioGroup = null;
    target.mNameEditText = null;
    target.mCardNumberEditText = null;
    target.mExpirationEditText = null;
    target.mCvvEditText = null;
    target.mOneClickForm = null;
    target.mMaskedCreditCardTextView = null;
    target.mOneClickCvvEditText = null;
    target.mChkOneClick = null;

    // Removing each listener breaks the link from the view back to the fragment, and then the
    // field itself is dropped.
    viewDoDonation.setOnClickListener(null);
    viewDoDonation = null;
    viewOneClickDonation.setOnClickListener(null);
    viewOneClickDonation = null;
    viewRb10.setOnClickListener(null);
    viewRb10 = null;
    viewRb30.setOnClickListener(null);
    viewRb30 = null;
    viewRb50.setOnClickListener(null);
    viewRb50 = null;
    viewRb100.setOnClickListener(null);
    viewRb100 = null;
    viewRb500.setOnClickListener(null);
    viewRb500 = null;
    viewRb1000.setOnClickListener(null);
    viewRb1000 = null;
    viewOtherValue.setOnClickListener(null);
    viewOtherValue = null;
  }
}
