/*
 * Holds the presenter logic for a paged sign-up form, driven by a view that shows page indicators,
 * a loading indicator and messages. The form is checked first, widget by widget, and then as a
 * whole model, one page at a time. When every page is valid, the model is copied into a
 * SignUpRequest, the phone fields are normalised, and the request goes to SignUpManager. Each
 * remote path turns the loading indicator off before it forwards the result to the optional
 * callback. A zip code lookup fills in or clears the address fields on the shared model and calls
 * notifyChange so the bound view updates.
 */
package br.com.fennobex.looke.newSignUp;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import br.com.fennobex.framework.video.signup.Address;
import br.com.fennobex.framework.video.signup.FindZipManager;
import br.com.fennobex.framework.video.signup.FindZipResponse;
import br.com.fennobex.framework.video.signup.SignUpManager;
import br.com.fennobex.framework.video.signup.SignUpRequest;
import br.com.fennobex.framework.video.signup.SignUpResponse;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.models.SignUpModel;
import br.com.fennobex.looke.ui.components.ValidatedEditText;

import org.apache.commons.lang3.StringUtils;

public class SignUpPresenter implements SignUpBaseContract.SignUpPagePresenter {

    /**
     * The presenter reports all UI effects through this view; it keeps no other state, so one
     * instance can serve repeated sign-up and zip calls.
     */
    protected final SignUpBaseContract.SignUpBaseView mView;

    public SignUpPresenter(SignUpBaseContract.SignUpBaseView view) {
        mView = view;
    }

    @Override
    public boolean validateForm(ViewGroup parentGroup){
        for (int i = 0; i < parentGroup.getChildCount(); i++) {
            View child = parentGroup.getChildAt(i);
            if(child instanceof ValidatedEditText){
                ValidatedEditText editText = (ValidatedEditText) child;
                if(!editText.isValid()){
                    editText.requestFocus();
                    return false;
                }
            }
            else if(child instanceof ViewGroup){
                if(!validateForm((ViewGroup)child)){
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void signUp(SignUpModel model, final SignUpBaseContract.SignUpSimpleCallback callback) {

        if (!model.isValidAccessData()) {
            mView.setIndicatorStatus(SignUpBaseContract.SignUpPageType.PageAccessData, true, true);
            return;
        }

        if (!model.isValidPersonalData()) {
            mView.setIndicatorStatus(SignUpBaseContract.SignUpPageType.PagePersonalData, true, true);
            return;
        }

        if (!model.isValidAddressData()) {
            mView.setIndicatorStatus(SignUpBaseContract.SignUpPageType.PageAddress, true, true);
            return;
        }

        startSignUp( model, callback);

    }

    /**
     * The loading indicator is turned on before parsing, so each early return must turn it off
     * again; only the personal data step can reject the input here.
     */
    private void startSignUp( SignUpModel model, final SignUpBaseContract.SignUpSimpleCallback callback){
        //ui and controls
        mView.setLoadingIndicator(true);

        SignUpRequest signUpRequest = new SignUpRequest();


        parseAddress(model, signUpRequest);
        if(!parsePersonalData(model, signUpRequest)){
            mView.setLoadingIndicator(false);
            return;
        }

        parseAccessData(model, signUpRequest);

        postSignUp(signUpRequest, callback);
    }

    /**
     * Each of the three manager outcomes hides the loading indicator before the callback is
     * consulted, so the UI recovers even when the callback is null. Success forwards null instead
     * of the response.
     */
    private void postSignUp(SignUpRequest signUpRequest, final SignUpBaseContract.SignUpSimpleCallback callback){
        //send the request
        SignUpManager.getInstance().signUp(signUpRequest, new SignUpManager.SignUpRequestCallback() {
            @Override
            public void onSignUpResponse(SignUpResponse response) {
                mView.setLoadingIndicator(false);
                if (callback != null) {
                    callback.onSucess(null);
                }
            }

            @Override
            public void onSignUpError(int errorValue) {
                mView.setLoadingIndicator(false);
                if (callback != null) {
                    callback.onError(errorValue);
                }
            }

            @Override
            public void onSignUpError(String errorMessage) {
                mView.setLoadingIndicator(false);
                if (callback != null) {
                    callback.onError(errorMessage);
                }
            }
        });
    }


    /**
     * Surrounding whitespace is removed from both the password and the email, and the email is
     * sent as the user name.
     */
    private void parseAccessData(SignUpModel model,  SignUpRequest signUpRequest){

        signUpRequest.password =  model.accessData.password.trim();
        signUpRequest.userName = model.accessData.email.trim();


    }



    /**
     * Copies the personal fields as they are, then reduces both phones to their digits and splits
     * off a two-digit area code. Returns false after showing a message when a phone has the wrong
     * length. For example "(11)1111-1111" gives 1111111111, so area code 11 and number 11111111.
     */
    private boolean parsePersonalData(SignUpModel model, SignUpRequest signUpRequest){
        signUpRequest.birthday =  model.personalData.birthDate;
        signUpRequest.document = model.personalData.document;
        signUpRequest.firstName = model.personalData.firstName;
        signUpRequest.lastName = model.personalData.lastName;
        signUpRequest.gender = model.personalData.gender;

        try{
            // The residential phone is optional: a null value or one with no digits skips it, but
            // any digits present must number exactly ten.
            if(model.personalData.phone != null && !getPhoneDigits(model.personalData.phone).isEmpty()){
                String phoneResidential = getPhoneDigits(model.personalData.phone);
                if(phoneResidential.length() != 10){
                    mView.showMessageUi(R.string.error_invalid_residential_phone_number);
                    return false;
                }
                signUpRequest.phoneResidentialAreaCode = Integer.parseInt(phoneResidential.substring(0,2));
                signUpRequest.phoneResidentialNumber = phoneResidential.substring(2);
            }

            // The cell phone is required and must have eleven digits, for example "(22)22222-2222"
            // gives area code 22 and number 222222222.
            String phoneCell = getPhoneDigits( model.personalData.celPhone);
            if(phoneCell.length() != 11){
                mView.showMessageUi(R.string.error_invalid_cell_phone_number);
                return false;
            }


            signUpRequest.phoneCelularAreaCode = Integer.parseInt(phoneCell.substring(0,2));
            signUpRequest.phoneCelularNumber = phoneCell.substring(2);

        }catch (Exception ex){
            mView.showMessageUi(R.string.error_invalid_cell_phone_number);
            return false;
        }

        return true;
    }



    /**
     * Only copies the address fields; no check happens here, since signUp has already validated
     * the address page.
     */
    private void parseAddress(SignUpModel model, SignUpRequest signUpRequest){
        signUpRequest.address = model.address.address;
        signUpRequest.addressAdditionalNumber = model.address.other;
        signUpRequest.addressCity = model.address.city;
        signUpRequest.addressNumber = model.address.number;
        signUpRequest.addressState = model.address.state;
        signUpRequest.addressDistrict = model.address.district;
        signUpRequest.zip = model.address.zipCode;

    }

    @Override
    public void findZip(final SignUpModel model, final SignUpBaseContract.SignUpSimpleCallback callback) {

        String zip = model.address.zipCode;

        if (TextUtils.isEmpty(zip))
            return;

        mView.setLoadingIndicator(true);

        FindZipManager.getInstance().findAddress(zip, new FindZipManager.GetZipRequestCallback() {
            @Override
            public void onGetZipResponse(FindZipResponse response) {

                Address address = response.getAddress();

                // A null street means the lookup found nothing usable, so the four fields are
                // cleared to empty strings rather than left holding values from an earlier zip.
                if (address.getStreet() != null) {
                    //Auto fill address, district, city and state;
                    model.address.address = address.getStreet();
                    model.address.district = address.getDistrict();
                    model.address.city = address.getCity();
                    model.address.state = address.getState();

                } else {
                    model.address.address = "";
                    model.address.district = "";
                    model.address.city = "";
                    model.address.state = "";

                }
                model.notifyChange();

                mView.setLoadingIndicator(false);
                if (callback != null) {
                    callback.onSucess(null);
                }

            }

            @Override
            public void onGetZipResponseError(int errorValue) {
                mView.showMessageUi(errorValue);
                mView.setLoadingIndicator(false);
                if (callback != null) {
                    callback.onError(errorValue);
                }
            }

        });

    }


    /**
     * Keeps only the characters that StringUtils.isNumeric accepts, checked one at a time, so
     * "(11) 1111-1111" becomes "1111111111"; a null phone throws.
     */
    private String getPhoneDigits(String phone){

        String result = "";
        for (int i = 0; i < phone.length();i++ ) {
            String numberStr = ""+phone.charAt(i);
            if(StringUtils.isNumeric(numberStr)){
                result += numberStr;
            }
        }
        return  result;


    }

}
