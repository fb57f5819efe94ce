/*
 * Exposes a final, typed handle to each view of the fragment_personal_data layout, plus two
 * bindable variables: a SignUpModel and a SignUpBaseContract.SignUpBaseViewPage handler. The
 * protected constructor stores the views that a concrete subclass passes in. The variables are
 * read through the getters and written only through the abstract setters, which that subclass
 * implements. Each inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_personal_data.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.models.SignUpModel;
import br.com.fennobex.looke.newSignUp.SignUpBaseContract;
import br.com.fennobex.looke.ui.components.ValidatedEditText;

public abstract class FragmentPersonalDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ValidatedEditText etBirthdate;

  @NonNull
  public final ValidatedEditText etCelphone;

  @NonNull
  public final ValidatedEditText etDocument;

  @NonNull
  public final ValidatedEditText etFirstName;

  @NonNull
  public final ValidatedEditText etLastName;

  @NonNull
  public final ValidatedEditText etPhone;

  @NonNull
  public final AppCompatRadioButton radioFemale;

  @NonNull
  public final AppCompatRadioButton radioMale;

  @NonNull
  public final RadioGroup radiogroupGender;

  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final TextView tvShowBirthDate;

  @NonNull
  public final TextView tvTitlePersonalData;

  /**
   * Protected so that the subclass setters can assign it; getSignUpModel returns whatever was last
   * stored, or null before any set.
   */
  @Bindable
  protected SignUpModel mSignUpModel;

  /**
   * Like the model, this is null until setHandler stores a value.
   */
  @Bindable
  protected SignUpBaseContract.SignUpBaseViewPage mHandler;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the views are stored exactly as the
   * subclass passes them.
   */
  protected FragmentPersonalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ValidatedEditText etBirthdate, ValidatedEditText etCelphone,
      ValidatedEditText etDocument, ValidatedEditText etFirstName, ValidatedEditText etLastName,
      ValidatedEditText etPhone, AppCompatRadioButton radioFemale, AppCompatRadioButton radioMale,
      RadioGroup radiogroupGender, ScrollView scrollRoot, TextView tvShowBirthDate,
      TextView tvTitlePersonalData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etBirthdate = etBirthdate;
    this.etCelphone = etCelphone;
    this.etDocument = etDocument;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.radiogroupGender = radiogroupGender;
    this.scrollRoot = scrollRoot;
    this.tvShowBirthDate = tvShowBirthDate;
    this.tvTitlePersonalData = tvTitlePersonalData;
  }

  @Nullable
  public SignUpModel getSignUpModel() {
    return mSignUpModel;
  }

  /**
   * Abstract, so the concrete subclass decides how the model is stored and what gets refreshed.
   */
  public abstract void setSignUpModel(@Nullable SignUpModel signUpModel);

  @Nullable
  public SignUpBaseContract.SignUpBaseViewPage getHandler() {
    return mHandler;
  }

  /**
   * Abstract for the same reason as setSignUpModel; the subclass supplies the body.
   */
  public abstract void setHandler(@Nullable SignUpBaseContract.SignUpBaseViewPage handler);

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default DataBindingComponent and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns its
    // binding typed as this class.
    return ViewDataBinding.<FragmentPersonalDataBinding>inflateInternal(inflater, R.layout.fragment_personal_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the detached two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate the layout without parent layout parameters and without
    // attaching it.
    return ViewDataBinding.<FragmentPersonalDataBinding>inflateInternal(inflater, R.layout.fragment_personal_data, null, false, component);
  }

  @NonNull
  public static FragmentPersonalDataBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view passed in must have been inflated from
    // fragment_personal_data.
    return (FragmentPersonalDataBinding)bind(component, view, R.layout.fragment_personal_data);
  }
}
