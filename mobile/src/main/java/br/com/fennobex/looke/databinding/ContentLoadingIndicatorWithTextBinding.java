/*
 * Exposes the three views of the content_loading_indicator_with_text layout: a ConstraintLayout
 * container, a message TextView and a SpinKitView progress view. Static entry points inflate the
 * layout or attach to a view already inflated from it. Overloads without a component parameter
 * delegate to the deprecated ones with DataBindingUtil's default component. Those reach
 * ViewDataBinding, which returns the concrete subclass for this layout id.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class ContentLoadingIndicatorWithTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLoadIndicator;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final SpinKitView progressIndicator;

  /**
   * Fields are final and assigned only here, so the view references stay fixed for the life of the
   * binding.
   */
  protected ContentLoadingIndicatorWithTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLoadIndicator, TextView messageTextView,
      SpinKitView progressIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLoadIndicator = contentLoadIndicator;
    this.messageTextView = messageTextView;
    this.progressIndicator = progressIndicator;
  }

  @NonNull
  public static ContentLoadingIndicatorWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentLoadingIndicatorWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only takes layout params from
    // it; root may be null, in which case nothing is attached.
    return ViewDataBinding.<ContentLoadingIndicatorWithTextBinding>inflateInternal(inflater, R.layout.content_loading_indicator_with_text, root, attachToRoot, component);
  }

  @NonNull
  public static ContentLoadingIndicatorWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentLoadingIndicatorWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false return a detached view for the caller to place later.
    return ViewDataBinding.<ContentLoadingIndicatorWithTextBinding>inflateInternal(inflater, R.layout.content_loading_indicator_with_text, null, false, component);
  }

  public static ContentLoadingIndicatorWithTextBinding bind(@NonNull View view) {
    // For a view that already exists, such as one inflated earlier from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentLoadingIndicatorWithTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ContentLoadingIndicatorWithTextBinding)bind(component, view, R.layout.content_loading_indicator_with_text);
  }
}
