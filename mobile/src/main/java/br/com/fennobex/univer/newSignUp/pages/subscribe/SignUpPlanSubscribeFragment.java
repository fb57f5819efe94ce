/*
 * Final sign-up step, which hosts a tabbed pager of payment pages. The arguments carry either a
 * FuncodeDetail or a SubscriptionTransactionObject, and onActivityCreated turns it into a one-item
 * ShoppingCartModel. A funcode gives a credit-card page only, while a transaction gives a
 * credit-card page and a payment-ticket page. The parent view, taken from the host in onAttach, is
 * bound as the layout handler and passed into each page. Funcode type 3 subscribes for free at
 * once, without waiting for user input.
 */
package br.com.fennobex.univer.newSignUp.pages.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import br.com.fennobex.framework.video.subscription.funcodedetail.FuncodeDetail;
import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionPeriod;
import br.com.fennobex.looke.CurrencyUtils;
import br.com.fennobex.looke.databinding.FragmentSignUpSubscribeBinding;
import br.com.fennobex.looke.models.ShoppingCartModel;
import br.com.fennobex.univer.newSignUp.SignUpContract;
import br.com.fennobex.univer.newSignUp.SignUpPagerAdapter;
import br.com.fennobex.univer.newSignUp.model.SubscriptionTransactionObject;
import br.com.fennobex.univer.newSignUp.pages.periods.SignUpPlanPeriodFragment;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.universal.univer.R;

/**
 * Page for displaying sign up after finish choose period process
 */
public class SignUpPlanSubscribeFragment extends Fragment {

    public static final String TAG = SignUpPlanPeriodFragment.class.getSimpleName();

    private FragmentSignUpSubscribeBinding mBinding;

    private SignUpPagerAdapter mAdapter;

    private SignUpContract.SignUpPage mCreditCardPage;

    private SignUpContract.SignUpPage mPaymentTicketPage;

    private SignUpContract.SignUpView mSignUpView;

    /**
     * null until onActivityCreated builds it, so the adapter made in onCreateView first receives
     * null.
     */
    private ArrayList<SignUpContract.SignUpPage> mFragmentList;

    /**
     * Creates a new instance of this fragment
     * @return new instance of this fragment
     */
    public static SignUpPlanSubscribeFragment newInstance() {
        // Without arguments onActivityCreated throws, so this overload only works if arguments are
        // set later.
        return new SignUpPlanSubscribeFragment();
    }

    public static SignUpPlanSubscribeFragment newInstance(SubscriptionTransactionObject subscriptionTransactionObject) {
        SignUpPlanSubscribeFragment signUpPlanSubscribeFragment = new SignUpPlanSubscribeFragment();
        // A null object leaves the fragment with no arguments, which makes onActivityCreated
        // throw.
        if (subscriptionTransactionObject != null) {
            final Bundle bundle = new Bundle();
            bundle.putParcelable("subscription-transaction-object", subscriptionTransactionObject);
            signUpPlanSubscribeFragment.setArguments(bundle);
        }
        return signUpPlanSubscribeFragment;
    }

    public static SignUpPlanSubscribeFragment newInstance(FuncodeDetail funcodeDetail) {
        SignUpPlanSubscribeFragment signUpPlanSubscribeFragment = new SignUpPlanSubscribeFragment();
        if (funcodeDetail != null) {
            final Bundle bundle = new Bundle();
            bundle.putParcelable("extra-subscriptiongroup-detail", funcodeDetail);
            signUpPlanSubscribeFragment.setArguments(bundle);
        }
        return signUpPlanSubscribeFragment;
    }

    private ShoppingCartModel parseTransactionToShopping(SubscriptionTransactionObject subscriptionTransactionObject) {
        // The entry's key is the chosen period and its value is a list of periods that the loop
        // below searches.
        SubscriptionPeriod period = subscriptionTransactionObject.getEntry().getKey();
        List<SubscriptionPeriod> periodList = subscriptionTransactionObject.getEntry().getValue();

        ShoppingCartModel shoppingCartModel = new ShoppingCartModel();
        ShoppingCartModel.Item item = new ShoppingCartModel.Item();
        item.setDescription(period.getSubPlanName());
        item.setId(period.getSubPlanId());
        // The first period whose accept-payment-type is 2 gives the sub id, which the
        // payment-ticket page sends as subPlanId. If no period matches, the sub id stays unset.
        for (SubscriptionPeriod period1 : periodList) {
            if (period1.getAcceptPaymentType() == 2) {
                item.setSubId(period1.getSubPlanId());
                break;
            }
        }
        // The price comes from the chosen period, not from the matched one.
        item.setPrice(period.getPrice());
        item.setPurchaseType("Subscription");
        shoppingCartModel.addItem(item);
        return shoppingCartModel;
    }

    // FUNCODE
    private ShoppingCartModel parseTransactionToShopping(FuncodeDetail funcodeDetail) {
        // Unlike the transaction variant, no price or sub id is set; the funcode is carried so
        // that both pages send it as giftCodeNumber.
        ShoppingCartModel shoppingCartModel = new ShoppingCartModel();
        ShoppingCartModel.Item item = new ShoppingCartModel.Item();

        item.setDescription(funcodeDetail.getSubPlanName());
        item.setId(funcodeDetail.getSubPlanId());
        item.setFuncode(funcodeDetail.getFuncode());
        item.setPurchaseType("Subscription");

        shoppingCartModel.addItem(item);
        return shoppingCartModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining keeps the page references and the list across configuration changes.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentSignUpSubscribeBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_sign_up_subscribe, container, false);

        mBinding = binding;
        // onAttach has already run, so mSignUpView is set when it is bound as the handler and
        // asked to set the header.
        mBinding.setHandler(mSignUpView);
        mAdapter = new SignUpPagerAdapter(getChildFragmentManager(), mFragmentList);
        mBinding.paymentsViewPager.setAdapter(mAdapter);
        mBinding.tabs.setupWithViewPager(mBinding.paymentsViewPager);

        mSignUpView.setHeader(getString(R.string.prompt_header_last_step));

        return mBinding.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The funcode key is checked first, so it wins if both keys are present.
        if (getArguments() != null && getArguments().containsKey("extra-subscriptiongroup-detail")) {
            FuncodeDetail funcodeDetail = getArguments().getParcelable("extra-subscriptiongroup-detail");

            String periodDescription = funcodeDetail.getSubPlanName();

            String descriptionDetail = funcodeDetail.getDisplayDescriptionDiscount();
            String price = CurrencyUtils.formatCurrency(funcodeDetail.getSubPlanValueWithDiscount());

            ShoppingCartModel shoppingCartModel = parseTransactionToShopping(funcodeDetail);

            // The price text joins the discount description, a space and the formatted discounted
            // value, so an empty description leaves a leading space.
            mCreditCardPage = SignUpCreditCardFragment.newInstance(mSignUpView, shoppingCartModel,
                    getString(R.string.credit_card), periodDescription, descriptionDetail + " " + price);

            mFragmentList = Lists.newArrayList(mCreditCardPage);
            mAdapter = new SignUpPagerAdapter(getChildFragmentManager(), mFragmentList);
            mBinding.paymentsViewPager.setAdapter(mAdapter);

            // Type 3 calls subscribe(true) at once, so the request is sent with no card data and
            // no user action.
            if (funcodeDetail.getFuncodeType() == 3) {
                mCreditCardPage.subscribe(true);
            }


        } else if (getArguments() != null && getArguments().containsKey("subscription-transaction-object")) {
            final SubscriptionTransactionObject subscriptionTransactionObject = getArguments().getParcelable("subscription-transaction-object");
            ShoppingCartModel shoppingCartModel = parseTransactionToShopping(subscriptionTransactionObject);

            String periodDescription = subscriptionTransactionObject.getEntry().getKey().getSubPlanName();

            String price = subscriptionTransactionObject.getEntry().getKey().getPriceDescription();

            mCreditCardPage = SignUpCreditCardFragment.newInstance(mSignUpView, shoppingCartModel,
                    getString(R.string.credit_card), periodDescription, price);

            mPaymentTicketPage = SignUpPaymentTicketFragment.newInstance(mSignUpView, shoppingCartModel,
                    getString(R.string.payment_ticket));

            // The order sets the tabs, with credit card first and payment ticket second.
            mFragmentList = Lists.newArrayList(mCreditCardPage, mPaymentTicketPage);
            mAdapter = new SignUpPagerAdapter(getChildFragmentManager(), mFragmentList);
            mBinding.paymentsViewPager.setAdapter(mAdapter);
        } else {
            // Arguments with neither key, including none at all, make the fragment fail here.
            throw new RuntimeException("Invalid Arguments for transaction");
        }
    }

    @Override
    public void onAttach(Context context) {
        // Make sure that we are currently attached to an activity that implements the SignUp View
        try {
            // The host must implement SignUpView; otherwise the cast fails and is rethrown with a
            // message naming the context.
            mSignUpView = (SignUpContract.SignUpView) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement SignUpView");
        }
        super.onAttach(context);
    }
}
