/*
 * Error page of the sign-up flow, whose single proceed button asks the parent view to load the
 * subscription fragment again. The title is stored under EXTRA_TEXT, but this class never reads
 * it. The parent view is kept in a field that only newInstance sets.
 */
package br.com.fennobex.univer.newSignUp.pages.subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import br.com.fennobex.looke.databinding.FragmentSubscriptionErrorBinding;
import br.com.fennobex.univer.newSignUp.SignUpContract;

import org.universal.univer.R;

public class SubscriptionErrorFragment extends Fragment {

    private FragmentSubscriptionErrorBinding mBinding;

    private SignUpContract.SignUpView mSignUpView;


    public static SubscriptionErrorFragment newInstance(SignUpContract.SignUpView signUpView, String title) {
        final Bundle bundle = new Bundle();
        bundle.putString(Intent.EXTRA_TEXT, title);

        final SubscriptionErrorFragment subscriptionErrorFragment = new SubscriptionErrorFragment();
        subscriptionErrorFragment.setArguments(bundle);

        // No lifecycle method assigns this field, so the button needs an instance created through
        // newInstance.
        subscriptionErrorFragment.mSignUpView = signUpView;
        return subscriptionErrorFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_error, container, false);
        mBinding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent view decides what loading the subscription fragment means.
                mSignUpView.loadSubscriptionFragment();
            }
        });
        return mBinding.getRoot();
    }

}
