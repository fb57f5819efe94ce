/*
 * Gives every handler of the sign-up page contract a default body that throws a RuntimeException.
 * Each step fragment overrides only the handlers its layout and host use, and a call to any other
 * handler fails at once instead of silently doing nothing.
 */
package br.com.fennobex.looke.newSignUp.fragments;

import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import br.com.fennobex.looke.newSignUp.SignUpBaseContract;

public class SignUpBaseFragment extends Fragment implements SignUpBaseContract.SignUpBaseViewPage {

	@Override
	public void findZipClick(View view) {
		throw new RuntimeException("Must implemented on child");
	}

	@Override
	public void signUpClick(View view) {
		throw new RuntimeException("Must implemented on child");
	}

	@Override
	public void showBirthDateClick(View view) {
		throw new RuntimeException("Must implemented on child");
	}

	@Override
	public void navigateToNextClick(View view) {
		throw new RuntimeException("Must implemented on child");
	}

	@Override
	public void showTermsAgreeClick(View view) {
		throw new RuntimeException("Must implemented on child");
	}

	@Override
	public void setBirthDate(String date) {
		throw new RuntimeException("Must implemented on child");
	}

	@Override
	public boolean isFormValidated() {
		// Validation also throws by default, so any step the host validates must override it; the
		// three step fragments here all do.
		throw new RuntimeException("Must implemented on child");
	}

	@Override
	public void onGenderChanged(RadioGroup radioGroup, int radioButton) {
		throw new RuntimeException("Must implemented on child");
	}
}
