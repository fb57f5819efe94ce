/*
 * Gives typed access to the row_detail_episode layout. It holds a cover image, title and synopsis
 * text, two download widgets of different classes with an error icon and a label, and two nested
 * bindings of the view_taglayout layout, one for cast and one for directors. The constructor
 * stores the views and registers both nested bindings as contained in this one. The static inflate
 * and bind overloads create or wrap the view tree, using DataBindingUtil's default component when
 * none is given.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.downloadbutton.ENCDownloadButton;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.ui.components.downloadbutton.DownloadButton;

public abstract class RowDetailEpisodeBinding extends ViewDataBinding {
  /**
   * App-side download button from ui.components. It sits next to the ENCDownloadButton field
   * below, which is a separate class and a separate view.
   */
  @NonNull
  public final DownloadButton buttonDownload;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final ENCDownloadButton downloadButton;

  @NonNull
  public final ImageView downloadErrorImageView;

  @NonNull
  public final TextView labelDownload;

  @NonNull
  public final TextView synopsisTextView;

  /**
   * Cast and directors are two includes of the same layout, so they share the ViewTaglayoutBinding
   * type but are distinct instances with distinct views.
   */
  @NonNull
  public final ViewTaglayoutBinding tagLayoutCast;

  @NonNull
  public final ViewTaglayoutBinding tagLayoutDirectors;

  @NonNull
  public final TextView titleTextView;

  protected RowDetailEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadButton buttonDownload, ImageView coverImageView, ENCDownloadButton downloadButton,
      ImageView downloadErrorImageView, TextView labelDownload, TextView synopsisTextView,
      ViewTaglayoutBinding tagLayoutCast, ViewTaglayoutBinding tagLayoutDirectors,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDownload = buttonDownload;
    this.coverImageView = coverImageView;
    this.downloadButton = downloadButton;
    this.downloadErrorImageView = downloadErrorImageView;
    this.labelDownload = labelDownload;
    this.synopsisTextView = synopsisTextView;
    this.tagLayoutCast = tagLayoutCast;
    // Each nested binding is registered right after its field is set. This links both children to
    // this binding, so their rebind requests go through the parent.
    setContainedBinding(this.tagLayoutCast);
    this.tagLayoutDirectors = tagLayoutDirectors;
    setContainedBinding(this.tagLayoutDirectors);
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static RowDetailEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is false, root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowDetailEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_detail_episode and casts the result to this type.
    return ViewDataBinding.<RowDetailEpisodeBinding>inflateInternal(inflater, R.layout.row_detail_episode, root, attachToRoot, component);
  }

  @NonNull
  public static RowDetailEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowDetailEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied.
    return ViewDataBinding.<RowDetailEpisodeBinding>inflateInternal(inflater, R.layout.row_detail_episode, null, false, component);
  }

  public static RowDetailEpisodeBinding bind(@NonNull View view) {
    // Uses the default component to wrap an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDetailEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from row_detail_episode, or the cast fails.
    return (RowDetailEpisodeBinding)bind(component, view, R.layout.row_detail_episode);
  }
}
