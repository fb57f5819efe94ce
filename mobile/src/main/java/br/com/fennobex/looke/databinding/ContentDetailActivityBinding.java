/*
 * Wraps the content_detail_activity layout in a typed data binding whose public fields hold its
 * views. A concrete subclass gathers the views and passes them by position into the protected
 * constructor. That constructor stores each view in a final field and registers the three nested
 * bindings with the base class. The static inflate overloads create the layout through
 * DataBindingUtil and return its binding, while bind wraps a root that is already inflated.
 * Overloads without a component forward to the matching overload with DataBindingUtil's default
 * component, so every entry point ends in one of three calls.
 */
package br.com.fennobex.looke.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Binding for content_detail_activity, holding a final reference to each view with an id. Three
 * includes are nested bindings: censureCountryInfo, tagLayoutCast and tagLayoutDirectors.
 */
public abstract class ContentDetailActivityBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each field is public and final, so callers reach views directly and none can be reassigned
   * after construction.
   */
  @NonNull
  public final AppBarLayout mainAppbar;
  @NonNull
  public final CollapsingToolbarLayout mainCollapsingToolbar;
  @NonNull
  public final ImageView imgTrailer;
  @NonNull
  public final LinearLayout bottomSheet;
  @NonNull
  public final ImageView downArrowShopCart;
  @NonNull
  public final TextView labelEpisodeBuyPrice;
  @NonNull
  public final ConstraintLayout episodesTransactionalConstraint;
  /**
   * listEpisodes gets no adapter or layout manager in this class, so the screen code has to set
   * both before any rows appear.
   */
  @NonNull
  public final RecyclerView listEpisodes;
  @NonNull
  public final LinearLayout viewEpisodePrices;
  @NonNull
  public final LinearLayout viewPriceEpisodes;
  @NonNull
  public final TextView labelGenres;
  /**
   * view, viewGradient and gradientView are three separate views.
   */
  @NonNull
  public final View view;
  @NonNull
  public final LinearLayout viewMediaFormatInfo;
  @NonNull
  public final View viewGradient;
  /**
   * tagLayoutCast and tagLayoutDirectors share the type ViewTaglayoutBinding, so the compiler
   * cannot catch a swap between them. In the constructor's parameter list tagLayoutCast comes
   * first.
   */
  @NonNull
  public final ViewTaglayoutBinding tagLayoutCast;
  /**
   * This field holds a nested binding, not a view. The include's own views are reached through
   * this object, and its root view through getRoot().
   */
  @NonNull
  public final ViewCensureCountryInfoBinding censureCountryInfo;
  @NonNull
  public final View sideBar;
  @NonNull
  public final TextView labelSynopsis;
  /**
   * The three Guideline fields appear in the constructor as verticalLeftGuideline,
   * verticalRighttGuideline, then verticalTotalValueGuideLine. All share one type, so only their
   * position tells them apart.
   */
  @NonNull
  public final Guideline verticalRighttGuideline;
  /**
   * pauseButton and playButton are ImageViews despite their names. They sit next to each other in
   * the constructor as pauseButton then playButton, with the same type, so a swap would compile.
   */
  @NonNull
  public final ImageView pauseButton;
  @NonNull
  public final ImageView shareIconWhite;
  @NonNull
  public final ViewTaglayoutBinding tagLayoutDirectors;
  /**
   * finalizeButton and buttonFinalizeTransaction are two separate buttons.
   */
  @NonNull
  public final Button finalizeButton;
  /**
   * priceForEpisode and totalValueTxt are AppCompatTextView, unlike the label fields, which are
   * plain TextView.
   */
  @NonNull
  public final AppCompatTextView priceForEpisode;
  @NonNull
  public final Toolbar mainToolbar;
  /**
   * listEpisodes and listEpisodesPurchaseds are separate RecyclerViews.
   */
  @NonNull
  public final RecyclerView listEpisodesPurchaseds;
  @NonNull
  public final View viewBeAMember;
  @NonNull
  public final LinearLayout viewTransactionalButtons;
  @NonNull
  public final ImageView playButton;
  @NonNull
  public final VideoView videoViewTrailerToolbar;
  @NonNull
  public final View viewButtonDownload;
  @NonNull
  public final AppCompatTextView totalValueTxt;
  @NonNull
  public final Button buttonFinalizeTransaction;
  /**
   * rentButton, purchaseButton, finalizeButton and buttonFinalizeTransaction are four Button
   * fields. Their constructor positions run buttonFinalizeTransaction, finalizeButton,
   * purchaseButton, rentButton, all of the same type.
   */
  @NonNull
  public final Button rentButton;
  @NonNull
  public final NestedScrollView nestedScrollView;
  @NonNull
  public final FloatingActionButton shopCartFloatBtn;
  @NonNull
  public final Guideline verticalLeftGuideline;
  @NonNull
  public final ImageView transImg;
  @NonNull
  public final View gradientView;
  @NonNull
  public final RelativeLayout mainTrailerViewGroup;
  @NonNull
  public final Guideline verticalTotalValueGuideLine;
  @NonNull
  public final View viewButtonWatch;
  @NonNull
  public final View sideBarToolbar;
  @NonNull
  public final TextView labelEpisodeRentPrice;
  @NonNull
  public final Button purchaseButton;
  /**
   * videoViewTrailer is a SurfaceView, while videoViewTrailerToolbar is a VideoView. Despite the
   * similar names, they differ in type.
   */
  @NonNull
  public final SurfaceView videoViewTrailer;
  @NonNull
  public final FrameLayout viewMediaRelated;

  /**
   * Parameters are in alphabetical order, not the order of the fields. Callers pass by position,
   * so reordering them would silently swap views of the same type.
   */
  protected ContentDetailActivityBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , LinearLayout bottomSheet, Button buttonFinalizeTransaction, ViewCensureCountryInfoBinding censureCountryInfo
      , ImageView downArrowShopCart, ConstraintLayout episodesTransactionalConstraint, Button finalizeButton
      , View gradientView, ImageView imgTrailer, TextView labelEpisodeBuyPrice, TextView labelEpisodeRentPrice
      , TextView labelGenres, TextView labelSynopsis, RecyclerView listEpisodes
      , RecyclerView listEpisodesPurchaseds, AppBarLayout mainAppbar, CollapsingToolbarLayout mainCollapsingToolbar
      , Toolbar mainToolbar, RelativeLayout mainTrailerViewGroup, NestedScrollView nestedScrollView
      , ImageView pauseButton, ImageView playButton, AppCompatTextView priceForEpisode, Button purchaseButton
      , Button rentButton, ImageView shareIconWhite, FloatingActionButton shopCartFloatBtn, View sideBar
      , View sideBarToolbar, ViewTaglayoutBinding tagLayoutCast, ViewTaglayoutBinding tagLayoutDirectors
      , AppCompatTextView totalValueTxt, ImageView transImg, Guideline verticalLeftGuideline
      , Guideline verticalRighttGuideline, Guideline verticalTotalValueGuideLine, SurfaceView videoViewTrailer
      , VideoView videoViewTrailerToolbar, View view, View viewBeAMember, View viewButtonDownload
      , View viewButtonWatch, LinearLayout viewEpisodePrices, View viewGradient, LinearLayout viewMediaFormatInfo
      , FrameLayout viewMediaRelated, LinearLayout viewPriceEpisodes, LinearLayout viewTransactionalButtons
      ) {
    // _localFieldCount is passed straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments follow the field declaration order, not the parameter order. Each final
    // field must be assigned exactly once in this constructor, or the class does not compile.
    this.mainAppbar = mainAppbar;
    this.mainCollapsingToolbar = mainCollapsingToolbar;
    this.imgTrailer = imgTrailer;
    this.bottomSheet = bottomSheet;
    this.downArrowShopCart = downArrowShopCart;
    this.labelEpisodeBuyPrice = labelEpisodeBuyPrice;
    this.episodesTransactionalConstraint = episodesTransactionalConstraint;
    this.listEpisodes = listEpisodes;
    this.viewEpisodePrices = viewEpisodePrices;
    this.viewPriceEpisodes = viewPriceEpisodes;
    this.labelGenres = labelGenres;
    this.view = view;
    this.viewMediaFormatInfo = viewMediaFormatInfo;
    this.viewGradient = viewGradient;
    this.censureCountryInfo = censureCountryInfo;
    // Each include is registered so it is executed and checked for pending bindings together with
    // this binding.
    setContainedBinding(this.censureCountryInfo);
    this.tagLayoutCast = tagLayoutCast;
    setContainedBinding(this.tagLayoutCast);
    this.sideBar = sideBar;
    this.labelSynopsis = labelSynopsis;
    this.verticalRighttGuideline = verticalRighttGuideline;
    this.pauseButton = pauseButton;
    this.shareIconWhite = shareIconWhite;
    this.tagLayoutDirectors = tagLayoutDirectors;
    // With tagLayoutDirectors, all three includes are now registered. The other views are plain
    // references and need no registration.
    setContainedBinding(this.tagLayoutDirectors);
    this.finalizeButton = finalizeButton;
    this.priceForEpisode = priceForEpisode;
    this.mainToolbar = mainToolbar;
    this.listEpisodesPurchaseds = listEpisodesPurchaseds;
    this.viewBeAMember = viewBeAMember;
    this.viewTransactionalButtons = viewTransactionalButtons;
    this.playButton = playButton;
    this.videoViewTrailerToolbar = videoViewTrailerToolbar;
    this.viewButtonDownload = viewButtonDownload;
    this.totalValueTxt = totalValueTxt;
    this.buttonFinalizeTransaction = buttonFinalizeTransaction;
    this.rentButton = rentButton;
    this.nestedScrollView = nestedScrollView;
    this.shopCartFloatBtn = shopCartFloatBtn;
    this.verticalLeftGuideline = verticalLeftGuideline;
    this.transImg = transImg;
    this.gradientView = gradientView;
    this.mainTrailerViewGroup = mainTrailerViewGroup;
    this.verticalTotalValueGuideLine = verticalTotalValueGuideLine;
    this.viewButtonWatch = viewButtonWatch;
    this.sideBarToolbar = sideBarToolbar;
    this.labelEpisodeRentPrice = labelEpisodeRentPrice;
    this.purchaseButton = purchaseButton;
    this.videoViewTrailer = videoViewTrailer;
    // The constructor only stores references. It sets no visibility, text or listener on any view.
    this.viewMediaRelated = viewMediaRelated;
  }
  /**
   * This is the shortcut for callers without a custom DataBindingComponent. The four-argument
   * overload below does the work.
   */
  @NonNull
  public static ContentDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ContentDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters.
    return androidx.databinding.DataBindingUtil.<ContentDetailActivityBinding>inflate(inflater, br.com.fennobex.looke.R.layout.content_detail_activity, root, attachToRoot, bindingComponent);
  }
  /**
   * This single-argument form skips both parent and attach flag and always inflates detached.
   */
  @NonNull
  public static ContentDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload. With the three-argument form above, each inflate
    // path reaches DataBindingUtil with the same layout id.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ContentDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // Inflated without a parent, so the root element's layout attributes have no parent to apply
    // against.
    return androidx.databinding.DataBindingUtil.<ContentDetailActivityBinding>inflate(inflater, br.com.fennobex.looke.R.layout.content_detail_activity, null, false, bindingComponent);
  }
  /**
   * This single-argument bind pairs with the inflate shortcuts for callers that never supply a
   * component.
   */
  public static ContentDetailActivityBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must be the root of content_detail_activity for the cast to succeed.
   */
  public static ContentDetailActivityBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // The inherited static helper takes the layout id to choose the binding for this view, and its
    // ViewDataBinding result is then cast to this class.
    return (ContentDetailActivityBinding)bind(bindingComponent, view, br.com.fennobex.looke.R.layout.content_detail_activity);
  }
}
