/*
 * Shows the sign-up form for countries other than Brazil and turns its fields into a SignUpModel.
 * It has the same email and password block and personal fields as the Brazil form, but a shorter
 * address part and no zip lookup.
 */
package br.com.fennobex.univer.newSignUp.pages.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import br.com.fennobex.looke.databinding.ContentFormInternationalBinding;
import br.com.fennobex.looke.models.SignUpModel;

import org.universal.univer.R;

public class FormInternationalFragment extends FormFragmentBase implements  FormFragment {

    private ContentFormInternationalBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding exists only after this runs; isValid and getModel read it directly.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.content_form_international,container,false);
        return mBinding.getRoot();
    }

    @Override
    public boolean isValid(){
        return super.isValid(mBinding.rootForm);
    }

    /**
     * Reads the current text on each call and returns a fresh model every time.
     */
    @Override
    public SignUpModel getModel() {
        final SignUpModel.AccessData accessData = new SignUpModel.AccessData();
        accessData.email = mBinding.contentEmailPassword.etEmail.getText().toString();
        accessData.emailConfirmation = mBinding.contentEmailPassword.etConfirmEmail.getText().toString();
        accessData.password = mBinding.contentEmailPassword.etPassword.getText().toString();
        accessData.passwordConfirmation = mBinding.contentEmailPassword.etConfirmPassword.getText().toString();

        final SignUpModel.PersonalData personalData = new SignUpModel.PersonalData();
        personalData.firstName = mBinding.etFirstName.getText().toString();
        personalData.lastName = mBinding.etLastName.getText().toString();
        personalData.birthDate = mBinding.etBirthDate.getText().toString();
        personalData.document = mBinding.etDocument.getText().toString();
        // Any state other than the male button being checked gives F.
        personalData.gender = mBinding.radioMale.isChecked() ? "M" : "F";
        personalData.celPhone = mBinding.etCelphone.getText().toString();

        // Only address, zip, city and state come from this layout. Number, complement and district
        // are left unset, and the parent copies them into the request as they are.
        final SignUpModel.Address address = new SignUpModel.Address();
        address.address = mBinding.textAddress.getText().toString();
        address.zipCode = mBinding.etZipCode.getText().toString();
        address.city = mBinding.textAddressCity.getText().toString();
        address.state = mBinding.textAddressState.getText().toString();

        return new SignUpModel(accessData, personalData, address);

    }
}
