/*
 * Shows the access-data step of sign-up, bound to the SignUpModel passed in the arguments, and
 * leaves navigation and validation to the host activity. onAttach keeps the host as the callback,
 * onCreateView builds the binding, and onActivityCreated wires the confirm-password key listener,
 * so clicks and key actions rely on all three having run.
 */
package br.com.fennobex.looke.newSignUp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.databinding.FragmentAccessDataBinding;
import br.com.fennobex.looke.models.SignUpModel;
import br.com.fennobex.looke.newSignUp.SignUpBaseContract;

public class AccessDataFragment extends SignUpBaseFragment implements TextView.OnEditorActionListener {
	private FragmentAccessDataBinding mBinding;
	private SignUpBaseContract.SignUpBaseView mSignUpViewCallback;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		this.mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_access_data, container, false);
		this.mBinding.setHandler(this);

		if (getArguments().containsKey("extra_sign_up_model")) {
			this.mBinding.setSignUpModel((SignUpModel) getArguments().get("extra_sign_up_model"));
		}

		return this.mBinding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		this.mBinding.etConfirmPassword.setOnEditorActionListener(this);
	}

	@Override
	public void navigateToNextClick(View view) {
		this.mSignUpViewCallback.navigateToNext(this.mBinding.scrollRoot);
	}

	@Override
	public void onAttach(Context context) {
		try {
			// A host that does not implement SignUpBaseView fails here at once, with a message
			// naming the context, rather than on a later click.
			this.mSignUpViewCallback = (SignUpBaseContract.SignUpBaseView) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement SignUpBaseView");
		}
		super.onAttach(context);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Every action from the confirm-password field is consumed, even ones other than Next, so
		// the keyboard's default handling never runs for that field.
		if (v == this.mBinding.etConfirmPassword) {
			confirmPasswordEditorAction(actionId);
			return true;

		}
		return false;
	}

	@Override
	public boolean isFormValidated() {
		// Returns false rather than throwing when it is called before onCreateView has built the
		// binding.
		return this.mBinding != null && this.mBinding.scrollRoot != null && this.mSignUpViewCallback.validateForm(this.mBinding.scrollRoot);
	}

	private void confirmPasswordEditorAction(int id) {
		switch (id) {
			case EditorInfo.IME_ACTION_NEXT:
				navigateToNextClick(null);
				break;
		}
	}
}
