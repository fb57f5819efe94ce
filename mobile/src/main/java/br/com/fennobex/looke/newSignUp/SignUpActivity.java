/*
 * Hosts a three-page sign-up flow (access data, personal data, address) in a ViewPager and serves
 * as the view that the pages and SignUpPresenter call back into. Pages ask it to validate, move
 * forward, open the birth-date picker, look up a zip, submit or show the terms; validation, submit
 * and zip lookup are passed on to the presenter. A single SignUpModel, created in onCreate and
 * kept in a static field, goes to every page as a fragment argument. After sign-up succeeds, that
 * model supplies the email, password and source id for an automatic login. The login callback,
 * added to UserManager in onCreate and onResume and removed in onPause, clears the UI locker shown
 * during login.
 */
package br.com.fennobex.looke.newSignUp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.fennobex.base.DateUtils;
import br.com.fennobex.framework.video.login.LoginManager;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.databinding.ActivitySignUpBinding;
import br.com.fennobex.looke.helpers.DeviceTokenUtils;
import br.com.fennobex.looke.models.SignUpModel;
import br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseView;
import br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage;
import br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpPagePresenter;
import br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpPageType;
import br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpSimpleCallback;
import br.com.fennobex.looke.newSignUp.data.SignUpModelFactory;
import br.com.fennobex.looke.newSignUp.fragments.AccessDataFragment;
import br.com.fennobex.looke.newSignUp.fragments.AddressFragment;
import br.com.fennobex.looke.newSignUp.fragments.PersonalDataFragment;
import br.com.fennobex.looke.transforms.ViewPageTransformFactory;
import br.com.fennobex.looke.ui.MetaActivity;
import br.com.fennobex.looke.ui.components.BirthDateActivity;
import br.com.fennobex.looke.user.UserManager;

import dagger.android.AndroidInjection;

import java.util.Date;

import javax.inject.Inject;

public class SignUpActivity extends AppCompatActivity implements SignUpBaseView {

    private final String TAG = SignUpActivity.class.getSimpleName();

    /**
     * Ties the BirthDateActivity launch in showBirthDateDialog to the result handled in
     * onActivityResult.
     */
    private static final int SIGN_UP_ACTIVITY_CODE = 813;

    /**
     * Key under which the shared SignUpModel is put into each page's arguments.
     */
    public static final String EXTRA_SIGN_UP_MODEL = "extra_sign_up_model";

    /**
     * Static so every page shares the same model instance; each run of onCreate replaces it.
     */
    private static SignUpModel sSignUpModel;

    private ActivitySignUpBinding mBinding;

    /**
     * Each page object must be both a SignUpBaseViewPage and a Fragment, because
     * SectionsPagerAdapter casts these fields to Fragment.
     */
    private SignUpBaseViewPage mAccessDataFragment;
    private SignUpBaseViewPage mPersonalDataFragment;
    private SignUpBaseViewPage mAddressFragment;

    private ViewPager mViewPager;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    private SignUpPagePresenter mPresenter;
    /**
     * Page index read by the validation checks and by navigateToNext instead of asking the pager;
     * it is set by onPageScrolled and incremented by navigateToNext.
     */
    private int mCurrentPosition;

    @Inject DeviceTokenUtils mDeviceTokenUtils;

    /**
     * Both outcomes end the loading state that onSignUpSuccess starts; a failure also shows the
     * message resource for its error code.
     */
    private final LoginManager.OnLoginCallback mOnLoginCallback = new LoginManager.OnLoginCallback() {
        @Override
        public void onLoginSuccess(User dvUser) {
            setLoadingIndicator(false);
        }

        @Override
        public void onLoginFailure(int errorCode) {
            setLoadingIndicator(false);
            showMessageUi(errorCode);
        }
    };

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // ViewPager reports the leftmost visible page here, so during a swipe from page 0 to
            // page 1 this stays 0 until the scroll settles on 1.
            mCurrentPosition = position;
        }

        @Override
        public void onPageSelected(int position) {

            Log.d(TAG, "onPageSelected: " + mCurrentPosition);

            // All three indicators receive the newly selected position.
            mBinding.pageIndicator1.setSelected(position);
            mBinding.pageIndicator2.setSelected(position);
            mBinding.pageIndicator3.setSelected(position);

            // The error flag is taken from mCurrentPosition rather than from the selected
            // position: 0 checks the access-data page, 1 the personal-data page, and any other
            // value the address page. Exceptions from the validation call are swallowed, so a page
            // change never fails because of it.
            try{
                if (mCurrentPosition == 0) {
                    mBinding.pageIndicator1.setOnError(!mAccessDataFragment.isFormValidated());
                } else if (mCurrentPosition == 1) {
                    mBinding.pageIndicator2.setOnError(!mPersonalDataFragment.isFormValidated());
                } else {
                    mBinding.pageIndicator3.setOnError(!mAddressFragment.isFormValidated());
                }
            }catch (Exception ex){
                // Ignored.
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mDeviceTokenUtils is set before any other
        // setup; it is first used in onSignUpSuccess.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);

        UserManager.getInstance().addLoginCallback(mOnLoginCallback);

        mPresenter = new SignUpPresenter(this);
        mAccessDataFragment = new AccessDataFragment();
        mPersonalDataFragment = new PersonalDataFragment();
        mAddressFragment = new AddressFragment();

        // The locker starts non-clickable and without a touch listener; setLoadingIndicator
        // changes only its visibility.
        mBinding.viewUILocker.setClickable(false);
        mBinding.viewUILocker.setOnTouchListener(null);

        // Create the adapter that will return a fragment for each of the three
        // Primary sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Each indicator's target index is read once here from its getPosition value, so the page
        // an indicator opens is fixed from creation.
        mBinding.pageIndicator1.setOnClickListener(new NavigationToTab(mBinding.pageIndicator1.getPosition()));
        mBinding.pageIndicator2.setOnClickListener(new NavigationToTab(mBinding.pageIndicator2.getPosition()));
        mBinding.pageIndicator3.setOnClickListener(new NavigationToTab(mBinding.pageIndicator3.getPosition()));

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        // Passing true makes ViewPager draw pages in reverse order while the zoom-out transform is
        // applied.
        mViewPager.setPageTransformer(true, ViewPageTransformFactory.getZoomOutTransform());

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The shared model created here is read by getItem as pages are built and by
        // onSignUpSuccess for the login credentials.
        sSignUpModel = SignUpModelFactory.create();
    }

    public void dismissActivity(View view) {
        onBackPressed();
    }

    @Override
    public void setIndicatorStatus(SignUpPageType type, boolean show, boolean moveToPage) {

        switch (type) {
            case PageAccessData:
                mBinding.pageIndicator1.setOnError(show);

                if (moveToPage) {
                    mViewPager.setCurrentItem(0);
                }

                break;

            case PagePersonalData:
                mBinding.pageIndicator2.setOnError(show);

                if (moveToPage) {
                    mViewPager.setCurrentItem(1);
                }

                break;

            case PageAddress:
                mBinding.pageIndicator3.setOnError(show);

                if (moveToPage) {
                    mViewPager.setCurrentItem(2);
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserManager.getInstance().addLoginCallback(mOnLoginCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UserManager.getInstance().removeLoginCallback(mOnLoginCallback);
    }

    @Override
    public void setLoadingIndicator(boolean show) {
        mBinding.viewUILocker.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Any position other than 0 or 1, including out-of-range values, maps to the address page;
     * getViewPage and getItem use the same mapping.
     */
    public SignUpPageType getPageType(int position) {
        if (position == 0) {
            return SignUpPageType.PageAccessData;

        } else if (position == 1) {
            return SignUpPageType.PagePersonalData;

        } else {
            return SignUpPageType.PageAddress;
        }
    }

    public SignUpBaseViewPage getViewPage(int position) {
        if (position == 0) {
            return mAccessDataFragment;

        } else if (position == 1) {
            return mPersonalDataFragment;

        } else {
            return mAddressFragment;
        }
    }

    @Override
    public void navigateToNext(ViewGroup formLayout) {

        // Moves on only after the presenter validates the given form. It first sets the current
        // page's indicator error from that page's own isFormValidated, then advances one page. For
        // example, with a valid form on page 0, indicator 1 is updated from the access-data page
        // and the pager moves to page 1.
        if (mPresenter.validateForm(formLayout)) {

            if (mCurrentPosition < mSectionsPagerAdapter.getCount()) {
                setIndicatorStatus(getPageType(mCurrentPosition), !getViewPage(mCurrentPosition).isFormValidated(), false);
                mViewPager.setCurrentItem(++mCurrentPosition);
            }
        }
    }

    @Override
    public boolean validateForm(ViewGroup formLayout) {
        return mPresenter.validateForm(formLayout);
    }

    @Override
    public void showBirthDateDialog(CharSequence birthDate) {

        // The birthDate argument is not passed to the picker; the chosen date returns through
        // onActivityResult.
        Intent birthDateIntent = new Intent(SignUpActivity.this, BirthDateActivity.class);
        startActivityForResult(birthDateIntent, SIGN_UP_ACTIVITY_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for this request code that carries "birth_date_extra" is used.
        // That extra holds epoch milliseconds, which are formatted as dd/MM/yyyy and handed to the
        // personal-data page.
        if (resultCode == RESULT_OK
                && requestCode == SIGN_UP_ACTIVITY_CODE
                && data != null
                && data.hasExtra("birth_date_extra")) {

            long milli = data.getLongExtra("birth_date_extra", 0);
            Date date = new Date(milli);

            String dateString = new DateUtils().parseDateToString(date, "dd/MM/yyyy");

            mPersonalDataFragment.setBirthDate(dateString);
        }
    }

    @Override
    public void showMessageUi(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessageUi(int messageID) {
        Toast.makeText(this, getString(messageID), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSignUpSuccess() {
        // Shows the locker before logging in with the credentials held in the shared model;
        // mOnLoginCallback hides it again. The device-token update starts right away and does not
        // wait for the login to finish.
        setLoadingIndicator(true);
        UserManager.getInstance().performLogin(sSignUpModel.accessData.email,
                sSignUpModel.accessData.password,
                sSignUpModel.sourceId);

        mDeviceTokenUtils.updateDeviceToken(getApplicationContext(), null);
    }

    @Override
    public void signUp(SignUpModel signUpModel, SignUpSimpleCallback callback) {
        mPresenter.signUp(signUpModel, callback);
    }

    @Override
    public void findZip(SignUpModel signUpModel, SignUpSimpleCallback callback) {
        mPresenter.findZip(signUpModel, callback);
    }

    @Override
    public void showTermsAgree() {
        Intent metaPage = new Intent(getApplicationContext(), MetaActivity.class);
        metaPage.putExtra("type", 1);
        startActivity(metaPage);
    }

    /**
     * Always returns the same three page instances created in onCreate, each given a new Bundle
     * that holds the shared model; any position above 1 yields the address page.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment;

            if (position == 0) {
                fragment = (Fragment) mAccessDataFragment;

            } else if (position == 1){
                fragment = (Fragment) mPersonalDataFragment;

            } else {
                fragment = (Fragment) mAddressFragment;
            }

            Bundle argument = new Bundle();
            argument.putParcelable(EXTRA_SIGN_UP_MODEL, sSignUpModel);
            fragment.setArguments(argument);

            return fragment;
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns null for any position outside 0–2.
            switch (position) {
                case 0:
                    return getString(R.string.title_access_data);
                case 1:
                    return getString(R.string.title_personal_data);
                case 2:
                    return getString(R.string.title_address_data);
            }
            return null;
        }
    }

    /**
     * Click listener bound to one fixed pager index, which is set at construction.
     */
    private final class NavigationToTab implements View.OnClickListener {

        private int mPosition;

        public NavigationToTab(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View view) {
            mViewPager.setCurrentItem(mPosition);
        }
    }
}
