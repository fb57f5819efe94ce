/*
 * A ViewModel for the subscription-cancel flow that publishes each outcome as LiveData for the
 * screen to observe. Step flags move the user through the screens, and a cancel request goes out
 * through a proxy that calls back here. Either the success or the error callback is turned into a
 * CancelFeedbackModel. A separate subscription lookup fills the next payment date into the user
 * data model passed to setGoToFeedback, so that call must happen before checkUserData's callbacks
 * arrive. Results are posted with setValue, so every callback must run on the main thread.
 */
package br.com.fennobex.univer.ui.myAccount.cancel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.fennobex.framework.video.login.SubscriptionInfo;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionManager;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionResponse;
import br.com.fennobex.framework.video.subscription.SubscriptionCancelRequest;
import br.com.fennobex.framework.video.subscription.SubscriptionCancelResponse;
import br.com.fennobex.framework.video.subscription.SubscriptionsManager;
import br.com.fennobex.looke.proxy.GetUserSubscriptionProxy;
import br.com.fennobex.looke.proxy.SubscriptionCancelProxy;
import br.com.fennobex.looke.user.UserManager;

public class CancelViewModel extends ViewModel implements SubscriptionsManager.SubscriptionCancelCallback, GetUserSubscriptionManager.Callbacks {

    private SubscriptionCancelProxy mSubscriptionCancelProxy;
    /**
     * Supplied by setGoToFeedback and changed in place by the subscription callbacks, so observers
     * of mUserData get this same instance back each time.
     */
    private CancelUserDataModel mCancelUserDataModel;
    private MutableLiveData<Boolean> mContinueCancelFirst = new MutableLiveData<>();
    private MutableLiveData<CancelFeedbackModel> mSubsCancel = new MutableLiveData<>();
    private MutableLiveData<Boolean> mFeedback = new MutableLiveData<>();
    private MutableLiveData<String> mCancelMsg = new MutableLiveData<>();
    private MutableLiveData<Integer> mCancelId= new MutableLiveData<>();
    private MutableLiveData<CancelUserDataModel> mUserData= new MutableLiveData<>();

    public void setContinueCancelFirstStep(boolean booleanToSet){
        mContinueCancelFirst.setValue(booleanToSet);
    }

    public LiveData<Boolean> getCancelFirstStep(){
        return mContinueCancelFirst;
    }

    /**
     * Keeps the model that the later subscription lookup writes into; if checkUserData answers
     * before this runs, its callbacks dereference a null model.
     */
    public void setGoToFeedback(boolean goToReason, CancelUserDataModel mCancelUserDataModel){
        this.mCancelUserDataModel = mCancelUserDataModel;
        mFeedback.setValue(goToReason);
    }

    public LiveData<Boolean> getGoToFeedback(){
        return mFeedback;
    }


    //CALL CANCEL REQUEST
    public void makeSubsCancel(SubscriptionCancelRequest subscriptionCancelRequest){
        // The proxy is built lazily on the first request and reused afterwards, with this
        // ViewModel as its callback.
        if(mSubscriptionCancelProxy == null){
            mSubscriptionCancelProxy = new SubscriptionCancelProxy(this);
        }
        mSubscriptionCancelProxy.cancelSubscription(subscriptionCancelRequest);

    }

    private void setSubsCancelResponse(CancelFeedbackModel cancelFeedback){
        mSubsCancel.setValue(cancelFeedback);
    }

    public LiveData<CancelFeedbackModel> getSubsCancel(){
        return mSubsCancel;
    }

    @Override
    public void onSubscriptionCancelResponse(SubscriptionCancelResponse response) {
        // The result code is always copied. The message is copied only when it is non-null and
        // non-empty, so a blank server message leaves the model's default in place.
        CancelFeedbackModel cancelFeedbackModel = new CancelFeedbackModel();
        cancelFeedbackModel.setResult(response.getSubscriptionCancelResult().getResult());
        if (response.getSubscriptionCancelResult().getMessage() != null && !response.getSubscriptionCancelResult().getMessage().isEmpty()){
            cancelFeedbackModel.setMessage(response.getSubscriptionCancelResult().getMessage());
        }
        setSubsCancelResponse(cancelFeedbackModel);
    }

    @Override
    public void onSubscriptionCancelResponseError(int messageId) {
        CancelFeedbackModel cancelFeedbackModel = new CancelFeedbackModel();
        // A result of -1 marks a failed request, and the failure is carried as a message id rather
        // than text.
        cancelFeedbackModel.setResult(-1);
        cancelFeedbackModel.setMessageId(messageId);
        setSubsCancelResponse(cancelFeedbackModel);
    }

    //CHANGE ERROR MESSAGE TAGS

    public void changeMsg(String newMsg){
        mCancelMsg.setValue(newMsg);
    }

    public LiveData<String> getMsg(){
        return mCancelMsg;
    }

    public void changeMsgId(int msgId){
        mCancelId.setValue(msgId);
    }

    public LiveData<Integer> getMsgId(){
        return mCancelId;
    }


    //CHECK USER NEEDED DATA ON SERVER
    public void checkUserData() {
        // Unlike the cancel proxy, a new lookup proxy is built on every call; the user id comes
        // from the UserManager singleton.
        GetUserSubscriptionProxy proxy = new GetUserSubscriptionProxy(this);
        proxy.requestUserSubscription(UserManager.getInstance().getUserId());
    }

    @Override
    public void onUserSubscriptionResponse(GetUserSubscriptionResponse response) {
        // A null response sets result -20. A response without subscription info or without a date
        // leaves the model unchanged, but it is still published.
        if (response != null) {
            if (response.getUserSubscriptionResult().getSubscriptionInfo() != null) {
                SubscriptionInfo subscriptionInfo = response.getUserSubscriptionResult().getSubscriptionInfo();
                if (subscriptionInfo.getNextPaymentDate() != null){
                    mCancelUserDataModel.setNextPaymentDate(subscriptionInfo.getNextPaymentDate());
                }
            }
        } else {
            mCancelUserDataModel.setResult(-20);
        }
        setUserDataResult(mCancelUserDataModel);
    }

    @Override
    public void onUserSubscriptionError(int messageId) {
        // The error path uses the same -20 result as a null response, and it also records the
        // message id.
        mCancelUserDataModel.setMsgId(messageId);
        mCancelUserDataModel.setResult(-20);
        setUserDataResult(mCancelUserDataModel);
    }

    //PUBLISH USER DATA RESULT
    private void setUserDataResult(CancelUserDataModel cancelUserDataModel){
        mUserData.setValue(cancelUserDataModel);
    }

    //OBSERVE USER DATA RESULT
    public LiveData<CancelUserDataModel> getUserDataModel(){
        return mUserData;
    }

}
