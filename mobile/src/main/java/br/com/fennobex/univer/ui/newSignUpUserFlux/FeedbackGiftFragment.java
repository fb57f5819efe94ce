/*
 * Runs the profile step of sign-up as a form whose required fields depend on the selected country.
 * When the picker's numeric code equals ISO_BRASIL_CODE, the document, CEP and address views are
 * shown and every field is validated; otherwise those views are hidden and only the names are
 * checked. onCreateView inflates the layout, gets the activity-scoped SignUpViewModel, binds the
 * views and only then registers observers, because every listener and observer reads the view
 * model and the bound views. Saving builds a SignUpRequest for the view model, a CEP lookup starts
 * from the keyboard's search action, and both skipping and any update result set the finish flag.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.fennobex.framework.video.signup.SignUpRequest;
import br.com.fennobex.looke.ui.utils.KeyBoardManagerUtils;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.ui.components.ValidatedEdtText;

import com.example.myloadingbutton.MyLoadingButton;
import com.hbb20.CountryCodePicker;
import com.neovisionaries.i18n.CountryCode;

import org.universal.univer.R;

/**
 * Step 3 of the sign-up flow. Collects the user's name and, for Brazil, document and address data,
 * then sends an update request. The step can be skipped.
 */
public class FeedbackGiftFragment extends BaseSignFragment {
    /**
     * Passed to setMyTag in newInstance, so each instance carries this class's simple name as its
     * tag.
     */
    public static final String TAG = FeedbackGiftFragment.class.getSimpleName();
    /**
     * ISO 3166-1 numeric code that the picker's selection is compared against.
     */
    private static final int ISO_BRASIL_CODE = 76;
    /**
     * Obtained from the activity in onCreateView, so it is shared with the other steps. Every
     * click, editor and observer callback depends on onCreateView having assigned it.
     */
    private SignUpViewModel mSignViewModel;
    /**
     * Bound in setUpCompSignViews. Each field supplies both its text and its own isValid check to
     * updateUser.
     */
    private ValidatedEdtText mNameEdt, mLastNameEdt, mCpfEdt, mStateEdt, mStreetEdt, mStreetNmbEdt, mCepEdt,mDistrictEdt, mCityEdt;
    private CountryCodePicker mCounryEdt;
    private AppCompatTextView mJumpStep;
    private MyLoadingButton mSavebtn;
    private LinearLayout mCompContainer, mStreetCityLinear, mNmbDistrictCityLinear;

    /**
     * Each instance made here has TAG and step number 3 set through the base class before it is
     * returned.
     */
    public static FeedbackGiftFragment newInstance(){
        FeedbackGiftFragment mReturn = new FeedbackGiftFragment();
        mReturn.setMyTag(TAG);
        mReturn.setStepNumber(3);
        return mReturn;
    }

    /**
     * True switches the save button to its loading state and false restores the normal button.
     * Form enabling is handled by manageLoadingBtn, not here.
     */
    private void changeLoadingBtnState(boolean mIsOn){
        if(mIsOn)
            mSavebtn.showLoadingButton();
        else
            mSavebtn.showNormalButton();
    }

    /**
     * Observers are tied to the view lifecycle owner, so they stop when the view is destroyed.
     * This must run after mSavebtn and mCompContainer are bound, because the loading callback
     * touches both.
     */
    private void setUpThisObservables(){
        if (getActivity() == null)
            return;

        mSignViewModel.getShowLoaddefault().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // While loading, the whole form is disabled and the save button shows its loading
                // state.
                if(aBoolean != null)
                    manageLoadingBtn(aBoolean);
            }
        });

        mSignViewModel.isUserUpdated().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any non-null result, true or false, ends the sign-up flow.
                if (aBoolean != null)
                    mSignViewModel.setFinishSign(true);
            }
        });
    }

    /**
     * Produces no return value: a valid form ends in setUpdateUserRequest, and an invalid one ends
     * in a message and a reset button. For example, if the picker's alpha-2 code maps to
     * ISO_BRASIL_CODE, the nine-field check runs; any other numeric value takes the name-only
     * branch.
     */
    private void updateUser(){
        String mName = mNameEdt.getText().toString(), mLastName = mLastNameEdt.getText().toString(),
                mCpf = mCpfEdt.getText().toString();
        // The currently selected country decides which fields are required.
        int mCountryCode = getSelectedNumericalISOCode(mCounryEdt.getSelectedCountryNameCode());

        if(mCountryCode == ISO_BRASIL_CODE){

            // mStreet is read from the number field and later goes to addressNumber, while
            // mAddress is read from the street field and goes to address.
            String mState = mStateEdt.getText().toString(), mStreet = mStreetNmbEdt.getText().toString(),
                    mCep = mCepEdt.getText().toString(), mAddress = mStreetEdt.getText().toString(),
                    mDistrict = mDistrictEdt.getText().toString(), mCity = mCityEdt.getText().toString();

            // For Brazil, every field must pass validation before a request is built.
            if (mNameEdt.isValid() && mLastNameEdt.isValid() && mCpfEdt.isValid() &&
                    mCepEdt.isValid() && mStateEdt.isValid() && mStreetEdt.isValid() && mStreetNmbEdt.isValid()
                    && mDistrictEdt.isValid() && mCityEdt.isValid()) {

                SignUpRequest mUserRequest = new SignUpRequest();
                mUserRequest.userID = UserManager.getInstance().getUserId();

                // Empty fields are left unset on the request. The document is always set.
                if(!mName.isEmpty())
                    mUserRequest.firstName = mName;

                if(!mLastName.isEmpty())
                    mUserRequest.lastName = mLastName;

                mUserRequest.document = mCpf;
                // The numeric ISO code is sent, not the picker's alpha-2 string.
                mUserRequest.countryCode = mCountryCode;

                if(!mState.isEmpty())
                    mUserRequest.addressState = mState;

                if(!mAddress.isEmpty())
                    mUserRequest.address = mAddress;

                if(!mCep.isEmpty())
                    mUserRequest.zip = mCep;

                if(!mStreet.isEmpty())
                    mUserRequest.addressNumber = mStreet;

                if(!mDistrict.isEmpty())
                    mUserRequest.addressDistrict = mDistrict;

                if(!mCity.isEmpty())
                    mUserRequest.addressCity = mCity;

                mSignViewModel.setUpdateUserRequest(mUserRequest);
            }else{
                // On a failed validation, the message goes through the shared view model and the
                // button returns to normal.
                mSignViewModel.setpaymentMsg(getString(R.string.fillup_full_form));
                mSavebtn.showNormalButton();
            }
        }else{

            // Outside Brazil, only the first and last name are checked and sent.
            if(mNameEdt.isValid() && mLastNameEdt.isValid()) {
                SignUpRequest mUserRequest = new SignUpRequest();
                mUserRequest.userID = UserManager.getInstance().getUserId();

                if(!mName.isEmpty())
                    mUserRequest.firstName = mName;

                if(!mLastName.isEmpty())
                    mUserRequest.lastName = mLastName;

                // Document and address stay unset here, even if those hidden fields still hold
                // text from an earlier Brazil selection.
                mUserRequest.countryCode = mCountryCode;
                mSignViewModel.setUpdateUserRequest(mUserRequest);
            }else{
                mSignViewModel.setpaymentMsg(getString(R.string.fillup_full_form));
                mSavebtn.showNormalButton();
            }
        }
    }

    /**
     * Recurses through all descendants, so nested inputs are disabled as well.
     */
    private void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        // Only ViewGroups recurse, so leaf views end the descent after their own setEnabled call.
        if ( view instanceof ViewGroup ) {
            ViewGroup group = (ViewGroup)view;

            for ( int idx = 0 ; idx < group.getChildCount() ; idx++ ) {
                enableDisableView(group.getChildAt(idx), enabled );
            }
        }
    }

    /**
     * True disables every view under mCompContainer and shows loading. False re-enables them and
     * shows the normal button.
     */
    private void manageLoadingBtn(boolean mIsOn){
        enableDisableView(mCompContainer, !mIsOn);
        changeLoadingBtnState(mIsOn);
    }

    /**
     * Returning true consumes the search action, so the editor does no further default handling
     * for it.
     */
    private boolean onZipCodeEditorAction(int actionId){

        // Only the IME search action triggers the CEP lookup. Returning false leaves other actions
        // to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            if (getActivity() != null)
                KeyBoardManagerUtils.hideKeyboard(getActivity());

            // The CEP text is sent exactly as typed, and mCepEdt.isValid is not called first.
            mSignViewModel.makeCepRequest(mCepEdt.getText().toString());
            return true;
        }

        return false;
    }

    /**
     * Uses the nv-i18n CountryCode table to turn the picker's alpha-2 name code into its ISO
     * numeric value, which is what ISO_BRASIL_CODE is compared against.
     */
    private int getSelectedNumericalISOCode(String mAlpha2Code){
        return CountryCode.getByAlpha2Code(mAlpha2Code).getNumeric();
    }

    /**
     * True undoes the false branch. Calling setFocusableInTouchMode(true) also makes the view
     * focusable again, which reverses setFocusable(false).
     */
    private void manageCepViewsToUpdate(boolean mIsOn){
        if(mIsOn){
            mCepEdt.setVisibility(View.VISIBLE);
            mCpfEdt.setVisibility(View.VISIBLE);
            mCpfEdt.setFocusableInTouchMode(true);
            mStreetCityLinear.setVisibility(View.VISIBLE);
            mNmbDistrictCityLinear.setVisibility(View.VISIBLE);
        }else{
            // CEP turns invisible and keeps its layout space. The other address views are removed
            // from the layout.
            mCepEdt.setVisibility(View.INVISIBLE);
            mCpfEdt.setVisibility(View.GONE);
            // Keeps the hidden document field out of focus navigation.
            mCpfEdt.setFocusable(false);
            mStreetCityLinear.setVisibility(View.GONE);
            mNmbDistrictCityLinear.setVisibility(View.GONE);
        }
    }

    /**
     * The country listener fires only when the selection changes, so until the user picks a
     * country, visibility is whatever the layout declares.
     */
    private void setUpCompSignViews(View mRootView){

        mCompContainer = (LinearLayout) mRootView.findViewById(R.id.comp_container);
        mStreetCityLinear = (LinearLayout) mRootView.findViewById(R.id.street_city_linear);
        mNmbDistrictCityLinear = (LinearLayout) mRootView.findViewById(R.id.nmb_district_city_linear);
        mCounryEdt = (CountryCodePicker) mRootView.findViewById(R.id.country_edt);
        mCounryEdt.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Uses the same numeric comparison as updateUser, so the visible fields match the
                // branch that validation will take.
                if(getSelectedNumericalISOCode(mCounryEdt.getSelectedCountryNameCode()) == ISO_BRASIL_CODE){
                    manageCepViewsToUpdate(true);
                }else{
                    manageCepViewsToUpdate(false);
                }
            }
        });

        mNameEdt = (ValidatedEdtText) mRootView.findViewById(R.id.first_name_edt);
        mLastNameEdt = (ValidatedEdtText) mRootView.findViewById(R.id.last_name_edt);
        mCpfEdt = (ValidatedEdtText) mRootView.findViewById(R.id.cpf_edt);
        mStateEdt = (ValidatedEdtText) mRootView.findViewById(R.id.state_edt);
        mStreetEdt = (ValidatedEdtText) mRootView.findViewById(R.id.street_edt);
        mCepEdt = (ValidatedEdtText) mRootView.findViewById(R.id.cep_edt);
        // Delegates to onZipCodeEditorAction, whose boolean tells the editor whether the action
        // was consumed.
        mCepEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return onZipCodeEditorAction(actionId);
            }
        });
        mStreetNmbEdt = (ValidatedEdtText) mRootView.findViewById(R.id.number_edt);
        mDistrictEdt = (ValidatedEdtText) mRootView.findViewById(R.id.district_edt);
        mCityEdt = (ValidatedEdtText) mRootView.findViewById(R.id.city_edt);
    }

    //region Lifecycle Methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View mReturn = inflater.inflate(R.layout.gift_info_layout, container, false);

        // Scoping to the activity lets this step read and write the same SignUpViewModel as the
        // other sign-up steps. It must be assigned before setUpThisObservables and before any
        // listener fires.
        mSignViewModel = ViewModelProviders.of(getActivity()).get(SignUpViewModel.class);
        setUpCompSignViews(mReturn);

        mJumpStep = (AppCompatTextView) mReturn.findViewById(R.id.jump_step_txt);
        mJumpStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden only while the fragment is attached, since the helper
                // needs the activity.
                if (getActivity() != null)
                    KeyBoardManagerUtils.hideKeyboard(getActivity());

                // Skipping finishes sign-up without sending any update.
                mSignViewModel.setFinishSign(true);
            }
        });

        mSavebtn = (MyLoadingButton) mReturn.findViewById(R.id.save_btn);
        mSavebtn.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                if (getActivity() != null)
                    KeyBoardManagerUtils.hideKeyboard(getActivity());

                // Validation and request building happen in updateUser. This click only clears the
                // keyboard first.
                updateUser();
            }
        });

        // Registered last, so the loading and update callbacks find mSavebtn and mCompContainer
        // already bound.
        setUpThisObservables();

        return mReturn;
    }
    //endregion
}
