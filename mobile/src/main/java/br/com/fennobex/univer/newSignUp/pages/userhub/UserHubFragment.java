/*
 * Shows the sign-up hub, whose two buttons send the user either to the sign-up form or to login.
 * The host activity must implement SignUpView, which onAttach checks by casting and rethrowing
 * with a clearer message. The instance is retained across configuration changes. Both click
 * listeners are fields built with the fragment and attached when the view is inflated.
 */
package br.com.fennobex.univer.newSignUp.pages.userhub;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import br.com.fennobex.looke.databinding.FragmentSignUpUserhubBinding;
import br.com.fennobex.univer.newSignUp.SignUpContract;

import org.universal.univer.R;

public class UserHubFragment extends Fragment {

    private SignUpContract.SignUpView mSignUpView;
    private FragmentSignUpUserhubBinding mBinding;

    public static UserHubFragment newInstance() {
        Bundle args = new Bundle();
        UserHubFragment fragment = new UserHubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the same instance when the activity is recreated, so its fields survive a
        // rotation.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_userhub, container, false);

        mBinding.btnProceedSignUp.setOnClickListener(mProceedToForm);
        mBinding.btnProceedLogin.setOnClickListener(mProceedToLogin);

        return mBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        try {
            // The host is cast before super.onAttach runs, so an activity that does not implement
            // SignUpView fails at once with a named message.
            mSignUpView = (SignUpContract.SignUpView) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement SignUpView");
        }
        super.onAttach(context);
    }

    /**
     * Both handlers read mSignUpView at click time, which is set during attach.
     */
    private final View.OnClickListener mProceedToForm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mSignUpView.navigateToForm();
        }
    };

    private final View.OnClickListener mProceedToLogin = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mSignUpView.navigateToLogin();
        }
    };

}
