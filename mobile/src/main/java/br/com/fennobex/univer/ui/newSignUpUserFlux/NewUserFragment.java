/*
 * Collects a new account's data and hands it to the activity-scoped SignUpViewModel. The create
 * button hides the keyboard and runs signUp. signUp validates all five fields, builds a
 * SignUpRequest, locks the form and sets the request on the view model; if the form fails, it
 * posts a message through setpaymentMsg instead. Observers on the view model unlock the form when
 * a new-user message or login feedback arrives, and show the chosen plan. The change-plan link
 * sends the flow back to ChoosePlanFragment.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.fennobex.framework.video.signup.SignUpRequest;
import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionPeriod;
import br.com.fennobex.looke.ui.utils.KeyBoardManagerUtils;
import br.com.fennobex.univer.ui.components.ValidatedEdtText;

import com.example.myloadingbutton.MyLoadingButton;

import org.universal.univer.R;

/**
 * Account step of sign-up (step 2): name, e-mail and password of the new user. The request goes
 * through the shared SignUpViewModel, which creates the account, logs the new user in and then
 * moves the flow on to payment; its errors reach the activity as snackbars.
 */
public class NewUserFragment extends BaseSignFragment {

    public static final String TAG = NewUserFragment.class.getSimpleName();

    private SignUpViewModel mSignUpViewModel;
    private LinearLayout mFormContainer;
    private ValidatedEdtText mFirstNameEdt, mLastNameEdt, mEmailEdt, mPassEdt, mConfirmPassEdt;
    private MyLoadingButton mCreateBtn;
    private AppCompatTextView mChoosedPlanTxt;

    /**
     * The tag and step number 2 are set here, so instances should come from this factory rather
     * than the constructor.
     */
    public static NewUserFragment newInstance() {
        NewUserFragment fragment = new NewUserFragment();
        fragment.setMyTag(TAG);
        fragment.setStepNumber(2);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_user_layout, container, false);
        // Scoped to the activity, so the view model and its LiveData outlive this view and are
        // shared with anything else that asks the activity's provider.
        mSignUpViewModel = ViewModelProviders.of(getActivity()).get(SignUpViewModel.class);

        mFormContainer = view.findViewById(R.id.register_container);
        mFirstNameEdt = view.findViewById(R.id.first_name_edt);
        mLastNameEdt = view.findViewById(R.id.last_name_edt);
        mEmailEdt = view.findViewById(R.id.email_edt);
        mPassEdt = view.findViewById(R.id.new_pass);
        mConfirmPassEdt = view.findViewById(R.id.confirm_pass);
        mChoosedPlanTxt = view.findViewById(R.id.choosed_plan_txt);

        mCreateBtn = view.findViewById(R.id.create_account_btn);
        mCreateBtn.setMyButtonClickListener(() -> {
            if (getActivity() != null) {
                KeyBoardManagerUtils.hideKeyboard(getActivity());
            }
            signUp();
        });

        // Going back to the plan list keeps this step on the back stack, as the payment step does.
        view.findViewById(R.id.change_plan_txt).setOnClickListener(v -> {
            mSignUpViewModel.setBackFrag(true);
            mSignUpViewModel.setActualFragment(ChoosePlanFragment.TAG);
        });

        setUpObservables();
        return view;
    }

    /**
     * Every field must pass its check; the request then carries the e-mail as the user name.
     */
    private void signUp() {
        // && short-circuits, so validation stops at the first bad field and only that field shows
        // its error. Fields after it keep their previous error state.
        if (mFirstNameEdt.isValid() && mLastNameEdt.isValid() && mEmailEdt.isValid()
                && mPassEdt.isValid() && mConfirmPassEdt.isValid()) {
            SignUpRequest request = new SignUpRequest();
            request.firstName = mFirstNameEdt.getText().toString().trim();
            request.lastName = mLastNameEdt.getText().toString().trim();
            request.userName = mEmailEdt.getText().toString().trim();
            // Unlike the other values, the password is not trimmed, so spaces at its ends are sent
            // even though its check ran on the trimmed text.
            request.password = mPassEdt.getText().toString();
            // Loading starts before the request is set, and only the observers in setUpObservables
            // end it.
            manageLoading(true);
            mSignUpViewModel.setSignUpRequest(request);
        } else {
            mSignUpViewModel.setpaymentMsg(getString(R.string.fillup_full_form));
        }
    }

    private void manageLoading(boolean isLoading) {
        // Only the container and its direct children are disabled; views nested deeper inside a
        // child keep their own enabled state.
        mFormContainer.setEnabled(!isLoading);
        for (int i = 0; i < mFormContainer.getChildCount(); i++) {
            mFormContainer.getChildAt(i).setEnabled(!isLoading);
        }
        if (isLoading) {
            mCreateBtn.showLoadingButton();
        } else {
            mCreateBtn.showNormalButton();
        }
    }

    /**
     * Observed with the view's lifecycle: an error message or the login of the new user ends the
     * loading state of this form.
     */
    private void setUpObservables() {
        mSignUpViewModel.getNewUserMsg().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Null is skipped, so an empty or cleared message leaves the loading state alone.
                if (message != null) manageLoading(false);
            }
        });
        mSignUpViewModel.getNewUserFeedback().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoggedIn) {
                // Any non-null value, true or false, ends loading; only its arrival matters here.
                if (isLoggedIn != null) manageLoading(false);
            }
        });
        mSignUpViewModel.getChoosedPeriod().observe(getViewLifecycleOwner(), new Observer<SubscriptionPeriod>() {
            @Override
            public void onChanged(SubscriptionPeriod period) {
                if (period != null && getActivity() != null) {
                    SpannableString planText = new SpannableString(getString(R.string.your_choosed_plan,
                            period.getSubPlanDescription(), period.getPrice()));
                    // Bold runs from character 9 to the end, so the formatted text's first nine
                    // characters stay plain. A formatted text shorter than 9 characters would make
                    // setSpan throw.
                    planText.setSpan(new StyleSpan(Typeface.BOLD), 9, planText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mChoosedPlanTxt.setText(planText);
                }
            }
        });
    }
}
