/*
 * Holds typed references to the views of the content_form_international layout and offers static
 * factories that inflate that layout or attach to a view already built from it. Every inflate and
 * bind overload ends in a ViewDataBinding call keyed by R.layout.content_form_international. That
 * call yields the concrete subclass, which fills the final fields through the protected
 * constructor. The included email and password form is exposed as its own binding and registered
 * as a child, so its updates run together with this one.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.ui.components.ValidatedEditText;
import br.com.fennobex.univer.ui.components.ValidatedEdtText;

public abstract class ContentFormInternationalBinding extends ViewDataBinding {
  @NonNull
  public final ContentFormEmailPasswordBinding contentEmailPassword;

  @NonNull
  public final ValidatedEditText etBirthDate;

  @NonNull
  public final ValidatedEdtText etCelphone;

  @NonNull
  public final ValidatedEdtText etDocument;

  @NonNull
  public final ValidatedEditText etFirstName;

  @NonNull
  public final ValidatedEditText etLastName;

  @NonNull
  public final ValidatedEdtText etZipCode;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final LinearLayout rootForm;

  @NonNull
  public final ValidatedEdtText textAddress;

  @NonNull
  public final ValidatedEdtText textAddressCity;

  @NonNull
  public final ValidatedEdtText textAddressState;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve;
   * ContentFormInternationalBindingImpl passes 1, the slot it uses for the included binding.
   */
  protected ContentFormInternationalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentFormEmailPasswordBinding contentEmailPassword, ValidatedEditText etBirthDate,
      ValidatedEdtText etCelphone, ValidatedEdtText etDocument, ValidatedEditText etFirstName,
      ValidatedEditText etLastName, ValidatedEdtText etZipCode, RadioButton radioFemale,
      RadioButton radioMale, LinearLayout rootForm, ValidatedEdtText textAddress,
      ValidatedEdtText textAddressCity, ValidatedEdtText textAddressState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEmailPassword = contentEmailPassword;
    // Marking the included binding as contained makes a rebind requested by the child go through
    // this parent instead of being scheduled on its own.
    setContainedBinding(this.contentEmailPassword);
    this.etBirthDate = etBirthDate;
    this.etCelphone = etCelphone;
    this.etDocument = etDocument;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etZipCode = etZipCode;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.rootForm = rootForm;
    this.textAddress = textAddress;
    this.textAddressCity = textAddressCity;
    this.textAddressState = textAddressState;
  }

  @NonNull
  public static ContentFormInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentFormInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding mapped to it; with
    // attachToRoot true the view is added to root, with false root only supplies layout params.
    return ViewDataBinding.<ContentFormInternationalBinding>inflateInternal(inflater, R.layout.content_form_international, root, attachToRoot, component);
  }

  @NonNull
  public static ContentFormInternationalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentFormInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back detached and its layout params are not
    // resolved against any parent.
    return ViewDataBinding.<ContentFormInternationalBinding>inflateInternal(inflater, R.layout.content_form_international, null, false, component);
  }

  public static ContentFormInternationalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentFormInternationalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id on an existing view; the cast is
    // needed because it returns a plain ViewDataBinding.
    return (ContentFormInternationalBinding)bind(component, view, R.layout.content_form_international);
  }
}
