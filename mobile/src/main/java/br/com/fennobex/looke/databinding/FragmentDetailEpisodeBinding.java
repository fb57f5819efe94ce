/*
 * Abstract binding for the fragment_detail_episode layout, exposing its single RecyclerView. All
 * static inflate and bind overloads end in ViewDataBinding calls with that layout id. The
 * overloads without a component argument use DataBindingUtil's default component.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.looke.R;

public abstract class FragmentDetailEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView episodesRecyclerView;

  protected FragmentDetailEpisodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView episodesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the view the concrete subclass found, and never reassigned.
    this.episodesRecyclerView = episodesRecyclerView;
  }

  @NonNull
  public static FragmentDetailEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers without a custom DataBindingComponent need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDetailEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot true and a
    // non-null root, the new view is added to root.
    return ViewDataBinding.<FragmentDetailEpisodeBinding>inflateInternal(inflater, R.layout.fragment_detail_episode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component path, for callers that do not provide a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDetailEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the layout parameters of the layout's root
    // element are not applied until the caller adds the view somewhere.
    return ViewDataBinding.<FragmentDetailEpisodeBinding>inflateInternal(inflater, R.layout.fragment_detail_episode, null, false, component);
  }

  public static FragmentDetailEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDetailEpisodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_detail_episode layout.
    return (FragmentDetailEpisodeBinding)bind(component, view, R.layout.fragment_detail_episode);
  }
}
