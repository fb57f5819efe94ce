/*
 * Hosts a multi-step sign-up flow as fragments that are swapped into one container, with a row of
 * page indicators marking the current step. mCurrentPosition holds the step, from PAGE_FORM
 * through PAGE_SUBSCRIBE. selectPage updates the indicators and calls loadFragment, which replaces
 * the container with that step's fragment, reusing a cached or tagged instance before creating a
 * new one. The presenter builds and clears the indicators. The set... methods of the SignUpView
 * contract store fetched data and rebuild the fragments that depend on it. The first step comes
 * from the intent extra or, after recreation, from saved state.
 */
package br.com.fennobex.univer.newSignUp;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.fennobex.framework.video.subscription.funcodedetail.FuncodeDetail;
import br.com.fennobex.framework.video.subscription.subscriptiongroup.SubscriptionGroup;
import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionPeriod;
import br.com.fennobex.looke.ui.components.PagerIndicator;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.newSignUp.model.SubscriptionTransactionObject;
import br.com.fennobex.univer.newSignUp.pages.form.SignUpFormFragment;
import br.com.fennobex.univer.newSignUp.pages.funcode.SignUpFuncodeFragment;
import br.com.fennobex.univer.newSignUp.pages.periods.SignUpPlanPeriodFragment;
import br.com.fennobex.univer.newSignUp.pages.plans.SignUpPlanFragment;
import br.com.fennobex.univer.newSignUp.pages.subscribe.SignUpPlanSubscribeFragment;
import br.com.fennobex.univer.newSignUp.pages.subscribe.SubscriptionErrorFragment;
import br.com.fennobex.univer.newSignUp.pages.subscribe.SubscriptionSuccessFragment;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Map;

import org.universal.univer.R;

public class SignUpActivity extends AppCompatActivity implements SignUpContract.SignUpView {

    static final String TAG = SignUpActivity.class.getSimpleName();

    public static final String EXTRA_FUNCODE_DETAIL = "extra-funcode-detail";
    public static final String EXTRA_SUBCRIPTIONGROUP_DETAIL = "extra-subscriptiongroup-detail";
    public static final String EXTRA_CURRENT_PAGE = "extra-current-page";
    public static final String EXTRA_SUBSCRIPTION_TRASACTION_OBJECT = "subscription-transaction-object";
    public static final String EXTRA_SUBSCRIPTIONGROUP_ID = "extra-subscriptiongroupid";
    public static final String EXTRA_SUBSCRIPTION_CART_MODEL = "extra-subscription-cart-model";

    /**
     * Step indexes serve both as mCurrentPosition values and as indicator positions. nextPage only
     * increments, so their numeric order is the order of the flow.
     */
    public static final int PAGE_FORM = 0;
    public static final int PAGE_FUN_CODE = 1;
    public static final int PAGE_PLAN = 2;
    public static final int PAGE_PLAN_PERIOD = 3;
    public static final int PAGE_SUBSCRIBE = 4;

    /**
     * Data delivered through setFunCodeDetail and setSubscriptionGroup and passed into the plan,
     * subscribe and period fragments.
     */
    private FuncodeDetail mFunCodeDetail;
    private SubscriptionGroup mSubscriptionGroup;
    private SignUpContract.SignUpPresenter mPresenter;

    private List<PagerIndicator> mPagerIndicators;
    private View mDataLoadContainer, mViewPager, mContainerView;
    private TextView mHeaderTextView;

    /**
     * Cached page fragments. Each load helper reuses its field when it is non-null, so a setter
     * that reassigns a field changes what the next visit to that page shows.
     */
    private SignUpFuncodeFragment mGiftCodeFragment;
    private SignUpPlanFragment mPlansFragment;
    private SignUpPlanSubscribeFragment mSubscribeFragment;
    private SignUpPlanPeriodFragment mPlansPeriodFragment;
    private SignUpFormFragment mFormFragment;

    /**
     * Current step index. selectPage keeps it in step, and onSaveInstanceState stores it.
     */
    private int mCurrentPosition = 0;

    /**
     * Created on the first setSubscriptionTransactionObject call and reused afterwards, so each
     * later entry overwrites the same object.
     */
    private SubscriptionTransactionObject mSubscriptionTransactionObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sign_up);

        mHeaderTextView = (TextView)findViewById(R.id.header_textview);

        mPresenter = new SignUpPresenter(this);
        mPagerIndicators = mPresenter.listPageIndicator((ViewGroup) findViewById(R.id.container_page_indicator));
        mDataLoadContainer = findViewById(R.id.load_container);
        mContainerView = findViewById(R.id.container_views);
        mViewPager = findViewById(R.id.new_signup_container);

        setupSupportActionBar();

        // The intent extra sets the first step, for example 1 from InactiveSubscriptionActivity. A
        // saved bundle overrides it, so recreation keeps the current step.
        mCurrentPosition = getIntent().getIntExtra(EXTRA_CURRENT_PAGE,0);

        if(savedInstanceState != null)
            mCurrentPosition = savedInstanceState.getInt(EXTRA_CURRENT_PAGE,0);

        // After recreation the fragment fields are null again, so the load helpers first look for
        // the fragment that the FragmentManager restored under its tag.
        selectPage(mCurrentPosition);
    }

    @Override
    public void nextPage() {
        // Increments before selecting, so from PAGE_PLAN (2) it opens PAGE_PLAN_PERIOD (3).
        // Callers should only use it before the last step, because index 5 has no case in
        // loadFragment.
        selectPage(++mCurrentPosition);
    }

    @Override
    public void selectPage(int position) {
        mPresenter.clearPageIndicators(mPagerIndicators);
        mPresenter.getPageIndicatorByPosition(mPagerIndicators,position).setSelected(true);
        // The position must be stored before loadFragment, which switches on mCurrentPosition
        // rather than on an argument.
        mCurrentPosition = position;
        loadFragment();
    }

    @Override
    public void navigateToForm() {
        selectPage(PAGE_FORM);
    }

    @Override
    public void navigateToLogin() {

    }

    @Override
    public void showLoadingIndicator(boolean active) {

        // Hides the soft keyboard while loading. The page container and the loading container are
        // toggled so that only one is visible.
        if(active) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mContainerView.getWindowToken(), 0);
        }
        mViewPager.setVisibility(active ? View.GONE : View.VISIBLE);
        mDataLoadContainer.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        createSnackBar(message);
    }

    @Override
    public void showMessage(int stringID) {
        createSnackBar(getString(stringID));
    }

    @Override
    public void setFunCodeDetail(FuncodeDetail funCodeDetail) {
        mFunCodeDetail = funCodeDetail;

        // If the plans fragment already exists, its argument bundle is updated in place, so the
        // new detail is there the next time that fragment reads its arguments.
        if(mPlansFragment == null)
            mPlansFragment = SignUpPlanFragment.newInstance(mFunCodeDetail);
        else
            mPlansFragment.getArguments().putParcelable(EXTRA_FUNCODE_DETAIL,funCodeDetail);

        // The subscribe fragment is always rebuilt from the new detail, which replaces any earlier
        // instance.
        mSubscribeFragment = SignUpPlanSubscribeFragment.newInstance(mFunCodeDetail);
    }

    @Override
    public void setSubscriptionGroup(SubscriptionGroup subscriptionGroup) {
        mSubscriptionGroup = subscriptionGroup;

        // When no plans fragment exists, one is built from mFunCodeDetail only; in that branch the
        // group is not put into its arguments.
        if(mPlansFragment == null)
            mPlansFragment = SignUpPlanFragment.newInstance(mFunCodeDetail);
        else
            mPlansFragment.getArguments().putParcelable(EXTRA_SUBCRIPTIONGROUP_DETAIL,subscriptionGroup);

        // The period fragment is rebuilt for the chosen group's id. subscriptionGroup must be
        // non-null here, or getId throws.
        mPlansPeriodFragment = SignUpPlanPeriodFragment.newInstance(mSubscriptionGroup.getId());
    }

    @Override
    public void setSubscriptionTransactionObject(Map.Entry<SubscriptionPeriod, List<SubscriptionPeriod>> entry) {

        if(mSubscriptionTransactionObject == null)
            mSubscriptionTransactionObject = new SubscriptionTransactionObject();

        // Each call replaces the stored entry, which is a period key with its list. The subscribe
        // fragment is then rebuilt around the shared transaction object.
        mSubscriptionTransactionObject.setEntry(entry);
        mSubscribeFragment = SignUpPlanSubscribeFragment.newInstance(mSubscriptionTransactionObject);
    }

    @Override
    public void loadSubscriptionFragment(){
        // Marks PAGE_SUBSCRIBE and shows mSubscribeFragment without calling selectPage.
        // mCurrentPosition is therefore left unchanged, and saved state will restore the earlier
        // step.
        mPresenter.clearPageIndicators(mPagerIndicators);
        mPresenter.getPageIndicatorByPosition(mPagerIndicators,PAGE_SUBSCRIBE).setSelected(true);

        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_left)
                .replace(R.id.new_signup_container, mSubscribeFragment)
                .commit();
    }

    @Override
    public void setupFragmentList() {
        // Replaces every cached fragment with a fresh instance. The period fragment starts with
        // group id 0 until setSubscriptionGroup supplies one.
        mFormFragment = SignUpFormFragment.newInstance();
        mGiftCodeFragment = SignUpFuncodeFragment.newInstance();
        mPlansFragment = SignUpPlanFragment.newInstance(mFunCodeDetail);
        mPlansPeriodFragment = SignUpPlanPeriodFragment.newInstance(0);
        mSubscribeFragment = SignUpPlanSubscribeFragment.newInstance();
    }

    @Override
    public void onBackPressed() {

        // Back never returns to earlier steps. It asks for confirmation and, on OK, finishes the
        // whole flow; the negative button has a null listener, so it only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(com.hbb20.R.string.app_name)
                .setMessage(R.string.confirmation_exit_message)
                .setPositiveButton(com.fennobex.data.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton(com.fennobex.data.R.string.cancel,null);
        builder.create().show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The step is stored under the same key as the intent extra, and onCreate reads it back
        // under that key.
        outState.putParcelable(EXTRA_FUNCODE_DETAIL, mFunCodeDetail);
        outState.putInt(EXTRA_CURRENT_PAGE, mCurrentPosition);
    }


    @Override
    public void setHeader(String headerText) {
        // The header string is parsed as HTML, so tags inside it are rendered as formatting.
        mHeaderTextView.setText(Html.fromHtml(headerText));
    }

    @Override
    public void setupSupportActionBar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void signUpNowClick(View view) {
        Toast.makeText(this,"Assine Agora Mesmo !",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSignUpSuccess() {
        // The success screen hides the header and the indicators. The error screen below leaves
        // them visible.
        mHeaderTextView.setVisibility(View.GONE);
        findViewById(R.id.container_page_indicator).setVisibility(View.GONE);

        SubscriptionSuccessFragment fragment = SubscriptionSuccessFragment.newInstance(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.new_signup_container,fragment).commit();
    }

    @Override
    public void showSignUpError(String error) {
        SubscriptionErrorFragment fragment = SubscriptionErrorFragment.newInstance(this,error);
        getSupportFragmentManager().beginTransaction().replace(R.id.new_signup_container,fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sign_up_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_exit) {

            // Exit asks for confirmation, then logs out and finishes. Unlike
            // PendantSubscriptionActivity, it does not start LoginActivity itself.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(com.hbb20.R.string.app_name)
                    .setMessage(R.string.confirm_logout_message)
                    .setPositiveButton(com.fennobex.data.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UserManager.getInstance().performLogout();
                            finish();
                        }
                    })
                    .setNegativeButton(com.fennobex.data.R.string.cancel,null);
            builder.create().show();

            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    public void createSnackBar(String message) {

        // Anchored on the page container, so the message appears over the current step.
        Snackbar snack = Snackbar.make(mContainerView,message, Snackbar.LENGTH_LONG);
        snack.show();

    }

    public void loadFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // The animation applies to whichever replace the helper adds. A position outside 0 to 4
        // matches no case, so the transaction is begun but never committed and the screen stays as
        // it was.
        ft.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_left);

        switch (mCurrentPosition) {
            case PAGE_FORM:
                loadFormFragment(fm,ft);
                break;
            case PAGE_FUN_CODE:
                loadFunCodeFragment(fm,ft);
                break;
            case PAGE_PLAN:
                loadSignupPlanFragment(fm,ft);
                break;
            case PAGE_PLAN_PERIOD:
                loadPlanPeriodFragment(fm,ft);
                break;
            case PAGE_SUBSCRIBE:
                loadSubscribeFragment(fm,ft);
                break;
        }
    }

    /**
     * Each load helper follows the same pattern. It uses the cached field if set, otherwise the
     * fragment the FragmentManager holds under the class TAG, otherwise a new instance. The
     * replace is tagged so the next lookup finds it, and the helper commits the transaction it was
     * given.
     */
    private void loadSignupPlanFragment(FragmentManager fm, FragmentTransaction ft) {
        if(mPlansFragment == null) {

            if(fm.findFragmentByTag(SignUpPlanFragment.TAG) != null)
                mPlansFragment = (SignUpPlanFragment) fm.findFragmentByTag(SignUpPlanFragment.TAG);

            if(mPlansFragment == null)
                mPlansFragment = SignUpPlanFragment.newInstance(mFunCodeDetail);
        }

        ft.replace(R.id.new_signup_container,mPlansFragment,SignUpPlanFragment.TAG);
        ft.commit();
    }

    private void loadFormFragment(FragmentManager fm, FragmentTransaction ft) {
        if(mFormFragment == null) {

            if(fm.findFragmentByTag(SignUpFormFragment.TAG) != null)
                mFormFragment = (SignUpFormFragment) fm.findFragmentByTag(SignUpFormFragment.TAG);

            if(mFormFragment == null)
                mFormFragment = SignUpFormFragment.newInstance();
        }

        ft.replace(R.id.new_signup_container, mFormFragment, SignUpFormFragment.TAG);
        ft.commit();
    }

    private void loadPlanPeriodFragment(FragmentManager fm, FragmentTransaction ft) {
        if(mPlansPeriodFragment == null) {

            if(fm.findFragmentByTag(SignUpPlanPeriodFragment.TAG) != null)
                mPlansPeriodFragment = (SignUpPlanPeriodFragment) fm.findFragmentByTag(SignUpPlanPeriodFragment.TAG);

            if(mPlansPeriodFragment == null)
                mPlansPeriodFragment = SignUpPlanPeriodFragment.newInstance(0);
        }

        ft.replace(R.id.new_signup_container, mPlansPeriodFragment, SignUpPlanPeriodFragment.TAG);
        ft.commit();
    }

    private void loadSubscribeFragment(FragmentManager fm, FragmentTransaction ft) {
        if(mSubscribeFragment == null) {

            if(fm.findFragmentByTag(SignUpPlanSubscribeFragment.TAG) != null)
                mSubscribeFragment = (SignUpPlanSubscribeFragment) fm.findFragmentByTag(SignUpPlanSubscribeFragment.TAG);

            if(mSubscribeFragment == null)
                mSubscribeFragment = SignUpPlanSubscribeFragment.newInstance();
        }

        ft.replace(R.id.new_signup_container, mSubscribeFragment, SignUpPlanSubscribeFragment.TAG);
        ft.commit();
    }

    private void loadFunCodeFragment(FragmentManager fm, FragmentTransaction ft) {
        if(mGiftCodeFragment == null) {

            if(fm.findFragmentByTag(SignUpFuncodeFragment.TAG) != null)
                mGiftCodeFragment = (SignUpFuncodeFragment) fm.findFragmentByTag(SignUpFuncodeFragment.TAG);

            if(mGiftCodeFragment == null)
                mGiftCodeFragment = SignUpFuncodeFragment.newInstance();
        }

        ft.replace(R.id.new_signup_container, mGiftCodeFragment, SignUpFuncodeFragment.TAG);
        ft.commit();
    }
}
