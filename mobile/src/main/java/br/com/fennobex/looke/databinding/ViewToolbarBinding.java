/*
 * Defines the typed binding for the view_toolbar layout. It exposes the logo image and the toolbar
 * as final fields and offers static inflate and bind entry points. Each entry point ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.view_toolbar, so the data binding runtime
 * picks the concrete subclass from that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

public abstract class ViewToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final Toolbar mainToolbar;

  /**
   * Subclasses pass in views already found in the inflated tree, and these fields keep those
   * references for the binding's lifetime.
   */
  protected ViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, Toolbar mainToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.mainToolbar = mainToolbar;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated toolbar is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, null, false, component);
  }

  public static ViewToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from view_toolbar; the cast assumes the runtime maps that
    // layout id to this binding type.
    return (ViewToolbarBinding)bind(component, view, R.layout.view_toolbar);
  }
}
