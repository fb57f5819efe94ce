/*
 * Sign-up page where the user picks a subscription plan or, when a funcode detail was passed in,
 * reviews that single offer. The hosting activity must implement SignUpContract.SignUpView;
 * onAttach stores it and the rest of the class reports through it. Groups are fetched into
 * PlanButtonAdapter, and both its click listener and the fetch callback write
 * mCurrentSubscriptionGroup. The proceed button then hands either that group or the funcode detail
 * to the view. The retained instance keeps the adapter and its data across activity recreation, so
 * the fetch is not repeated.
 */
package br.com.fennobex.univer.newSignUp.pages.plans;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import br.com.fennobex.framework.video.subscription.funcodedetail.FuncodeDetail;
import br.com.fennobex.framework.video.subscription.subscriptiongroup.GetSubscriptionGroupManager;
import br.com.fennobex.framework.video.subscription.subscriptiongroup.GetSubscriptionGroupsResponse;
import br.com.fennobex.framework.video.subscription.subscriptiongroup.SubscriptionGroup;
import br.com.fennobex.looke.CurrencyUtils;
import br.com.fennobex.looke.databinding.FragmentSignUpPlansBinding;
import br.com.fennobex.looke.proxy.GetSubscriptionGroupProxy;
import br.com.fennobex.univer.newSignUp.SignUpContract;

import java.util.ArrayList;
import java.util.Locale;

import org.universal.univer.R;

public class SignUpPlanFragment extends Fragment {
    public static final String TAG = SignUpPlanFragment.class.getSimpleName();
    /**
     * Argument key for the FuncodeDetail; when present, it switches the page into single-offer
     * mode.
     */
    private static final String EXTRA_FUNCODE_DETAIL = "extra-funcode-detail";

    private FragmentSignUpPlansBinding mBinding;
    private PlanButtonAdapter mPlanGroupAdapter;

    private SignUpContract.SignUpView mSignUpView;

    /**
     * Plan to submit on proceed. It is first set from the fetched group whose groupDefault is 1,
     * then replaced by each tapped group, and stays null if neither happened.
     */
    private SubscriptionGroup mCurrentSubscriptionGroup;

    private FuncodeDetail mFunCodeDetail;

    public static SignUpPlanFragment newInstance(FuncodeDetail funCodeDetail) {
        SignUpPlanFragment fragment = new SignUpPlanFragment();

        Bundle extras = new Bundle();
        extras.putParcelable(EXTRA_FUNCODE_DETAIL, funCodeDetail);

        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this object, and with it mPlanGroupAdapter and its loaded groups, alive when the
        // activity is recreated; onActivityCreated relies on that to skip creating the adapter and
        // fetching again.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_plans, container, false);
        // Relies on onAttach having already set mSignUpView, which the layout uses as its handler.
        mBinding.setHandler(mSignUpView);

        mSignUpView.setHeader(getString(R.string.prompt_header_select_best_plan));

        // Without the key, mFunCodeDetail keeps its current value, which is null on first
        // creation.
        if(getArguments() != null && getArguments().containsKey(EXTRA_FUNCODE_DETAIL)) {
            mFunCodeDetail = getArguments().getParcelable(EXTRA_FUNCODE_DETAIL);
        }

        // Exactly one of the two panels is visible: the single-offer panel when there is a funcode
        // detail, the plan list when there is not.
        boolean funcode = mFunCodeDetail != null;
        mBinding.fragmentPlanDetail.setVisibility(funcode ? View.VISIBLE : View.GONE);
        mBinding.fragmentPlanList.setVisibility(funcode ? View.GONE : View.VISIBLE);
        mBinding.btnProceed.setOnClickListener(mOnProceedClick);
        if(funcode) {
            setupDetail();
        }

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only a new adapter means no fetch has happened yet, so the loading indicator is shown
        // only then; the response or error callback hides it.
        if (mPlanGroupAdapter == null) {
            mSignUpView.showLoadingIndicator(true);
            mPlanGroupAdapter = new PlanButtonAdapter(new ArrayList<SubscriptionGroup>(), mOnItemClicked);
        }

        // An empty adapter triggers a fetch, whether it is new or was left empty by an error or an
        // empty response; a retained adapter with groups is reused as is.
        if (mPlanGroupAdapter.getItemCount() == 0) {
            GetSubscriptionGroupProxy proxy = new GetSubscriptionGroupProxy();
            proxy.getGroups(mSubscriptionGroupCallback);
        }

        mBinding.recyclerPlans.setAdapter(mPlanGroupAdapter);
        mBinding.recyclerPlans.setHasFixedSize(true);
        // Two columns of plan buttons.
        mBinding.recyclerPlans.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    /**
     * Fills the single-offer panel from mFunCodeDetail, which must be non-null; onCreateView calls
     * this only in that case.
     */
    public void setupDetail() {

        mBinding.includeCellPlan.planContainer.setBackground(getResources().getDrawable(R.drawable.bg_signup_plan_period_default));
        mBinding.includeCellPlan.decoratorImageview.setVisibility(View.GONE);

        mBinding.includeCellPlan.subPlanDescription.setText(mFunCodeDetail.getSubPlanDescription());
        mBinding.includeCellPlan.subPlanInfo.setText(mFunCodeDetail.getDisplayName());
        mBinding.includeCellPlan.subPlanPeriod.setText(mFunCodeDetail.getSubPlanName());

        // The display description is rendered as HTML markup.
        mBinding.displayDescription.setText(Html.fromHtml(mFunCodeDetail.getDisplayDescription()));

        String formattedPlanPrice = CurrencyUtils.formatCurrency(mFunCodeDetail.getSubPlanValueWithDiscount());

        // Joins the discount text and the formatted discounted price with one space; for example,
        // text A and price B show as "A B".
        mBinding.displayDescriptionDiscount.setText(String.format(Locale.getDefault(), "%s %s", mFunCodeDetail.getDisplayDescriptionDiscount(), formattedPlanPrice));
    }

    final View.OnClickListener mOnProceedClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Plan mode submits the current group and goes to the next page; single-offer mode
            // submits the funcode detail and loads the subscription fragment instead.
            if(mFunCodeDetail == null) {
                mSignUpView.setSubscriptionGroup(mCurrentSubscriptionGroup);
                mSignUpView.nextPage();
            }
            else {
                mSignUpView.setFunCodeDetail(mFunCodeDetail);
                mSignUpView.loadSubscriptionFragment();
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        try {
            // Fails fast here if the activity does not implement SignUpView, before any other
            // lifecycle method uses mSignUpView.
            mSignUpView = (SignUpContract.SignUpView) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement SignUpView");
        }

        super.onAttach(context);
    }

    /* region Callbacks */

    PlanButtonAdapter.SubscriptionGroupClicked mOnItemClicked = new PlanButtonAdapter.SubscriptionGroupClicked() {
        @Override
        public void onSubscriptionGroupClicked(SubscriptionGroup subscriptionGroup) {

            // Called before PlanButtonAdapter updates its flags; only records the tapped group for
            // the proceed button.
            mCurrentSubscriptionGroup = subscriptionGroup;
        }
    };

    public final GetSubscriptionGroupManager.Callbacks mSubscriptionGroupCallback = new GetSubscriptionGroupManager.Callbacks() {
        @Override
        public void onSubscriptionGroupResponse(GetSubscriptionGroupsResponse getSubscriptionGroupsResponse) {

            // Preselects the first group flagged as default, so proceeding without a tap still
            // submits a plan; if no group is flagged, the previous value is kept.
            for (SubscriptionGroup subscriptionGroup : getSubscriptionGroupsResponse.getSubscriptionGroupsResult().getSubscriptionGroups()) {

                if (subscriptionGroup.getGroupDefault() == 1) {
                    mCurrentSubscriptionGroup = subscriptionGroup;
                    break;
                }
            }

            mSignUpView.showLoadingIndicator(false);
            // The adapter copies the group references into its own list, so later flag changes act
            // on these same group objects.
            mPlanGroupAdapter.swapDataSet(getSubscriptionGroupsResponse.getSubscriptionGroupsResult().getSubscriptionGroups());
        }

        @Override
        public void onSubscriptionGroupError(int messageId) {
            // On failure the indicator is hidden and the message resource id is shown; the adapter
            // stays empty, so the next onActivityCreated fetches again.
            mSignUpView.showLoadingIndicator(false);
            mSignUpView.showMessage(messageId);
        }
    };

    /* endregion */
}
