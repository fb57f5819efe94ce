/*
 * Exposes a final, typed handle to each view of the fragment_module_detail layout, together with
 * the static entry points that inflate that layout or attach to an existing view of it. A concrete
 * subclass casts the views out of its bindings array and passes them to the protected constructor,
 * which stores them. The two included tag-layout bindings are registered as contained bindings, so
 * they have this binding as their parent. Each inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_module_detail.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.downloadbutton.ENCDownloadButton;
import br.com.fennobex.looke.R;

public abstract class FragmentModuleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final Button buttonWatchNow;

  @NonNull
  public final NestedScrollView containerData;

  @NonNull
  public final TextView distributorTextView;

  @NonNull
  public final ENCDownloadButton downloadButton;

  @NonNull
  public final ImageView downloadErrorImageView;

  @NonNull
  public final RecyclerView episodesRecyclerView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView imageViewClassification;

  @NonNull
  public final TextView labelDownload;

  @NonNull
  public final TextView labelYearCountryAndDuration;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ConstraintLayout relatedContainer;

  @NonNull
  public final RecyclerView relatedRecyclerView;

  @NonNull
  public final TextView relatedTextView;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final TextView synopsisTextView;

  /**
   * A binding for an included view_taglayout rather than a plain view; the views inside it are
   * reached through this object.
   */
  @NonNull
  public final ViewTaglayoutBinding tagLayoutCast;

  @NonNull
  public final ViewTaglayoutBinding tagLayoutDirectors;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final LinearLayout viewFormatInfo;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks; the
   * implementation in this package passes 2, one for each tag-layout binding.
   */
  protected FragmentModuleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImageView, Button buttonWatchNow, NestedScrollView containerData,
      TextView distributorTextView, ENCDownloadButton downloadButton,
      ImageView downloadErrorImageView, RecyclerView episodesRecyclerView, TextView errorTextView,
      View gradientView, Guideline guideEnd, Guideline guideStart,
      ImageView imageViewClassification, TextView labelDownload,
      TextView labelYearCountryAndDuration, ProgressBar loadingIndicator,
      ConstraintLayout relatedContainer, RecyclerView relatedRecyclerView,
      TextView relatedTextView, ImageView shareImageView, TextView synopsisTextView,
      ViewTaglayoutBinding tagLayoutCast, ViewTaglayoutBinding tagLayoutDirectors,
      TextView titleTextView, Button tryAgainButton, LinearLayout viewFormatInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageView = bannerImageView;
    this.buttonWatchNow = buttonWatchNow;
    this.containerData = containerData;
    this.distributorTextView = distributorTextView;
    this.downloadButton = downloadButton;
    this.downloadErrorImageView = downloadErrorImageView;
    this.episodesRecyclerView = episodesRecyclerView;
    this.errorTextView = errorTextView;
    this.gradientView = gradientView;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imageViewClassification = imageViewClassification;
    this.labelDownload = labelDownload;
    this.labelYearCountryAndDuration = labelYearCountryAndDuration;
    this.loadingIndicator = loadingIndicator;
    this.relatedContainer = relatedContainer;
    this.relatedRecyclerView = relatedRecyclerView;
    this.relatedTextView = relatedTextView;
    this.shareImageView = shareImageView;
    this.synopsisTextView = synopsisTextView;
    this.tagLayoutCast = tagLayoutCast;
    // Each child is adopted here, before the subclass constructor body runs, so the subclass's
    // invalidateAll can already reach it.
    setContainedBinding(this.tagLayoutCast);
    this.tagLayoutDirectors = tagLayoutDirectors;
    setContainedBinding(this.tagLayoutDirectors);
    this.titleTextView = titleTextView;
    this.tryAgainButton = tryAgainButton;
    this.viewFormatInfo = viewFormatInfo;
  }

  @NonNull
  public static FragmentModuleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModuleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only if attachToRoot is true, and returns the
    // binding created for it, typed as this class.
    return ViewDataBinding.<FragmentModuleDetailBinding>inflateInternal(inflater, R.layout.fragment_module_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the one-argument form with an explicit component, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModuleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean that no parent layout parameters are applied and nothing is
    // attached.
    return ViewDataBinding.<FragmentModuleDetailBinding>inflateInternal(inflater, R.layout.fragment_module_detail, null, false, component);
  }

  @NonNull
  public static FragmentModuleDetailBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModuleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view passed in must have been inflated from
    // fragment_module_detail.
    return (FragmentModuleDetailBinding)bind(component, view, R.layout.fragment_module_detail);
  }
}
