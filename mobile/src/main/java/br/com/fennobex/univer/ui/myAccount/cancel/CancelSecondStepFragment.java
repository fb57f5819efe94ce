/*
 * Second cancellation step. It collects an optional reason option, an optional comment and the
 * required account password, builds a SubscriptionCancelRequest and passes it to the shared
 * CancelViewModel. The outcome comes back through the view model's cancel LiveData. While a
 * request is pending, the progress bar shows and the continue text cannot be clicked. A result of
 * -2 keeps the user here and shows the message as a snackbar in CancelActivity; every other result
 * moves to the feedback screen with a CancelUserDataModel holding the result.
 */
package br.com.fennobex.univer.ui.myAccount.cancel;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.fennobex.framework.video.subscription.SubscriptionCancelRequest;
import br.com.fennobex.looke.user.UserManager;

import org.universal.univer.R;

public class CancelSecondStepFragment extends Fragment {
    public static final String TAG = CancelSecondStepFragment.class.getSimpleName();

    private RadioGroup mOptionsGroup;
    private ProgressBar mCancelLoading;
    private LinearLayout mCommentContainer;
    private AppCompatEditText mCancelReasonEdt;
    private AppCompatEditText mPassEdt;
    private AppCompatButton mCntSignBtn;
    private AppCompatTextView mContinueCancelTxt;
    private CancelViewModel mCancelViewModel;

    public static CancelSecondStepFragment getInstance() {
        return new CancelSecondStepFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cancel_second_step_layout, container, false);

        mOptionsGroup = v.findViewById(R.id.options_group);
        mCancelLoading = v.findViewById(R.id.cancel_loading);
        // Tints the indeterminate spinner with colorProgressBar.
        mCancelLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(),R.color.colorProgressBar), PorterDuff.Mode.SRC_IN);

        mCommentContainer = v.findViewById(R.id.comment_container);
        // The whole comment area responds to taps, and a tap focuses the reason field and asks for
        // the soft keyboard. The listener reads mCancelReasonEdt, which is assigned further down;
        // this works because a click can only happen after onCreateView has returned.
        mCommentContainer.setFocusable(true);
        mCommentContainer.setClickable(true);
        mCommentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    mCancelReasonEdt.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mCancelReasonEdt, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        // Activity-scoped, so requests made here and the results they produce are shared with
        // CancelActivity and the feedback screen.
        mCancelViewModel = ViewModelProviders.of(getActivity()).get(CancelViewModel.class);
        mCancelReasonEdt = v.findViewById(R.id.cancel_reason);
        mPassEdt = v.findViewById(R.id.pass_edt);
        mCntSignBtn = v.findViewById(R.id.continue_signature);
        // Keeping the subscription closes the activity without sending a request.
        mCntSignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        mContinueCancelTxt = v.findViewById(R.id.continue_cancel);
        mContinueCancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manageCancelRequest();
            }
        });

        setCancelObservable();
        return v;
    }

    private void manageLoading(boolean isLoading){
        if(isLoading){
            mCancelLoading.setVisibility(View.VISIBLE);
        }else{
            mCancelLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Hides loading and makes the continue control clickable again for every result, before
     * routing the result.
     */
    private void manageCancelResult(CancelFeedbackModel cancelFeedbackModel){
        manageLoading(false);
        mContinueCancelTxt.setClickable(true);
        // A fresh model carries the result code and, for codes other than 0 and -2, at most one
        // message.
        CancelUserDataModel cancelUserDataModel = new CancelUserDataModel();
        cancelUserDataModel.setResult(cancelFeedbackModel.getResult());
        // On success, the feedback screen gets a model with only the result code and no message.
        if(cancelFeedbackModel.getResult() == 0){
            mCancelViewModel.setGoToFeedback(true,cancelUserDataModel);
        }else if(cancelFeedbackModel.getResult() == -2){
            // stays on this step and only shows the returned message
            if(cancelFeedbackModel.getMessage() != null && !cancelFeedbackModel.getMessage().isEmpty()) {
                mCancelViewModel.changeMsg(cancelFeedbackModel.getMessage());
            }
        }else{
            // A non-null message wins even when it is empty, while the -2 branch requires
            // non-empty text. A positive message id is used only when the text is null.
            if(cancelFeedbackModel.getMessage() != null) {
                cancelUserDataModel.setMsg(cancelFeedbackModel.getMessage());
            }else if(cancelFeedbackModel.getMessageId() > 0) {
                cancelUserDataModel.setMsgId(cancelFeedbackModel.getMessageId());
            }
            mCancelViewModel.setGoToFeedback(true,cancelUserDataModel);
        }
    }

    private void setCancelObservable(){
        if(getActivity() != null && !isRemoving() && !isDetached() ) {
            // Observed with this fragment as the owner, so the observer is removed when the
            // fragment is destroyed.
            mCancelViewModel.getSubsCancel().observe(this, new Observer<CancelFeedbackModel>() {
                @Override
                public void onChanged(CancelFeedbackModel cancelFeedbackModel) {
                    if (cancelFeedbackModel != null) {
                        manageCancelResult(cancelFeedbackModel);
                    }
                }
            });
        }
    }

    /**
     * Returns the text of the first checked child, or null when none is checked. Every child is
     * cast to RadioButton, so a child of any other type would throw ClassCastException.
     */
    private String getSelectedOption(){
        for(int i=0; i<mOptionsGroup.getChildCount();i++){
            RadioButton child = (RadioButton) mOptionsGroup.getChildAt(i);
            if(child.isChecked()){
                return child.getText().toString();
            }
        }
        return null;
    }
    /**
     * Only the password is required: if it is empty, no request is made and the inform_pass text
     * is shown through the activity's snackbar.
     */
    private void manageCancelRequest(){
        if(mPassEdt.getText().toString().isEmpty()){
            mCancelViewModel.changeMsg(getResources().getString(R.string.inform_pass));
        }else {
            // Disabling the control before sending blocks a second submission until
            // manageCancelResult makes it clickable again.
            mContinueCancelTxt.setClickable(false);
            manageLoading(true);
            SubscriptionCancelRequest subscriptionCancelRequest = new SubscriptionCancelRequest();
            subscriptionCancelRequest.setUserId(UserManager.getInstance().getUserId());
            subscriptionCancelRequest.setPassword(mPassEdt.getText().toString());
            // The option and the comment are added only when present, so their request fields stay
            // unset otherwise.
            String optin = getSelectedOption();
            if(optin != null){
                subscriptionCancelRequest.setOptin(optin);
            }
            if (!mCancelReasonEdt.getText().toString().isEmpty()) {
                subscriptionCancelRequest.setFeedback(mCancelReasonEdt.getText().toString());
            }
            mCancelViewModel.makeSubsCancel(subscriptionCancelRequest);
        }
    }
}
