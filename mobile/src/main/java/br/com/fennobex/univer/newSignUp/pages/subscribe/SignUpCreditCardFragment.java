/*
 * Credit-card payment page of the sign-up pager. newInstance puts the title, cart, plan name and
 * price description into the arguments and keeps the parent view in a field. onCreate reads the
 * cart back, and onActivityCreated fills the plan summary and wires the buttons. Proceed calls
 * subscribe, which checks the card form, copies the first cart item into a SubscribeRequest and
 * passes it to a new SubscribeManager with this fragment as the callback. Each callback hides the
 * loading indicator and then reports the outcome through the parent view. mAttached is true
 * between onAttach and onDetach, and the integer-message denial checks it before it resolves a
 * string.
 */
package br.com.fennobex.univer.newSignUp.pages.subscribe;

import adyen.com.adyencse.encrypter.exception.EncrypterException;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import br.com.fennobex.base.utils.StringUtils;
import br.com.fennobex.framework.video.subscription.SubscribeManager;
import br.com.fennobex.framework.video.subscription.SubscribeRequest;
import br.com.fennobex.framework.video.subscription.SubscribeResponse;
import br.com.fennobex.looke.databinding.FragmentSignUpCredicardBinding;
import br.com.fennobex.looke.models.ShoppingCartModel;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.newSignUp.SignUpContract;
import br.com.fennobex.univer.util.UserNavigation;

import java.util.Locale;

import org.universal.univer.R;

/**
 * Sign up process for signUp with credit card
 */
public class SignUpCreditCardFragment extends Fragment implements SignUpContract.SignUpPage, SubscribeManager.Callbacks {

    /**
     * Extra for getting the subscription plan name
     */
    static final String EXTRA_SUB_PLAN_NAME = "extra-sub-plan-name";

    /**
     * Extra for getting the price description
     */
    static final String EXTRA_PRICE_DESCRIPTION = "extra-price-description";

    /**
     * Control attachment state
     */
    private boolean mAttached = false;

    /**
     * Inflated in onCreateView and then read by onActivityCreated and by the card-form reads in
     * getCreditCardSubscribeInfo.
     */
    private FragmentSignUpCredicardBinding mBinding;

    /**
     * Read from the arguments in onCreate, and read again in subscribe when it is still null
     * there.
     */
    private ShoppingCartModel mShoppingCartModel;

    /**
     * Set by newInstance, or by onAttach when newInstance did not set it.
     */
    private SignUpContract.SignUpView mSignUpView;

    /**
     * Creates a new instance of this fragment
     *
     * @param signUpView        parent activity
     * @param shoppingCartModel shopping cart model
     * @param title             page title
     * @param pPlanName         selected subscription plan name
     * @param pDesc             selected subscription plan price description
     * @return new instance of this fragment
     */
    public static SignUpCreditCardFragment newInstance(SignUpContract.SignUpView signUpView,
                                                       ShoppingCartModel shoppingCartModel,
                                                       String title, String pPlanName, String pDesc) {
        final SignUpCreditCardFragment signUpCreditCardFragment = new SignUpCreditCardFragment();

        final Bundle bundle = new Bundle();
        bundle.putString(Intent.EXTRA_TEXT, title);
        // This literal key is repeated in onCreate and subscribe, so all three must change
        // together.
        bundle.putSerializable("extra-subscription-cart-model", shoppingCartModel);
        bundle.putString(EXTRA_SUB_PLAN_NAME, pPlanName);
        bundle.putString(EXTRA_PRICE_DESCRIPTION, pDesc);
        signUpCreditCardFragment.setArguments(bundle);

        // The parent view is held as a field, not in the arguments; a restored instance takes it
        // from its host in onAttach.
        signUpCreditCardFragment.mSignUpView = signUpView;

        return signUpCreditCardFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mAttached = true;
        // The host context is used only as a fallback, so a view passed to newInstance wins. If
        // the host does not implement SignUpView, the field stays null.
        if (mSignUpView == null && context instanceof SignUpContract.SignUpView) {
            mSignUpView = (SignUpContract.SignUpView) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mAttached = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps mSignUpView across configuration changes. It is a
        // field, not stored in the arguments.
        setRetainInstance(true);

        if (getArguments() != null && getArguments().containsKey("extra-subscription-cart-model")) {
            mShoppingCartModel = (ShoppingCartModel) getArguments().getSerializable(
                    "extra-subscription-cart-model");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_credicard, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a cart nothing is shown and neither button gets a listener, so the user cannot
        // subscribe from this page.
        if (mShoppingCartModel != null) {
            // Missing extras become empty strings, and those fill the format placeholders below.
            String planName = getArguments().getString(EXTRA_SUB_PLAN_NAME, "");
            String planDesc = getArguments().getString(EXTRA_PRICE_DESCRIPTION, "");

            // The plan name fills the placeholder in label_plan_resume. The result is parsed as
            // HTML so that markup in the resource is shown styled.
            String planResume = String.format(Locale.getDefault(), getString(R.string.label_plan_resume), planName);
            mBinding.planResumeTextView.setText(Html.fromHtml(planResume));

            String priceDesc = String.format(
                    Locale.getDefault(), getString(R.string.label_price_description), planDesc);
            mBinding.planPriceResumeTextView.setText(Html.fromHtml(priceDesc));

            mBinding.tvChangePlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSignUpView.selectPage(1);
                }
            });

            mBinding.btnProceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button always takes the paid path, so the card form is checked before
                    // any request is sent.
                    subscribe(false);
                }
            });
        }
    }

    /**
     * Return the informations filled at the credit card form
     *
     * @return subscriptionCreditCardInfo
     */
    private SubscribeRequest getCreditCardSubscribeInfo() throws EncrypterException {

        final String cardHolderName = mBinding.creditCardForm.etName.getText().toString();
        final String cardNumber = mBinding.creditCardForm.etCardNumber.getText().toString();
        final String expirationDate = mBinding.creditCardForm.etExpiration.getText().toString();
        final String securityCode = mBinding.creditCardForm.etCreditCardCvv.getText().toString();

        // The checks run in the order holder, number, expiration, security code. The first empty
        // field shows its message and returns null, so the user sees one message at a time. Only
        // emptiness is checked here, not format.
        if (StringUtils.isNullOrEmpty(cardHolderName)) {
            mSignUpView.showMessage(R.string.missing_card_holder);
            return null;
        }

        if (StringUtils.isNullOrEmpty(cardNumber)) {
            mSignUpView.showMessage(R.string.missing_card_number);
            return null;
        }

        if (StringUtils.isNullOrEmpty(expirationDate)) {
            mSignUpView.showMessage(R.string.missing_expiration_date);
            return null;
        }

        if (StringUtils.isNullOrEmpty(securityCode)) {
            mSignUpView.showMessage(R.string.missing_security_code);
            return null;
        }

        // The values are copied exactly as typed, and the device id is explicitly null.
        SubscribeRequest subscribeRequest = new SubscribeRequest();
        subscribeRequest.cardHolderName = cardHolderName;
        subscribeRequest.cardNumber = cardNumber;
        subscribeRequest.cardExpirationDate = expirationDate;
        subscribeRequest.cardSecurityCode = securityCode;
        subscribeRequest.deviceId = null;

        return subscribeRequest;
    }

    @Override
    public void subscribe(boolean isFree) {
        // A free subscription uses this request as it is, with no card fields, because the block
        // below is skipped.
        SubscribeRequest subscribeRequest = new SubscribeRequest();

        if (!isFree) {
            try {
                subscribeRequest = getCreditCardSubscribeInfo();
            } catch (EncrypterException e) {
                Toast.makeText(getContext(), R.string.error_cse_encrypt, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }

            // null comes from a failed form check whose message is already shown. Returning here
            // stops before the loading indicator appears.
            if (subscribeRequest == null) {
                return;
            }
        }

        // SignUpPlanSubscribeFragment calls subscribe(true) right after newInstance, before this
        // fragment's onCreate has run. The cart is therefore read from the arguments here when the
        // field is still empty.
        if(mShoppingCartModel == null && getArguments() != null &&
                getArguments().containsKey("extra-subscription-cart-model")) {
            mShoppingCartModel = (ShoppingCartModel) getArguments().getSerializable(
                    "extra-subscription-cart-model");
        }


        // The user id comes from the UserManager singleton and is filled for both paid and free
        // requests.
        subscribeRequest.userId = UserManager.getInstance().getUserId();

        mSignUpView.showLoadingIndicator(true);

        // The loop breaks after the first item, so only that item's funcode and id (getId) are
        // sent. An empty cart leaves both fields unset.
        for (ShoppingCartModel.Item item : mShoppingCartModel.getDetailedItems()) {
            subscribeRequest.giftCodeNumber = item.getFuncode();
            subscribeRequest.subPlanId = item.getId();
            break;
        }

        // A new manager is created for each call, and its result comes back through the callback
        // methods below.
        final SubscribeManager subscribeManager = new SubscribeManager();
        subscribeManager.subscribe(subscribeRequest, this, getContext());
    }

    @Override
    public String getTitle() {
        // Returns "" when the arguments lack the title and null when there are no arguments at
        // all.
        return getArguments() != null ? getArguments().getString(Intent.EXTRA_TEXT, "") : null;
    }

    @Override
    public Drawable getIcon() {
        // The credit-card tab has no icon.
        return null;
    }

    @Override
    public void onSubscriptionApproved(SubscribeResponse subscribeResponse) {
        mSignUpView.showLoadingIndicator(false);
        mSignUpView.showSignUpSuccess();
    }

    @Override
    public void onSubscriptionPending(SubscribeResponse subscribeResponse) {
        mSignUpView.showLoadingIndicator(false);
        mSignUpView.showMessage(subscribeResponse.getMessage());
        // Navigation is built from whatever activity the fragment has when the callback arrives.
        new UserNavigation(getActivity()).navigateToPendantSubscription();
    }

    @Override
    public void onSubscriptionDenied(Throwable throwable) {
        mSignUpView.showLoadingIndicator(false);
        mSignUpView.showSignUpError(throwable.getMessage());
    }

    @Override
    public void onSubscriptionDenied(int messageId) {
        mSignUpView.showLoadingIndicator(false);
        // getString needs an attached fragment, so the error is shown only when mAttached is true.
        // The loading indicator is hidden in both cases.
        if (mAttached) {
            mSignUpView.showSignUpError(getString(messageId));
        }
    }
}
