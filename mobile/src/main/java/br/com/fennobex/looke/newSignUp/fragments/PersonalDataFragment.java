/*
 * Shows the personal-data step of sign-up, bound to the SignUpModel from the arguments, and writes
 * the chosen gender and birth date into that model. The birth date is picked through the host,
 * which opens a dialog seeded with the model's current date. setBirthDate then fills the field and
 * moves focus on to the cell phone field. Navigation and validation are delegated to the host.
 */
package br.com.fennobex.looke.newSignUp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.databinding.FragmentPersonalDataBinding;
import br.com.fennobex.looke.models.SignUpModel;
import br.com.fennobex.looke.newSignUp.SignUpBaseContract;

public class PersonalDataFragment extends SignUpBaseFragment implements TextView.OnEditorActionListener {
	private FragmentPersonalDataBinding mBinding;
	private SignUpBaseContract.SignUpBaseView mSignUpViewCallback;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		this.mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_data, container, false);
		this.mBinding.setHandler(this);

		if (getArguments().containsKey("extra_sign_up_model")) {
			this.mBinding.setSignUpModel((SignUpModel) getArguments().get("extra_sign_up_model"));
		}

		return this.mBinding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		this.mBinding.etDocument.setOnEditorActionListener(this);
		this.mBinding.etPhone.setOnEditorActionListener(this);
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
		if (v == this.mBinding.etDocument) {
			return cpfEditorAction(actionId);
		} else if (v == this.mBinding.etPhone) {
			return phoneEditorAction(actionId);
		}
		return false;
	}

	private boolean cpfEditorAction(int id) {
		// Next on the document field opens the date picker only while the birth-date field is
		// empty. Once a date is there, false is returned and the keyboard moves focus normally.
		if (id == EditorInfo.IME_ACTION_NEXT && TextUtils.isEmpty(this.mBinding.etBirthdate.getText())) {
			showBirthDateClick(null);
			return true;
		}
		return false;
	}

	private boolean phoneEditorAction(int id) {
		return false;
	}

	@Override
	public void showBirthDateClick(View view) {
		// The model's personalData is dereferenced directly, so a model must have been bound from
		// the arguments before this is clicked.
		this.mSignUpViewCallback.showBirthDateDialog(this.mBinding.getSignUpModel().personalData.birthDate);
	}

	@Override
	public void navigateToNextClick(View view) {
		this.mSignUpViewCallback.navigateToNext(this.mBinding.scrollRoot);
	}

	@Override
	public void setBirthDate(String date) {
		this.mBinding.etBirthdate.setText(date);
		this.mBinding.etCelphone.requestFocus();
	}

	@Override
	public boolean isFormValidated() {
		return this.mSignUpViewCallback.validateForm(this.mBinding.scrollRoot);
	}

	@Override
	public void onGenderChanged(RadioGroup radioGroup, int radioButton) {
		// Maps the checked radio id to the code stored in the model: radio_male gives "M",
		// radio_female gives "F", and any other id gives an empty string. This includes -1, which
		// RadioGroup reports when no button is checked.
		String genderStr = radioButton == R.id.radio_male ? "M"
				: radioButton == R.id.radio_female ? "F"
				: "";
		this.mBinding.getSignUpModel().personalData.gender = genderStr;
	}
}
