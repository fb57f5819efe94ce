/*
 * Abstract binding for the fragment_detail_main layout, holding final references to its views,
 * ConstraintLayout helpers and two nested ViewTaglayoutBinding objects. The constructor links both
 * nested bindings to this one as their container. The static inflate and bind overloads resolve
 * R.layout.fragment_detail_main through ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.downloadbutton.ENCDownloadButton;
import br.com.fennobex.horizontalcoverlist.HorizontalCoverListView;
import br.com.fennobex.looke.R;
import br.com.fennobex.transactionview.TransactionView;

public abstract class FragmentDetailMainBinding extends ViewDataBinding {
  /**
   * Barrier and guidelines come from ConstraintLayout; they are exposed so callers can reach them,
   * though they draw nothing.
   */
  @NonNull
  public final Barrier barrierTransaction;

  @NonNull
  public final TextView buttonRating;

  @NonNull
  public final TextView buttonShare;

  @NonNull
  public final ENCDownloadButton downloadButton;

  @NonNull
  public final ImageView downloadErrorImageView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelDownload;

  @NonNull
  public final HorizontalCoverListView relatedHorizontalCoverListView;

  @NonNull
  public final TextView synopsisTextView;

  /**
   * A full binding object rather than a view, so callers reach the nested layout's views through
   * its own fields.
   */
  @NonNull
  public final ViewTaglayoutBinding tagLayoutCast;

  @NonNull
  public final ViewTaglayoutBinding tagLayoutDirectors;

  @NonNull
  public final TransactionView transactionView;

  @NonNull
  public final Button watchButton;

  /**
   * Subclasses pass views in this parameter order; swapping two views of the same type would
   * compile but bind the wrong view.
   */
  protected FragmentDetailMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierTransaction, TextView buttonRating, TextView buttonShare,
      ENCDownloadButton downloadButton, ImageView downloadErrorImageView, Guideline guidelineEnd,
      Guideline guidelineStart, TextView labelDownload,
      HorizontalCoverListView relatedHorizontalCoverListView, TextView synopsisTextView,
      ViewTaglayoutBinding tagLayoutCast, ViewTaglayoutBinding tagLayoutDirectors,
      TransactionView transactionView, Button watchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTransaction = barrierTransaction;
    this.buttonRating = buttonRating;
    this.buttonShare = buttonShare;
    this.downloadButton = downloadButton;
    this.downloadErrorImageView = downloadErrorImageView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelDownload = labelDownload;
    this.relatedHorizontalCoverListView = relatedHorizontalCoverListView;
    this.synopsisTextView = synopsisTextView;
    this.tagLayoutCast = tagLayoutCast;
    // Makes this binding the container of the nested one, so a rebind the child requests is
    // carried out through this parent; it reads the field, so it must follow the assignment.
    setContainedBinding(this.tagLayoutCast);
    this.tagLayoutDirectors = tagLayoutDirectors;
    // Same container link for the directors layout, likewise placed after its field is assigned.
    setContainedBinding(this.tagLayoutDirectors);
    this.transactionView = transactionView;
    this.watchButton = watchButton;
  }

  @NonNull
  public static FragmentDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_detail_main into root, adding it there only when attachToRoot is true.
    return ViewDataBinding.<FragmentDetailMainBinding>inflateInternal(inflater, R.layout.fragment_detail_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the layout root's own layout parameters are not applied until
    // the view is added somewhere.
    return ViewDataBinding.<FragmentDetailMainBinding>inflateInternal(inflater, R.layout.fragment_detail_main, null, false, component);
  }

  public static FragmentDetailMainBinding bind(@NonNull View view) {
    // Wraps an existing view, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDetailMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_detail_main.
    return (FragmentDetailMainBinding)bind(component, view, R.layout.fragment_detail_main);
  }
}
