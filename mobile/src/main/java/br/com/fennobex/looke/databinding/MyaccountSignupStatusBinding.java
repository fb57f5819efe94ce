/*
 * Gives typed access to the views of the myaccount_signup_status layout: one public final field
 * per view that has an id, plus the nested binding of the included signature_unavailabler layout.
 * Callers get an instance from inflate, which builds the view tree from the layout resource, or
 * from bind, which wraps a view already inflated from that layout. Each overload without a
 * component argument passes DataBindingUtil's default component to the overload that takes one. A
 * concrete subclass fills every field through the protected constructor.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.looke.R;

public abstract class MyaccountSignupStatusBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  /**
   * Holds a nested binding object rather than a View, so the included layout's own views are
   * reached through its fields, for example incSignatureUnavailabler.notFoundTextView.
   */
  @NonNull
  public final SignatureUnavailablerBinding incSignatureUnavailabler;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final AppCompatTextView noResultsReceived;

  @NonNull
  public final RecyclerView subscriptionsRecyclerView;

  protected MyaccountSignupStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideEnd, Guideline guideStart, SignatureUnavailablerBinding incSignatureUnavailabler,
      ProgressBar loadingSpinner, ImageView logoImg, Toolbar mainToolbar,
      AppCompatTextView noResultsReceived, RecyclerView subscriptionsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.incSignatureUnavailabler = incSignatureUnavailabler;
    // Makes this binding the container of the included binding, so the base class can route the
    // child's rebind requests through this parent.
    setContainedBinding(this.incSignatureUnavailabler);
    this.loadingSpinner = loadingSpinner;
    this.logoImg = logoImg;
    this.mainToolbar = mainToolbar;
    this.noResultsReceived = noResultsReceived;
    this.subscriptionsRecyclerView = subscriptionsRecyclerView;
  }

  @NonNull
  public static MyaccountSignupStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, LayoutInflater uses root only to build layout
    // params and does not add the returned view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyaccountSignupStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout must be myaccount_signup_status, because the result is cast to this
    // binding type.
    return ViewDataBinding.<MyaccountSignupStatusBinding>inflateInternal(inflater, R.layout.myaccount_signup_status, root, attachToRoot, component);
  }

  @NonNull
  public static MyaccountSignupStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyaccountSignupStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view gets no parent layout params and is not
    // attached anywhere.
    return ViewDataBinding.<MyaccountSignupStatusBinding>inflateInternal(inflater, R.layout.myaccount_signup_status, null, false, component);
  }

  public static MyaccountSignupStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyaccountSignupStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. That view must come from myaccount_signup_status, because the result
    // is cast to this type.
    return (MyaccountSignupStatusBinding)bind(component, view, R.layout.myaccount_signup_status);
  }
}
