/*
 * Holds the state of the sign-up and subscription screens and runs the server calls behind them,
 * publishing each result as LiveData that the fragments observe. Plans load in two stages: the
 * subscription groups first, then the periods of each group, one request at a time, into a
 * SparseArray keyed by group index. Picking a period either moves to account creation or payment,
 * or, when the flow came from the account area, sends a plan or payment change. Sign-up is
 * followed by an automatic login with the same credentials, and that result chooses between the
 * payment screen and finishing. Flags such as mChangeFromAccount, mUserHasChangedPlan, mGiftSub,
 * mBackFrag and mPartialValue must be set before the calls that read them.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.fennobex.base.base.BaseResponse;
import br.com.fennobex.framework.video.login.LoginManager;
import br.com.fennobex.framework.video.login.SubscriptionInfo;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.signup.Address;
import br.com.fennobex.framework.video.signup.FindZipManager;
import br.com.fennobex.framework.video.signup.FindZipResponse;
import br.com.fennobex.framework.video.signup.SignUpManager;
import br.com.fennobex.framework.video.signup.SignUpRequest;
import br.com.fennobex.framework.video.signup.SignUpResponse;
import br.com.fennobex.framework.video.signup.UpdateUserManager;
import br.com.fennobex.framework.video.subscription.ChangePaymentManager;
import br.com.fennobex.framework.video.subscription.ChangePlanManager;
import br.com.fennobex.framework.video.subscription.ChangePlanRequest;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionManager;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionResponse;
import br.com.fennobex.framework.video.subscription.SubscribeManager;
import br.com.fennobex.framework.video.subscription.SubscribeRequest;
import br.com.fennobex.framework.video.subscription.SubscribeResponse;
import br.com.fennobex.framework.video.subscription.funcodedetail.FuncodeDetail;
import br.com.fennobex.framework.video.subscription.funcodedetail.GetFuncodeDetailManager;
import br.com.fennobex.framework.video.subscription.funcodedetail.GetFuncodeDetailResponse;
import br.com.fennobex.framework.video.subscription.subscriptiongroup.GetSubscriptionGroupManager;
import br.com.fennobex.framework.video.subscription.subscriptiongroup.GetSubscriptionGroupsResponse;
import br.com.fennobex.framework.video.subscription.subscriptiongroup.SubscriptionGroup;
import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionPeriod;
import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionsByGroupResponse;
import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionsPeriodManager;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.proxy.GetFuncodeDetailsProxy;
import br.com.fennobex.looke.proxy.GetSubscriptionGroupProxy;
import br.com.fennobex.looke.proxy.GetUserSubscriptionProxy;
import br.com.fennobex.looke.user.UserManager;

import java.util.List;

import org.universal.univer.R;

/**
 * Registers itself as the callback for every manager and proxy it calls, so each server result
 * comes back through one of the overridden methods below and is turned into a LiveData update.
 */
public class SignUpViewModel extends ViewModel implements GetSubscriptionGroupManager.Callbacks, SubscriptionsPeriodManager.Callbacks, SignUpManager.SignUpRequestCallback, LoginManager.OnLoginCallback, SubscribeManager.Callbacks, LoginManager.OnLogoutCallback, UpdateUserManager.UpdateUserRequestCallback, GetFuncodeDetailManager.Callbacks, GetUserSubscriptionManager.Callbacks, ChangePlanManager.Callbacks, ChangePaymentManager.Callbacks {

    /**
     * Gift-code detail stored by onFuncodeDetailResponse; continueGiftSubscribe reads its plan id
     * and code, so it must run only after a redeem has stored a detail.
     */
    private FuncodeDetail mCodeDetail;
    private MutableLiveData<Integer> mScreenSize;
    private MutableLiveData<Integer> mchangedScreenSize;
    /**
     * mBackFrag makes choosePeriod pulse mShouldback instead of navigating; mGiftSub routes the
     * next subscription lookup to mUserSubRespGift; mUserHasChangedPlan, set by choosePeriod and
     * cleared once a plan change is sent, picks plan change over payment change in
     * fetchSubscribeRequest.
     */
    private boolean mBackFrag, mGiftSub, mUserHasChangedPlan;
    private MutableLiveData<BaseSignFragment> mActualFragment = new MutableLiveData<>();
    private MutableLiveData<SignUpRequest> mSignupRequest = new MutableLiveData<>();
    private MutableLiveData<Boolean> mBackFrameActualSize, mNewUserBtnClicked;
    private MutableLiveData<SubscriptionPeriod> mChoosedPeriod = new MutableLiveData<>();
    private int mTopContainerValue = 130;
    /**
     * -1 means no period request is in flight; loadGroupPeriods pre-increments it, so the first
     * request is for group index 0.
     */
    private int mPeriodCount = -1;
    /**
     * Period lists keyed by group index, built up across responses; the same instance is
     * republished, and later loads overwrite its keys in place.
     */
    private SparseArray<List<SubscriptionPeriod>> mPeriodSparseArray;

    private MutableLiveData<SparseArray<List<SubscriptionPeriod>>> mLivePeriod = new MutableLiveData<>();
    private MutableLiveData<String> mNewUserMessager = new MutableLiveData<>();
    private MutableLiveData<Boolean> mNewUserFeedback = new MutableLiveData<>();
    private MutableLiveData<List<SubscriptionGroup>> mSubsGroupsList = new MutableLiveData<>();
    private MutableLiveData<String> mChooseMsg = new MutableLiveData<>();
    private MutableLiveData<String> mPaymentMsg = new MutableLiveData<>();
    private MutableLiveData<Boolean> mShouldback = new MutableLiveData<>();
    private MutableLiveData<Boolean> mShowDefaultloading = new MutableLiveData<>();
    private MutableLiveData<Boolean> mIsLogged = new MutableLiveData<>();
    private MutableLiveData<Boolean> mUserUpdate = new MutableLiveData<>();
    private MutableLiveData<FuncodeDetail> mGiftDetail = new MutableLiveData<>();
    private MutableLiveData<Boolean> mFinishSign = new MutableLiveData<>();
    private MutableLiveData<Boolean> mBiggerSize = new MutableLiveData<>();
    private MutableLiveData<GetUserSubscriptionResponse> mUserSubResp = new MutableLiveData<>(), mUserSubRespGift = new MutableLiveData<>();
    /**
     * mPartialValue sends choosePeriod to the payment screen instead of the new-user screen.
     */
    public boolean mPartialValue = false, mDirectPay = false;
    private MutableLiveData<Integer> mChooseSize = new MutableLiveData<>();
    private MutableLiveData<Boolean> mLogOutPerformed = new MutableLiveData<>();
    private MutableLiveData<Address> mZipResponse = new MutableLiveData<>();
    private MutableLiveData<Boolean> mChangeFromAccount = new MutableLiveData<>();
    /**
     * First name sent in the last update request, copied onto the logged-in user only when the
     * update succeeds.
     */
    private String mFirstName = "Android";
    private MutableLiveData<BaseResponse> mHasChangedPlan = new MutableLiveData<>(), mGoToMyAccount = new MutableLiveData<>();
    private MutableLiveData<Boolean> mChangePlanFromAccount = new MutableLiveData<>(), mProceedChangePayment = new MutableLiveData<>();

    public LiveData<Boolean> getProceedChangePayment() {
        return mProceedChangePayment;
    }

    public void setProceedChangePayment(boolean isNowProceeChangingPayment) {
        mProceedChangePayment.setValue(isNowProceeChangingPayment);
    }

    public void setChangePlanFromMyAccount(boolean isChangeFromAccount) {
        mChangePlanFromAccount.setValue(isChangeFromAccount);
    }

    public LiveData<Boolean> isChangePlanFromMyAccount() {
        return mChangePlanFromAccount;
    }

    public void launchSignUpFlux(Context ctx) {
        // The chosen period travels to SignUpActivity as the "land_choosed" extra; a null period
        // is passed as a null extra.
        Intent i = new Intent(ctx, SignUpActivity.class);
        SubscriptionPeriod sp = getChoosedPeriod().getValue();
        i.putExtra("land_choosed", (Parcelable) sp);
        ctx.startActivity(i);
    }


    /**
     * Shows the loading flag, then looks up the address for the postal code asynchronously; both
     * callbacks clear the flag again.
     */
    public void makeCepRequest(String cep) {
        showDefaultLoading(true);
        FindZipManager manager = FindZipManager.getInstance();
        manager.findAddress(cep, new FindZipManager.GetZipRequestCallback() {
            @Override
            public void onGetZipResponse(FindZipResponse response) {
                Address ad = response.getAddress();

                // An address without a street is not published, so observers keep the previous
                // address and the user sees no change.
                if (ad.getStreet() != null) {
                    setZipResponse(ad);
                }
                showDefaultLoading(false);
            }

            @Override
            public void onGetZipResponseError(int errorResId) {
                showDefaultLoading(false);
                // Lookup errors reuse the payment message channel, so they appear wherever payment
                // errors are shown.
                setpaymentMsg(LookeApplication.getInstance().getResources().getString(errorResId));
            }
        });
    }

    private void setZipResponse(Address add) {
        mZipResponse.setValue(add);
    }

    public LiveData<Address> getZipResponse() {
        return mZipResponse;
    }

    public void setChooseNewSize(int size){
        mChooseSize.setValue(size);
    }

    public LiveData<Integer> getChooseSize(){
        return mChooseSize;
    }

    public void setFinishSign(boolean isFinish) {
        mFinishSign.setValue(isFinish);
    }

    public LiveData<Boolean> isSignFinished() {
        return mFinishSign;
    }

    /**
     * Starts gift-code redemption for the current user; the answer arrives in
     * onFuncodeDetailResponse or onFuncodeDetailError, and both clear the loading flag.
     */
    public void redeemGiftCode(String code) {
        showDefaultLoading(true);
        GetFuncodeDetailsProxy gdp = new GetFuncodeDetailsProxy();
        gdp.getFuncodeDetail(code, UserManager.getInstance().getUserId(), this);
    }

    public void setUpdateUserRequest(SignUpRequest r) {
        showDefaultLoading(true);
        UpdateUserManager manager = new UpdateUserManager();
        // The name is cached before the call so onUpdateUserResponse can apply it to the logged-in
        // user once the server accepts the update.
        mFirstName = r.firstName;
        manager.update(r, this);
    }

    /**
     * Needs a chosen period, since getValue() is dereferenced directly. Example: period id 10
     * sends 10 by card and 13 by bank slip.
     */
    public void setPaymentRequest(SubscribeRequest f, boolean isBankSlip, Activity res) {
        // bank slip plans use the card plan id shifted by 3
        if (isBankSlip)
            f.subPlanId = mChoosedPeriod.getValue().getSubPlanId() + 3;
        else
            f.subPlanId = mChoosedPeriod.getValue().getSubPlanId();

        f.deviceId = null;
        f.userId = UserManager.getInstance().getUserId();
        fetchSubscribeRequest(f, res);
    }

    /**
     * Builds the request from the stored gift detail rather than the chosen period; mGiftSub makes
     * the later subscription lookup publish on the gift channel.
     */
    public void continueGiftSubscribe(Activity res){
        SubscribeRequest f = new SubscribeRequest();
        f.deviceId = null;
        f.userId = UserManager.getInstance().getUserId();
        f.subPlanId = mCodeDetail.getSubPlanId();
        f.giftCodeNumber = mCodeDetail.getFuncode();
        mGiftSub = true;

        setPaymentRequest(f, res);
    }

    public void setPaymentRequest(SubscribeRequest f, Activity res) {
        f.deviceId = null;
        f.userId = UserManager.getInstance().getUserId();
        fetchSubscribeRequest(f, res);
    }

    /**
     * Picks one of three routes: a plan change, a payment change (both only when the flow came
     * from the account area) or a new subscription. Loading is switched on after whichever request
     * was dispatched.
     */
    private void fetchSubscribeRequest(SubscribeRequest f, Activity res) {
        if (mChangeFromAccount.getValue() != null && mChangeFromAccount.getValue()) {
            if (mUserHasChangedPlan) {
                try {
                        User u = UserManager.getInstance().getUser();
                        ChangePlanManager manager = new ChangePlanManager();
                        ChangePlanRequest request = new ChangePlanRequest();
                        // Uses the chosen period's id as it stands; the SubscribeRequest passed in
                        // is not sent on this route.
                        request.subPlanId = mChoosedPeriod.getValue().getSubPlanId();
                        request.userId = u.userId;
                        manager.fetch(request, this);
                        // Clearing the flag means a second call in the same account flow goes to
                        // the payment-change branch.
                        mUserHasChangedPlan = false;
                } catch (UserNotLoggedException e) {
                    e.printStackTrace();
                }
            } else {// go payment change
               // The plan is not part of a payment change, so the plan id carried in the request
               // is reset to 0 before sending.
               f.subPlanId = 0;
               ChangePaymentManager m = new ChangePaymentManager();
               m.fetch(f, this);
            }
        } else {
            SubscribeManager manager = new SubscribeManager();
            // Approval or pending status leads to loadSubsInfo; a denial shows the message and
            // clears loading.
            manager.subscribe(f, this, res);
        }
        showDefaultLoading(true);
    }

    private void showDefaultLoading(boolean showLoad) {
        mShowDefaultloading.setValue(showLoad);
    }

    public LiveData<Boolean> getShowLoaddefault() {
        return mShowDefaultloading;
    }

    public boolean isBackFrag() {
        return mBackFrag;
    }

    public void setBackFrag(boolean isBackFrag) {
        mBackFrag = isBackFrag;
    }

    public void setSignUpRequest(SignUpRequest r) {
        // The request is kept so executeLogin can reuse its user name and password after sign-up
        // succeeds or reports an existing user.
        mSignupRequest.setValue(r);
        SignUpManager.getInstance().signUp(r, this);
    }

    /**
     * Sends a plan change for a logged-in user straight from the chosen period, adding the
     * bank-slip offset of 3 when the user's first subscription has a bank slip URL. A user who is
     * not logged in only gets a printed stack trace and no request.
     */
    private void changePlanRequest(SubscriptionPeriod sp) {
        try {
            User u = UserManager.getInstance().getUser();
            ChangePlanManager manager = new ChangePlanManager();
            ChangePlanRequest request = new ChangePlanRequest();
            request.userId = UserManager.getInstance().getUserId();
            SubscriptionInfo info = null;
            if (u.getSubscriptionInfo() != null && !u.getSubscriptionInfo().isEmpty())
                   info = u.getSubscriptionInfo().get(0);

            if (info != null && info.getBankSlipUrl() != null)
                request.subPlanId = sp.getSubPlanId() + 3;
            else
                request.subPlanId = sp.getSubPlanId();

            manager.fetch(request, this);
            mUserHasChangedPlan = false;
        } catch (UserNotLoggedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first branch applies only when the flow was opened to change plan from the account area
     * and a user is logged in. Otherwise the choice is stored and the next step depends on
     * mChangeFromAccount, then mBackFrag, then mPartialValue.
     */
    public void choosePeriod(SubscriptionPeriod p) {

        if (mChangePlanFromAccount.getValue() != null && mChangePlanFromAccount.getValue() && UserManager.getInstance().isLoggedIn()) {
            changePlanRequest(p);
        } else {
            mUserHasChangedPlan = true;
            // Clears any earlier plan-loading error so it is not shown again next to the new
            // choice.
            mChooseMsg.setValue(null);
            mChoosedPeriod.setValue(p);
            if (mChangeFromAccount.getValue() != null && mChangeFromAccount.getValue()) {
                setProceedChangePayment(true);
            } else {
                if (mBackFrag) {
                    // Setting true then false sends true to active observers at once, while the
                    // stored value stays false, so an observer that attaches later (after
                    // rotation, say) does not go back again.
                    mShouldback.setValue(true);
                    mShouldback.setValue(false);
                } else {
                    if (mPartialValue)
                        setActualFragment(SignupPaymentFragment.TAG);
                    else
                        setActualFragment(NewUserFragment.TAG);
                }
            }
        }
    }

    /**
     * Only stores the period; unlike choosePeriod it neither navigates nor marks a plan change.
     */
    public void setPeriodFromLanding(SubscriptionPeriod p) {
        mChoosedPeriod.setValue(p);
    }

    public void setPeriodFromMyAccount(SubscriptionPeriod period, boolean isChangeFromAccount) {
        mChoosedPeriod.setValue(period);
        setChangeFromAccount(isChangeFromAccount);
    }

    private void setChangeFromAccount(boolean isChangeFromAccount) {
        mChangeFromAccount.setValue(isChangeFromAccount);
    }

    public LiveData<Boolean> isChangeFromAccount() {
        return mChangeFromAccount;
    }

    public LiveData<Boolean> getShouldBack() {
        return mShouldback;
    }

    /**
     * Rebuilds the chosen period from the user's first subscription, removing the " boleto" suffix
     * from the description and undoing the bank-slip offset. Example: stored id 13 with a
     * non-empty bank slip URL becomes 10. With no subscription or no logged-in user the chosen
     * period is left unchanged.
     */
    public void setManualPeriod() {
        try {
            User u = UserManager.getInstance().getUser();
            SubscriptionInfo info = null;
            if (u.getSubscriptionInfo() != null && !u.getSubscriptionInfo().isEmpty()) {
                info = u.getSubscriptionInfo().get(0);
            }
            if (info != null) {
                SubscriptionPeriod s = new SubscriptionPeriod();
                s.setSubPlanDescription(info.getSubPlanDescription().replace(" boleto", ""));
                if (info.getBankSlipUrl() != null && !info.getBankSlipUrl().equals("")) {
                    s.setSubPlanId(info.getSubPlanId() - 3);
                } else
                    s.setSubPlanId(info.getSubPlanId());
                s.setPrice(info.getPrice());
                s.setDisplays(info.getDisplays());
                mChoosedPeriod.setValue(s);
            }
        } catch (UserNotLoggedException e) {
            e.printStackTrace();
        }
    }

    public LiveData<SubscriptionPeriod> getChoosedPeriod() {
        return mChoosedPeriod;
    }

    /**
     * With groups cached, periods are requested only if none have been stored yet; with groups and
     * periods both cached, nothing happens and observers keep the published values. With no
     * groups, the groups are fetched and onSubscriptionGroupResponse then starts the period
     * loading.
     */
    public void loadSubsGroups() {
        if (mSubsGroupsList.getValue() != null && mSubsGroupsList.getValue().size() > 0) {
            if (mPeriodSparseArray == null || mPeriodSparseArray.size() <= 0) {
                loadGroupPeriods();
            }
        } else {
            GetSubscriptionGroupProxy gsgp = new GetSubscriptionGroupProxy();
            gsgp.getGroups(this);
        }
    }

    /**
     * Callers pass the fragments' TAG values; a tag matching none of the cases falls back to
     * ChoosePlanFragment, and a null tag throws NullPointerException because the switch
     * dereferences the string.
     */
    public void setActualFragment(String tag) {
        switch (tag) {
            case "ChoosePlanFragment":
                mActualFragment.setValue(ChoosePlanFragment.newinstance());
                break;
            case "NewUserFragment":
                mActualFragment.setValue(NewUserFragment.newInstance());
                break;
            case "SignupPaymentFragment":
                mActualFragment.setValue(SignupPaymentFragment.newInstance());
                break;
            case "FeedbackGiftFragment":
                mActualFragment.setValue(FeedbackGiftFragment.newInstance());
                break;
            default:
                mActualFragment.setValue(ChoosePlanFragment.newinstance());
                break;
        }
    }

    public LiveData<BaseSignFragment> getActualFragment() {
        return mActualFragment;
    }

    public LiveData<Integer> getScreenSize() {
        // The getter and the setter both create the holder lazily, so whichever runs first creates
        // it, and an observer attached through the getter still receives later set values.
        if (mScreenSize == null)
            mScreenSize = new MutableLiveData<>();
        return mScreenSize;
    }

    public void setScreenSize(int val) {
        if (mScreenSize == null)
            mScreenSize = new MutableLiveData<>();
        mScreenSize.setValue(val);
    }

    private int dpToPx(int dp, Activity context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics()) + 40;
    }

    public void setToBiggerSize(boolean isBigger) {
        mBiggerSize.setValue(isBigger);
    }

    public LiveData<Boolean> isBiggerSize() {
        return mBiggerSize;
    }

    /**
     * Pulses true then false so active observers react once and the stored value stays false.
     */
    public void backFullSize() {
        if (mBackFrameActualSize == null)
            mBackFrameActualSize = new MutableLiveData<>();

        mBackFrameActualSize.setValue(true);
        mBackFrameActualSize.setValue(false);
    }

    public LiveData<Boolean> getBackFullSize() {
        if (mBackFrameActualSize == null)
            mBackFrameActualSize = new MutableLiveData<>();
        return mBackFrameActualSize;
    }

    public LiveData<Boolean> newUserSignUpHasClicked() {
        if (mNewUserBtnClicked == null)
            mNewUserBtnClicked = new MutableLiveData<>();
        return mNewUserBtnClicked;
    }

    /**
     * Same pulse as backFullSize: observers see one click, and a later subscriber sees false.
     */
    public void newUserSignUpClick() {
        if (mNewUserBtnClicked == null)
            mNewUserBtnClicked = new MutableLiveData<>();
        mNewUserBtnClicked.setValue(true);
        mNewUserBtnClicked.setValue(false);
    }

    public LiveData<Integer> getChangedFrameSize() {
        if (mchangedScreenSize == null)
            mchangedScreenSize = new MutableLiveData<>();
        return mchangedScreenSize;
    }

    public void changeFrameSize(int newVal) {
        if (mchangedScreenSize == null)
            mchangedScreenSize = new MutableLiveData<>();
        mchangedScreenSize.setValue(newVal);
    }

    /*callbacks*/

    private void setsubsGroups(List<SubscriptionGroup> g) {
        mSubsGroupsList.setValue(g);
    }

    public LiveData<List<SubscriptionGroup>> getSubsGroups() {
        return mSubsGroupsList;
    }

    @Override
    public void onSubscriptionGroupResponse(GetSubscriptionGroupsResponse response) {
        // Stores the groups before loading periods, because loadGroupPeriods reads the group list
        // to pick the next id.
        setsubsGroups(response.getSubscriptionGroupsResult().getSubscriptionGroups());
        loadGroupPeriods();
    }

    @Override
    public void onSubscriptionGroupError(int errorResId) {
        setChooseUserMsg(LookeApplication.getInstance().getResources().getString(errorResId));
    }

    private void loadGroupPeriods() {
        mPeriodCount++;
        // An index past the end of the list sends no request, so loading simply stops.
        if (mPeriodCount < mSubsGroupsList.getValue().size()) {
            GetSubscriptionGroupProxy p = new GetSubscriptionGroupProxy();
            p.getPeriods(mSubsGroupsList.getValue().get(mPeriodCount).getId(), this);
        }
    }

    @Override
    public void onSubscriptionsResponse(SubscriptionsByGroupResponse response) {
        if (mPeriodSparseArray == null)
            mPeriodSparseArray = new SparseArray<>();

        // The list is stored under the index of the request just answered, so keys line up with
        // positions in the group list; this relies on only one period request being in flight at a
        // time.
        mPeriodSparseArray.put(mPeriodCount, response.getSubscriptionsResult().getSubscriptions());

        // Once the response for index 1, or for the last group, is stored, the array is published
        // and the counter goes back to -1, so the next load starts again from group 0. Otherwise,
        // after index 0, the next group is requested instead.
        if (mPeriodCount > 0 || mPeriodCount >= mSubsGroupsList.getValue().size() - 1) {
            setSparseSub(mPeriodSparseArray);
            mPeriodCount = -1;
        } else {
            loadGroupPeriods();
        }
    }

    @Override
    public void onSubscriptionsResponseError(int errorResId) {
        setChooseUserMsg(LookeApplication.getInstance().getResources().getString(errorResId));
    }

    private void setChooseUserMsg(String val) {
        mChooseMsg.setValue(val);
    }

    public LiveData<String> getChooseMsg() {
        return mChooseMsg;
    }

    private void setSparseSub(SparseArray<List<SubscriptionPeriod>> sa) {
        mLivePeriod.setValue(sa);
    }

    public LiveData<SparseArray<List<SubscriptionPeriod>>> getSubsSparse() {
        return mLivePeriod;
    }

    @Override
    public void onSignUpResponse(SignUpResponse response) {
        // A successful sign-up logs in at once with the credentials kept in mSignupRequest.
        executeLogin();
    }

    @Override
    public void onSignUpError(int errorResId) {
        setSignMessageError(LookeApplication.getInstance().getResources().getString(errorResId));
    }

    /**
     * When the server's text equals that fixed message, the account is treated as existing: the
     * localized notice is shown and login is still tried with the entered credentials.
     */
    @Override
    public void onSignUpError(String error) {
        if (error.equals("Usuário já existente")) {
            setSignMessageError(LookeApplication.getInstance().getResources().getString(R.string.user_already_signature));
            executeLogin();
        } else {
            setSignMessageError(error);
        }
    }

    private void setSignMessageError(String error) {
        mNewUserMessager.setValue(error);
    }

    public LiveData<String> getNewUserMsg() {
        return mNewUserMessager;
    }

    /**
     * Requires setSignUpRequest to have run first, since the stored request is dereferenced. The
     * callback is registered before the login starts so that the result reaches onLoginSuccess or
     * onLoginFailure.
     */
    public void executeLogin() {
        UserManager.getInstance().addLoginCallback(this);
        UserManager.getInstance().performLogin(mSignupRequest.getValue().userName, mSignupRequest.getValue().password);
    }

    @Override
    public void onLoginSuccess(User user) {

        // The feedback flag is set on every successful login, before the subscription check.
        setNewUserFeedback(true);

        // Only the first subscription is checked. Active or pending finishes the flow; any other
        // status leaves the screen as it is; no subscription list, or an empty one, goes on to
        // payment.
        if (user.getSubscriptionInfo() != null && !user.getSubscriptionInfo().isEmpty()) {
            SubscriptionInfo info = user.getSubscriptionInfo().get(0);
            if (info.getStatus() != null && (info.getStatus().equals(SubscriptionInfo.Status.Active) || info.getStatus().equals(SubscriptionInfo.Status.Pending))) {
                setFinishSign(true);
            }
        } else { // prosseguir vendo pagamentos
            setActualFragment(SignupPaymentFragment.TAG);
        }

        setLoggedCondition(true);
    }

    @Override
    public void onLoginFailure(int resIdForMessage) {
        mNewUserMessager.setValue(LookeApplication.getInstance().getResources().getString(resIdForMessage));
    }

    private void setNewUserFeedback(boolean isNowLoggedIn) {
        mNewUserFeedback.setValue(isNowLoggedIn);
    }

    public LiveData<Boolean> getNewUserFeedback() {
        return mNewUserFeedback;
    }


    public void setpaymentMsg(String msg) {
        mPaymentMsg.setValue(msg);
    }

    public LiveData<String> getPaymentmsg() {
        return mPaymentMsg;
    }

    /**
     * Re-reads the user's subscription; onUserSubscriptionResponse clears loading and publishes
     * the result on the gift or the normal channel.
     */
    public void loadSubsInfo() {
        GetUserSubscriptionProxy proxy = new GetUserSubscriptionProxy(this);
        proxy.requestUserSubscription(UserManager.getInstance().getUserId());
    }

    @Override
    public void onSubscriptionApproved(SubscribeResponse response) {
        loadSubsInfo();
    }

    @Override
    public void onSubscriptionPending(SubscribeResponse response) {
        loadSubsInfo();
    }

    @Override
    public void onSubscriptionDenied(Throwable e) {
        setpaymentMsg(e.getMessage());
        showDefaultLoading(false);
    }

    @Override
    public void onSubscriptionDenied(int errorResId) {
        setpaymentMsg(LookeApplication.getInstance().getResources().getString(errorResId));
        showDefaultLoading(false);
    }

    public void performLogOutMethod() {
        // The result comes back in onLogoutCallback, which resets the logged flag and publishes
        // the logout.
        UserManager.getInstance().performLogout(this);
    }

    @Override
    public void onLogoutCallback() {
        setLoggedCondition(false);
        logOutPerformed(true);
    }

    private void logOutPerformed(boolean isNowLoggedOut) {
        mLogOutPerformed.setValue(isNowLoggedOut);
    }

    public LiveData<Boolean> isLogOutPerformed() {
        return mLogOutPerformed;
    }

    private void setLoggedCondition(boolean isLogged) {
        mIsLogged.setValue(isLogged);
    }

    public LiveData<Boolean> isLogged() {
        return mIsLogged;
    }

    public void updateUserFeedback(boolean isUpdated) {
        mUserUpdate.setValue(isUpdated);
    }

    public LiveData<Boolean> isUserUpdated() {
        return mUserUpdate;
    }

    @Override
    public void onUpdateUserResponse(SignUpResponse response) {

        // A result of -1 marks a rejected update; only this branch clears the loading flag.
        if (response.getResult() == -1) {
            setpaymentMsg(response.getMessage());
            showDefaultLoading(false);
        } else {
            try {
                // The name cached by setUpdateUserRequest is written onto the logged-in user so
                // screens show it without fetching the user again.
                UserManager.getInstance().getUser().setFirstName(mFirstName);
            } catch (UserNotLoggedException e) {
                e.printStackTrace();
            }
            updateUserFeedback(true);
        }
    }

    @Override
    public void onUpdateUserError(int errorResId) {
        setpaymentMsg(LookeApplication.getInstance().getResources().getString(errorResId));
        showDefaultLoading(false);
    }

    @Override
    public void onUpdateUserError(String message) {
        setpaymentMsg(message);
        showDefaultLoading(false);
    }

    @Override
    public void onFuncodeDetailResponse(GetFuncodeDetailResponse response) {
        int result = response.getFuncodeDetailResult().getResult();
        String message = response.getFuncodeDetailResult().getMessage();
        // The detail is stored before the result is checked, so a rejected code also replaces the
        // previously stored detail.
        mCodeDetail = response.getFuncodeDetailResult().getFuncodeDetail();

        if (result != -1) {
            // Only a code of type 3 is published for gift subscription; any other type shows the
            // this_code_not_here message instead.
            if (mCodeDetail.getFuncodeType() != 3) {
                showDefaultLoading(false);
                setpaymentMsg(LookeApplication.getInstance().getResources().getString(R.string.this_code_not_here));
            } else {
                showDefaultLoading(false);
                setGiftPlanId(mCodeDetail);
            }
        } else {
            showDefaultLoading(false);
            setpaymentMsg(message);
        }

    }

    @Override
    public void onFuncodeDetailError(int errorResId) {
        showDefaultLoading(false);
        setpaymentMsg(LookeApplication.getInstance().getResources().getString(errorResId));
    }

    private void setGiftPlanId(FuncodeDetail d) {
        mGiftDetail.setValue(d);
    }

    public LiveData<FuncodeDetail> getGiftsubPlanid() {
        return mGiftDetail;
    }

    private void setUserSubResponse(GetUserSubscriptionResponse response) {
        mUserSubResp.setValue(response);
    }

    public LiveData<GetUserSubscriptionResponse> getUserSubResponse() {
        return mUserSubResp;
    }

    private void setUserSubRespGift(GetUserSubscriptionResponse response) {
        mUserSubRespGift.setValue(response);
    }

    public LiveData<GetUserSubscriptionResponse> getUserSubRespGift() {
        return mUserSubRespGift;
    }

    private void setGoToMyAccount(BaseResponse response){
        mGoToMyAccount.setValue(response);
    }

    public LiveData<BaseResponse> getGoToMyAccount(){
        return mGoToMyAccount;
    }

    @Override
    public void onUserSubscriptionResponse(GetUserSubscriptionResponse response) {
        showDefaultLoading(false);
        if (response != null) {
            // mGiftSub, set by continueGiftSubscribe, routes this one response to the gift channel
            // and is then cleared, so later lookups go to the normal channel.
            if(mGiftSub) {
                setUserSubRespGift(response);
                mGiftSub = false;
            } else{
                setUserSubResponse(response);
            }
        }
    }

    @Override
    public void onUserSubscriptionError(int errorResId) {
        setpaymentMsg(LookeApplication.getInstance().getResources().getString(errorResId));
        showDefaultLoading(false);
    }

    @Override
    public void onChangePaymentResponse(BaseResponse response) {
        // A finished payment change sends the user back to the account screen with the server
        // response.
        showDefaultLoading(false);
        setGoToMyAccount(response);
    }

    @Override
    public void onChangePaymentResponseError(int errorRes) {
        showDefaultLoading(false);
        setpaymentMsg(LookeApplication.getInstance().getResources().getString(errorRes));
    }

    @Override
    public void onChangePlanResponse(BaseResponse response) {
        // Only result 0 counts as success; other responses show their message when there is one,
        // and a null response is ignored.
        if (response != null && response.getResult() == 0) {
            setChangePlanResponse(response);
        } else {
            if (response != null)
                if (response.getMessage() != null)
                    setpaymentMsg(response.getMessage());
        }
    }

    @Override
    public void onChangePlanResponseError(int errorResId) {
        showDefaultLoading(false);
        setpaymentMsg(LookeApplication.getInstance().getResources().getString(errorResId));
    }

    private void setChangePlanResponse(BaseResponse response) {
        // A change made from the account area is published on mHasChangedPlan; any other change
        // goes to mGoToMyAccount instead.
        if(mChangeFromAccount.getValue() != null && mChangeFromAccount.getValue()){
            mHasChangedPlan.setValue(response);
        } else{
            setGoToMyAccount(response);
        }
    }

    public LiveData<BaseResponse> getChangePlanResponse() {
        return mHasChangedPlan;
    }
}
