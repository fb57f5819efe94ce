/*
 * Shows the sign-up form used for Brazil and turns its fields into a SignUpModel. Besides the
 * shared email and password block and the personal fields, it has an address block with a zip
 * lookup button. Pressing the button sends the typed zip to FindZipManager, swaps the address
 * fields for a loading view, and fills street, district, city and state from the reply. Validation
 * goes through the base class walk over rootForm, and the parent screen reads the result through
 * getModel.
 */
package br.com.fennobex.univer.newSignUp.pages.form;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import br.com.fennobex.framework.video.signup.Address;
import br.com.fennobex.framework.video.signup.FindZipManager;
import br.com.fennobex.framework.video.signup.FindZipResponse;
import br.com.fennobex.looke.databinding.ContentFormBrazilBinding;
import br.com.fennobex.looke.models.SignUpModel;

import org.universal.univer.R;

public class FormBrazilFragment extends FormFragmentBase implements FormFragment {

    private ContentFormBrazilBinding mBinding;

    /**
     * Held as a field so one listener instance is attached in onCreateView; it only runs the zip
     * lookup.
     */
    private View.OnClickListener mFindZipClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            findZip();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is set only here, so getModel, isValid and findZip depend on the view having
        // been created.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.content_form_brazil,container,false);
        mBinding.includeAddress.buscarCep.setOnClickListener(mFindZipClick);
        return mBinding.getRoot();
    }

    /**
     * Builds a new model from the current text on every call, so two calls can differ if the user
     * edits in between. Empty fields give empty strings.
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
        // Any state other than the male button being checked, including neither button checked,
        // gives F.
        personalData.gender = mBinding.radioMale.isChecked() ? "M" : "F";
        personalData.celPhone = mBinding.etCelphone.getText().toString();

        final SignUpModel.Address address = new SignUpModel.Address();
        address.address = mBinding.includeAddress.textAddress.getText().toString();
        address.zipCode = mBinding.includeAddress.textZip.getText().toString();
        address.number = mBinding.includeAddress.textAddressNumber.getText().toString();
        address.other = mBinding.includeAddress.textAddressOther.getText().toString();
        address.district = mBinding.includeAddress.textAddressDistrict.getText().toString();
        address.city = mBinding.includeAddress.textAddressCity.getText().toString();
        address.state = mBinding.includeAddress.textAddressState.getText().toString();

        return new SignUpModel(accessData, personalData, address);
    }

    /**
     * The loading and form views trade places using INVISIBLE rather than GONE, so the layout
     * keeps its size while the lookup runs.
     */
    private void showZipCodeLoading(boolean isLording){
        mBinding.includeAddress.viewAddressForm.setVisibility(isLording?View.INVISIBLE:View.VISIBLE);
        mBinding.includeAddress.viewZipCodeLoading.setVisibility(isLording?View.VISIBLE:View.INVISIBLE);
    }


    public void findZip(){
        String zipCode = mBinding.includeAddress.textZip.getText().toString();

        // An empty zip does nothing: no request is sent and no loading view is shown.
        if (!TextUtils.isEmpty(zipCode)) {
            showZipCodeLoading(true);

            FindZipManager.getInstance().findAddress(zipCode,new FindZipManager.GetZipRequestCallback() {
                @Override
                public void onGetZipResponse(FindZipResponse response) {
                    Address foundAddress = response.getAddress();
                    // A reply without a street clears all four fields, so values from an earlier
                    // lookup do not stay behind. The number and complement fields are never
                    // touched.
                    if (foundAddress.getStreet() != null) {
                        mBinding.includeAddress.textAddress.setText(foundAddress.getStreet());
                        mBinding.includeAddress.textAddressDistrict.setText(foundAddress.getDistrict());
                        mBinding.includeAddress.textAddressCity.setText(foundAddress.getCity());
                        mBinding.includeAddress.textAddressState.setText(foundAddress.getState());
                    } else {
                        mBinding.includeAddress.textAddress.setText("");
                        mBinding.includeAddress.textAddressDistrict.setText("");
                        mBinding.includeAddress.textAddressCity.setText("");
                        mBinding.includeAddress.textAddressState.setText("");
                    }

                    // Both reply paths hide the loading view again: on success after the fields
                    // are written, on error before the toast.
                    showZipCodeLoading(false);


                }

                @Override
                public void onGetZipResponseError(int errorId) {
                    showZipCodeLoading(false);
                    // errorId is used as a string resource id and shown as a long toast.
                    Toast.makeText(getContext(), getString(errorId), Toast.LENGTH_LONG).show();

                }
            });
        }
    }

    @Override
    public boolean isValid(){
        return super.isValid(mBinding.rootForm);
    }

}
