/*
 * Shows the address step of sign-up, where the user can look up a postal code and submit the bound
 * SignUpModel. Lookup and submission both go through the host's SignUpBaseView, and their results
 * come back on two fixed callback objects. A lookup success moves focus to the number field, and a
 * sign-up success is reported to the host. Every error, as a resource id or as text, is shown by
 * the host as a message. The state field gets an autocomplete list, and the keyboard's Search and
 * Done actions start the lookup and the submission.
 */
package br.com.fennobex.looke.newSignUp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.databinding.FragmentAddressBinding;
import br.com.fennobex.looke.models.SignUpModel;
import br.com.fennobex.looke.newSignUp.SignUpBaseContract;

public class AddressFragment extends SignUpBaseFragment implements TextView.OnEditorActionListener {
	private FragmentAddressBinding mBinding;
	private SignUpBaseContract.SignUpBaseView mSignUpViewCallback;
	/**
	 * The response object is not read here; success only moves the cursor to the street number
	 * field.
	 */
	private final SignUpBaseContract.SignUpSimpleCallback mFindZipCodeCallback = new SignUpBaseContract.SignUpSimpleCallback() {
		@Override
		public void onSucess(Object response) {
			mBinding.etNumber.requestFocus();
		}

		@Override
		public void onError(int error) {
			mSignUpViewCallback.showMessageUi(error);
		}

		@Override
		public void onError(String error) {
			mSignUpViewCallback.showMessageUi(error);
		}
	};
	/**
	 * Success is passed on to the host, and errors are shown the same way as lookup errors.
	 */
	private final SignUpBaseContract.SignUpSimpleCallback mSignUpCallback = new SignUpBaseContract.SignUpSimpleCallback() {
		@Override
		public void onSucess(Object response) {
			mSignUpViewCallback.onSignUpSuccess();
		}

		@Override
		public void onError(int error) {
			mSignUpViewCallback.showMessageUi(error);
		}

		@Override
		public void onError(String error) {
			mSignUpViewCallback.showMessageUi(error);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		this.mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_address, container, false);
		this.mBinding.setHandler(this);

		if (getArguments().containsKey("extra_sign_up_model")) {
			this.mBinding.setSignUpModel((SignUpModel) getArguments().get("extra_sign_up_model"));
		}

		return this.mBinding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The state suggestions come from a string-array resource and use the platform's one-line
		// list item layout.
		String[] states = getContext().getResources().getStringArray(R.array.state_array_autocomplete);
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, states);
		this.mBinding.etState.setAdapter(adapter);

		this.mBinding.etState.setOnEditorActionListener(this);
		this.mBinding.etZipCode.setOnEditorActionListener(this);
	}

	@Override
	public void onAttach(Context context) {
		try {
			this.mSignUpViewCallback = (SignUpBaseContract.SignUpBaseView) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement SignUpBaseView");
		}
		super.onAttach(context);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Fields are matched by identity. Actions from any other view return false, so the default
		// keyboard behaviour runs.
		if (v == this.mBinding.etState) {
			return onStateEditorAction(actionId);
		} else if (v == this.mBinding.etZipCode) {
			return onZipCodeEditorAction(actionId);
		}
		return false;
	}

	private boolean onStateEditorAction(int id) {
		switch (id) {
			// Done on the state field submits the form, just like the sign-up button.
			case EditorInfo.IME_ACTION_DONE:
				signUpClick(null);
				return true;
		}

		return false;
	}

	@Override
	public void findZipClick(View view) {
		this.mSignUpViewCallback.findZip(this.mBinding.getSignUpModel(), this.mFindZipCodeCallback);
	}

	@Override
	public void signUpClick(View view) {
		// The model is sent only when the host reports the form under scrollRoot as valid;
		// otherwise this does nothing.
		if (this.mSignUpViewCallback.validateForm(this.mBinding.scrollRoot)) {
			this.mSignUpViewCallback.signUp(this.mBinding.getSignUpModel(), this.mSignUpCallback);
		}
	}

	private boolean onZipCodeEditorAction(int id) {
		switch (id) {
			case EditorInfo.IME_ACTION_SEARCH:
				findZipClick(null);
				return true;
		}
		return false;
	}

	@Override
	public boolean isFormValidated() {
		// mBinding is read without a check, so this needs onCreateView to have run.
		return this.mSignUpViewCallback.validateForm(this.mBinding.scrollRoot);
	}

	@Override
	public void showTermsAgreeClick(View view) {
		this.mSignUpViewCallback.showTermsAgree();
	}
}
