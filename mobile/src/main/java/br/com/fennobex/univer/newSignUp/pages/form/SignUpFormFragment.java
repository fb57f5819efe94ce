/*
 * Runs the sign-up form step. It loads the country list, swaps in the Brazil or international form
 * for the chosen country, builds a SignUpRequest from that form, sends it, and then logs the new
 * user in. Control passes from the proceed button to SignUpManager, from its success reply to
 * UserManager.performLogin, and from the login callback to a service start and the next page. The
 * host activity must implement SignUpView, which receives the loading, message, header and page
 * changes. The active form is tracked in mFormType, and the form instances live on the shared
 * FormType enum constants.
 */
package br.com.fennobex.univer.newSignUp.pages.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import br.com.fennobex.framework.video.country.CountryManager;
import br.com.fennobex.framework.video.country.GetCountriesResult;
import br.com.fennobex.framework.video.login.LoginManager;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.model.Country;
import br.com.fennobex.framework.video.signup.SignUpManager;
import br.com.fennobex.framework.video.signup.SignUpRequest;
import br.com.fennobex.framework.video.signup.SignUpResponse;
import br.com.fennobex.looke.databinding.FragmentSignUpFormBinding;
import br.com.fennobex.looke.models.SignUpModel;
import br.com.fennobex.looke.proxy.CountryProxy;
import br.com.fennobex.looke.services.JoinDomainService;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.newSignUp.SignUpContract;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.universal.univer.R;

public class SignUpFormFragment extends Fragment {
    public static final String TAG = SignUpFormFragment.class.getSimpleName();
    /**
     * Total number of steps, shown in the header through the prompt_step_count string.
     */
    static final int STEPS = 5;
    private final String EXTRA_COUNTRY_RESULT = "extra-countries-result";
    private FragmentSignUpFormBinding mBinding;
    private SignUpContract.SignUpView mSignUpView;
    /**
     * Country id of the last spinner selection, copied into the request as its country code.
     */
    private int mCountryCode;
    /**
     * Null until a country is picked; while it is null the proceed button does nothing.
     */
    private FormType mFormType;

    private final View.OnClickListener mSignUpClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null request means no country has been chosen, a field failed validation, or the
            // phone was rejected. In each case nothing is sent and the loading view is not shown.
            SignUpRequest signUpRequest = parseSignUpRequest();
            if (signUpRequest != null) {
                mSignUpView.showLoadingIndicator(true);
                SignUpManager.getInstance().signUp(signUpRequest, mOnSignUp);
            }
        }
    };

    private final CountryManager.Callbacks mCountryCallback = new CountryManager.Callbacks() {

        @Override
        public void onCountryResponse(GetCountriesResult getCountriesResult) {

            // Caches the list in the arguments bundle so a later onActivityCreated can fill the
            // spinner without a new request. setupSpinnerCountry then reads the list back from
            // there.
            Bundle save = new Bundle();

            List<Country> countries = getCountriesResult.getCountries();
            save.putParcelableArrayList(EXTRA_COUNTRY_RESULT, (ArrayList<? extends Parcelable>) countries);

            if (getArguments() != null) {
                getArguments().putAll(save);
            }

            setupSpinnerCountry();
            mSignUpView.showLoadingIndicator(false);
        }

        @Override
        public void onCountryResponseError(int error) {
            // On error the spinner gets no adapter, so no country and no form can be chosen.
            mSignUpView.showLoadingIndicator(false);
        }
    };

    private final SignUpManager.SignUpRequestCallback mOnSignUp = new SignUpManager.SignUpRequestCallback() {
        @Override
        public void onSignUpResponse(SignUpResponse response) {
            // The model is rebuilt from the form's fields when the reply arrives, so the
            // credentials are whatever the fields hold at that moment. The loading view stays
            // shown until the login callback hides it.
            String email = mFormType.getFormFragment().getModel().accessData.email;
            String password = mFormType.getFormFragment().getModel().accessData.password;

            // Next step authenticate
            UserManager.getInstance().performLogin(email, password);
        }

        @Override
        public void onSignUpError(int code) {
            mSignUpView.showLoadingIndicator(false);
            mSignUpView.showMessage(code);
        }

        @Override
        public void onSignUpError(String message) {
            mSignUpView.showLoadingIndicator(false);
            mSignUpView.showMessage(message);
        }
    };

    /**
     * Registered with UserManager in onActivityCreated and removed in onDestroy, so it receives
     * the result of the login started after a successful sign-up.
     */
    private final LoginManager.OnLoginCallback mOnLoginCallback = new LoginManager.OnLoginCallback() {
        @Override
        public void onLoginSuccess(User user) {
            // Starts JoinDomainService with the new user's id before moving to the next page.
            Intent intent = new Intent(getContext(), JoinDomainService.class);
            intent.putExtra("extra-user-id", user.getUserId());
            getContext().startService(intent);

            mSignUpView.nextPage();
            mSignUpView.showLoadingIndicator(false);
        }

        @Override
        public void onLoginFailure(int errorResId) {
            mSignUpView.showLoadingIndicator(false);
            mSignUpView.showMessage(errorResId);
        }
    };

    /**
     * Use this factory: the empty arguments bundle is where the country list is cached, and
     * setupSpinnerCountry fills the spinner only from that bundle.
     */
    public static SignUpFormFragment newInstance() {
        Bundle args = new Bundle();
        SignUpFormFragment fragment = new SignUpFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mFormType, mCountryCode and the arguments across
        // configuration changes.
        setRetainInstance(true);
        // These assignments replace the form instances on the enum constants, which are shared by
        // the whole process. The most recently created SignUpFormFragment therefore decides which
        // fragments getFormFragment returns.
        FormType.Brasil.mFormFragment = new FormBrazilFragment();
        FormType.Others.mFormFragment = new FormInternationalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_form, container, false);
        // The layout's handler is the host's SignUpView, which onAttach has already set by this
        // point.
        mBinding.setHandler(mSignUpView);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Uses the cached list when present; otherwise it asks CountryProxy and shows the loading
        // view until mCountryCallback answers.
        if (getArguments() != null && getArguments().containsKey(EXTRA_COUNTRY_RESULT)) {
            setupSpinnerCountry();
        } else {
            CountryProxy countryProxy = new CountryProxy();
            countryProxy.requestCountry(mCountryCallback);
            mSignUpView.showLoadingIndicator(true);
        }

        mBinding.btnProceed.setOnClickListener(mSignUpClick);
        mSignUpView.setHeader(getString(R.string.prompt_step_count, STEPS));

        UserManager.getInstance().addLoginCallback(mOnLoginCallback);
    }

    private void setupSpinnerCountry() {
        if (getArguments() != null && getArguments().containsKey(EXTRA_COUNTRY_RESULT)) {
            List<Country> countries = getArguments().getParcelableArrayList(EXTRA_COUNTRY_RESULT);
            if (countries == null)
                countries = new ArrayList<>();
            // A null stored list becomes an empty adapter, leaving nothing to select.
            mBinding.spinCountrys.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, countries));

            mBinding.spinCountrys.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Country selected = (Country)parent.getAdapter().getItem(position);
                    // The selected country's id is compared with Brasil's code. A match picks the
                    // Brazil form, and any other id picks the international form.
                    mCountryCode = selected.getCountryId();

                    if(mCountryCode == FormType.Brasil.getCode()){
                        mFormType = FormType.Brasil;
                    } else {
                        mFormType = FormType.Others;
                    }

                    // Puts the chosen form into viewContainerDetail through the child fragment
                    // manager, so the form is nested inside this fragment.
                    getChildFragmentManager().beginTransaction().replace(R.id.viewContainerDetail, (Fragment) mFormType.getFormFragment()).commit();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        UserManager.getInstance().removeLoginCallback(mOnLoginCallback);
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {

        try {
            // Assigned before super.onAttach. A host that does not implement SignUpView fails at
            // once with a message naming it.
            mSignUpView = (SignUpContract.SignUpView) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement SignUpView");
        }

        super.onAttach(context);
    }

    /**
     * Validates and reads the active form. getModel is called once per section, and each call
     * builds a new model from the same fields.
     */
    private SignUpRequest parseSignUpRequest() {
        if(mFormType == null){
            return null;
        }
        // isValid also focuses the first invalid field, so a false result already shows the user
        // where to look.
        if (mFormType.mFormFragment.isValid()) {

            SignUpRequest request = new SignUpRequest();

            // Parse access data
            parseAccessData(mFormType.getFormFragment().getModel(), request);

            // Parse personal data; an invalid phone number aborts the sign up
            if (!parsePersonalData(mFormType.getFormFragment().getModel(), request)) {
                return null;
            }

            // Parse address data
            parseAddress(mFormType.getFormFragment().getModel(), request);

            return request;
        }
        return null;
    }

    private void parseAccessData(SignUpModel dataModel, SignUpRequest signUpRequest) {
        signUpRequest.password = dataModel.accessData.password;
        signUpRequest.userName = dataModel.accessData.email;
        Log.d(TAG, "parseAccessData: " + dataModel.accessData.email);
    }

    private boolean parsePersonalData(SignUpModel dataModel, SignUpRequest signUpRequest) {
        signUpRequest.birthday = dataModel.personalData.birthDate;
        signUpRequest.document = dataModel.personalData.document;
        signUpRequest.firstName = dataModel.personalData.firstName;
        signUpRequest.lastName = dataModel.personalData.lastName;
        signUpRequest.gender = dataModel.personalData.gender;

        try {
            String phoneDigits = getPhoneDigits(dataModel.personalData.celPhone);
            // Only eleven digits pass: the first two become the integer area code and the other
            // nine the number. For example, (21) 98765-4321 gives 21987654321, so the area code is
            // 21 and the number is 987654321. Ten or twelve digits show the cell phone error
            // instead.
            if (phoneDigits.length() == 11) {
                signUpRequest.phoneCelularAreaCode = Integer.parseInt(phoneDigits.substring(0, 2));
                signUpRequest.phoneCelularNumber = phoneDigits.substring(2);
            } else {

                mSignUpView.showMessage(R.string.error_invalid_cell_phone_number);
                return false;
            }
            return true;
        }catch (Exception codeException){
            mSignUpView.showMessage(R.string.error_invalid_phone_number);
        }
        return false;
    }

    private void parseAddress(SignUpModel dataModel, SignUpRequest request) {
        // The country code comes from the spinner selection, not from the form model.
        request.countryCode = mCountryCode;
        Log.d(TAG, "parsePersonalData: " + mCountryCode);

        request.address = dataModel.address.address;
        request.addressAdditionalNumber = dataModel.address.other;
        request.addressCity = dataModel.address.city;
        request.addressNumber = dataModel.address.number;
        request.addressState = dataModel.address.state;
        request.addressDistrict = dataModel.address.district;
        request.zip = dataModel.address.zipCode;
    }

    /**
     * Keeps each character that StringUtils.isNumeric accepts and drops the rest, so spaces,
     * dashes and brackets are removed. An empty input gives an empty string.
     */
    private String getPhoneDigits(String phoneNumber) {
        String digits = "";
        for (int i = 0; i < phoneNumber.length(); i++) {
            String current = "" + phoneNumber.charAt(i);
            if (StringUtils.isNumeric(current)) {
                digits += current;
            }
        }
        return digits;
    }

    /**
     * Maps a country code to its form, and toString returns the friendly name. Each constant
     * starts with its own form instance, which onCreate replaces.
     */
    enum FormType {
        Brasil(76, "Brasil", new FormBrazilFragment()),
        /**
         * Any id other than Brasil's selects this constant through the else branch; its own code
         * is never compared.
         */
        Others(-1, "Outros", new FormInternationalFragment());

        private int mCode;
        private String mFriendlyName;
        private FormFragment mFormFragment;

        FormType(int code, String friendlyName, FormFragment formFragment) {
            mFormFragment = formFragment;
            mFriendlyName = friendlyName;
            mCode = code;
        }

        @Override
        public String toString() {
            return mFriendlyName;
        }

        public int getCode() {
            return mCode;
        }

        public FormFragment getFormFragment() {
            return mFormFragment;
        }
    }
}
