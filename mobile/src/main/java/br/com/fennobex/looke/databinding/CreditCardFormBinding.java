/*
 * Gives typed access to the credit_card_form layout: its root LinearLayout and four
 * ValidatedEditText fields whose ids name a holder name, card number, expiration and CVV. Static
 * inflate and bind methods create or attach the binding. Each path ends in a ViewDataBinding call
 * keyed by R.layout.credit_card_form, which builds the concrete subclass that fills the fields.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.ui.components.ValidatedEditText;

public abstract class CreditCardFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout creditCardFormRoot;

  @NonNull
  public final ValidatedEditText etCardNumber;

  @NonNull
  public final ValidatedEditText etCreditCardCvv;

  @NonNull
  public final ValidatedEditText etExpiration;

  @NonNull
  public final ValidatedEditText etName;

  /**
   * The subclass passes the views in this parameter order, which differs from the order their ids
   * are mapped, so each argument must match its named field.
   */
  protected CreditCardFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout creditCardFormRoot, ValidatedEditText etCardNumber,
      ValidatedEditText etCreditCardCvv, ValidatedEditText etExpiration,
      ValidatedEditText etName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditCardFormRoot = creditCardFormRoot;
    this.etCardNumber = etCardNumber;
    this.etCreditCardCvv = etCreditCardCvv;
    this.etExpiration = etExpiration;
    this.etName = etName;
  }

  @NonNull
  public static CreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the form is added to root; with false root only supplies layout
    // params.
    return ViewDataBinding.<CreditCardFormBinding>inflateInternal(inflater, R.layout.credit_card_form, root, attachToRoot, component);
  }

  @NonNull
  public static CreditCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the form detached, with no parent used for layout params.
    return ViewDataBinding.<CreditCardFormBinding>inflateInternal(inflater, R.layout.credit_card_form, null, false, component);
  }

  public static CreditCardFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by layout id; the cast narrows its ViewDataBinding
    // result.
    return (CreditCardFormBinding)bind(component, view, R.layout.credit_card_form);
  }
}
