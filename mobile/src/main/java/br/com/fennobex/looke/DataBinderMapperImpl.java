/*
 * Turns Android layout resource ids, plus the tag found on an inflated root view, into the
 * matching binding object for each of this app's layouts, and turns tag strings back into layout
 * ids. A static SparseIntArray first maps each R.layout id to an internal number from 1 to 50.
 * getDataBinder switches on that number, then compares the root view's tag to pick which binding
 * class to construct, including a landscape variant for one layout and smallest-width variants for
 * another. getLayoutId and convertBrIdToString read two nested lookup tables that are filled on
 * their first use. collectDependencies returns two further mapper instances from other packages.
 */
package br.com.fennobex.looke;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.databinding.ActivityBirthDateBindingImpl;
import br.com.fennobex.looke.databinding.ActivityBirthDateBindingLandImpl;
import br.com.fennobex.looke.databinding.ActivityCustomDialogBindingImpl;
import br.com.fennobex.looke.databinding.ActivityDetailBindingImpl;
import br.com.fennobex.looke.databinding.ActivityDownloadBindingImpl;
import br.com.fennobex.looke.databinding.ActivityHomeChannelBindingImpl;
import br.com.fennobex.looke.databinding.ActivityInactiveSubscriptionBindingImpl;
import br.com.fennobex.looke.databinding.ActivityPendantSubscriptionBindingImpl;
import br.com.fennobex.looke.databinding.ActivityRatingBindingImpl;
import br.com.fennobex.looke.databinding.ActivitySignUpBindingImpl;
import br.com.fennobex.looke.databinding.ActivityWelcomeTimBindingImpl;
import br.com.fennobex.looke.databinding.BirthDateListItemBindingImpl;
import br.com.fennobex.looke.databinding.BottomSheetDownloadBindingImpl;
import br.com.fennobex.looke.databinding.CellNewDownloadBindingImpl;
import br.com.fennobex.looke.databinding.CellNewDownloadEpisodeBindingImpl;
import br.com.fennobex.looke.databinding.CellSignUpPlanPeriodBindingImpl;
import br.com.fennobex.looke.databinding.CellSubscriptionInfoBindingImpl;
import br.com.fennobex.looke.databinding.ContentAddressBrazilBindingImpl;
import br.com.fennobex.looke.databinding.ContentCarrouselBindingImpl;
import br.com.fennobex.looke.databinding.ContentFormBrazilBindingImpl;
import br.com.fennobex.looke.databinding.ContentFormEmailPasswordBindingImpl;
import br.com.fennobex.looke.databinding.ContentFormInternationalBindingImpl;
import br.com.fennobex.looke.databinding.ContentLoadingIndicatorWithTextBindingImpl;
import br.com.fennobex.looke.databinding.CreditCardFormBindingImpl;
import br.com.fennobex.looke.databinding.FragmentAccessDataBindingImpl;
import br.com.fennobex.looke.databinding.FragmentAddressBindingImpl;
import br.com.fennobex.looke.databinding.FragmentDetailEpisodeBindingImpl;
import br.com.fennobex.looke.databinding.FragmentDetailMainBindingImpl;
import br.com.fennobex.looke.databinding.FragmentModuleDetailBindingImpl;
import br.com.fennobex.looke.databinding.FragmentPersonalDataBindingImpl;
import br.com.fennobex.looke.databinding.FragmentSignUpCredicardBindingImpl;
import br.com.fennobex.looke.databinding.FragmentSignUpFormBindingImpl;
import br.com.fennobex.looke.databinding.FragmentSignUpGiftCodeBindingImpl;
import br.com.fennobex.looke.databinding.FragmentSignUpPaymentTicketBindingImpl;
import br.com.fennobex.looke.databinding.FragmentSignUpPlansBindingImpl;
import br.com.fennobex.looke.databinding.FragmentSignUpPlansPeriodBindingImpl;
import br.com.fennobex.looke.databinding.FragmentSignUpSubscribeBindingImpl;
import br.com.fennobex.looke.databinding.FragmentSignUpUserhubBindingImpl;
import br.com.fennobex.looke.databinding.FragmentSubscriptionErrorBindingImpl;
import br.com.fennobex.looke.databinding.FragmentSubscriptionSuccessBindingImpl;
import br.com.fennobex.looke.databinding.IncludeViewDetailBindingImpl;
import br.com.fennobex.looke.databinding.IncludeViewDetailErrorBindingImpl;
import br.com.fennobex.looke.databinding.IncludeViewDetailPlaceholderBindingImpl;
import br.com.fennobex.looke.databinding.MyaccountSignupStatusBindingImpl;
import br.com.fennobex.looke.databinding.NewCellEpisodeBindingImpl;
import br.com.fennobex.looke.databinding.RowDetailEpisodeBindingImpl;
import br.com.fennobex.looke.databinding.SignatureUnavailablerBindingImpl;
import br.com.fennobex.looke.databinding.SignupFormsBindingImpl;
import br.com.fennobex.looke.databinding.SignupFormsBindingSw600dpImpl;
import br.com.fennobex.looke.databinding.SignupFormsBindingSw720dpImpl;
import br.com.fennobex.looke.databinding.ViewCensureCountryInfoBindingImpl;
import br.com.fennobex.looke.databinding.ViewTaglayoutBindingImpl;
import br.com.fennobex.looke.databinding.ViewToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables here are static and filled in static initializers, and the class has no
 * instance fields, so every instance behaves the same and holds no state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1, not 0, because the SparseIntArray lookup returns 0 for any
   * resource id it does not hold; getDataBinder reads a result of 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBIRTHDATE = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMDIALOG = 2;

  private static final int LAYOUT_ACTIVITYDETAIL = 3;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 4;

  private static final int LAYOUT_ACTIVITYHOMECHANNEL = 5;

  private static final int LAYOUT_ACTIVITYINACTIVESUBSCRIPTION = 6;

  private static final int LAYOUT_ACTIVITYPENDANTSUBSCRIPTION = 7;

  private static final int LAYOUT_ACTIVITYRATING = 8;

  private static final int LAYOUT_ACTIVITYSIGNUP = 9;

  private static final int LAYOUT_ACTIVITYWELCOMETIM = 10;

  private static final int LAYOUT_BIRTHDATELISTITEM = 11;

  private static final int LAYOUT_BOTTOMSHEETDOWNLOAD = 12;

  private static final int LAYOUT_CELLNEWDOWNLOAD = 13;

  private static final int LAYOUT_CELLNEWDOWNLOADEPISODE = 14;

  private static final int LAYOUT_CELLSIGNUPPLANPERIOD = 15;

  private static final int LAYOUT_CELLSUBSCRIPTIONINFO = 16;

  private static final int LAYOUT_CONTENTADDRESSBRAZIL = 17;

  private static final int LAYOUT_CONTENTCARROUSEL = 18;

  private static final int LAYOUT_CONTENTFORMBRAZIL = 19;

  private static final int LAYOUT_CONTENTFORMEMAILPASSWORD = 20;

  private static final int LAYOUT_CONTENTFORMINTERNATIONAL = 21;

  private static final int LAYOUT_CONTENTLOADINGINDICATORWITHTEXT = 22;

  private static final int LAYOUT_CREDITCARDFORM = 23;

  private static final int LAYOUT_FRAGMENTACCESSDATA = 24;

  private static final int LAYOUT_FRAGMENTADDRESS = 25;

  private static final int LAYOUT_FRAGMENTDETAILEPISODE = 26;

  private static final int LAYOUT_FRAGMENTDETAILMAIN = 27;

  private static final int LAYOUT_FRAGMENTMODULEDETAIL = 28;

  private static final int LAYOUT_FRAGMENTPERSONALDATA = 29;

  private static final int LAYOUT_FRAGMENTSIGNUPCREDICARD = 30;

  private static final int LAYOUT_FRAGMENTSIGNUPFORM = 31;

  private static final int LAYOUT_FRAGMENTSIGNUPGIFTCODE = 32;

  private static final int LAYOUT_FRAGMENTSIGNUPPAYMENTTICKET = 33;

  private static final int LAYOUT_FRAGMENTSIGNUPPLANS = 34;

  private static final int LAYOUT_FRAGMENTSIGNUPPLANSPERIOD = 35;

  private static final int LAYOUT_FRAGMENTSIGNUPSUBSCRIBE = 36;

  private static final int LAYOUT_FRAGMENTSIGNUPUSERHUB = 37;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONERROR = 38;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONSUCCESS = 39;

  private static final int LAYOUT_INCLUDEVIEWDETAIL = 40;

  private static final int LAYOUT_INCLUDEVIEWDETAILERROR = 41;

  private static final int LAYOUT_INCLUDEVIEWDETAILPLACEHOLDER = 42;

  private static final int LAYOUT_MYACCOUNTSIGNUPSTATUS = 43;

  private static final int LAYOUT_NEWCELLEPISODE = 44;

  private static final int LAYOUT_ROWDETAILEPISODE = 45;

  private static final int LAYOUT_SIGNATUREUNAVAILABLER = 46;

  private static final int LAYOUT_SIGNUPFORMS = 47;

  private static final int LAYOUT_VIEWCENSURECOUNTRYINFO = 48;

  private static final int LAYOUT_VIEWTAGLAYOUT = 49;

  /**
   * 50 is the highest internal number. The constants run from 1 to 50 with no gaps, which matches
   * the 50 entries put into the lookup table and its initial capacity.
   */
  private static final int LAYOUT_VIEWTOOLBAR = 50;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above, so the switch in
   * getDataBinder can use this class's own constants as case labels. SparseIntArray stores int
   * keys without boxing, and its get returns 0 when a key is missing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // There is one entry per layout name. Layouts that exist in several resource folders, such as
    // activity_birth_date and signup_forms, still get only one entry because they share a single
    // R.layout id; the folder is told apart later by the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_birth_date, LAYOUT_ACTIVITYBIRTHDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_dialog, LAYOUT_ACTIVITYCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_channel, LAYOUT_ACTIVITYHOMECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inactive_subscription, LAYOUT_ACTIVITYINACTIVESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pendant_subscription, LAYOUT_ACTIVITYPENDANTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rating, LAYOUT_ACTIVITYRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_tim, LAYOUT_ACTIVITYWELCOMETIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.birth_date_list_item, LAYOUT_BIRTHDATELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_download, LAYOUT_BOTTOMSHEETDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_download, LAYOUT_CELLNEWDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_download_episode, LAYOUT_CELLNEWDOWNLOADEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_sign_up_plan_period, LAYOUT_CELLSIGNUPPLANPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_subscription_info, LAYOUT_CELLSUBSCRIPTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_address_brazil, LAYOUT_CONTENTADDRESSBRAZIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_carrousel, LAYOUT_CONTENTCARROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_form_brazil, LAYOUT_CONTENTFORMBRAZIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_form_email_password, LAYOUT_CONTENTFORMEMAILPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_form_international, LAYOUT_CONTENTFORMINTERNATIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_loading_indicator_with_text, LAYOUT_CONTENTLOADINGINDICATORWITHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credit_card_form, LAYOUT_CREDITCARDFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_access_data, LAYOUT_FRAGMENTACCESSDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_episode, LAYOUT_FRAGMENTDETAILEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_main, LAYOUT_FRAGMENTDETAILMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_module_detail, LAYOUT_FRAGMENTMODULEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_data, LAYOUT_FRAGMENTPERSONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_credicard, LAYOUT_FRAGMENTSIGNUPCREDICARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_form, LAYOUT_FRAGMENTSIGNUPFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_gift_code, LAYOUT_FRAGMENTSIGNUPGIFTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_payment_ticket, LAYOUT_FRAGMENTSIGNUPPAYMENTTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_plans, LAYOUT_FRAGMENTSIGNUPPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_plans_period, LAYOUT_FRAGMENTSIGNUPPLANSPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_subscribe, LAYOUT_FRAGMENTSIGNUPSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_userhub, LAYOUT_FRAGMENTSIGNUPUSERHUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_error, LAYOUT_FRAGMENTSUBSCRIPTIONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_success, LAYOUT_FRAGMENTSUBSCRIPTIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_view_detail, LAYOUT_INCLUDEVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_view_detail_error, LAYOUT_INCLUDEVIEWDETAILERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_view_detail_placeholder, LAYOUT_INCLUDEVIEWDETAILPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_signup_status, LAYOUT_MYACCOUNTSIGNUPSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_cell_episode, LAYOUT_NEWCELLEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_episode, LAYOUT_ROWDETAILEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signature_unavailabler, LAYOUT_SIGNATUREUNAVAILABLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_forms, LAYOUT_SIGNUPFORMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_censure_country_info, LAYOUT_VIEWCENSURECOUNTRYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_taglayout, LAYOUT_VIEWTAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar, LAYOUT_VIEWTOOLBAR);
  }

  /**
   * Builds the binding for a single inflated root view. The caller passes the R.layout id it
   * inflated, and that id becomes an internal number. The view's tag, a string of the form
   * folder/name_0, then picks the binding class, which matters only for layouts that have
   * variants.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_rating maps to 8. A resource id that is not in the table, such as
    // one belonging to another package's layout, yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts known to this mapper go on. Any other id falls through to the final return of
    // null without reading the view's tag at all.
    if(localizedLayoutId > 0) {
      // The tag records which resource folder the layout was inflated from. Without it there is no
      // way to choose between variants, so a missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag to exact strings by calling equals on the constant. A tag that
      // is not a String therefore never matches, and it ends in the case's
      // IllegalArgumentException like any other unexpected tag.
      switch(localizedLayoutId) {
        // activity_birth_date exists in both layout-land and layout, and each folder has its own
        // binding class. The two tag strings differ, so at most one check can match, and their
        // order does not change the result.
        case  LAYOUT_ACTIVITYBIRTHDATE: {
          if ("layout-land/activity_birth_date_0".equals(tag)) {
            return new ActivityBirthDateBindingLandImpl(component, view);
          }
          if ("layout/activity_birth_date_0".equals(tag)) {
            return new ActivityBirthDateBindingImpl(component, view);
          }
          // Example: a tag of layout-port/activity_birth_date_0 matches neither string and lands
          // here. The received tag is quoted in the message so the mismatch can be seen.
          throw new IllegalArgumentException("The tag for activity_birth_date is invalid. Received: " + tag);
        }
        // This and every case below except signup_forms follow one pattern: one accepted tag, one
        // binding class, and an exception for any other tag.
        case  LAYOUT_ACTIVITYCUSTOMDIALOG: {
          if ("layout/activity_custom_dialog_0".equals(tag)) {
            return new ActivityCustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOAD: {
          if ("layout/activity_download_0".equals(tag)) {
            return new ActivityDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMECHANNEL: {
          if ("layout/activity_home_channel_0".equals(tag)) {
            return new ActivityHomeChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINACTIVESUBSCRIPTION: {
          if ("layout/activity_inactive_subscription_0".equals(tag)) {
            return new ActivityInactiveSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inactive_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPENDANTSUBSCRIPTION: {
          if ("layout/activity_pendant_subscription_0".equals(tag)) {
            return new ActivityPendantSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pendant_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATING: {
          if ("layout/activity_rating_0".equals(tag)) {
            return new ActivityRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOMETIM: {
          if ("layout/activity_welcome_tim_0".equals(tag)) {
            return new ActivityWelcomeTimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_tim is invalid. Received: " + tag);
        }
        // Layouts used as list rows or cells go through this same method as full screens. Each
        // inflated row root is passed here on its own with its own tag.
        case  LAYOUT_BIRTHDATELISTITEM: {
          if ("layout/birth_date_list_item_0".equals(tag)) {
            return new BirthDateListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for birth_date_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDOWNLOAD: {
          if ("layout/bottom_sheet_download_0".equals(tag)) {
            return new BottomSheetDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_download is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNEWDOWNLOAD: {
          if ("layout/cell_new_download_0".equals(tag)) {
            return new CellNewDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_new_download is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNEWDOWNLOADEPISODE: {
          if ("layout/cell_new_download_episode_0".equals(tag)) {
            return new CellNewDownloadEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_new_download_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSIGNUPPLANPERIOD: {
          if ("layout/cell_sign_up_plan_period_0".equals(tag)) {
            return new CellSignUpPlanPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_sign_up_plan_period is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSUBSCRIPTIONINFO: {
          if ("layout/cell_subscription_info_0".equals(tag)) {
            return new CellSubscriptionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_subscription_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTADDRESSBRAZIL: {
          if ("layout/content_address_brazil_0".equals(tag)) {
            return new ContentAddressBrazilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_address_brazil is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCARROUSEL: {
          if ("layout/content_carrousel_0".equals(tag)) {
            return new ContentCarrouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_carrousel is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTFORMBRAZIL: {
          if ("layout/content_form_brazil_0".equals(tag)) {
            return new ContentFormBrazilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_form_brazil is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTFORMEMAILPASSWORD: {
          if ("layout/content_form_email_password_0".equals(tag)) {
            return new ContentFormEmailPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_form_email_password is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTFORMINTERNATIONAL: {
          if ("layout/content_form_international_0".equals(tag)) {
            return new ContentFormInternationalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_form_international is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLOADINGINDICATORWITHTEXT: {
          if ("layout/content_loading_indicator_with_text_0".equals(tag)) {
            return new ContentLoadingIndicatorWithTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_loading_indicator_with_text is invalid. Received: " + tag);
        }
        case  LAYOUT_CREDITCARDFORM: {
          if ("layout/credit_card_form_0".equals(tag)) {
            return new CreditCardFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for credit_card_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCESSDATA: {
          if ("layout/fragment_access_data_0".equals(tag)) {
            return new FragmentAccessDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_access_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESS: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new FragmentAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILEPISODE: {
          if ("layout/fragment_detail_episode_0".equals(tag)) {
            return new FragmentDetailEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILMAIN: {
          if ("layout/fragment_detail_main_0".equals(tag)) {
            return new FragmentDetailMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODULEDETAIL: {
          if ("layout/fragment_module_detail_0".equals(tag)) {
            return new FragmentModuleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_module_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALDATA: {
          if ("layout/fragment_personal_data_0".equals(tag)) {
            return new FragmentPersonalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPCREDICARD: {
          if ("layout/fragment_sign_up_credicard_0".equals(tag)) {
            return new FragmentSignUpCredicardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_credicard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPFORM: {
          if ("layout/fragment_sign_up_form_0".equals(tag)) {
            return new FragmentSignUpFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPGIFTCODE: {
          if ("layout/fragment_sign_up_gift_code_0".equals(tag)) {
            return new FragmentSignUpGiftCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_gift_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPPAYMENTTICKET: {
          if ("layout/fragment_sign_up_payment_ticket_0".equals(tag)) {
            return new FragmentSignUpPaymentTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_payment_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPPLANS: {
          if ("layout/fragment_sign_up_plans_0".equals(tag)) {
            return new FragmentSignUpPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPPLANSPERIOD: {
          if ("layout/fragment_sign_up_plans_period_0".equals(tag)) {
            return new FragmentSignUpPlansPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_plans_period is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPSUBSCRIBE: {
          if ("layout/fragment_sign_up_subscribe_0".equals(tag)) {
            return new FragmentSignUpSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPUSERHUB: {
          if ("layout/fragment_sign_up_userhub_0".equals(tag)) {
            return new FragmentSignUpUserhubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_userhub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONERROR: {
          if ("layout/fragment_subscription_error_0".equals(tag)) {
            return new FragmentSubscriptionErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONSUCCESS: {
          if ("layout/fragment_subscription_success_0".equals(tag)) {
            return new FragmentSubscriptionSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_success is invalid. Received: " + tag);
        }
        // include_view_detail and its error and placeholder siblings are separate layouts with
        // separate R.layout ids and internal numbers, not folder variants. Each is reached only
        // through its own id and accepts a single tag.
        case  LAYOUT_INCLUDEVIEWDETAIL: {
          if ("layout/include_view_detail_0".equals(tag)) {
            return new IncludeViewDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_view_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEVIEWDETAILERROR: {
          if ("layout/include_view_detail_error_0".equals(tag)) {
            return new IncludeViewDetailErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_view_detail_error is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEVIEWDETAILPLACEHOLDER: {
          if ("layout/include_view_detail_placeholder_0".equals(tag)) {
            return new IncludeViewDetailPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_view_detail_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTSIGNUPSTATUS: {
          if ("layout/myaccount_signup_status_0".equals(tag)) {
            return new MyaccountSignupStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_signup_status is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWCELLEPISODE: {
          if ("layout/new_cell_episode_0".equals(tag)) {
            return new NewCellEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_cell_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDETAILEPISODE: {
          if ("layout/row_detail_episode_0".equals(tag)) {
            return new RowDetailEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_detail_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNATUREUNAVAILABLER: {
          if ("layout/signature_unavailabler_0".equals(tag)) {
            return new SignatureUnavailablerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signature_unavailabler is invalid. Received: " + tag);
        }
        // signup_forms has three variants: smallest-width 600dp, smallest-width 720dp and the
        // default folder. The resource system picks the folder at inflation, and this code only
        // reads from the tag which one was used, then builds the matching class.
        case  LAYOUT_SIGNUPFORMS: {
          if ("layout-sw600dp/signup_forms_0".equals(tag)) {
            return new SignupFormsBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/signup_forms_0".equals(tag)) {
            return new SignupFormsBindingSw720dpImpl(component, view);
          }
          // The plain layout folder is checked last. Because every comparison is exact, the order
          // of the three checks does not change which class is built.
          if ("layout/signup_forms_0".equals(tag)) {
            return new SignupFormsBindingImpl(component, view);
          }
          // Reached when the tag names none of the three folders. Example:
          // layout-sw800dp/signup_forms_0 would throw here even though the layout id itself was
          // valid.
          throw new IllegalArgumentException("The tag for signup_forms is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCENSURECOUNTRYINFO: {
          if ("layout/view_censure_country_info_0".equals(tag)) {
            return new ViewCensureCountryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_censure_country_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTAGLAYOUT: {
          if ("layout/view_taglayout_0".equals(tag)) {
            return new ViewTaglayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_taglayout is invalid. Received: " + tag);
        }
        // This is the last case. Any layout id that passed the greater-than-zero check matches one
        // of the 50 cases, because the table only holds the values 1 to 50.
        case  LAYOUT_VIEWTOOLBAR: {
          if ("layout/view_toolbar_0".equals(tag)) {
            return new ViewToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table. Every known layout either returns a
    // binding or throws inside its case.
    return null;
  }

  /**
   * Overload for a root made of several views. No layout in this mapper is bound this way, so for
   * a known layout id whose first view has a tag, the result is still null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so the views[0] access
    // below always has an element to read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout id whose first view has no tag throws before
      // any case could be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so control always continues to the return of null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. Several tags can map to one id: all three
   * signup_forms tags return R.layout.signup_forms, and both birth date tags return
   * R.layout.activity_birth_date.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag produces, so a caller cannot tell the
    // two cases apart from the result.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here triggers its static initializer. A missing key
    // gives null, which is turned into 0 rather than unboxed, because unboxing null would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name. Example: 4 gives signUpModel and 1 gives isLoading. An
   * id outside 0 to 4 gives null, since SparseArray.get returns null for a missing key, and null
   * is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding two new mapper instances: the base adapters mapper from
   * the androidx data binding library and a mapper from another package of this program.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 equals the number of entries added, so the list is not resized
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new br.com.fennobex.horizontalcoverlist.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the binding variable names. Its static block runs only when
   * convertBrIdToString first touches sKeys, so the table is not built before that call.
   */
  private static class InnerBrLookup {
    /**
     * The ids are small consecutive ints, 0 to 4, which keeps a SparseArray compact, and the
     * initial capacity of 6 holds all five without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isLoading");
      sKeys.put(2, "hasData");
      sKeys.put(3, "handler");
      sKeys.put(4, "signUpModel");
    }
  }

  /**
   * Holder for the tag-to-layout-id map used by getLayoutId, loaded on first use in the same way
   * as InnerBrLookup. It has 53 entries, three more than the 50 layouts, because
   * activity_birth_date has two tags and signup_forms has three.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings, made of folder, slash, layout name and the _0 suffix, written
     * exactly like the strings compared in getDataBinder, so a tag accepted there is also found
     * here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Both birth date tags point to the same R.layout id, so getLayoutId cannot tell the
      // landscape tag from the default one; only getDataBinder separates them into two binding
      // classes.
      sKeys.put("layout-land/activity_birth_date_0", R.layout.activity_birth_date);
      sKeys.put("layout/activity_birth_date_0", R.layout.activity_birth_date);
      sKeys.put("layout/activity_custom_dialog_0", R.layout.activity_custom_dialog);
      sKeys.put("layout/activity_detail_0", R.layout.activity_detail);
      sKeys.put("layout/activity_download_0", R.layout.activity_download);
      sKeys.put("layout/activity_home_channel_0", R.layout.activity_home_channel);
      sKeys.put("layout/activity_inactive_subscription_0", R.layout.activity_inactive_subscription);
      sKeys.put("layout/activity_pendant_subscription_0", R.layout.activity_pendant_subscription);
      sKeys.put("layout/activity_rating_0", R.layout.activity_rating);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_welcome_tim_0", R.layout.activity_welcome_tim);
      sKeys.put("layout/birth_date_list_item_0", R.layout.birth_date_list_item);
      sKeys.put("layout/bottom_sheet_download_0", R.layout.bottom_sheet_download);
      sKeys.put("layout/cell_new_download_0", R.layout.cell_new_download);
      sKeys.put("layout/cell_new_download_episode_0", R.layout.cell_new_download_episode);
      sKeys.put("layout/cell_sign_up_plan_period_0", R.layout.cell_sign_up_plan_period);
      sKeys.put("layout/cell_subscription_info_0", R.layout.cell_subscription_info);
      sKeys.put("layout/content_address_brazil_0", R.layout.content_address_brazil);
      sKeys.put("layout/content_carrousel_0", R.layout.content_carrousel);
      sKeys.put("layout/content_form_brazil_0", R.layout.content_form_brazil);
      sKeys.put("layout/content_form_email_password_0", R.layout.content_form_email_password);
      sKeys.put("layout/content_form_international_0", R.layout.content_form_international);
      sKeys.put("layout/content_loading_indicator_with_text_0", R.layout.content_loading_indicator_with_text);
      sKeys.put("layout/credit_card_form_0", R.layout.credit_card_form);
      sKeys.put("layout/fragment_access_data_0", R.layout.fragment_access_data);
      sKeys.put("layout/fragment_address_0", R.layout.fragment_address);
      sKeys.put("layout/fragment_detail_episode_0", R.layout.fragment_detail_episode);
      sKeys.put("layout/fragment_detail_main_0", R.layout.fragment_detail_main);
      sKeys.put("layout/fragment_module_detail_0", R.layout.fragment_module_detail);
      sKeys.put("layout/fragment_personal_data_0", R.layout.fragment_personal_data);
      sKeys.put("layout/fragment_sign_up_credicard_0", R.layout.fragment_sign_up_credicard);
      sKeys.put("layout/fragment_sign_up_form_0", R.layout.fragment_sign_up_form);
      sKeys.put("layout/fragment_sign_up_gift_code_0", R.layout.fragment_sign_up_gift_code);
      sKeys.put("layout/fragment_sign_up_payment_ticket_0", R.layout.fragment_sign_up_payment_ticket);
      sKeys.put("layout/fragment_sign_up_plans_0", R.layout.fragment_sign_up_plans);
      sKeys.put("layout/fragment_sign_up_plans_period_0", R.layout.fragment_sign_up_plans_period);
      sKeys.put("layout/fragment_sign_up_subscribe_0", R.layout.fragment_sign_up_subscribe);
      sKeys.put("layout/fragment_sign_up_userhub_0", R.layout.fragment_sign_up_userhub);
      sKeys.put("layout/fragment_subscription_error_0", R.layout.fragment_subscription_error);
      sKeys.put("layout/fragment_subscription_success_0", R.layout.fragment_subscription_success);
      sKeys.put("layout/include_view_detail_0", R.layout.include_view_detail);
      sKeys.put("layout/include_view_detail_error_0", R.layout.include_view_detail_error);
      sKeys.put("layout/include_view_detail_placeholder_0", R.layout.include_view_detail_placeholder);
      sKeys.put("layout/myaccount_signup_status_0", R.layout.myaccount_signup_status);
      sKeys.put("layout/new_cell_episode_0", R.layout.new_cell_episode);
      sKeys.put("layout/row_detail_episode_0", R.layout.row_detail_episode);
      sKeys.put("layout/signature_unavailabler_0", R.layout.signature_unavailabler);
      // The three signup_forms entries likewise collapse to one id, whichever smallest-width
      // folder the tag names.
      sKeys.put("layout-sw600dp/signup_forms_0", R.layout.signup_forms);
      sKeys.put("layout-sw720dp/signup_forms_0", R.layout.signup_forms);
      sKeys.put("layout/signup_forms_0", R.layout.signup_forms);
      sKeys.put("layout/view_censure_country_info_0", R.layout.view_censure_country_info);
      sKeys.put("layout/view_taglayout_0", R.layout.view_taglayout);
      sKeys.put("layout/view_toolbar_0", R.layout.view_toolbar);
    }
  }
}
