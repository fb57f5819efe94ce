/*
 * Runs a multi-step subscription sign-up flow inside one activity, swapping step fragments in a
 * central frame while a SignUpViewModel drives the steps. onCreate binds views, sizes the frame,
 * registers every LiveData observer and then picks the starting fragment from intent extras. The
 * view model's current-fragment LiveData feeds loadActualFragment, which replaces the frame,
 * pushes a back-stack entry named by the fragment tag and updates the three-step indicator.
 * onBackPressed and getBackingFragment read those entry names to restore the indicator, or leave
 * the flow when nothing sensible is left. Frame height is held in two accumulating fields that
 * observers grow by pixel deltas.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.fennobex.base.base.BaseResponse;
import br.com.fennobex.framework.video.login.SubscriptionInfo;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionResponse;
import br.com.fennobex.framework.video.subscription.funcodedetail.FuncodeDetail;
import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionPeriod;
import br.com.fennobex.looke.user.UserLocalCache;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.ui.FooterSmallFragment;
import br.com.fennobex.univer.ui.LoginActivity;
import br.com.fennobex.univer.ui.myAccount.MyFullAccountActivity;
import br.com.fennobex.univer.util.UserNavigation;

import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.google.android.material.snackbar.Snackbar;

import org.universal.univer.R;

public class SignUpActivity extends AppCompatActivity implements ISimpleDialogListener  {

    private static final String TAG = SignUpActivity.class.getSimpleName();

    /**
     * Intent extra keys read in onCreate; the boolean ones default to false when absent, and the
     * first true one in the if/else chain wins.
     */
    public static final String PARTIAL_SIGN_UP = "partial_signup";
    public static final String DIRECT_PAYMENT = "direct_pay";
    public static final String CHANGE_PLAN = "change_plan";
    public static final String CHANGE_PAYMENT = "change_payment";

    public static final String LANDING_CHOOSED = "land_choosed";
    public static final String LOADED_PLANS = "loaded_plans";


    /**
     * mChangeContainer and mChangeTitle replace the step indicator when a plan or payment is
     * changed from the account screen.
     */
    private ConstraintLayout mMainContainer, mTopContainer, mParentContainer;
    private FrameLayout mFooterFrame, mMainFrame;
    private AppCompatButton mEnterToolbar;
    private FragmentTransaction mMaintransaction;
    private ConstraintLayout.LayoutParams mlayoutParams;
    private AppCompatImageView mFirstCircle, mSecondCircle, mThirdCircle;
    private AppCompatTextView mStepOneTxt, mStepTwotxt, mStepThreeTxt, mFragNumerationTxt, mBackTxt;
    private SignUpViewModel mSignViewModel;
    /**
     * Frame heights in pixels: mFlexibleScreenSize accumulates changes for good, while
     * mChooseScreenSize is reset to it on each fragment load and then grows on its own.
     */
    private int mFlexibleScreenSize, mScreenSize, mChooseScreenSize;
    /**
     * mShouldDo lets the exit branch of getBackingFragment fire only once; mIsFromMyAccount
     * mirrors the view model's change-from-account flag for back handling.
     */
    private boolean mShouldDo = true, mIsFromMyAccount;
    private boolean mChangePlanFromAccount;
    /**
     * Set once step 3 has been shown and never cleared, so later steps 1 or 2 draw steps 2 and 3
     * as visited rather than faded.
     */
    private boolean mAlreadyFinalStep = false;
    private Snackbar mySnackbar;
    private ProgressBar mDefaultLoading;
    private RelativeLayout mChangeContainer;
    private AppCompatTextView mChangeTitle;
    private View mLoadingView;

    private DialogFragment mFunCodeDialog;
    /**
     * Enter and exit listeners are swapped on the same toolbar button by manageEnterBtnTxt.
     */
    View.OnClickListener enterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loginClick();
        }
    };

    View.OnClickListener exitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            exituser();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_activity);
        // The view model is scoped to this activity, so the step fragments can share it through
        // the same owner.
        mSignViewModel = ViewModelProviders.of(this).get(SignUpViewModel.class);

        mBackTxt = findViewById(R.id.back_txt);
        mBackTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        mBackTxt.setPaintFlags(mBackTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mChangeContainer = findViewById(R.id.change_title_container);
        mChangeTitle = findViewById(R.id.change_title);

        mFirstCircle = findViewById(R.id.first_circle);
        mSecondCircle = findViewById(R.id.second_circle);
        mThirdCircle = findViewById(R.id.third_circle);

        mStepOneTxt = findViewById(R.id.first_txt);
        mStepTwotxt = findViewById(R.id.second_txt);
        mStepThreeTxt = findViewById(R.id.third_txt);

        mFragNumerationTxt = findViewById(R.id.fragment_numeration_txt);

        mFooterFrame = findViewById(R.id.footer_frame);
        mMainFrame = findViewById(R.id.fragment_frame);
        mTopContainer = findViewById(R.id.top_container);
        mParentContainer = findViewById(R.id.parent_container);

        mLoadingView = findViewById(R.id.loading_screen_view);
        mDefaultLoading = findViewById(R.id.default_loading);
        mEnterToolbar = findViewById(R.id.toolbar_enter);

        mEnterToolbar.setOnClickListener(enterListener);

        // The frame must be sized and the observers registered before setActualFragment below, so
        // the first fragment event finds them ready.
        setScreenSize();
        setUpThisObservables();
        setUpNewUserFragmentsObservables();
        setUpSignPaymentFragmentObservables();
        setUpChoosePlanObservables();

        // Default start is the plan choice; each branch below may override it.
        String actualFrag = ChoosePlanFragment.TAG;

        if(getIntent().getExtras() != null){

            boolean partialSignUp = getIntent().getExtras().getBoolean(PARTIAL_SIGN_UP);
            boolean directSub = getIntent().getExtras().getBoolean(DIRECT_PAYMENT);
            boolean changePlan = getIntent().getExtras().getBoolean(CHANGE_PLAN);
            boolean changePayment = getIntent().getExtras().getBoolean(CHANGE_PAYMENT);

            // A partial sign-up only flags the view model when a user is logged in, and it still
            // starts on the plan choice.
            if(partialSignUp){
                if(UserManager.getInstance().isLoggedIn()){
                    mSignViewModel.mPartialValue = partialSignUp;
                }
            }else if(directSub){
                // prepare viewmodel
                mSignViewModel.setManualPeriod();
                actualFrag = SignupPaymentFragment.TAG;

            }else if(getIntent().getExtras().getParcelable(LANDING_CHOOSED) != null){
                SubscriptionPeriod period = getIntent().getExtras().getParcelable(LANDING_CHOOSED);
                mSignViewModel.setPeriodFromLanding(period);
                actualFrag = NewUserFragment.TAG;

            }else if(changePlan){

                mSignViewModel.setChangePlanFromMyAccount(changePlan);
                actualFrag = ChoosePlanFragment.TAG;
                mChangePlanFromAccount = true;

            }else if(changePayment){

                // Payment change rebuilds a SubscriptionPeriod from the user's first subscription
                // entry; with no entries, or no logged-in user, the flow falls back to the plan
                // choice in normal sign-up mode.
                try {

                    User u = UserManager.getInstance().getUser();

                    SubscriptionInfo si = null;

                    if(u.getSubscriptionInfo() != null && !u.getSubscriptionInfo().isEmpty()){
                        si = u.getSubscriptionInfo().get(0);
                    }

                    SubscriptionPeriod period = new SubscriptionPeriod();

                    if(si != null){

                        period.setDisplays(si.getDisplays());
                        period.setSubPlanName(si.getSubPlanName());
                        period.setPrice(si.getPrice());
                        period.setSubPlanDescription(si.getSubPlanDescription());

                        mSignViewModel.setPeriodFromMyAccount(period, changePayment);
                        actualFrag = SignupPaymentFragment.TAG;
                        mChangePlanFromAccount = true;
                    }

                } catch (UserNotLoggedException e) {
                    e.printStackTrace();
                }
            }
        }else {
            // Opening the flow with no extras while logged in triggers a logout, whose LiveData
            // observer then sends the user to the landing page.
            if(UserManager.getInstance().isLoggedIn()){
                mSignViewModel.performLogOutMethod();
            }
        }

        manageEnterBtnTxt(UserManager.getInstance().isLoggedIn());

        // Setting the tag makes the view model emit a fragment, which the getActualFragment
        // observer loads.
        mSignViewModel.setActualFragment(actualFrag);


        // The footer goes in its own frame and is not added to the back stack, so back-stack
        // counts only ever include step fragments.
        loadFooterFragment();

    }

    /**
     * Keeps the toolbar button consistent with login state: logged in shows exit and logs out,
     * otherwise shows enter and opens the login screen.
     */
    private void manageEnterBtnTxt(boolean isLogged){
        if(isLogged){
            mEnterToolbar.setText(getResources().getString(R.string.prompt_exit));
            mEnterToolbar.setOnClickListener(exitListener);
        }else{
            mEnterToolbar.setText(getResources().getString(R.string.enter));
            mEnterToolbar.setOnClickListener(enterListener);
        }
    }

    /**
     * CLEAR_TOP plus finish makes login replace this flow instead of stacking on top of it.
     */
    private void loginClick() {
        Intent intent = new Intent(SignUpActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void exituser(){
        mSignViewModel.performLogOutMethod();
    }

    /**
     * Draws the step indicator for the given step number. In change-from-account mode it hides the
     * step row once and only retitles for steps 1 and 3, leaving step 2 with whatever title was
     * last set. Otherwise each circle is light blue for the current step, dark blue for passed
     * steps and faded for steps not yet reached. For example, going back to step 1 after reaching
     * step 3 leaves steps 2 and 3 dark blue with full alpha, because mAlreadyFinalStep is true.
     */
    private void fragmentSelectorAnimationManager(int step){

        if(mChangePlanFromAccount){
            if(mTopContainer.getVisibility() == View.VISIBLE){
                mChangeContainer.setVisibility(View.VISIBLE);
                mTopContainer.setVisibility(View.GONE);
            }

            if(step == 1){
                mChangeTitle.setText(getResources().getString(R.string.choose_plan_period));
            } else if(step == 3){
                mChangeTitle.setText(getResources().getString(R.string.choose_payment));
            }

        }else{

            if (step == 1) {
                mStepOneTxt.setTypeface(mStepOneTxt.getTypeface(), Typeface.BOLD);
                mFirstCircle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.paylightblue_circle));
            } else if (step > 1) {
                mStepOneTxt.setTypeface(null, Typeface.NORMAL);
                mFirstCircle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.paydarkblue_circle));
            }

            if (step == 2) {
                mStepTwotxt.setAlpha(1f);
                mStepTwotxt.setTypeface(mStepTwotxt.getTypeface(), Typeface.BOLD);
                mSecondCircle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.paylightblue_circle));
            } else if (step > 2) {
                mStepTwotxt.setTypeface(null, Typeface.NORMAL);
                mSecondCircle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.paydarkblue_circle));
            }else {
                if(!mAlreadyFinalStep){
                    mStepTwotxt.setTypeface(null, Typeface.NORMAL);
                    mStepTwotxt.setAlpha(0.4f);
                    mSecondCircle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.opaque_circle));

                }else {
                    mStepTwotxt.setTypeface(null, Typeface.NORMAL);
                    mSecondCircle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.paydarkblue_circle));
                }
            }

            if (step == 3) {
                mStepThreeTxt.setAlpha(1f);
                mStepThreeTxt.setTypeface(mStepThreeTxt.getTypeface(), Typeface.BOLD);
                mThirdCircle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.paylightblue_circle));

                mAlreadyFinalStep = true;
            } else if (step > 3) {

                mStepThreeTxt.setTypeface(null, Typeface.NORMAL);
                mThirdCircle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.paydarkblue_circle));
            }else {

                if(!mAlreadyFinalStep){

                        mStepThreeTxt.setTypeface(null, Typeface.NORMAL);
                        mStepThreeTxt.setAlpha(0.4f);
                        mThirdCircle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.opaque_circle));
                }else {

                        mStepThreeTxt.setTypeface(null, Typeface.NORMAL);
                        mThirdCircle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.paydarkblue_circle));
                }
            }
        }
    }

    /**
     * Only a completed logout (true) leaves the flow; false emissions are ignored.
     */
    private void exitSteps(boolean isLogOutPerformed){
        if(isLogOutPerformed)
            new UserNavigation(this).navigateToLandingPage();
    }

    private void setUpThisObservables(){

        mSignViewModel.isLogOutPerformed().observe(SignUpActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if(aBoolean != null)
                    exitSteps(aBoolean);
            }
        });


        // Every fragment the view model emits is loaded with its own tag, which also becomes its
        // back-stack entry name.
        mSignViewModel.getActualFragment().observe(SignUpActivity.this, new Observer<BaseSignFragment>() {
            @Override
            public void onChanged(@Nullable BaseSignFragment fragment) {

                if(fragment != null){
                    loadActualFragment(fragment, fragment.getMyTag());

                }
            }
        });

        mSignViewModel.isLogged().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if(aBoolean != null)
                    manageEnterBtnTxt(aBoolean);
            }
        });

        mSignViewModel.isSignFinished().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {

                if(aBoolean != null && aBoolean)
                    navigateUser();

            }
        });

        mSignViewModel.isChangeFromAccount().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if(aBoolean != null)
                    mIsFromMyAccount = aBoolean;
            }
        });

        // Lets the view model switch the indicator into change-from-account mode after onCreate as
        // well.
        mSignViewModel.isChangePlanFromMyAccount().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {

                if(aBoolean != null)
                    mChangePlanFromAccount = aBoolean;

            }
        });
    }

    private void navigateUser(){
        new UserNavigation(this).navigateUserinfoFeedback();
    }

    /**
     * ViewModel Listeners
     */
    private void setUpSignPaymentFragmentObservables(){


        // Receives pixel deltas for the frame height; a zero delta is skipped because
        // changeFrameSize(0) would only reapply the current height.
        mSignViewModel.getChangedFrameSize().observe(SignUpActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer size) {

                if(size != 0) {

                    changeFrameSize(size);
                }
            }
        });

        mSignViewModel.getPaymentmsg().observe(SignUpActivity.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if(s != null) {

                    showMessage(s, Snackbar.LENGTH_SHORT);
                }
            }
        });

        mSignViewModel.getGiftsubPlanid().observe(SignUpActivity.this, new Observer<FuncodeDetail>() {
            @Override
            public void onChanged(@Nullable FuncodeDetail id) {

                if(id != null) {

                    buildGiftDialog(id);
                }
            }
        });

        mSignViewModel.isBiggerSize().observe(SignUpActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {

                if(aBoolean != null){
                    changeToBiggerSize(aBoolean);
                }
            }
        });

        // A subscription result counts as success only when both the result and its subscription
        // info are present; otherwise the error text is posted to the payment message LiveData,
        // which the observer above shows as a snackbar.
        mSignViewModel.getUserSubResponse().observe(SignUpActivity.this, new Observer<GetUserSubscriptionResponse>() {
            @Override
            public void onChanged(@Nullable GetUserSubscriptionResponse userSubscriptionResponse) {

                if(userSubscriptionResponse != null) {

                    if(userSubscriptionResponse.getUserSubscriptionResult() != null && userSubscriptionResponse.getUserSubscriptionResult().getSubscriptionInfo() != null){

                        updateUserSubInfo(userSubscriptionResponse);

                        navigateUser();

                    }else{
                        mSignViewModel.setpaymentMsg(getResources().getString(R.string.error_cse_encrypt));
                    }

                }
            }
        });

        // A gift-code subscription updates the cached user and then moves to the gift feedback
        // step with an enlarged frame.
        mSignViewModel.getUserSubRespGift().observe(this, new Observer<GetUserSubscriptionResponse>() {
            @Override
            public void onChanged(@Nullable GetUserSubscriptionResponse userSubscriptionResponse) {

                if(userSubscriptionResponse != null) {

                    updateUserSubInfo(userSubscriptionResponse);

                    loadGiftInfoFrag();
                }
            }
        });

        // A null response is treated as failure and reported through the payment message rather
        // than opening the account screen.
        mSignViewModel.getGoToMyAccount().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseRespon) {

                if(baseRespon != null) {

                    startMyAccount();
                }else{
                    mSignViewModel.setpaymentMsg(getResources().getString(R.string.error_cse_encrypt));
                }
            }
        });



    }

    /**
     * Finishes this activity so back from the account screen does not return into the sign-up
     * steps.
     */
    private void startMyAccount(){
            Intent myaccIntent = new Intent(this, MyFullAccountActivity.class);
            startActivity(myaccIntent);
            finish();
    }

    /**
     * The size flag goes first so the frame is enlarged through the isBiggerSize observer before
     * the gift feedback fragment is emitted.
     */
    private void loadGiftInfoFrag(){
        mSignViewModel.setToBiggerSize(true);
        mSignViewModel.setActualFragment(FeedbackGiftFragment.TAG);
    }

    /**
     * Copies the server's subscription list onto the logged-in user and, when the response carries
     * a user, its plan id and registration flag, then persists the user locally. If no user is
     * logged in, the error is logged and nothing is saved.
     */
    private void updateUserSubInfo(GetUserSubscriptionResponse response){

        try {

            User u = UserManager.getInstance().getUser();

            // manage subscription info here
            u.setSubscriptionInfo(response.getUserSubscriptionResult().getSubscriptionInfoList());

            if(response.getUserSubscriptionResult().getUser() != null) {
                // get the new valid planId
                u.setPlanId(response.getUserSubscriptionResult().getUser().getPlanId());

                // change registering user
                u.setRegisterNotCompleted(response.getUserSubscriptionResult().getUser().isRegisterNotCompleted());
            }

            new UserLocalCache(getApplicationContext()).saveUser(u);

        } catch (UserNotLoggedException e) {
            Log.e(TAG, "onUserSubscriptionResponse: " + e.getMessage());
        }
    }

    /**
     * Builds the gift-code confirmation dialog text. A positive plan value uses the formatted plan
     * string with name and value; otherwise it uses the code's name, plus " - " and the
     * description when both are non-empty, e.g. "Gift - 30 days". With no name the message stays
     * empty. The dialog buttons are answered through the ISimpleDialogListener methods at the end
     * of this class.
     */
    private void buildGiftDialog(FuncodeDetail codeDetail){

        String title = getString(R.string.bank_pre_paid_card);
        String msg = "";

        if(codeDetail.getSubPlanValue() > 0){

            msg = getString(R.string.gift_notifie_plan,  codeDetail.getSubPlanName(), codeDetail.getSubPlanValue());

        }else{

            if(codeDetail.getName() != null && !codeDetail.getName().isEmpty()){

                msg = codeDetail.getName();

                if(codeDetail.getDisplayDescription() != null && !codeDetail.getDisplayDescription().isEmpty())
                    msg = msg.concat(" - ").concat(codeDetail.getDisplayDescription());
            }
        }


        mFunCodeDialog = SimpleDialogFragment.createBuilder(SignUpActivity.this, getSupportFragmentManager())
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButtonText(getString(R.string.proceed))
                .setNegativeButtonText(getString(R.string.simply_cancel))
                .show();

        mFunCodeDialog.setCancelable(true);
    }

    private void manageDefaultLoading(boolean showLoading){
        if(showLoading){
            mLoadingView.setVisibility(View.VISIBLE);
            mDefaultLoading.setVisibility(View.VISIBLE);
        }else {
            mLoadingView.setVisibility(View.GONE);
            mDefaultLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Observers for the new-user step: a sign-up click loads the payment step directly instead of
     * going through the view model's current-fragment LiveData.
     */
    private void setUpNewUserFragmentsObservables(){
        mSignViewModel.newUserSignUpHasClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {

                if(aBoolean){
                    SignupPaymentFragment doSignPayment = SignupPaymentFragment.newInstance();
                    loadActualFragment(doSignPayment, SignupPaymentFragment.TAG);
                }
            }
        });

        mSignViewModel.getNewUserMsg().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {

                if(s != null)
                    showMessage(s, Snackbar.LENGTH_SHORT);

            }
        });

    }

    private void setUpChoosePlanObservables(){
        mSignViewModel.getChooseSize().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if(integer != null)
                    changeChooseFrameSize(integer);
            }
        });

        mSignViewModel.getChooseMsg().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if(s != null)
                    showMessage(s, Snackbar.LENGTH_SHORT);
            }
        });

        mSignViewModel.getShouldBack().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if(aBoolean != null && aBoolean)
                    onBackPressed();
            }
        });

        mSignViewModel.getProceedChangePayment().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if(aBoolean != null && aBoolean)
                    proceedChangePayment();
            }
        });
    }

    /**
     * Adds a pixel delta to the plan-choice height; e.g. with 1520 px base, deltas +200 then +100
     * give 1820 px. loadActualFragment resets this sum.
     */
    private void changeChooseFrameSize(int size){

        mChooseScreenSize +=  size;
        // set SignPayment fagment Size
        mlayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, mChooseScreenSize);

        mMainFrame.setLayoutParams(mlayoutParams);
    }

    /**
     * Adds a pixel delta to the shared frame height for good, and applies it; a zero delta just
     * reapplies the current height.
     */
    private void changeFrameSize(int size){

        mFlexibleScreenSize +=  size;
        // set SignPayment fagment Size
        mlayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, mFlexibleScreenSize);

        mMainFrame.setLayoutParams(mlayoutParams);
    }

    /**
     * Pops one step through the platform back handling, skipping the duplicate-entry check and
     * backFullSize in onBackPressed, then syncs the indicator to the new top entry.
     */
    private void proceedChangePayment(){

        super.onBackPressed();
        getBackingFragment();

    }

    /**
     * Custom back handling over the step back stack. If the top two entries carry the same tag,
     * the same step was pushed twice, so the flow is left instead of popping: logout in normal
     * sign-up, the account screen when started from there, or login when logged out. Example:
     * entries [choose, newUser] give previous 0 and current 1 with different names, so the top is
     * popped and the indicator synced.
     */
    @Override
    public void onBackPressed() {

        // Restores the frame to full size before any navigation so the previous step does not keep
        // an enlarged height.
        mSignViewModel.backFullSize();

        int previousEntryAt = getSupportFragmentManager().getBackStackEntryCount() - 2;

        int currentEntryAt = getSupportFragmentManager().getBackStackEntryCount() - 1;

        // With one or zero entries, the pop leaves the stack empty and getBackingFragment takes
        // its exit branch.
        if(previousEntryAt >= 0){

            FragmentManager.BackStackEntry currentEntry = getSupportFragmentManager().getBackStackEntryAt(currentEntryAt);

            FragmentManager.BackStackEntry previousEntry = getSupportFragmentManager().getBackStackEntryAt(previousEntryAt);

            if(previousEntry.getName().equals(currentEntry.getName())){

                if(UserManager.getInstance().isLoggedIn()){

                    if(!mIsFromMyAccount && !mChangePlanFromAccount)
                        mSignViewModel.performLogOutMethod();
                    else
                        startMyAccount();

                } else
                    loginClick();


            }else{

                super.onBackPressed();
                getBackingFragment();
            }

        }else {
            super.onBackPressed();
            getBackingFragment();
        }

    }

    /**
     * After a pop, reads the entry now on top and restores the indicator from the fragment found
     * by that entry's name, which works because loadActualFragment uses the tag as both name and
     * fragment tag. An empty stack leaves the flow the same way onBackPressed does, and mShouldDo
     * stops that exit from being run twice.
     */
    private void getBackingFragment() {

        if (mShouldDo) {

            int entryName = getSupportFragmentManager().getBackStackEntryCount() - 1;

            if (entryName >= 0) {

                FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(entryName);

                String fragName = entry.getName();

                changeFrameSize(0);

                if (!fragName.equals(ChoosePlanFragment.TAG)) {
                }

                BaseSignFragment fragment = (BaseSignFragment) getSupportFragmentManager().findFragmentByTag(fragName);

                fragmentSelectorAnimationManager(fragment.getStepNumber());
                mFragNumerationTxt.setText(getResources().getString(R.string.steps_three, String.valueOf(fragment.getStepNumber())));

            } else {
                mShouldDo = false;
                if (UserManager.getInstance().isLoggedIn()) {
                    if (!mIsFromMyAccount && !mChangePlanFromAccount)
                        mSignViewModel.performLogOutMethod();
                    else
                        startMyAccount();

                } else {
                    loginClick();
                }
            }
        }
    }

    /**
     * Grows the frame by a third of the shared height without storing it, e.g. 1200 px becomes
     * 1600 px; false leaves the frame unchanged, and backFullSize is what undoes it.
     */
    private void changeToBiggerSize(boolean make){

        if(make){

            int bigSize = mFlexibleScreenSize  + (mFlexibleScreenSize / 3);

            mlayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, bigSize);

            mMainFrame.setLayoutParams(mlayoutParams);
        }
    }

    /**
     * Converts dp to pixels and then adds 40 px for positive input or subtracts 40 px otherwise;
     * e.g. 120 dp at density 2.0 gives 240 + 40 = 280 px.
     */
    private int dpToPx(int dp) {

        int offset = dp > 0 ? 40  : -40;

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp , getResources().getDisplayMetrics()) + (offset);
    }

    /**
     * Inverse conversion using densityDpi / 160, used here only for the log line.
     */
    private int convertPixelsToDp(int px){
        return  Math.round(px / (getResources().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * Starts both height fields at the display height minus dpToPx(120); e.g. 1920 px high at
     * density 3.0 gives 1920 - (360 + 40) = 1520 px.
     */
    private void setScreenSize(){

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        mFlexibleScreenSize = metrics.heightPixels - dpToPx(120);

        Log.i(TAG, "Screen Size: " + convertPixelsToDp(mFlexibleScreenSize));
        // set SignPayment fagment Size
        mChooseScreenSize = mFlexibleScreenSize;

        mlayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, mChooseScreenSize);

        mMainFrame.setLayoutParams(mlayoutParams);
    }

    /**
     * Popping the first entry inclusively removes every entry, so a fragment added right after
     * becomes the only entry and back from it leaves the flow.
     */
    private void clearBackStack(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager.getBackStackEntryCount() > 0){
            FragmentManager.BackStackEntry first = fragmentManager.getBackStackEntryAt(0);
            fragmentManager.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return;
        }
    }
    /**
     * Replaces the step fragment with slide and fade animations and records it on the back stack
     * under its tag. The payment and gift feedback steps clear the stack first, so back cannot
     * return to earlier steps. The plan-choice height is reset and the shared height reapplied so
     * each step starts from the base size. The indicator is updated right away from the fragment's
     * step number, without waiting for the commit.
     */
    private void loadActualFragment(BaseSignFragment fragment, String fragTag){

        mMaintransaction = getSupportFragmentManager().beginTransaction();


        mMaintransaction.setCustomAnimations(
                R.anim.enter_from_right,  // enter
                R.anim.fade_out,  // exit
                R.anim.enter_from_left,   // popEnter
                R.anim.fade_out  // popExit
        );

        if((fragTag.equals(SignupPaymentFragment.TAG)) || fragTag.equals(FeedbackGiftFragment.TAG))
            clearBackStack();

        mChooseScreenSize = mFlexibleScreenSize;

        changeFrameSize(0);

        mMaintransaction.replace(mMainFrame.getId(), fragment, fragTag);
        mMaintransaction.addToBackStack(fragTag);
        mMaintransaction.commit();

        fragmentSelectorAnimationManager(fragment.getStepNumber());
        mFragNumerationTxt.setText(getResources().getString(R.string.steps_three, String.valueOf(fragment.getStepNumber())));
    }

    private void setContainerSize(){
        mSignViewModel.setScreenSize(mScreenSize);
        LiveData<Integer> scr = mSignViewModel.getScreenSize();

        scr.observe(SignUpActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {

                ConstraintLayout.LayoutParams mlayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, integer);

            }
        });
    }

    /**
     * Uses a local transaction so the step transaction kept in mMaintransaction is not replaced.
     */
    private void loadFooterFragment(){

        FooterSmallFragment footer = FooterSmallFragment.newInstance();

        FragmentTransaction mMaintransaction = getSupportFragmentManager().beginTransaction();
        mMaintransaction.replace(mFooterFrame.getId(), footer, FooterSmallFragment.TAG);
        mMaintransaction.commit();
    }

    /**
     * Dismisses any snackbar still showing so only one message is visible at a time, then shows
     * the new one on the parent container with the accent background.
     */
    private void showMessage(String msg, int duration) {

        if (mySnackbar != null)
            mySnackbar.dismiss();

        mySnackbar = Snackbar.make(mParentContainer, msg, duration);

        mySnackbar.setActionTextColor(Color.WHITE);

        View snackbarView = mySnackbar.getView();

        snackbarView.setBackgroundColor(ContextCompat.getColor(this, com.firebase.ui.auth.R.color.colorAccent));
        mySnackbar.show();
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        mFunCodeDialog.dismiss();

    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {
        mFunCodeDialog.dismiss();
    }

    /**
     * Confirming the gift dialog hands off to the view model, whose gift response is handled by
     * the getUserSubRespGift observer.
     */
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        mSignViewModel.continueGiftSubscribe(this);
    }
}
