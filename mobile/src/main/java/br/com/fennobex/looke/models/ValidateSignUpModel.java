/*
 * Checks the fields of a SignUpModel for each sign-up step and returns true only when every check
 * in that step passes. Most checks only require a non-empty string, and TextUtils.isEmpty treats
 * both null and "" as empty. The checks read the model's three parts directly, so those parts must
 * be non-null.
 */
package br.com.fennobex.looke.models;

import android.text.TextUtils;

import br.com.fennobex.base.DocumentValidator;

class ValidateSignUpModel {

    private SignUpModel mModel;

    public ValidateSignUpModel(SignUpModel model) {
        mModel = model;
    }

    public boolean isValidAccessData() {
        return isValidEmail() && isValidPassword();
    }

    /**
     * Checks run left to right and stop at the first failure; of the two phone fields only
     * celPhone is checked, and gender is not checked.
     */
    public boolean isValidPersonalData() {
        return isValidFirstName() &&
                isValidLastName() &&
                isValidDocument() &&
                isValidBirthDate() &&
                isValidCelPhone();
    }

    /**
     * The address complement, other, is not checked.
     */
    public boolean isValidAddressData() {
        return isValidZipCode() &&
                isValidAddress() &&
                isValidNumber() &&
                isValidNumber() &&
                isValidDistrict() &&
                isValidCity() &&
                isValidState();
    }

    private boolean isValidFirstName() {
        return !TextUtils.isEmpty(mModel.personalData.firstName);
    }

    private boolean isValidLastName() {
        return !TextUtils.isEmpty(mModel.personalData.lastName);
    }

    /**
     * Besides being non-empty, the document must pass DocumentValidator.isValidCpf.
     */
    private boolean isValidDocument() {
        return !TextUtils.isEmpty(mModel.personalData.document) &&
                DocumentValidator.isValidCpf(mModel.personalData.document);
    }

    private boolean isValidBirthDate() {
        return !TextUtils.isEmpty(mModel.personalData.birthDate);
    }

    private boolean isValidCelPhone() {
        return !TextUtils.isEmpty(mModel.personalData.celPhone);
    }

    private boolean isValidEmail() {
        boolean isEmpty = TextUtils.isEmpty(mModel.accessData.email);
        return !isEmpty && mModel.accessData.email.equals(mModel.accessData.emailConfirmation);
    }

    private boolean isValidPassword() {
        // A password made only of spaces counts as empty. Both values are trimmed before
        // comparing, so "abc " matches "abc".
        boolean passwordIsEmpty = mModel.accessData.password == null ||
                TextUtils.isEmpty(mModel.accessData.password.trim());

        return !passwordIsEmpty && mModel.accessData.passwordConfirmation != null && mModel.accessData.password
                .trim().equals(mModel.accessData.passwordConfirmation.trim());
    }

    private boolean isValidZipCode() {
        return !TextUtils.isEmpty(mModel.address.zipCode);
    }

    private boolean isValidAddress() {
        return !TextUtils.isEmpty(mModel.address.address);
    }

    private boolean isValidNumber() {
        return !TextUtils.isEmpty(mModel.address.number);
    }

    private boolean isValidDistrict() {
        return !TextUtils.isEmpty(mModel.address.district);
    }

    private boolean isValidCity() {
        return !TextUtils.isEmpty(mModel.address.city);
    }

    private boolean isValidState() {
        return !TextUtils.isEmpty(mModel.address.state);
    }

}
