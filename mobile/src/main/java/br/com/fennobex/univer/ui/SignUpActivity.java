/*
 * Runs user registration: it collects a form into a SignUpRequest, sends it through SignUpManager,
 * then chains login and device registration before handing off navigation. A successful sign-up
 * adds LoginCallback to UserManager and logs in with the same email and password. A successful
 * login joins this device to a domain through DomainManager, with this activity as the
 * JoinCallbacks listener, refreshes the device token and sets RESULT_OK. Either join outcome calls
 * navigate, which acts at most once. The country spinner shows or hides the extra address block,
 * and leaving the ZIP field looks up and fills the address. showProgress and hideProgress bracket
 * every network call.
 */
package br.com.fennobex.univer.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.com.fennobex.framework.video.business.domain.DomainManager;
import br.com.fennobex.framework.video.login.LoginManager;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.signup.Address;
import br.com.fennobex.framework.video.signup.FindZipManager;
import br.com.fennobex.framework.video.signup.FindZipResponse;
import br.com.fennobex.framework.video.signup.SignUpManager;
import br.com.fennobex.framework.video.signup.SignUpRequest;
import br.com.fennobex.framework.video.signup.SignUpResponse;
import br.com.fennobex.framework.video.utils.StringUtils;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.helpers.DeviceTokenUtils;
import br.com.fennobex.looke.ui.utils.ToastUtils;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.ui.components.ValidatedEdtText;
import br.com.fennobex.univer.util.UserNavigation;

import com.fennobex.player_module.common.util.DeviceIndividualizer;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.universal.univer.R;

public class SignUpActivity extends Activity implements
        DomainManager.JoinCallbacks {

    /**
     * Both injected fields are filled by AndroidInjection.inject at the start of onCreate.
     */
    @Inject
    DeviceIndividualizer mDeviceIndividualizer;
    @Inject
    DeviceTokenUtils     mDeviceTokenUtils;
    /**
     * Set in onCreate and cleared by the first navigate call, so later join callbacks cannot
     * navigate twice.
     */
    private UserNavigation  mUserNavigation;
    private ValidatedEdtText mTextZIPCode;
    private ValidatedEdtText mTextAddress;
    private ValidatedEdtText mTextAddressNumber;
    private ValidatedEdtText mTextAddressOther;
    private ValidatedEdtText mTextAddressDistrict;
    private ValidatedEdtText mTextAddressCity;
    private ValidatedEdtText mTextAddressState;

    private ValidatedEdtText mTextBirthday;
    private ValidatedEdtText mTextDocument;
    private ValidatedEdtText mTextFirstName;
    private ValidatedEdtText mTextLastName;
    private ValidatedEdtText mTextPassword;
    private ValidatedEdtText mTextConfirmPassword;
    private ValidatedEdtText mTextPhone;
    private ValidatedEdtText mTextPhoneCelular;
    private ValidatedEdtText mTextPhoneOther;
    private ValidatedEdtText mTextEmail;
    private RadioGroup mRadioGender;

    /**
     * Stays null until the spinner reports a selection; setCountry blocks submission while it is
     * null.
     */
    private FormType mFormType;
    private LinearLayout mContainerExtraData;
    private Spinner      mSpinnerCountry;

    private LoginManager mLoginManager;

    private ProgressBar mProgressBar;
    private View        mMainGroup;

    /**
     * A single instance, so the object added to UserManager after sign-up is the same one removed
     * in onPause.
     */
    private LoginCallback mLoginCallback;

    private Button btnCEP;
    private TextView textTermsAgree;

    private void setupPhoNumbers() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, which Dagger's Android support expects for
        // activities.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        mLoginCallback = new LoginCallback();

        mProgressBar = findViewById(R.id.progressBar);
        mMainGroup = findViewById(R.id.main_group);
        btnCEP = findViewById(R.id.buscar_cep);
        textTermsAgree = findViewById(R.id.textTermsAgree);

        textTermsAgree.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Intent intent = new Intent(getApplicationContext(),MetaActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });

        mUserNavigation = new UserNavigation(this);
        bindForm();
    }

    /**
     * One-shot: after the first call mUserNavigation is null and further calls do nothing.
     */
    public void navigate() {
        if (mUserNavigation != null) {
            mUserNavigation.navigate(UserManager.getInstance());
            mUserNavigation = null;
        }
    }

    /**
     * Hides the soft keyboard using the decor root's window token; HIDE_NOT_ALWAYS leaves a
     * keyboard that was shown with SHOW_FORCED open.
     */
    public void esconderTeclado() {
        InputMethodManager inputManager =
                (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(
                this.getWindow().getDecorView().getRootView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected void bindForm() {
        mTextZIPCode = findViewById(R.id.text_zip);

        mTextAddress = findViewById(R.id.text_address);
        mTextAddressNumber = findViewById(R.id.text_address_number);
        mTextAddressOther = findViewById(R.id.text_address_other);
        mTextAddressDistrict = findViewById(R.id.text_address_district);
        mTextAddressCity = findViewById(R.id.text_address_city);
        mTextAddressState = findViewById(R.id.text_address_state);

        mTextBirthday = findViewById(R.id.text_birthday);
        mTextDocument = findViewById(R.id.text_document);
        mTextFirstName = findViewById(R.id.text_first_name);
        mTextLastName = findViewById(R.id.text_last_name);
        mTextPassword = findViewById(R.id.text_password);

        mTextConfirmPassword = findViewById(R.id.text_confirm_password);

        mTextPhone = findViewById(R.id.text_phone);
        mTextPhoneCelular = findViewById(R.id.text_cellphone);
        mTextPhoneOther = findViewById(R.id.text_other_phone);

        mTextEmail = findViewById(R.id.text_email);

        mRadioGender = findViewById(R.id.radiogroup_gender);
        mContainerExtraData = findViewById(R.id.view_extra_data);

        mSpinnerCountry = findViewById(R.id.spin_countrys);
        // The adapter wraps FormType.values(), so spinner position i maps to the enum in
        // declaration order, and the shown text comes from FormType.toString.
        mSpinnerCountry.setAdapter(new ArrayAdapter(this,
                                                    android.R.layout.simple_dropdown_item_1line,
                                                    FormType.values()));
        mSpinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mFormType = (FormType) adapterView.getAdapter().getItem(i);
                // Only Brasil shows the extra data block; Others hides it with GONE, so it takes
                // no space.
                int visibility = FormType.Brasil.equals(mFormType) ?
                                 View.VISIBLE :
                                 View.GONE;
                mContainerExtraData.setVisibility(visibility);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Losing focus on the ZIP field triggers the lookup; findZIP does not use its View
        // argument, so null is passed.
        mTextZIPCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View View, boolean b) {
                if (b == false)
                    findZIP(null);
            }
        });
    }

    private boolean isValidForm() {
        // Only direct children of signup_form are checked, in layout order. The first invalid
        // field gets focus and the walk stops there.
        LinearLayout linearLayout = findViewById(R.id.signup_form);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (linearLayout.getChildAt(i) instanceof ValidatedEdtText) {
                ValidatedEdtText edtText = (ValidatedEdtText) linearLayout.getChildAt(i);
                if (!edtText.isValid()) {
                    edtText.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }

    public void dismissActivity(View v) {
        finish();
    }

    public void signUp(View v) {
        // For Others, every ValidatedEdtText directly inside the extra data block is emptied, so
        // those fields are sent as empty strings.
        if (FormType.Others.equals(mFormType)) {
            for (int i = 0; i <= mContainerExtraData.getChildCount() - 1; i++) {
                View childAt = mContainerExtraData.getChildAt(i);
                if (childAt instanceof ValidatedEdtText) {
                    ((ValidatedEdtText) childAt).setText("");
                }
            }
        }
        if (isValidForm()) {
            SignUpManager instance = SignUpManager.getInstance();
            SignUpRequest signUpRequest = new SignUpRequest();
            // Every text field is copied as a plain string, and the email field doubles as the
            // user name.
            signUpRequest.address = mTextAddress.getText().toString();
            signUpRequest.addressAdditionalNumber = mTextAddressOther.getText().toString();
            signUpRequest.addressCity = mTextAddressCity.getText().toString();
            signUpRequest.addressNumber = mTextAddressNumber.getText().toString();
            signUpRequest.addressState = mTextAddressState.getText().toString();
            signUpRequest.addressDistrict = mTextAddressDistrict.getText().toString();
            signUpRequest.zip = mTextZIPCode.getText().toString();
            signUpRequest.birthday = mTextBirthday.getText().toString();
            signUpRequest.document = mTextDocument.getText().toString();
            signUpRequest.firstName = mTextFirstName.getText().toString();
            signUpRequest.lastName = mTextLastName.getText().toString();
            signUpRequest.password = mTextPassword.getText().toString();
            signUpRequest.userName = mTextEmail.getText().toString();

            // Without a chosen country, a dialog is shown and submission stops before any progress
            // indicator appears.
            if (!setCountry(signUpRequest))
                return;
            setGender(signUpRequest);

            setPhoneNumbers(signUpRequest);

            showProgress();

            // Each of the three callbacks calls hideProgress first, undoing the showProgress just
            // above.
            instance.signUp(signUpRequest, new SignUpManager.SignUpRequestCallback() {
                @Override
                public void onSignUpResponse(SignUpResponse response) {
                    // The success text is looked up in the application's StringsDictionary by
                    // resource id.
                    hideProgress();
                    Toast.makeText(getApplicationContext(),
                                   LookeApplication.StringsDictionary.get(Integer.valueOf(R.string.signup_success)),
                                   Toast.LENGTH_SHORT).show();
                    // Login uses the same email and password just submitted; its result reaches
                    // LoginCallback.
                    UserManager.getInstance().addLoginCallback(mLoginCallback);
                    UserManager.getInstance()
                            .performLogin(mTextEmail.getText().toString(),
                                          mTextPassword.getText().toString());
                }

                @Override
                public void onSignUpError(int errorCode) {
                    hideProgress();
                    ToastUtils.showMessage(SignUpActivity.this, errorCode);
                }

                @Override
                public void onSignUpError(String errorMessage) {
                    hideProgress();
                    ToastUtils.showMessage(SignUpActivity.this, errorMessage);
                }
            });
        }
    }

    private void setGender(SignUpRequest signUpRequest) {
        // With neither button checked the id matches no case, so gender stays unset on the
        // request.
        switch (mRadioGender.getCheckedRadioButtonId()) {
        case R.id.radio_female:
            signUpRequest.gender = "F";
            break;
        case R.id.radio_male:
            signUpRequest.gender = "M";
            break;
        }
    }

    private boolean setCountry(SignUpRequest signUpRequest) {
        if (mFormType != null) {
            // The enum's code becomes countryCode; a null selection is handled in the else branch.
            signUpRequest.countryCode = mFormType.getCode();
        }
        else {
            mSpinnerCountry.requestFocus();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(com.hbb20.R.string.app_name)
                    .setMessage(R.string.error_country_required)
                    .setNeutralButton(android.R.string.ok, null);
            builder.show();
            return false;
        }
        return true;
    }

    public enum FormType {
        /**
         * The numeric code is what setCountry sends, and the name is what the spinner shows.
         */
        Brasil(76, "Brasil"),
        Others(-1, "Outros");

        private String mFriendlyName;
        private int    mCode;

        FormType(int code, String name) {
            mFriendlyName = name;
            mCode = code;
        }

        @Override
        public String toString() {
            return mFriendlyName;
        }

        public int getCode() {
            return mCode;
        }
    }

    private void setPhoneNumbers(SignUpRequest signUpRequest) {
        // Each non-empty phone is split by position: characters 1 to 2 become the integer area
        // code and everything from index 4 onward becomes the number. For example,
        // "(11)98765-4321" gives area code 11 and number "98765-4321".
        try {
            if (!TextUtils.isEmpty(mTextPhone.getText())) {
                signUpRequest.phoneResidentialAreaCode = Integer.parseInt(
                        mTextPhone.getText().toString().substring(1, 3));
                signUpRequest.phoneResidentialNumber = mTextPhone.getText().toString().substring(4);
            }
            if (!TextUtils.isEmpty(mTextPhoneCelular.getText())) {
                signUpRequest.phoneCelularAreaCode = Integer.parseInt(
                        mTextPhoneCelular.getText().toString().substring(1, 3));
                signUpRequest.phoneCelularNumber = mTextPhoneCelular.getText()
                        .toString()
                        .substring(4);
            }

            if (!StringUtils.isNullOrEmpty(mTextPhoneOther.getText().toString())) {
                signUpRequest.phoneOtherAreaCode = Integer.parseInt(
                        mTextPhoneOther.getText().toString().substring(1, 3));
                signUpRequest.phoneOtherNumber = mTextPhoneOther.getText().toString().substring(4);
            }
        } catch (Exception exception) {
            // Any substring or parse exception ends the parsing at that point and shows a toast;
            // fields set earlier on the request keep their values.
            Toast.makeText(this, getString(R.string.form_invalid_phone), Toast.LENGTH_SHORT).show();
        }
    }

    public void findZIP(View v) {
        // Skips the lookup when the ZIP is empty or fails its own validation, so no progress
        // indicator or request is started.
        if (TextUtils.isEmpty(mTextZIPCode.getText()) || !mTextZIPCode.isValid())
            return;

        showProgress();
        FindZipManager instance = FindZipManager.getInstance();
        instance.findAddress(mTextZIPCode.getText().toString(),
                             new FindZipManager.GetZipRequestCallback() {
                                 @Override
                                 public void onGetZipResponse(FindZipResponse response) {
                                     Address address = response.getAddress();

                                     // A null street is the not-found case: the four address
                                     // fields are cleared, the ZIP field regains focus, and a long
                                     // toast is shown.
                                     if (address.getStreet() != null) {
                                         mTextAddress.setText(address.getStreet());
                                         mTextAddressDistrict.setText(address.getDistrict());
                                         mTextAddressCity.setText(address.getCity());
                                         mTextAddressState.setText(address.getState());
                                         hideProgress();
                                         // After a successful fill, focus moves to the number
                                         // field, the next field not provided by the lookup.
                                         mTextAddressNumber.requestFocus();
                                     }
                                     else {
                                         hideProgress();
                                         mTextAddress.setText("");
                                         mTextAddressDistrict.setText("");
                                         mTextAddressCity.setText("");
                                         mTextAddressState.setText("");
                                         mTextZIPCode.requestFocus();
                                         Toast.makeText(SignUpActivity.this, R.string.uCEPInválido,
                                                        Toast.LENGTH_LONG).show();
                                     }
                                 }

                                 @Override
                                 public void onGetZipResponseError(int errorCode) {
                                     hideProgress();
                                     ToastUtils.showMessage(SignUpActivity.this, errorCode);
                                 }
                             });
    }

    private void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        // While busy, the main group is dimmed to 40 percent opacity and disabled; hideProgress
        // restores full opacity and enables it.
        mMainGroup.setAlpha(0.4f);
        mMainGroup.setEnabled(false);
    }

    private void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
        mMainGroup.setAlpha(1.0f);
        mMainGroup.setEnabled(true);
    }

    private class LoginCallback implements LoginManager.OnLoginCallback {

        @Override
        public void onLoginFailure(int errCode) {
            ToastUtils.showMessage(SignUpActivity.this, errCode);
        }

        @Override
        public void onLoginSuccess(User currentUser) {
            // The device id from the individualizer and the user id go to joinDomain, and its
            // result comes back to onJoinDomainSuccess or onJoinDomainError.
            String uniqueID = mDeviceIndividualizer.individualizer();

            DomainManager.getInstance()
                    .joinDomain(SignUpActivity.this,
                                uniqueID,
                                currentUser.getUserId(),
                                SignUpActivity.this);

            mDeviceTokenUtils.updateDeviceToken(getApplicationContext());
            // RESULT_OK is set before the domain join finishes; the activity itself finishes only
            // in onJoinDomainSuccess.
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void onJoinDomainSuccess() {
        navigate();
        finish();
    }

    @Override
    public void onJoinDomainError(int errorCode) {
        // On a join error the app still navigates and shows the error code, but this activity is
        // not finished.
        navigate();
        ToastUtils.showMessage(SignUpActivity.this, errorCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the callback added after a successful sign-up.
        UserManager.getInstance().removeLoginCallback(mLoginCallback);
    }

    
}
