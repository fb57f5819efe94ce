/*
 * Shows the plan details from the cached user and a form to complete names, document and address.
 * Choosing Brazil in the country picker shows the document, postal code and address fields, and
 * any other country hides them; updateUser then validates and sends either the full set or only
 * names and country. The form talks to the ManageSubViewModel it shares with the host activity.
 * The save button hands it a SignUpRequest, the skip link sets the step-jump flag, and the postal
 * code search action asks it for an address lookup. Observed values toggle the loading state and
 * fill address fields from the lookup result.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux.manageSubscribe;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.fennobex.framework.video.login.SubscriptionInfo;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.signup.Address;
import br.com.fennobex.framework.video.signup.SignUpRequest;
import br.com.fennobex.looke.ui.utils.KeyBoardManagerUtils;
import br.com.fennobex.looke.user.UserLocalCache;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.ui.components.ValidatedEdtText;

import com.example.myloadingbutton.MyLoadingButton;
import com.hbb20.CountryCodePicker;
import com.neovisionaries.i18n.CountryCode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.universal.univer.R;

public class SuccessInfoFragment extends Fragment {

    /**
     * Numeric ISO 3166-1 code for Brazil, compared with the picker's selection to choose between
     * the full and the short form.
     */
    private static final int ISO_BRASIL_CODE = 76;
    private LinearLayout mCompContainer;
    private ValidatedEdtText mCpfEdt;
    private ValidatedEdtText mLastNameEdt;
    private ValidatedEdtText mStreetEdt;
    private ValidatedEdtText mStreetNmbEdt;
    private ValidatedEdtText mNameEdt;
    private ValidatedEdtText mCepEdt;
    private ValidatedEdtText mStateEdt;
    private ValidatedEdtText mDistrictEdt;
    private ValidatedEdtText mCityEdt;
    private MyLoadingButton mSaveBtn;
    private LinearLayout mStreetCityLinear;
    private LinearLayout mNmbDistrictCityLinear;
    private CountryCodePicker mCountryEdt;
    private ManageSubViewModel mManageViewModel;
    private AppCompatTextView mJumpStep;


    public static SuccessInfoFragment newInstance() {
        return new SuccessInfoFragment();
    }

    /**
     * Handles only the keyboard's search action: it hides the keyboard, passes the raw postal code
     * text to the view model and returns true to consume the event. Every other action returns
     * false, so the default handling still runs.
     */
    private boolean onZipCodeEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (getActivity() != null) {
                KeyBoardManagerUtils.hideKeyboard(getActivity());
            }
            mManageViewModel.makeCepRequest(mCepEdt.getText().toString());
            return true;
        }
        return false;
    }

    private int getSelectedNumericalISOCode(String selectedCountryNameCode) {
        // Converts the picker's two-letter code to the numeric code through the nv-i18n
        // CountryCode enum; for example "BR" yields 76.
        return CountryCode.getByAlpha2Code(selectedCountryNameCode).getNumeric();
    }

    /**
     * The postal code field becomes INVISIBLE and keeps its space, while the document field and
     * both address rows become GONE. The document field's focusability is switched along with it,
     * so a hidden document field cannot take focus.
     */
    private void manageCepViewsToUpdate(boolean isEnabled) {
        if (isEnabled) {
            mCepEdt.setVisibility(View.VISIBLE);
            mCpfEdt.setVisibility(View.VISIBLE);
            mCpfEdt.setFocusableInTouchMode(true);
            mStreetCityLinear.setVisibility(View.VISIBLE);
            mNmbDistrictCityLinear.setVisibility(View.VISIBLE);
        } else {
            mCepEdt.setVisibility(View.INVISIBLE);
            mCpfEdt.setVisibility(View.GONE);
            mCpfEdt.setFocusable(false);
            mStreetCityLinear.setVisibility(View.GONE);
            mNmbDistrictCityLinear.setVisibility(View.GONE);
        }
    }

    private void setUpCompSignViews(View view) {

        mCompContainer = view.findViewById(R.id.register_container);
        mStreetCityLinear = view.findViewById(R.id.street_city_linear);
        mNmbDistrictCityLinear = view.findViewById(R.id.nmb_district_city_linear);
        mCountryEdt = view.findViewById(R.id.country_edt);
        // Recomputes the numeric code on each selection; Brazil shows the full form, any other
        // country the short one.
        mCountryEdt.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                int selectedISO = getSelectedNumericalISOCode(mCountryEdt.getSelectedCountryNameCode());
                if (selectedISO == ISO_BRASIL_CODE) {
                    manageCepViewsToUpdate(true);
                } else {
                    manageCepViewsToUpdate(false);
                }
            }
        });
        mNameEdt = view.findViewById(R.id.first_name_edt);
        mLastNameEdt = view.findViewById(R.id.last_name_edt);
        mCpfEdt = view.findViewById(R.id.cpf_edt);
        mStateEdt = view.findViewById(R.id.state_edt);
        mStreetEdt = view.findViewById(R.id.street_edt);
        mCepEdt = view.findViewById(R.id.cep_edt);
        mCepEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return onZipCodeEditorAction(actionId);
            }
        });
        mStreetNmbEdt = view.findViewById(R.id.number_edt);
        mDistrictEdt = view.findViewById(R.id.district_edt);
        mCityEdt = view.findViewById(R.id.city_edt);
    }

    /**
     * All name fields are read before the branch. In Brazil every field, including document and
     * address, must pass isValid; elsewhere only first and last name do. When validation fails,
     * nothing is sent and only setDefaultLoading(false) is called.
     */
    private void updateUser() {
        String name = mNameEdt.getText().toString();
        String lastName = mLastNameEdt.getText().toString();
        String cpf = mCpfEdt.getText().toString();
        // The country decides the branch here on its own, independent of which fields the picker
        // listener last showed.
        int selectedISO = getSelectedNumericalISOCode(mCountryEdt.getSelectedCountryNameCode());
        if (selectedISO == ISO_BRASIL_CODE) {
            String state = mStateEdt.getText().toString();
            String streetNumber = mStreetNmbEdt.getText().toString();
            String cep = mCepEdt.getText().toString();
            String street = mStreetEdt.getText().toString();
            String district = mDistrictEdt.getText().toString();
            String city = mCityEdt.getText().toString();

            if (mNameEdt.isValid() && mLastNameEdt.isValid() && mCpfEdt.isValid() && mCepEdt.isValid()
                    && mStateEdt.isValid() && mStreetEdt.isValid() && mStreetNmbEdt.isValid()
                    && mDistrictEdt.isValid() && mCityEdt.isValid()) {
                SignUpRequest signUpRequest = new SignUpRequest();
                signUpRequest.userID = UserManager.getInstance().getUserId();
                // Empty names and address parts are left unset on the request instead of being
                // sent as empty strings.
                if (!name.isEmpty()) signUpRequest.firstName = name;
                if (!lastName.isEmpty()) signUpRequest.lastName = lastName;

                // Document and country are always set, even when the document text is empty,
                // unlike the optional fields around them.
                signUpRequest.document = cpf;
                signUpRequest.countryCode = selectedISO;

                if (!state.isEmpty()) signUpRequest.addressState = state;
                if (!street.isEmpty()) signUpRequest.address = street;
                if (!cep.isEmpty()) signUpRequest.zip = cep;
                if (!streetNumber.isEmpty()) signUpRequest.addressNumber = streetNumber;
                if (!district.isEmpty()) signUpRequest.addressDistrict = district;
                if (!city.isEmpty()) signUpRequest.addressCity = city;

                mManageViewModel.setUpdateUserRequest(signUpRequest);
            } else {
                mManageViewModel.setDefaultLoading(false);
            }
        } else {
            if (mNameEdt.isValid() && mLastNameEdt.isValid()) {
                SignUpRequest signUpRequest = new SignUpRequest();
                signUpRequest.userID = UserManager.getInstance().getUserId();
                if (!name.isEmpty()) signUpRequest.firstName = name;
                if (!lastName.isEmpty()) signUpRequest.lastName = lastName;

                // Outside Brazil no document or address goes into the request, even if the hidden
                // fields still hold text from an earlier Brazil selection.
                signUpRequest.countryCode = selectedISO;

                mManageViewModel.setUpdateUserRequest(signUpRequest);
            } else {
                mManageViewModel.setDefaultLoading(false);
            }
        }
    }

    private void retrieveSubData(View view) {
        // Reads the cached user, so this shows whatever the activity last saved. Only the first
        // subscription entry is used; without one, the plan views keep their layout defaults.
        UserLocalCache userLocalCache = new UserLocalCache(getActivity());
        User user = userLocalCache.getCachedUser();
        SubscriptionInfo subscriptionInfo = null;
        if (user.getSubscriptionInfo() != null && !user.getSubscriptionInfo().isEmpty()) {
            subscriptionInfo = user.getSubscriptionInfo().get(0);
        }
        if (subscriptionInfo != null) {
            AppCompatTextView planName = view.findViewById(R.id.plan_name);
            AppCompatTextView periodName = view.findViewById(R.id.period_name);
            AppCompatTextView giftValueName = view.findViewById(R.id.gift_name);
            AppCompatTextView nextPayName = view.findViewById(R.id.next_payment_name);
            AppCompatTextView valuePlan = view.findViewById(R.id.value_name);
            AppCompatTextView paymentName = view.findViewById(R.id.payment_name);

            nextPayName.setText(convertDateToString(subscriptionInfo.getNextPaymentDate()));
            planName.setText(subscriptionInfo.getPlanName());
            periodName.setText(subscriptionInfo.getSubPlanName());
            // The gift line always shows zero, formatted with the same string resource as the plan
            // price.
            giftValueName.setText(getActivity().getResources().getString(R.string.simply_value, 0.));
            valuePlan.setText(getActivity().getResources().getString(R.string.simply_value, subscriptionInfo.getPrice()));
            // Payment label precedence: a non-empty card number means credit card, then a
            // non-empty bank slip URL means ticket, and anything else falls back to prepaid.
            if (subscriptionInfo.getCardNumber() != null && !subscriptionInfo.getCardNumber().isEmpty()) {
                paymentName.setText(getActivity().getResources().getString(R.string.credit_card_two_line));
            } else if (subscriptionInfo.getBankSlipUrl() != null && !subscriptionInfo.getBankSlipUrl().isEmpty()) {
                paymentName.setText(getActivity().getResources().getString(R.string.ticket_card_two_line));
            } else {
                paymentName.setText(getActivity().getResources().getString(R.string.prepaid_card_two_line));
            }
        }
    }

    private String convertDateToString(Date nextDueDate) {
        if (nextDueDate != null) {
            // Formats as day/month/year with the device locale; a null date yields an empty
            // string, so the next payment line is left blank.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            return sdf.format(nextDueDate);
        }
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.success_info_layout, container, false);
        // Fetched with the activity as scope, so it is the same instance the host activity
        // observes for update success, skipped steps and messages.
        mManageViewModel = ViewModelProviders.of(getActivity()).get(ManageSubViewModel.class);
        mJumpStep = view.findViewById(R.id.jump_step_txt);
        mJumpStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    KeyBoardManagerUtils.hideKeyboard(getActivity());
                }
                // Sends true, which the host activity treats like a successful update and
                // navigates home.
                mManageViewModel.jumpStep(true);
            }
        });
        mSaveBtn = view.findViewById(R.id.save_btn);
        mSaveBtn.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                if (getActivity() != null) {
                    KeyBoardManagerUtils.hideKeyboard(getActivity());
                }
                // Hides the keyboard first so it is closed whether or not updateUser finds the
                // form valid.
                updateUser();
            }
        });
        setUpCompSignViews(view);
        // Runs on every onCreateView, so a recreated view re-reads the user cache and shows the
        // current plan.
        retrieveSubData(view);
        setThisObservables();

        return view;
    }

    /**
     * Recurses through the whole subtree so every nested field and row gets the same enabled
     * state, not only the container itself.
     */
    private void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if ( view instanceof ViewGroup ) {
            ViewGroup group = (ViewGroup)view;
            for ( int idx = 0 ; idx < group.getChildCount() ; idx++ ) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }

    private void manageShowbtnState(boolean isShowing) {
        // While loading, the whole form is disabled and the button shows its loading state; when
        // loading ends, both are restored together.
        enableDisableView(mCompContainer, !isShowing);
        if (isShowing) {
            mSaveBtn.showLoadingButton();
        } else {
            mSaveBtn.showNormalButton();
        }
    }

    private void setUpCepResult(Address address) {
        // Only street, state, district and city are filled from the lookup; street number, postal
        // code and document keep what the user typed.
        mStreetEdt.setText(address.getStreet());
        mStateEdt.setText(address.getState());
        mDistrictEdt.setText(address.getDistrict());
        mCityEdt.setText(address.getCity());
    }

    /**
     * These observers use this fragment's view lifecycle as owner, not the activity.
     */
    private void setThisObservables() {
        // Tying the observer to the view lifecycle removes it when the view is destroyed, so a
        // recreated view does not stack a second observer on the same LiveData.
        if (getActivity() != null)  mManageViewModel.isShowingLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isShowing) {
                if (isShowing != null) manageShowbtnState(isShowing);
            }
        });
        if (getActivity() != null) mManageViewModel.getZipResponse().observe(getViewLifecycleOwner(), new Observer<Address>() {
            @Override
            public void onChanged(@Nullable Address address) {
                // A null address is ignored, so earlier field contents stay as they are.
                if (address != null) setUpCepResult(address);
            }
        });
    }
}
