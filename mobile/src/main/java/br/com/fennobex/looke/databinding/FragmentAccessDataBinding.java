/*
 * Binds the fragment_access_data layout: a continue button, email and password fields each with a
 * confirmation field, a title and the scrolling root. It also carries two bindable values, a
 * SignUpBaseContract.SignUpBaseViewPage handler and a SignUpModel. Setters are abstract, so the
 * concrete subclass for this layout decides how a new value is stored and rebound. Getters just
 * return the stored fields. Static inflate and bind methods create or attach the binding through
 * ViewDataBinding by layout id.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.models.SignUpModel;
import br.com.fennobex.looke.newSignUp.SignUpBaseContract;
import br.com.fennobex.looke.ui.components.ValidatedEditText;

public abstract class FragmentAccessDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ValidatedEditText etConfirmEmail;

  @NonNull
  public final ValidatedEditText etConfirmPassword;

  @NonNull
  public final ValidatedEditText etEmail;

  @NonNull
  public final ValidatedEditText etPassword;

  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final TextView tvTitleAccessData;

  /**
   * Protected so the subclass setter can write it; getHandler returns whatever was last stored,
   * including null.
   */
  @Bindable
  protected SignUpBaseContract.SignUpBaseViewPage mHandler;

  /**
   * Written by the subclass in setSignUpModel and read back by getSignUpModel.
   */
  @Bindable
  protected SignUpModel mSignUpModel;

  protected FragmentAccessDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ValidatedEditText etConfirmEmail, ValidatedEditText etConfirmPassword,
      ValidatedEditText etEmail, ValidatedEditText etPassword, ScrollView scrollRoot,
      TextView tvTitleAccessData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etConfirmEmail = etConfirmEmail;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.scrollRoot = scrollRoot;
    this.tvTitleAccessData = tvTitleAccessData;
  }

  /**
   * Null is accepted, so anything reading the model must cope with it being absent.
   */
  public abstract void setSignUpModel(@Nullable SignUpModel signUpModel);

  @Nullable
  public SignUpModel getSignUpModel() {
    // Returns the field directly and starts no binding work.
    return mSignUpModel;
  }

  public abstract void setHandler(@Nullable SignUpBaseContract.SignUpBaseViewPage handler);

  @Nullable
  public SignUpBaseContract.SignUpBaseViewPage getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentAccessDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return ViewDataBinding.<FragmentAccessDataBinding>inflateInternal(inflater, R.layout.fragment_access_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccessDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back detached.
    return ViewDataBinding.<FragmentAccessDataBinding>inflateInternal(inflater, R.layout.fragment_access_data, null, false, component);
  }

  public static FragmentAccessDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccessDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view; the cast narrows the base
    // ViewDataBinding result.
    return (FragmentAccessDataBinding)bind(component, view, R.layout.fragment_access_data);
  }
}
