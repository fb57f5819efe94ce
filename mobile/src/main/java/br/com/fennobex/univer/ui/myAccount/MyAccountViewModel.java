/*
 * Holds the LiveData that the account screen observes and starts the backend calls behind it.
 * These calls cover user subscription data, address lookup by zip code, payment info, subscription
 * history, profile update, gift code redemption and subscription purchase. Each request method
 * builds its request with the current user id from UserManager and passes this object as the
 * callback. The callbacks turn results into LiveData values: data, an error code, an error or info
 * text, and boolean error flags. Some successes start further requests, so a profile update
 * reloads the subscription, and approved subscriptions or gift codes reload the subscription,
 * payment info and history. The gift flow is ordered: redeemGiftCode fills mCodeDetail, which
 * useGiftManager and continueGiftSubscribe then read.
 */
package br.com.fennobex.univer.ui.myAccount;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.purchase.InsertGiftCodeManager;
import br.com.fennobex.framework.video.purchase.InsertGiftCodeRequest;
import br.com.fennobex.framework.video.signup.Address;
import br.com.fennobex.framework.video.signup.FindZipManager;
import br.com.fennobex.framework.video.signup.FindZipResponse;
import br.com.fennobex.framework.video.signup.SignUpRequest;
import br.com.fennobex.framework.video.signup.SignUpResponse;
import br.com.fennobex.framework.video.signup.UpdateUserManager;
import br.com.fennobex.framework.video.subscription.GetSubscriptionInfoPaymentManager;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionManager;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionResponse;
import br.com.fennobex.framework.video.subscription.ListSubscriptionInfoPlanManager;
import br.com.fennobex.framework.video.subscription.ListSubscriptionInfoPlanResponse;
import br.com.fennobex.framework.video.subscription.SubscribeManager;
import br.com.fennobex.framework.video.subscription.SubscribeRequest;
import br.com.fennobex.framework.video.subscription.SubscribeResponse;
import br.com.fennobex.framework.video.subscription.SubscriptionInfoPaymentResponse;
import br.com.fennobex.framework.video.subscription.SubscriptionPlans;
import br.com.fennobex.framework.video.subscription.UserIdRequest;
import br.com.fennobex.framework.video.subscription.funcodedetail.FuncodeDetail;
import br.com.fennobex.framework.video.subscription.funcodedetail.GetFuncodeDetailManager;
import br.com.fennobex.framework.video.subscription.funcodedetail.GetFuncodeDetailResponse;
import br.com.fennobex.looke.proxy.GetFuncodeDetailsProxy;
import br.com.fennobex.looke.proxy.GetUserSubscriptionProxy;
import br.com.fennobex.looke.user.UserManager;

import java.util.List;

public class MyAccountViewModel extends ViewModel implements
        GetUserSubscriptionManager.Callbacks,
        UpdateUserManager.UpdateUserRequestCallback,
        GetSubscriptionInfoPaymentManager.Callbacks,
        ListSubscriptionInfoPlanManager.Callbacks,
        GetFuncodeDetailManager.Callbacks,
        SubscribeManager.Callbacks,
        InsertGiftCodeManager.Callbacks{

    private static final String TAG = MyAccountViewModel.class.getSimpleName();
    /**
     * Only non-null subscription responses are posted here.
     */
    private MutableLiveData<GetUserSubscriptionResponse> mUserSubResponse;
    /**
     * Error codes from every failing request share this one LiveData, so its value alone does not
     * identify which request failed.
     */
    private MutableLiveData<Integer> mErrorMsgid;
    /**
     * This carries server messages in general, not only errors: onCodeApproved and pending
     * subscriptions also post here.
     */
    private MutableLiveData<String> mErrorMsg;
    private MutableLiveData<Address> mZipResponse;
    private MutableLiveData<SubscriptionInfoPaymentResponse> mSubsInfoPaymentResponse;
    private MutableLiveData<List<SubscriptionPlans>> mSignatureHistoryList;
    private MutableLiveData<Boolean> mListHistoryError;
    private MutableLiveData<FuncodeDetail> mLiveCodeDetail;
    /**
     * The last gift code detail received. It is not LiveData and is read directly when the gift is
     * used or subscribed.
     */
    private FuncodeDetail mCodeDetail;
    /**
     * Every gift or subscribe outcome, success or failure, sets this to false; nothing in this
     * class sets it to true.
     */
    private MutableLiveData<Boolean> mGiftFeedback;
    private MutableLiveData<Boolean> mUpdateError;
    private MutableLiveData<Boolean> mZipError;
    private MutableLiveData<Boolean> mGiftLoading;
    private MutableLiveData<Boolean> mSubInfoPayError;
    private MutableLiveData<User> mUserLive;
    /**
     * Exposed as mutable so the screen can write it directly; no method here changes it.
     */
    private MutableLiveData<Boolean> mSubscriptionListCollapsed;


    /**
     * All LiveData start with no value, so observers get nothing until a request or setter posts
     * one.
     */
    public MyAccountViewModel() {
        mUserSubResponse = new MutableLiveData<>();
        mErrorMsgid = new MutableLiveData<>();
        mErrorMsg =  new MutableLiveData<>();
        mZipResponse =  new MutableLiveData<>();
        mSubsInfoPaymentResponse =  new MutableLiveData<>();
        mSignatureHistoryList = new MutableLiveData<>();
        mListHistoryError = new MutableLiveData<>();
        mLiveCodeDetail = new MutableLiveData<>();
        mGiftFeedback = new MutableLiveData<>();
        mUpdateError = new MutableLiveData<>();
        mZipError = new MutableLiveData<>();
        mGiftLoading = new MutableLiveData<>();
        mSubInfoPayError = new MutableLiveData<>();
        mUserLive = new MutableLiveData<>();
        mSubscriptionListCollapsed = new MutableLiveData<>();
    }

    /**
     * LiveData.setValue must run on the main thread, so this setter and all others here, including
     * those called from callbacks, expect to be called there.
     */
    public void setUserLive(User user){this.mUserLive.setValue(user);}

    public LiveData<User> getUserLive(){return this.mUserLive;}

    public MutableLiveData<Boolean> getSubscriptionListCollapsed(){return this.mSubscriptionListCollapsed;}

    public void setGiftLoading(boolean erro){ mGiftLoading.setValue(erro);}

    public LiveData<Boolean> getGiftLoading(){return this.mGiftLoading;}

    public LiveData<Boolean> getZipError(){return this.mZipError;}

    public void setZipError(boolean erro){ mZipError.setValue(erro);}

    @Override
    protected void onCleared() {
        Log.i(TAG, "Passou onCleared.");
        super.onCleared();
    }

    private void setZipResponse(Address response){this.mZipResponse.setValue(response);}

    public LiveData<Address> getZipResponse(){ return this.mZipResponse;}

    public void makeCepRequest( final String zipCode){
        FindZipManager.getInstance().findAddress(zipCode, new FindZipManager.GetZipRequestCallback() {
            @Override
            public void onGetZipResponse(FindZipResponse response) {
                // An address whose street is null counts as a failed lookup: the zip error flag is
                // raised and no address is posted.
                Address address = response.getAddress();
                if(address.getStreet()!=null){
                    setZipResponse(address);}
                else{setZipError(true);}
            }
            @Override
            public void onGetZipResponseError(int error) {
                // A transport error raises both the zip error flag and the shared error code.
                setZipError(true);
                setErrorId(error);
            }
        });
    }

    public void getSignatureHistoryListMethod(){
        ListSubscriptionInfoPlanManager listSubscriptionInfoPlanManager = new ListSubscriptionInfoPlanManager();
        UserIdRequest request = new UserIdRequest();
        request.setUserId(UserManager.getInstance().getUserId());
        // The answer arrives in onGetListSubscriptionInfoPlanResponse or
        // onGetListSubscriptionInfoPlanError.
        listSubscriptionInfoPlanManager.fetch(request, this);
    }

    public void getSubscriptionInfoPayment(){
        GetSubscriptionInfoPaymentManager subInfoPaymentManager = new GetSubscriptionInfoPaymentManager();
        UserIdRequest infoPaymentRequest = new UserIdRequest();
        infoPaymentRequest.setUserId(UserManager.getInstance().getUserId());
        subInfoPaymentManager.fetch(infoPaymentRequest, this);
    }

    public void checkUserData(){
        GetUserSubscriptionProxy getUserSubscriptionProxy = new GetUserSubscriptionProxy(this);
        // The proxy reports back through onUserSubscriptionResponse or onUserSubscriptionError.
        getUserSubscriptionProxy.requestUserSubscription(UserManager.getInstance().getUserId());
    }

    private void setErrorId(int erro){this.mErrorMsgid.setValue(erro);}

    public LiveData<Integer> getErrorId(){ return this.mErrorMsgid;}

    private void setUserResponse(GetUserSubscriptionResponse response){this.mUserSubResponse.setValue(response);}

    public LiveData<GetUserSubscriptionResponse> getUserResponse(){ return this.mUserSubResponse;}

    public void setUpdateUserRequest(SignUpRequest updateUserRequest){

        UpdateUserManager updateUserManager = new UpdateUserManager();
        // The caller's userID is always replaced with the current user's id before sending.
        updateUserRequest.userID = UserManager.getInstance().getUserId();
        updateUserManager.update(updateUserRequest, this);
    }

    public void setErrorMsg(String erro){this.mErrorMsg.setValue(erro);}

    public LiveData<String> getErrorMsg(){ return this.mErrorMsg;}

    public void setErrorUpdateUserInfo(boolean erro){ mUpdateError.setValue(erro);}

    public LiveData<Boolean> getErrorUpdateUserInfo(){ return this.mUpdateError;}

    @Override
    public void onUserSubscriptionResponse(GetUserSubscriptionResponse response) {
        if (response != null) {
            setUserResponse(response);
        }
    }

    @Override
    public void onUserSubscriptionError(int error) {
        setErrorId(error);
        // A failed subscription load also raises the update-error flag, so that observer fires for
        // this failure too.
        setErrorUpdateUserInfo(true);
    }

    @Override
    public void onUpdateUserResponse(SignUpResponse response) {
        if (response != null) {
            // A result of 0 means success and reloads the user subscription so that
            // mUserSubResponse shows the update. Any other result is dropped without posting an
            // error.
            if (response.getResult() == 0) {
                checkUserData();
            }
        }
    }

    @Override
    public void onUpdateUserError(int error) {
        setErrorId(error);
    }

    @Override
    public void onUpdateUserError(String message) {
        setErrorMsg(message);
    }

    private void setSubInfoPaymentResponse(SubscriptionInfoPaymentResponse response){this.mSubsInfoPaymentResponse.setValue(response);}

    public LiveData<SubscriptionInfoPaymentResponse> getSubsInfoPaymentResponse(){ return this.mSubsInfoPaymentResponse;}

    public void setInfoPaymentError(boolean erro){ mSubInfoPayError.setValue(erro);}

    public LiveData<Boolean> getSubInfoPaymentError(){ return this.mSubInfoPayError;}

    @Override
    public void onGetSubInfoPaymentResponse(SubscriptionInfoPaymentResponse response) {
        // The response is posted as received, even if it is null.
        setSubInfoPaymentResponse(response);
    }

    @Override
    public void onGetSubInfoPaymentError(int erro) {
        setErrorId(erro);
        setInfoPaymentError(true);
    }

    @Override
    public void onGetListSubscriptionInfoPlanResponse(ListSubscriptionInfoPlanResponse response) {
        if (response != null) {
            if (response.getListSubscriptionInfoPlanResult() != null) {
                // A result of 0 posts the history list. A non-zero result or a missing result
                // object raises the history error flag, while a null response is ignored.
                if (response.getListSubscriptionInfoPlanResult().getResult() == 0) {
                    setSignatureHistoryList(response.getListSubscriptionInfoPlanResult().getHistoricSignaturesList());
                } else {
                    setListHistoryError(true);
                }
            } else {
                setListHistoryError(true);
            }
        }
    }

    @Override
    public void onGetListSubscriptionInfoPlanError(int error) {
        setErrorId(error);
        setListHistoryError(true);
    }

    private void setSignatureHistoryList(List<SubscriptionPlans> response){this.mSignatureHistoryList.setValue(response);}

    public LiveData<List<SubscriptionPlans>> getSignatureHistoryList(){ return this.mSignatureHistoryList;}

    private void setListHistoryError(boolean erro){ mListHistoryError.setValue(erro);}

    public LiveData<Boolean> getListhistoryError(){ return this.mListHistoryError;}

    public void redeemGiftCode(String code){
        GetFuncodeDetailsProxy getFuncodeDetailsProxy = new GetFuncodeDetailsProxy();
        getFuncodeDetailsProxy.getFuncodeDetail(code, UserManager.getInstance().getUserId(), this);
    }

    @Override
    public void onFuncodeDetailResponse(GetFuncodeDetailResponse response) {
        int result;
        String message;

        result = response.getFuncodeDetailResult().getResult();
        message = response.getFuncodeDetailResult().getMessage();
        // The detail is stored before the result check, so a failed lookup still overwrites the
        // previous mCodeDetail.
        mCodeDetail = response.getFuncodeDetailResult().getFuncodeDetail();

        // Only -1 means failure; any other result, for example 0 or 1, posts the detail for the
        // screen.
        if (result != -1) {
            setGiftPlanId(mCodeDetail);
        } else {
            setErrorMsg(message);
            setGiftFeedback(false);
        }
    }

    private void setGiftPlanId(FuncodeDetail response){this.mLiveCodeDetail.setValue(response);}

    public LiveData<FuncodeDetail> getFunCodeDetails(){ return this.mLiveCodeDetail;}

    @Override
    public void onFuncodeDetailError(int error) {
        setErrorId(error);
        setGiftFeedback(false);
    }

    /**
     * This needs mCodeDetail from a prior onFuncodeDetailResponse and sends its funcode. The
     * outcome arrives in onCodeApproved or onCodeDenied.
     */
    public void useGiftManager(){

        InsertGiftCodeManager manager = new InsertGiftCodeManager();
        InsertGiftCodeRequest request = new InsertGiftCodeRequest();
        request.userId = UserManager.getInstance().getUserId();
        request.giftCode = mCodeDetail.getFuncode();
        manager.fetchRequest(request, this);
    }

    /**
     * The plan id and funcode come from the stored code detail. The deviceId and userId set here
     * are set again in setPaymentRequest.
     */
    public void continueGiftSubscribe(Activity activity){
        SubscribeRequest subscribeRequest = new SubscribeRequest();
        subscribeRequest.deviceId = null;
        subscribeRequest.userId = UserManager.getInstance().getUserId();
        subscribeRequest.subPlanId = mCodeDetail.getSubPlanId();
        subscribeRequest.giftCodeNumber = mCodeDetail.getFuncode();
        setPaymentRequest(subscribeRequest, activity);
    }
    

    /**
     * This always clears deviceId and sets the current userId, overwriting whatever the caller put
     * in the request.
     */
    public void setPaymentRequest(SubscribeRequest subscribeRequest, Activity activity){
        subscribeRequest.deviceId = null;
        subscribeRequest.userId = UserManager.getInstance().getUserId();

        fetchSubscribeRequest(subscribeRequest, activity);
    }
    
    private void fetchSubscribeRequest(SubscribeRequest subscribeRequest, Activity activity){
        SubscribeManager subscribeManager = new SubscribeManager();
        // The Activity is passed on to SubscribeManager, and the outcome arrives in one of the
        // onSubscription callbacks.
        subscribeManager.subscribe(subscribeRequest, this, activity);
    }

    @Override
    public void onSubscriptionApproved(SubscribeResponse response) {
        // Approval refreshes subscription data, payment info and history, then ends the gift flow.
        checkUserData();
        getSubscriptionInfoPayment();
        getSignatureHistoryListMethod();
        setGiftFeedback(false);
    }

    @Override
    public void onSubscriptionPending(SubscribeResponse response) {
        // A pending result posts its message only when one is present, then refreshes the same
        // three data sets as approval.
        if(response.getMessage()!=null){
            setErrorMsg(response.getMessage());
        }
        checkUserData();
        getSubscriptionInfoPayment();
        getSignatureHistoryListMethod();
        setGiftFeedback(false);
    }

    @Override
    public void onSubscriptionDenied(Throwable t) {
        setErrorMsg(t.getMessage());
        setGiftFeedback(false);
    }

    @Override
    public void onSubscriptionDenied(int error) {
        setErrorId(error);
        setGiftFeedback(false);
    }

    private void setGiftFeedback(boolean response){this.mGiftFeedback.setValue(response);}

    public LiveData<Boolean> getGiftFeedBack(){ return this.mGiftFeedback;}

    @Override
    public void onCodeApproved(String message) {
        checkUserData();
        getSubscriptionInfoPayment();
        getSignatureHistoryListMethod();
        // The approval message goes through the error-message LiveData, so that observer also
        // shows success texts.
        setErrorMsg(message);
        setGiftFeedback(false);
    }

    @Override
    public void onCodeDenied(String message) {
        setErrorMsg(message);
        setGiftFeedback(false);
    }

    @Override
    public void onCodeDenied(int error) {
        setErrorId(error);
        setGiftFeedback(false);
    }
}
