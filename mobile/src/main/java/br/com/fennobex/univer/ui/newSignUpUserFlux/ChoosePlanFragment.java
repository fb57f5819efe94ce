/*
 * Shows the subscription plans of the sign-up flow and lets the user switch between month,
 * semester and year periods with three buttons. onCreateView binds the views, takes the view model
 * shared with the host activity, asks it to load the subscription groups and registers three
 * observers on it. A group list builds a fresh adapter and an empty period list. A period sparse
 * array then fills that list for the selected button (month by default), and a message value shows
 * a tappable retry text. The period data can only reach the list after the adapter exists, because
 * swapDataManager needs mPeriodsList, which only setUpPlanAdapter creates. The adapter reports
 * back through choosePlan and setNewSize, which pass the values on to the view model.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.subscription.subscriptiongroup.SubscriptionGroup;
import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionPeriod;
import br.com.fennobex.looke.proxy.GetSubscriptionGroupProxy;

import java.util.ArrayList;
import java.util.List;

import org.universal.univer.R;

public class ChoosePlanFragment extends BaseSignFragment implements ChooseAdapterInterface{
    private List<SubscriptionPeriod> mPeriodsList;
    private SparseArray<List<SubscriptionPeriod>> mSparsePeriods;
    private RecyclerView mPlansRecycle;
    private ChoosePlanAdapter mPlansAdapter;
    private SignUpViewModel mSignUpViewModel;
    private GetSubscriptionGroupProxy mSubsProxy;
    private AppCompatButton mMonthly, mSemesterBtn, mYearBtn;
    private ConstraintLayout mChooseContainer;
    private AppCompatTextView mChooseMsg, mMonthTxt, mSemesterTxt, mYearTxt;
    private ProgressBar mLoadingSpinner;
    private SubscriptionGroup mCurrentSubscriptionGroup;

    /**
     * Used both as the fragment tag set in newinstance and as the log tag.
     */
    public static final String TAG = ChoosePlanFragment.class.getSimpleName();
    private static final String MENSAL_NAME = "Mensal", SEM_NAME = "Semestral", YEAR_NAME = "Anual";
    /**
     * Each code doubles as the index of the period taken from every list in swapDataManager: month
     * 0, semester 1, year 2.
     */
    private static final int MONTH_BTN_CODE = 0, SEMESTER_BTN_CODE = 1, YEAR_BTN_CODE = 2;
    /**
     * -1 means no button has been selected yet. It keeps the last choice so that a new sparse
     * array re-applies it instead of jumping back to month.
     */
    private int mPreviusBtnCode = -1;

    //region LifeCycle Methods
    public static ChoosePlanFragment newinstance(){
        ChoosePlanFragment mReturn = new ChoosePlanFragment();
        mReturn.setMyTag(TAG);
        mReturn.setStepNumber(1);
        return mReturn;
    }

    /**
     * Any code other than the three known ones gives null, which shouldSelectOrNoBtn treats as
     * nothing to do.
     */
    private AppCompatButton getButtonByhisCode(int mBtnCode){
        switch (mBtnCode){
            case MONTH_BTN_CODE:
                return  mMonthly;
            case SEMESTER_BTN_CODE:
                return mSemesterBtn;
            case YEAR_BTN_CODE:
                return mYearBtn;
        }

        return null;
    }

    /**
     * Only the year label gets text and is made visible; the month and semester labels are left as
     * the layout sets them.
     */
    private void managePlansTexts(){
        mYearTxt.setText(getResources().getString(R.string.third_discount));
        mYearTxt.setVisibility(View.VISIBLE);
    }

    private void getServicesObservables(){
        // Runs before the lifecycle check, so the spinner shows and the buttons stay disabled even
        // when the method returns early.
        lockViews(true);

        if (getActivity() == null || isDetached() || isRemoving())
            return;

        // The observers use this fragment's view lifecycle as their owner, so they are removed
        // when the view is destroyed. Each callback still checks for detach or removal first.
        mSignUpViewModel.getChooseMsg().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null message is ignored. A non-null one unlocks the buttons and shows the
                // message as a retry control.
                if(s != null){
                    if (isDetached() || isRemoving() || getContext() == null)
                        return;

                    lockViews(false);

                    mChooseMsg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Asks the view model to load again and hides the message; the new
                            // result comes back through the observers below.
                            mSignUpViewModel.loadSubsGroups();
                            mChooseMsg.setVisibility(View.GONE);
                        }
                    });

                    mChooseMsg.setVisibility(View.VISIBLE);
                }
            }
        });

        mSignUpViewModel.getSubsGroups().observe(getViewLifecycleOwner(), new Observer<List<SubscriptionGroup>>() {
            @Override
            public void onChanged(List<SubscriptionGroup> subscriptionGroups) {
                // Every non-null group list replaces the adapter and resets mPeriodsList to a new
                // empty list.
                if(subscriptionGroups != null){
                    if (isDetached() || isRemoving() || getContext() == null)
                        return;

                    setUpPlanAdapter(subscriptionGroups);
                }
            }
        });

        mSignUpViewModel.getSubsSparse().observe(getViewLifecycleOwner(), new Observer<SparseArray<List<SubscriptionPeriod>>>() {
            @Override
            public void onChanged(SparseArray<List<SubscriptionPeriod>> listSparseArray) {
                // A null or empty array is ignored, so the views stay locked until real period
                // data arrives.
                if(listSparseArray != null && listSparseArray.size() > 0){
                    if (isDetached() || isRemoving() || getContext() == null)
                        return;

                    mSparsePeriods = listSparseArray;

                    managePlansTexts();

                    // Re-applies the last chosen button if there is one, otherwise month.
                    if (mPreviusBtnCode != -1) {

                        swapDataManager(mPreviusBtnCode);
                        buttonSelectorManager(mPreviusBtnCode);
                    }
                    else {
                        swapDataManager(MONTH_BTN_CODE);
                        buttonSelectorManager(MONTH_BTN_CODE);
                    }
                }

            }
        });
    }

    /**
     * true disables the three period buttons and shows the spinner; false enables them and hides
     * it.
     */
    private void lockViews(boolean mIsOff){

        mMonthly.setEnabled(!mIsOff);
        mSemesterBtn.setEnabled(!mIsOff);
        mYearBtn.setEnabled(!mIsOff);

        if(mIsOff)
            mLoadingSpinner.setVisibility(View.VISIBLE);
        else
            mLoadingSpinner.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mReturn = inflater.inflate(R.layout.choose_plan_layout, container, false);
        mChooseContainer = (ConstraintLayout) mReturn.findViewById(R.id.choose_container);
        // A clickable container takes taps on its empty areas itself, so they are not passed to
        // views behind this layout.
        mChooseContainer.setClickable(true);
        mChooseContainer.setFocusable(true);
        mChooseMsg = (AppCompatTextView) mReturn.findViewById(R.id.errorMsgTxt);
        mMonthTxt = (AppCompatTextView) mReturn.findViewById(R.id.month_txt);
        mSemesterTxt = (AppCompatTextView) mReturn.findViewById(R.id.semester_txt);
        mYearTxt = (AppCompatTextView) mReturn.findViewById(R.id.year_txt);
        mPlansRecycle = (RecyclerView) mReturn.findViewById(R.id.plans_recycle);
        mLoadingSpinner = (ProgressBar) mReturn.findViewById(R.id.loading_plans);
        mMonthly = (AppCompatButton) mReturn.findViewById(R.id.montly_btn);
        mMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSelectorManager(MONTH_BTN_CODE);
                swapDataManager(MONTH_BTN_CODE);
            }
        });

        mSemesterBtn = (AppCompatButton) mReturn.findViewById(R.id.semester_btn);
        mSemesterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSelectorManager(SEMESTER_BTN_CODE);
                swapDataManager(SEMESTER_BTN_CODE);
            }
        });

        mYearBtn = (AppCompatButton) mReturn.findViewById(R.id.year_btn);
        mYearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSelectorManager(YEAR_BTN_CODE);
                swapDataManager(YEAR_BTN_CODE);
            }
        });

        // The view model is scoped to the host activity, so its instance and loaded data outlive
        // this view. Any fragment of that activity that asks for it gets the same instance.
        // getActivity() must be non-null here.
        mSignUpViewModel = ViewModelProviders.of(getActivity()).get(SignUpViewModel.class);
        // The load starts before the observers are registered. LiveData hands its current value to
        // a new active observer, so a result that arrives early is still delivered.
        mSignUpViewModel.loadSubsGroups();

        getServicesObservables();

        return mReturn;
    }

    /**
     * Creating mPeriodsList here is what allows swapDataManager to run.
     */
    private void setUpPlanAdapter(List<SubscriptionGroup> mGroupList){
        mPeriodsList = new ArrayList<>();
        mPlansAdapter = new ChoosePlanAdapter(getActivity(), this, mGroupList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false);
        mPlansRecycle.setLayoutManager(layoutManager);
        mPlansRecycle.setNestedScrollingEnabled(false);
        mPlansRecycle.setHasFixedSize(false);
        mPlansRecycle.setAdapter(mPlansAdapter);
    }

    /**
     * Works only once the adapter exists and the sparse array holds lists under keys 0 and 1. It
     * takes from each of the two lists the period at the position equal to the button code. For
     * example, semester adds get(0).get(1) and then get(1).get(1). The guard checks only the first
     * element of each list, so the year button expects each list to hold at least three periods.
     */
    private void swapDataManager(int mBtnCode){
        if (mPeriodsList != null && mSparsePeriods != null && mSparsePeriods.get(0) != null
                && mSparsePeriods.get(0).get(0) != null && mSparsePeriods.get(1) != null &&
                mSparsePeriods.get(1).get(0) != null){

            mPeriodsList.clear();
            switch (mBtnCode){
                case MONTH_BTN_CODE:
                    mPeriodsList.add(mSparsePeriods.get(0).get(0));
                    mPeriodsList.add(mSparsePeriods.get(1).get(0));
                    break;
                case SEMESTER_BTN_CODE:
                    mPeriodsList.add(mSparsePeriods.get(0).get(1));
                    mPeriodsList.add(mSparsePeriods.get(1).get(1));
                    break;

                case YEAR_BTN_CODE:
                    mPeriodsList.add(mSparsePeriods.get(0).get(2));
                mPeriodsList.add(mSparsePeriods.get(1).get(2));
                    break;
            }

            // The same list instance is handed to the adapter each time. The buttons are unlocked
            // only after real data has been shown.
            mPlansAdapter.swapData(mPeriodsList);
            lockViews(false);
        }
    }

    private void buttonSelectorManager(int mBtnCode){
        // The old button is reset only when it differs. Choosing the current button again just
        // applies the selected style once more.
        if (mPreviusBtnCode != -1 && mPreviusBtnCode != mBtnCode)
            shouldSelectOrNoBtn(false, mPreviusBtnCode);

        shouldSelectOrNoBtn(true, mBtnCode);
        mPreviusBtnCode = mBtnCode;
    }

    private void shouldSelectOrNoBtn(boolean mIsOk, int mBtnCode){
        AppCompatButton mButton = getButtonByhisCode(mBtnCode);
        // Does nothing once the fragment has no activity, because the colours are resolved from
        // it.
        if (mButton == null || getActivity() == null)
            return;

        // Selected buttons get white text; unselected ones go back to the account text colour.
        if (mIsOk) {
            mButton.setSelected(true);
            mButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
        else {
            mButton.setSelected(false);
            mButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.myAccount_TextColor));
        }
    }
    //endregion

    //region ChooseAdapterInterface implementation
    @Override
    public void choosePlan(SubscriptionPeriod mChoosenPeriod) {
        // Called by the adapter when the user picks a period; the choice is stored in the shared
        // view model.
        mSignUpViewModel.choosePeriod(mChoosenPeriod);
    }

    @Override
    public void setNewSize(int mRecycleSize) {
        // Passes the size reported by the adapter on to the view model unchanged.
        mSignUpViewModel.setChooseNewSize(mRecycleSize);
    }
    //endregion

    //region Fragment Methods
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Logging only; no state changes on attach or detach.
        Log.i(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(TAG, "onDettach");
    }

    //endregion
}
