/*
 * Payment-ticket page of the sign-up pager. The user enters a document number, which is checked by
 * the field itself. The page then sends a request with the user id, the document and the cart
 * item's funcode and sub id. One SubscribeManager per onCreate sends the request; onStop sets its
 * canceled flag and onStart clears it. The callbacks hide the loading indicator and report
 * success, pending or error through the parent view. Pending navigation uses the UserNavigation
 * created in onCreate.
 */
package br.com.fennobex.univer.newSignUp.pages.subscribe;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import br.com.fennobex.framework.video.subscription.SubscribeManager;
import br.com.fennobex.framework.video.subscription.SubscribeRequest;
import br.com.fennobex.framework.video.subscription.SubscribeResponse;
import br.com.fennobex.looke.databinding.FragmentSignUpPaymentTicketBinding;
import br.com.fennobex.looke.models.ShoppingCartModel;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.newSignUp.SignUpContract;
import br.com.fennobex.univer.util.UserNavigation;

import org.universal.univer.R;

/**
 * Sign up process for signUp with payment ticket
 */
public class SignUpPaymentTicketFragment extends Fragment implements SignUpContract.SignUpPage, SubscribeManager.Callbacks {

    private ShoppingCartModel mShoppingCartModel;

    /**
     * Created in every onCreate; its canceled flag follows the fragment's started state.
     */
    private SubscribeManager mSubscribeManager;

    /**
     * Created only on first creation; retaining the instance keeps it afterwards.
     */
    private UserNavigation mUserNavigation;

    private FragmentSignUpPaymentTicketBinding mBinding;

    private SignUpContract.SignUpView mSignUpView;

    /**
     * Creates a new instance of this fragment
     * @param shoppingCartModel shopping cart model
     * @param title page title
     * @return new instance of this fragment
     */
    public static SignUpPaymentTicketFragment newInstance(SignUpContract.SignUpView signUpView,
                                                          ShoppingCartModel shoppingCartModel,
                                                          String title) {

        final SignUpPaymentTicketFragment signUpPaymentTicketFragment = new SignUpPaymentTicketFragment();

        final Bundle bundle = new Bundle();
        bundle.putString(Intent.EXTRA_TEXT, title);
        bundle.putSerializable("extra-subscription-cart-model", shoppingCartModel);
        signUpPaymentTicketFragment.setArguments(bundle);

        signUpPaymentTicketFragment.mSignUpView = signUpView;

        return signUpPaymentTicketFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);

        // Navigation and the cart are set up only when there is no saved state. After a
        // configuration change the retained instance still holds the values from the first run.
        if (savedInstanceState == null) {
            mUserNavigation = new UserNavigation(getActivity());

            if (getArguments() != null && getArguments().containsKey("extra-subscription-cart-model")) {
                mShoppingCartModel = (ShoppingCartModel) getArguments().getSerializable(
                        "extra-subscription-cart-model");
            }
        }

        // This is outside the saved-state check, so each onCreate replaces the manager.
        mSubscribeManager = new SubscribeManager();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The flag is cleared here because onStop sets it; the manager is marked canceled for as
        // long as the page is stopped.
        mSubscribeManager.setCanceled(false);
    }

    @Override
    public void onStop() {
        mSubscribeManager.setCanceled(true);

        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_payment_ticket,
                container, false);

        // The info resource is parsed as HTML so that its markup is shown styled.
        mBinding.transactionPaymentInfoTextView.setText(Html.fromHtml(getString(R.string.label_transaction_paymentticket_info)));

        mBinding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscribe(false);
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void subscribe(boolean isFree) {
        // If the field's own isValid check fails, focus moves to the field and no request is sent
        // or indicator shown.
        if (!mBinding.etDocument.isValid()) {
            mBinding.etDocument.requestFocus();
            return;
        }

        mSignUpView.showLoadingIndicator(true);

        SubscribeRequest subscribeRequest = new SubscribeRequest();
        subscribeRequest.userId = UserManager.getInstance().getUserId();
        subscribeRequest.deviceId = null;
        subscribeRequest.document = mBinding.etDocument.getText().toString();

        // There is no break, so each item overwrites the previous one and the last cart item's
        // values are sent. getSubId holds the plan id chosen in parseTransactionToShopping for
        // payment type 2.
        for (ShoppingCartModel.Item item : mShoppingCartModel.getDetailedItems()) {
            subscribeRequest.giftCodeNumber = item.getFuncode();
            subscribeRequest.subPlanId = item.getSubId();
        }

        // The activity, not the fragment context, is passed to the manager.
        mSubscribeManager.subscribe(subscribeRequest, this, getActivity());
    }

    @Override
    public String getTitle() {
        return getArguments() != null ? getArguments().getString(Intent.EXTRA_TEXT, "") : null;
    }

    @Override
    public Drawable getIcon() {
        // This tab shows the ic_boleto drawable; getContext must be non-null when the pager asks
        // for the icon.
        return getContext().getResources().getDrawable(R.drawable.ic_boleto);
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
        mUserNavigation.navigateToPendantSubscription();
    }

    @Override
    public void onSubscriptionDenied(Throwable throwable) {
        mSignUpView.showLoadingIndicator(false);
        mSignUpView.showSignUpError(throwable.getMessage());
    }

    @Override
    public void onSubscriptionDenied(int messageId) {
        mSignUpView.showLoadingIndicator(false);
        // isAdded guards getString, which needs an attached fragment, while the loading indicator
        // is hidden in both cases.
        if (isAdded()) {
            mSignUpView.showSignUpError(getString(messageId));
        }
    }
}
