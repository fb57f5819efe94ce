/*
 * Connects layout resources to the binding classes that bind them, by overriding the lookups of
 * androidx DataBinderMapper. The view-based getDataBinder switches on the layout id and then
 * checks the root view's tag string. That tag picks which configuration variant to build (plain
 * layout, landscape, sw600dp or sw720dp) and each matching case returns a newly constructed
 * binding. The View[] overload serves the one layout whose binding takes several root views.
 * getLayoutId does the reverse walk from a tag string to its layout id, and convertBrIdToString
 * turns small integer ids into variable names through a static array. Apart from that array, which
 * is filled once and only read afterwards, the class holds no state, so the four methods can be
 * called in any order.
 */
package android.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.databinding.ActivityBirthDateBindingImpl;
import br.com.fennobex.looke.databinding.ActivityBirthDateBindingLandImpl;
import br.com.fennobex.looke.databinding.ActivityCustomDialogBindingImpl;
import br.com.fennobex.looke.databinding.ActivityDetailsNewBindingImpl;
import br.com.fennobex.looke.databinding.ActivityInactiveSubscriptionBindingImpl;
import br.com.fennobex.looke.databinding.ActivityPendantSubscriptionBindingImpl;
import br.com.fennobex.looke.databinding.ActivitySignUpBindingImpl;
import br.com.fennobex.looke.databinding.ActivityWelcomeTimBindingImpl;
import br.com.fennobex.looke.databinding.CellSignUpPlanPeriodBindingImpl;
import br.com.fennobex.looke.databinding.ContentAddressBrazilBindingImpl;
import br.com.fennobex.looke.databinding.ContentCarrouselBindingImpl;
import br.com.fennobex.looke.databinding.ContentDetailActivityBindingImpl;
import br.com.fennobex.looke.databinding.ContentFormBrazilBindingImpl;
import br.com.fennobex.looke.databinding.ContentFormEmailPasswordBindingImpl;
import br.com.fennobex.looke.databinding.ContentFormInternationalBindingImpl;
import br.com.fennobex.looke.databinding.CreditCardFormBindingImpl;
import br.com.fennobex.looke.databinding.FragmentAccessDataBindingImpl;
import br.com.fennobex.looke.databinding.FragmentAddressBindingImpl;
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
import br.com.fennobex.looke.databinding.SignupFormsBindingImpl;
import br.com.fennobex.looke.databinding.SignupFormsBindingSw600dpImpl;
import br.com.fennobex.looke.databinding.SignupFormsBindingSw720dpImpl;
import br.com.fennobex.looke.databinding.ViewCensureCountryInfoBindingImpl;
import br.com.fennobex.looke.databinding.ViewTaglayoutBindingImpl;

import org.universal.univer.R;

/**
 * Subclass of androidx DataBinderMapper that answers the four lookups for this module's layouts.
 * Each answer comes from a fixed switch or array, so a layout added later is not found here unless
 * a case is added to both getDataBinder and getLayoutId.
 */
class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Nothing to initialise: the only data, the variable-name table, is static and lives in
     * InnerBrLookup.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Builds the binding for a single inflated root view. There are three outcomes. A known layout
     * id with a matching tag returns a new binding. A known id whose view has a null tag throws
     * RuntimeException, and a known id with any other tag throws IllegalArgumentException. An id
     * not listed returns null. So the layoutId and the view's tag must agree, or the call fails
     * rather than binding the wrong class.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Every case below follows the same steps: read the tag, reject null, compare against the
        // exact tag strings for that layout, and throw if none matches. Only signup_forms and
        // activity_birth_date have more than one candidate string.
        switch (layoutId) {
            case R.layout.activity_sign_up: {
                // The tag is an Object, but it is only ever compared with String literals through
                // equals, so a tag of any other type simply fails to match and ends in the
                // exception below.
                final Object tag = view.getTag();
                // A null tag is rejected before any comparison. Calling equals with a null
                // argument would only return false, so without this check the caller would get the
                // less specific invalid-tag message instead.
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The literal goes on the left of equals so the comparison never dereferences the
                // tag. For example, tag "layout/activity_sign_up_0" returns
                // ActivitySignUpBindingImpl, while "layout/activity_sign_up_1" misses and reaches
                // the throw on the next line.
                if ("layout/activity_sign_up_0".equals(tag)) {
                    return new ActivitySignUpBindingImpl(component, view);
                }
                // The received tag is put into the message so a mismatched view can be identified
                // from the exception alone.
                throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
            }
            case R.layout.view_taglayout: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/view_taglayout_0".equals(tag)) {
                    return new ViewTaglayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_taglayout is invalid. Received: " + tag);
            }
            case R.layout.view_censure_country_info: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/view_censure_country_info_0".equals(tag)) {
                    return new ViewCensureCountryInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_censure_country_info is invalid. Received: " + tag);
            }
            case R.layout.fragment_sign_up_gift_code: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_sign_up_gift_code_0".equals(tag)) {
                    return new FragmentSignUpGiftCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up_gift_code is invalid. Received: " + tag);
            }
            case R.layout.activity_inactive_subscription: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_inactive_subscription_0".equals(tag)) {
                    return new ActivityInactiveSubscriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_inactive_subscription is invalid. Received: " + tag);
            }
            case R.layout.content_form_brazil: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/content_form_brazil_0".equals(tag)) {
                    return new ContentFormBrazilBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for content_form_brazil is invalid. Received: " + tag);
            }
            case R.layout.content_form_email_password: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/content_form_email_password_0".equals(tag)) {
                    return new ContentFormEmailPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for content_form_email_password is invalid. Received: " + tag);
            }
            // signup_forms has three variants, told apart only by the folder prefix of the tag.
            // The checks use exact equality, so at most one branch can match and their order does
            // not change the result.
            case R.layout.signup_forms: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // Worked case: tag "layout-sw720dp/signup_forms_0" fails this comparison, matches
                // the next one and yields SignupFormsBindingSw720dpImpl. Plain
                // "layout/signup_forms_0" falls through both to the third check.
                if ("layout-sw600dp/signup_forms_0".equals(tag)) {
                    return new SignupFormsBindingSw600dpImpl(component, view);
                }
                if ("layout-sw720dp/signup_forms_0".equals(tag)) {
                    return new SignupFormsBindingSw720dpImpl(component, view);
                }
                if ("layout/signup_forms_0".equals(tag)) {
                    return new SignupFormsBindingImpl(component, view);
                }
                // Reached for any signup_forms tag outside the three listed strings, including a
                // bare "signup_forms_0" with no folder prefix.
                throw new IllegalArgumentException("The tag for signup_forms is invalid. Received: " + tag);
            }
            case R.layout.fragment_sign_up_payment_ticket: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_sign_up_payment_ticket_0".equals(tag)) {
                    return new FragmentSignUpPaymentTicketBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up_payment_ticket is invalid. Received: " + tag);
            }
            case R.layout.fragment_sign_up_plans: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_sign_up_plans_0".equals(tag)) {
                    return new FragmentSignUpPlansBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up_plans is invalid. Received: " + tag);
            }
            case R.layout.activity_custom_dialog: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_custom_dialog_0".equals(tag)) {
                    return new ActivityCustomDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_custom_dialog is invalid. Received: " + tag);
            }
            // activity_details_new is the only layout that also appears in the View[] overload,
            // because its binding class is built from an array of root views.
            case R.layout.activity_details_new: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_details_new_0".equals(tag)) {
                    // The single view is wrapped in a one-element array because this binding's
                    // constructor takes View[], the same form the multi-root overload passes. The
                    // tag is still checked here, unlike in that overload.
                    return new ActivityDetailsNewBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for activity_details_new is invalid. Received: " + tag);
            }
            case R.layout.credit_card_form: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/credit_card_form_0".equals(tag)) {
                    return new CreditCardFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for credit_card_form is invalid. Received: " + tag);
            }
            case R.layout.fragment_subscription_error: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_subscription_error_0".equals(tag)) {
                    return new FragmentSubscriptionErrorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_subscription_error is invalid. Received: " + tag);
            }
            case R.layout.fragment_address: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_address_0".equals(tag)) {
                    return new FragmentAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
            }
            case R.layout.content_address_brazil: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/content_address_brazil_0".equals(tag)) {
                    return new ContentAddressBrazilBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for content_address_brazil is invalid. Received: " + tag);
            }
            case R.layout.fragment_sign_up_credicard: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_sign_up_credicard_0".equals(tag)) {
                    return new FragmentSignUpCredicardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up_credicard is invalid. Received: " + tag);
            }
            case R.layout.cell_sign_up_plan_period: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/cell_sign_up_plan_period_0".equals(tag)) {
                    return new CellSignUpPlanPeriodBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cell_sign_up_plan_period is invalid. Received: " + tag);
            }
            case R.layout.fragment_sign_up_form: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_sign_up_form_0".equals(tag)) {
                    return new FragmentSignUpFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up_form is invalid. Received: " + tag);
            }
            case R.layout.fragment_sign_up_plans_period: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_sign_up_plans_period_0".equals(tag)) {
                    return new FragmentSignUpPlansPeriodBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up_plans_period is invalid. Received: " + tag);
            }
            case R.layout.content_carrousel: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/content_carrousel_0".equals(tag)) {
                    return new ContentCarrouselBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for content_carrousel is invalid. Received: " + tag);
            }
            case R.layout.fragment_sign_up_userhub: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_sign_up_userhub_0".equals(tag)) {
                    return new FragmentSignUpUserhubBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up_userhub is invalid. Received: " + tag);
            }
            // activity_birth_date has a landscape variant and a default one. The "layout-land" tag
            // builds ActivityBirthDateBindingLandImpl, the plain "layout" tag builds
            // ActivityBirthDateBindingImpl, and any other tag throws.
            case R.layout.activity_birth_date: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout-land/activity_birth_date_0".equals(tag)) {
                    return new ActivityBirthDateBindingLandImpl(component, view);
                }
                if ("layout/activity_birth_date_0".equals(tag)) {
                    return new ActivityBirthDateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_birth_date is invalid. Received: " + tag);
            }
            case R.layout.activity_pendant_subscription: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_pendant_subscription_0".equals(tag)) {
                    return new ActivityPendantSubscriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pendant_subscription is invalid. Received: " + tag);
            }
            case R.layout.content_form_international: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/content_form_international_0".equals(tag)) {
                    return new ContentFormInternationalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for content_form_international is invalid. Received: " + tag);
            }
            case R.layout.fragment_subscription_success: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_subscription_success_0".equals(tag)) {
                    return new FragmentSubscriptionSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_subscription_success is invalid. Received: " + tag);
            }
            case R.layout.activity_welcome_tim: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_welcome_tim_0".equals(tag)) {
                    return new ActivityWelcomeTimBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome_tim is invalid. Received: " + tag);
            }
            case R.layout.fragment_access_data: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_access_data_0".equals(tag)) {
                    return new FragmentAccessDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_access_data is invalid. Received: " + tag);
            }
            case R.layout.content_detail_activity: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/content_detail_activity_0".equals(tag)) {
                    return new ContentDetailActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for content_detail_activity is invalid. Received: " + tag);
            }
            case R.layout.fragment_personal_data: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_personal_data_0".equals(tag)) {
                    return new FragmentPersonalDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_personal_data is invalid. Received: " + tag);
            }
            case R.layout.fragment_sign_up_subscribe: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_sign_up_subscribe_0".equals(tag)) {
                    return new FragmentSignUpSubscribeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up_subscribe is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutId matches no case above. Returning null, instead of throwing,
        // reports that this mapper has no binding for that layout.
        return null;
    }

    /**
     * Multi-root variant. It is handled only for activity_details_new and returns null for every
     * other id. No tag is read here, so the views array is passed to the constructor as given.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        //noinspection SwitchIntDef
        switch (layoutId) {
            case R.layout.activity_details_new: {
                return new ActivityDetailsNewBindingImpl(component, views);
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root view's tag string to its layout resource id. It is the
     * counterpart of the view-based getDataBinder, so a tag accepted there should resolve here to
     * the id of the case that accepted it.
     */
    @Override
    public int getLayoutId(String tag) {
        // The guard is required because a switch on a null String throws NullPointerException in
        // Java. Returning 0 makes null behave the same as an unknown tag. Android never uses 0 as
        // a resource id, so 0 is a safe "not found" value.
        if (tag == null) {
            return 0;
        }
        // Matching is exact and case-sensitive, so a tag with a different folder prefix or suffix
        // number falls through to return 0. Case order has no effect because string cases cannot
        // overlap.
        switch (tag) {
            case "layout/activity_sign_up_0":
                return R.layout.activity_sign_up;
            case "layout/view_taglayout_0":
                return R.layout.view_taglayout;
            case "layout/view_censure_country_info_0":
                return R.layout.view_censure_country_info;
            case "layout/fragment_sign_up_gift_code_0":
                return R.layout.fragment_sign_up_gift_code;
            case "layout/activity_inactive_subscription_0":
                return R.layout.activity_inactive_subscription;
            case "layout/content_form_brazil_0":
                return R.layout.content_form_brazil;
            // The sw600dp variant maps to the same id as the plain and sw720dp signup_forms tags
            // further down. The mapping is many-to-one, so an id alone cannot tell which variant
            // was inflated.
            case "layout-sw600dp/signup_forms_0":
                return R.layout.signup_forms;
            case "layout/fragment_sign_up_payment_ticket_0":
                return R.layout.fragment_sign_up_payment_ticket;
            case "layout/fragment_sign_up_plans_0":
                return R.layout.fragment_sign_up_plans;
            case "layout/activity_custom_dialog_0":
                return R.layout.activity_custom_dialog;
            case "layout/credit_card_form_0":
                return R.layout.credit_card_form;
            case "layout/fragment_subscription_error_0":
                return R.layout.fragment_subscription_error;
            case "layout/fragment_address_0":
                return R.layout.fragment_address;
            case "layout/content_address_brazil_0":
                return R.layout.content_address_brazil;
            case "layout/fragment_sign_up_credicard_0":
                return R.layout.fragment_sign_up_credicard;
            case "layout/cell_sign_up_plan_period_0":
                return R.layout.cell_sign_up_plan_period;
            case "layout/fragment_sign_up_form_0":
                return R.layout.fragment_sign_up_form;
            case "layout/fragment_sign_up_plans_period_0":
                return R.layout.fragment_sign_up_plans_period;
            case "layout/content_carrousel_0":
                return R.layout.content_carrousel;
            case "layout/fragment_sign_up_userhub_0":
                return R.layout.fragment_sign_up_userhub;
            // Both the landscape tag here and the plain activity_birth_date tag below return
            // R.layout.activity_birth_date. The two are told apart only by the tag checks in
            // getDataBinder.
            case "layout-land/activity_birth_date_0":
                return R.layout.activity_birth_date;
            case "layout/activity_pendant_subscription_0":
                return R.layout.activity_pendant_subscription;
            case "layout/content_form_international_0":
                return R.layout.content_form_international;
            case "layout/fragment_subscription_success_0":
                return R.layout.fragment_subscription_success;
            case "layout/fragment_personal_data_0":
                return R.layout.fragment_personal_data;
            case "layout-sw720dp/signup_forms_0":
                return R.layout.signup_forms;
            case "layout/content_form_email_password_0":
                return R.layout.content_form_email_password;
            case "layout/fragment_sign_up_subscribe_0":
                return R.layout.fragment_sign_up_subscribe;
            case "layout/activity_birth_date_0":
                return R.layout.activity_birth_date;
            case "layout/signup_forms_0":
                return R.layout.signup_forms;
            case "layout/activity_welcome_tim_0":
                return R.layout.activity_welcome_tim;
            case "layout/fragment_access_data_0":
                return R.layout.fragment_access_data;
            // activity_details_new resolves like any other layout here, even though its binding is
            // the one built from a View array.
            case "layout/activity_details_new_0":
                return R.layout.activity_details_new;
            case "layout/content_detail_activity_0":
                return R.layout.content_detail_activity;
        }
        // 0 means no tag matched. Examples are a missing folder prefix, as in
        // "activity_sign_up_0", or a layout this mapper does not list.
        return 0;
    }

    /**
     * Turns a variable index into its name by reading InnerBrLookup.sKeys. For example, 3 yields
     * "isLoading" and 5 yields "signUpModel"; 6 or -1 yields null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Both bounds are checked because Java array access outside 0..length-1 throws
        // ArrayIndexOutOfBoundsException. With this check, an unknown index returns null instead
        // of failing.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            return InnerBrLookup.sKeys[localId];
        }
        return null;
    }

    /**
     * The table sits in a nested class, so under Java class-initialisation rules the static block
     * below runs on the first access to sKeys, not when the mapper itself loads. It therefore
     * costs nothing until convertBrIdToString is first called.
     */
    private static class InnerBrLookup {
        /**
         * Size 6 matches the six assignments below, so the valid indices are 0 to 5 and no slot is
         * left null. Adding a name means raising this size too, or the new assignment throws
         * during class initialisation.
         */
        static String[] sKeys = new String[6];

        static {
            // Each slot pairs a variable index with its name. Any code that stores these indices
            // depends on this exact order, so inserting a name in the middle would shift every
            // index after it.
            sKeys[0] = "_all";
            sKeys[1] = "handler";
            sKeys[2] = "isError";
            sKeys[3] = "isLoading";
            sKeys[4] = "isSuccess";
            sKeys[5] = "signUpModel";
        }
    }
}
