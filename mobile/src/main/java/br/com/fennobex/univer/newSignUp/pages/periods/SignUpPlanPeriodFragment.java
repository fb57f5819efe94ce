/*
 * Runs the plan-period step of sign-up: it fetches the periods of one subscription group, lists
 * them through PlanPeriodAdapter, and once a period is picked fades from the list to a detail
 * frame with its prices. State lives in mSubscription: null means the list is shown, non-null
 * means the detail frame is shown. Each change of that state goes through loadFrame, which either
 * fills the detail views or requests the group's periods again. The host SignUpView, taken in
 * onAttach, receives the chosen entry, the loading indicator state, the header and the calls for
 * proceeding or changing plan.
 */
package br.com.fennobex.univer.newSignUp.pages.periods;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionGroupFactory;
import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionPeriod;
import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionPeriodGroup;
import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionsByGroupResponse;
import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionsPeriodManager;
import br.com.fennobex.looke.CurrencyUtils;
import br.com.fennobex.looke.databinding.FragmentSignUpPlansPeriodBinding;
import br.com.fennobex.looke.proxy.GetSubscriptionGroupProxy;
import br.com.fennobex.univer.newSignUp.SignUpContract;

import java.util.List;
import java.util.Map;

import org.universal.univer.R;

public class SignUpPlanPeriodFragment extends Fragment {

  /**
   * Argument key for the group id. newInstance writes it and onCreate reads it.
   */
  private static final String EXTRA_SUBSCRIPTIONGROUP_ID = "extra-subscriptiongroupid";

  public static final String TAG = SignUpPlanPeriodFragment.class.getSimpleName();

  private PlanPeriodAdapter mAdapter;

  private SubscriptionPeriod mSubscription;

  private FragmentSignUpPlansPeriodBinding mBinding;

  private SignUpContract.SignUpView mSignUpView;

  /**
   * Stays 0 when the arguments lack the key, and 0 is then sent as the group id in the periods
   * request.
   */
  private int mSubscriptionGroupId;

  public SignUpPlanPeriodFragment() {}

  public static SignUpPlanPeriodFragment newInstance(int subscriptionGroupId) {
    final Bundle bundle = new Bundle();
    bundle.putInt(EXTRA_SUBSCRIPTIONGROUP_ID, subscriptionGroupId);
    SignUpPlanPeriodFragment fragment = new SignUpPlanPeriodFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance across configuration changes, so mAdapter and mSubscription survive, and
    // onActivityCreated reuses the existing adapter with its rows.
    setRetainInstance(true);
    if(getArguments() != null && getArguments().containsKey(EXTRA_SUBSCRIPTIONGROUP_ID))
      mSubscriptionGroupId = getArguments().getInt(EXTRA_SUBSCRIPTIONGROUP_ID);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_plans_period, container, false);
    mBinding.setHandler(mSignUpView);
    mBinding.btnChangePlan.setOnClickListener(mOnChangePlanClick);
    mBinding.btnProceed.setOnClickListener(mProceedClick);
    // The indicator starts hidden. loadFrame in onResume shows it again if a request is needed.
    mSignUpView.showLoadingIndicator(false);
    mSignUpView.setHeader(getString(R.string.prompt_header_oportunity_to_save_money));
    return mBinding.getRoot();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The adapter is created once per instance. The RecyclerView is rebuilt in each onCreateView,
    // so the adapter is attached to it again every time.
    if(mAdapter == null) {
      mAdapter = new PlanPeriodAdapter(mOnItemClickedListener);
    }
    mBinding.recyclerPlans.setAdapter(mAdapter);
    mBinding.recyclerPlans.setHasFixedSize(true);
    mBinding.recyclerPlans.setLayoutManager(new LinearLayoutManager(getContext()));
    mBinding.recyclerPlans.addItemDecoration(getDividerItemDecoration());
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every resume, so while nothing is selected the periods are requested again each time
    // the page comes back to the foreground.
    loadFrame();
  }

  private void loadFrame() {
    boolean hasSubscription = mSubscription != null;
    // Visibility is set before the content, so with no selection the list frame is shown while the
    // request runs.
    crossfade(hasSubscription);
    if(hasSubscription) {
      // The detail frame reuses the plan-cell layout with its own background, and adds separate
      // price and full-price texts below it.
      Drawable backgroundDrawable = getContext().getResources().getDrawable(R.drawable.bg_signup_plan_period_default);
      mBinding.includeCellPlan.planContainer.setBackground(backgroundDrawable);
      mBinding.includeCellPlan.subPlanDescription.setText(mSubscription.getSubPlanDescription());
      mBinding.includeCellPlan.subPlanPeriod.setText(mSubscription.getSubPlanName());
      mBinding.includeCellPlan.decoratorTextView.setText(mSubscription.getShortDescription());
      mBinding.includeCellPlan.decoratorImageview.setVisibility(TextUtils.isEmpty(mSubscription.getShortDescription()) ? View.GONE : View.VISIBLE);
      // Price descriptions are parsed as HTML with Html.fromHtml. A null or empty value becomes an
      // empty string instead of being parsed.
      CharSequence priceDescription = TextUtils.isEmpty(mSubscription.getPriceDescription()) ? "": Html.fromHtml(mSubscription.getPriceDescription());
      mBinding.includeCellPlan.subPlanInfo.setText(priceDescription);

      CharSequence fullPriceDescription = TextUtils.isEmpty(mSubscription.getFullPriceDescription()) ? "" : Html.fromHtml(mSubscription.getFullPriceDescription());


      mBinding.fullPriceDescriptionTextView.setText(fullPriceDescription);
      // The same parsed price description fills both the cell and the lower price text.
      mBinding.priceDescriptionTextView.setText(priceDescription);
      // Numeric prices are formatted with CurrencyUtils, separately from the descriptive texts
      // above.
      mBinding.fullPriceTextView.setText(CurrencyUtils.formatCurrency(mSubscription.getFullPrice()));
      mBinding.priceTextView.setText(CurrencyUtils.formatCurrency(mSubscription.getPrice()));
    } else {
      mSignUpView.showLoadingIndicator(true);
      // The response arrives in mSubscriptionPeriodCallback, which hides the indicator and fills
      // the adapter. The selection stays null until a row is clicked.
      new GetSubscriptionGroupProxy().getPeriods(mSubscriptionGroupId, mSubscriptionPeriodCallback);
    }
  }

  /**
   * Passing true fades the detail frame in and the list out over 500 ms, and hides the list only
   * when its fade ends. Passing false switches both frames at once with no animation.
   */
  private void crossfade(boolean setDetailVisibility) {
    if(setDetailVisibility) {
      mBinding.frameDetail.setAlpha(0f);
      mBinding.frameDetail.setVisibility(View.VISIBLE);
      // setListener(null) removes any end listener left on this view's animator by an earlier
      // call.
      mBinding.frameDetail.animate().alpha(1f).setDuration(500).setListener(null);
      mBinding.frameList.animate().alpha(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
          mBinding.frameList.setVisibility(View.GONE);
        }
      });
    } else {
      // In this branch setDetailVisibility is false, so the detail frame becomes GONE and the list
      // VISIBLE.
      mBinding.frameDetail.setVisibility(setDetailVisibility ? View.VISIBLE : View.GONE);
      // the list may have been faded out when a plan was selected
      mBinding.frameList.setAlpha(1f);
      mBinding.frameList.setVisibility(setDetailVisibility ? View.GONE : View.VISIBLE);
    }
  }

  private SubscriptionsPeriodManager.Callbacks mSubscriptionPeriodCallback = new SubscriptionsPeriodManager.Callbacks() {
    @Override public void onSubscriptionsResponse(SubscriptionsByGroupResponse response) {
      mSignUpView.showLoadingIndicator(false);
      // The flat period list from the response goes through
      // SubscriptionGroupFactory.groupBySubscriptionType. Each key of the resulting map becomes a
      // row, and its value list travels with it on selection.
      SubscriptionPeriodGroup subscriptions = new SubscriptionGroupFactory().groupBySubscriptionType(response.getSubscriptionsResult().getSubscriptions());
      mAdapter.swapDataSet(subscriptions.getGroup());
    }

    @Override public void onSubscriptionsResponseError(int errorCode) {
      mSignUpView.showLoadingIndicator(false);
      // On error the list keeps its previous rows, which are empty on the first load, and the host
      // shows a message for the code.
      mSignUpView.showMessage(errorCode);
    }
  };

  private final PlanPeriodAdapter.OnItemClicked mOnItemClickedListener = new PlanPeriodAdapter.OnItemClicked() {
    @Override public void onSelected(Map.Entry<SubscriptionPeriod, List<SubscriptionPeriod>> dataSet) {
      // Storing the key switches loadFrame to the detail branch. The whole entry, key and list,
      // goes to the host.
      mSubscription = dataSet.getKey();
      mSignUpView.setSubscriptionTransactionObject(dataSet);
      loadFrame();
    }
  };

  private View.OnClickListener mProceedClick = new View.OnClickListener() {
    @Override public void onClick(View view) {
      // Navigation is left to the host. This page keeps its current selection.
      mSignUpView.loadSubscriptionFragment();
    }
  };


  private final View.OnClickListener mOnChangePlanClick = new View.OnClickListener() {
    @Override public void onClick(View v) {
      // Clearing the selection makes loadFrame show the list and request the periods again, before
      // the host is moved to page 1.
      mSubscription = null;
      loadFrame();
      mSignUpView.selectPage(1);
    }
  };

  private DividerItemDecoration getDividerItemDecoration() {
    // Horizontal divider lines between vertically stacked rows, drawn with the white separator
    // drawable.
    DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
    decoration.setDrawable(getResources().getDrawable(R.drawable.white_separator));
    return decoration;
  }

  @Override public void onAttach(Context context) {
    try {
      // As in SignUpFuncodeFragment, the hosting activity must implement SignUpView, or attach
      // fails with an exception that names the context.
      mSignUpView = (SignUpContract.SignUpView) context;
    } catch(final ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement SignUpView");
    }
    super.onAttach(context);
  }
}
