/*
 * Turns two server calls and a skip action into LiveData that the subscription screens observe.
 * makeCepRequest and setUpdateUserRequest both switch mShowLoading on, and every one of their
 * callbacks switches it off. A CEP lookup publishes either an address or a message. A user update
 * publishes either true on mUpdateSuccess or a message.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux.manageSubscribe;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.signup.Address;
import br.com.fennobex.framework.video.signup.FindZipManager;
import br.com.fennobex.framework.video.signup.FindZipResponse;
import br.com.fennobex.framework.video.signup.SignUpRequest;
import br.com.fennobex.framework.video.signup.SignUpResponse;
import br.com.fennobex.framework.video.signup.UpdateUserManager;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.user.UserManager;

/**
 * Shared by SubscribeManagerActivity and its info fragments (activity scope). The fragments send
 * the user's data update, the CEP lookup and the step jump through it; the activity moves on when
 * the update succeeds or the step is jumped, and shows the messages. LiveData.setValue must run on
 * the main thread, where the managers deliver their callbacks.
 */
public class ManageSubViewModel extends ViewModel implements UpdateUserManager.UpdateUserRequestCallback {

    /**
     * Each LiveData keeps only its latest value, and an observer that attaches later, for example
     * after a rotation, receives that value at once.
     */
    private MutableLiveData<Boolean> mShowLoading = new MutableLiveData<>();
    private MutableLiveData<Address> mZipResponse = new MutableLiveData<>();
    private MutableLiveData<String> mMessage = new MutableLiveData<>();
    private MutableLiveData<Boolean> mUpdateSuccess = new MutableLiveData<>();
    private MutableLiveData<Boolean> mStepJumped = new MutableLiveData<>();
    private MutableLiveData<Boolean> mCancelFeedback = new MutableLiveData<>();
    /**
     * Copied into the logged user only once the server accepts the update.
     */
    private String mFirstName;

    public void setDefaultLoading(boolean showLoading) {
        mShowLoading.setValue(showLoading);
    }

    public LiveData<Boolean> isShowingLoading() {
        return mShowLoading;
    }

    public void makeCepRequest(String cep) {
        setDefaultLoading(true);
        FindZipManager.getInstance().findAddress(cep, new FindZipManager.GetZipRequestCallback() {
            @Override
            public void onGetZipResponse(FindZipResponse response) {
                // Precondition: response is non-null, since it is dereferenced before any check.
                Address address = response.getAddress();
                // The address is published only when a street was found.
                if (address != null && address.getStreet() != null) {
                    mZipResponse.setValue(address);
                }
                // Loading ends on both branches, so a CEP with no street clears the spinner
                // without publishing an address or a message.
                setDefaultLoading(false);
            }

            @Override
            public void onGetZipResponseError(int errorResId) {
                setDefaultLoading(false);
                // The text is resolved through the application's resources because the view model
                // holds no Context.
                mMessage.setValue(LookeApplication.getInstance().getResources().getString(errorResId));
            }
        });
    }

    public LiveData<Address> getZipResponse() {
        return mZipResponse;
    }

    public LiveData<String> getMessage() {
        return mMessage;
    }

    public void setUpdateUserRequest(SignUpRequest request) {
        setDefaultLoading(true);
        // Each new request overwrites this value, and the response callback reads whatever it
        // holds at that moment.
        mFirstName = request.firstName;
        new UpdateUserManager().update(request, this);
    }

    public LiveData<Boolean> isUpdateSuccess() {
        return mUpdateSuccess;
    }

    /**
     * The user skips completing the data; the activity handles true like a successful update.
     */
    public void jumpStep(boolean isJumping) {
        mStepJumped.setValue(isJumping);
    }

    public LiveData<Boolean> isStepJumped() {
        return mStepJumped;
    }

    public LiveData<Boolean> getCancelFeedback() {
        return mCancelFeedback;
    }

    @Override
    public void onUpdateUserResponse(SignUpResponse response) {
        setDefaultLoading(false);
        // A request without a first name leaves the logged user's name unchanged. A failure to get
        // the user is only printed, and success is still published.
        if (mFirstName != null) {
            try {
                UserManager.getInstance().getUser().setFirstName(mFirstName);
            } catch (UserNotLoggedException e) {
                e.printStackTrace();
            }
        }
        // This class only ever publishes true here; it never sets false.
        mUpdateSuccess.setValue(true);
    }

    @Override
    public void onUpdateUserError(String message) {
        setDefaultLoading(false);
        // The server text is shown as given; the int overload below resolves a string resource
        // instead.
        mMessage.setValue(message);
    }

    @Override
    public void onUpdateUserError(int errorResId) {
        setDefaultLoading(false);
        mMessage.setValue(LookeApplication.getInstance().getResources().getString(errorResId));
    }
}
