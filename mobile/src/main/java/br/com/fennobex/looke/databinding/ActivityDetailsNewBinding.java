/*
 * Exposes the views and three boolean state flags of the activity_details_new layout through data
 * binding. The static inflate and bind methods create an instance for that layout or attach one to
 * it, and each shorter form fills in the default binding component. The setters are abstract so
 * the concrete subclass can mark the matching state for rebinding, while the getters just return
 * the stored fields. The included content_detail_activity layout is held as its own binding and
 * registered as contained, so it follows this one.
 */
package br.com.fennobex.looke.databinding;

import androidx.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class ActivityDetailsNewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ContentDetailActivityBinding contentDetail;
  @NonNull
  public final TextView errorTextView;
  @Bindable
  protected boolean mIsLoading;
  @Bindable
  protected boolean mIsError;
  @Bindable
  protected boolean mIsSuccess;

  protected ActivityDetailsNewBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , ContentDetailActivityBinding contentDetail, TextView errorTextView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentDetail = contentDetail;
    // Makes this binding the container of the included one, so rebind requests from the included
    // layout go through this binding.
    setContainedBinding(this.contentDetail);
    this.errorTextView = errorTextView;
  }
  public abstract void setIsLoading(boolean isLoading);
  public boolean getIsLoading() {
    return mIsLoading;
  }
  public abstract void setIsError(boolean isError);
  public boolean getIsError() {
    return mIsError;
  }
  public abstract void setIsSuccess(boolean isSuccess);
  public boolean getIsSuccess() {
    return mIsSuccess;
  }
  @NonNull
  public static ActivityDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated layout is added to root, which may be null.
    return androidx.databinding.DataBindingUtil.<ActivityDetailsNewBinding>inflate(inflater, br.com.fennobex.looke.R.layout.activity_details_new, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching.
    return androidx.databinding.DataBindingUtil.<ActivityDetailsNewBinding>inflate(inflater, br.com.fennobex.looke.R.layout.activity_details_new, null, false, bindingComponent);
  }
  public static ActivityDetailsNewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityDetailsNewBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // The view must be the root of an activity_details_new layout, since the cast relies on that.
    return (ActivityDetailsNewBinding)bind(bindingComponent, view, br.com.fennobex.looke.R.layout.activity_details_new);
  }
}
