/*
 * Gives typed access to the new_cell_episode layout through fourteen view fields. They cover an
 * episode image with overlay and play icon, title and time text, a TransactionView, a download
 * button with its error icon and label, a license text, and the constraint guidelines, barrier and
 * divider. The layout has no includes, so the constructor only stores the views it receives. The
 * static inflate overloads build the tree from the layout resource, and bind wraps an existing
 * view. Overloads without a component use DataBindingUtil's default component.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.downloadbutton.ENCDownloadButton;
import br.com.fennobex.looke.R;
import br.com.fennobex.transactionview.TransactionView;

public abstract class NewCellEpisodeBinding extends ViewDataBinding {
  /**
   * Constraint helper with nothing visible to show. Other views position against it, so renaming
   * or removing its id in the layout changes this field too.
   */
  @NonNull
  public final Barrier barrierTransaction;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View detailsDivider;

  /**
   * Custom download widget from the downloadbutton package, a different class from DownloadButton
   * in the row detail binding.
   */
  @NonNull
  public final ENCDownloadButton downloadButton;

  @NonNull
  public final ImageView downloadErrorImageView;

  @NonNull
  public final ImageView epiImage;

  @NonNull
  public final AppCompatTextView epiTitle;

  @NonNull
  public final AppCompatTextView episodeTime;

  /**
   * Custom view from the transactionview package. The transaction barrier is positioned relative
   * to views in the layout.
   */
  @NonNull
  public final TransactionView episodeTransactionView;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final TextView labelDownload;

  @NonNull
  public final TextView licenseRemaningTimeTextView;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final View viewImageOverlay;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. A subclass has to pass its array slots in exactly this order.
   */
  protected NewCellEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierTransaction, View detailsDivider, ENCDownloadButton downloadButton,
      ImageView downloadErrorImageView, ImageView epiImage, AppCompatTextView epiTitle,
      AppCompatTextView episodeTime, TransactionView episodeTransactionView, Guideline guideEnd,
      Guideline guideStart, TextView labelDownload, TextView licenseRemaningTimeTextView,
      ImageView playImageView, View viewImageOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTransaction = barrierTransaction;
    this.detailsDivider = detailsDivider;
    this.downloadButton = downloadButton;
    this.downloadErrorImageView = downloadErrorImageView;
    this.epiImage = epiImage;
    this.epiTitle = epiTitle;
    this.episodeTime = episodeTime;
    this.episodeTransactionView = episodeTransactionView;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.labelDownload = labelDownload;
    this.licenseRemaningTimeTextView = licenseRemaningTimeTextView;
    this.playImageView = playImageView;
    this.viewImageOverlay = viewImageOverlay;
  }

  @NonNull
  public static NewCellEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false the cell is not added to root,
    // which only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewCellEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates new_cell_episode and casts the result. Passing any other layout id here would fail
    // the cast.
    return ViewDataBinding.<NewCellEpisodeBinding>inflateInternal(inflater, R.layout.new_cell_episode, root, attachToRoot, component);
  }

  @NonNull
  public static NewCellEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form that has no parent: delegates to the overload below with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewCellEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<NewCellEpisodeBinding>inflateInternal(inflater, R.layout.new_cell_episode, null, false, component);
  }

  public static NewCellEpisodeBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewCellEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a new_cell_episode inflation, or the cast to this
    // type fails.
    return (NewCellEpisodeBinding)bind(component, view, R.layout.new_cell_episode);
  }
}
