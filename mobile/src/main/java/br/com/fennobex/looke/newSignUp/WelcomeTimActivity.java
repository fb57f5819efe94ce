/*
 * Shows a screen where the user types a phone number and asks the server, through
 * ActivatePromotionProxy, whether a promotion applies to it. The check button and the Enter key
 * both lead to promotionClickCheck, which hides the keyboard, strips the number's formatting and
 * validates it. A valid number shows the loading frame and sends the request. The reply replaces
 * the data frame with a conclusion text, and a reply whose result is not -1 also sets RESULT_OK
 * for the calling activity.
 */
package br.com.fennobex.looke.newSignUp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import br.com.fennobex.framework.video.promotion.ActivatePromotionManager;
import br.com.fennobex.framework.video.promotion.ActivatePromotionResponse;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.databinding.ActivityWelcomeTimBinding;
import br.com.fennobex.looke.proxy.ActivatePromotionProxy;

import com.google.android.material.snackbar.Snackbar;

public class WelcomeTimActivity extends AppCompatActivity {

    private ActivityWelcomeTimBinding mBiding;

    private ActivatePromotionProxy mProxy;

    private InputMethodManager imm;

    private TextView mConclusion;

    /**
     * Country code that isPhoneValid puts in front of numbers that do not already start with it.
     */
    private static final int BRAZIL_PREFIX = 55;

    private final View.OnClickListener mOnCheckNumberClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            promotionClickCheck();

        }
    };

    /**
     * Only parentheses and hyphens are removed, so spaces inside the number remain and reach the
     * validation.
     */
    public void promotionClickCheck(){

        imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        View focusedView = getCurrentFocus();
        if (imm !=null && focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
            String phone = mBiding.phoneNumberEditText.getText().toString().trim().replace("(", "").replace(")","").replace("-", "");
            checkPhoneNumber(phone);

    }

    private final ActivatePromotionManager.Callbacks mOnCheckNumberResponse = new ActivatePromotionManager.Callbacks() {
        @Override
        public void onActivatePromotionResponse(ActivatePromotionResponse response) {

            if (response.activatePromotionResult.result == -1)
            {
                mConclusion.setText(response.activatePromotionResult.message);
                showConclusion();
            }

            else
            {
                mConclusion.setText(response.activatePromotionResult.message);
                showConclusion();
                WelcomeTimActivity.this.setResult(Activity.RESULT_OK);
            }
        }

        @Override
        public void onActivatePromotionError(int errorValue) {

            showLoadingIndicator(false);
            showMessage(getString(errorValue));
        }
    };

    /**
     * The exception thrown by isPhoneValid for a nine-digit number ends up here, and its message
     * is shown like any other validation error.
     */
    private void checkPhoneNumber(String phone) {
        try {
            if (isPhoneValid(phone)) {
                requestCheckNumber(phone);
            }
            else
                showMessage(getString(R.string.error_invalid_phone_number));


        }catch (Exception e){
            showMessage(e.getMessage());
        }
    }

    public void requestCheckNumber(String phoneNumber){
        showLoadingIndicator(true);
        //ask the server whether a promotion is associated with this number
        mProxy.checkNumber(phoneNumber, mOnCheckNumberResponse);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the listeners below are attached, since they and every
        // display helper go through it.
        mBiding = DataBindingUtil.setContentView(this, R.layout.activity_welcome_tim);

        mBiding.btnCheckNumber.setOnClickListener(mOnCheckNumberClick);

        mConclusion = findViewById(R.id.conclusionTxt);

        mBiding.phoneNumberEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event triggers the check, so a single Enter press does not
                // send two requests; other keys return false and are handled normally.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    promotionClickCheck();
                    return true;
                }
                return false;
            }
        });



        mProxy = new ActivatePromotionProxy();

        // Phones are locked to portrait, while devices whose resources mark them as tablets keep
        // free orientation.
        if(!getResources().getBoolean(R.bool.isTablet)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * Needs at least eleven characters, a two-digit area code plus the number. Without the country
     * code, "11987654321" becomes "55 11987654321" before Patterns.PHONE checks it. Exactly nine
     * characters throws to ask for the area code, and every other short value returns false.
     */
    public boolean isPhoneValid(String phone) throws Exception{
        if(!TextUtils.isEmpty(phone) && phone.length() >= 11){ // given a DDD + phone we will add 55 if not given with it

            String fullNumber = phone;

            if(!fullNumber.startsWith(String.valueOf(BRAZIL_PREFIX)))
                fullNumber = String.format("%d " + phone, BRAZIL_PREFIX);

            return Patterns.PHONE.matcher(fullNumber).matches();
        }

        if(phone.length() == 9)
            throw new Exception(getString((R.string.error_invalid_phone_number_with_ddd)));

        return false;
    }

    public void showMessage(String message){
        Snackbar.make(mBiding.rootLayout, message, Snackbar.LENGTH_LONG).show();

    }

    public void showLoadingIndicator(boolean statusIndicator){
        mBiding.frameLoadingIndicator.setVisibility(statusIndicator?View.VISIBLE:View.GONE);
    }

    /**
     * Hides both the data frame and the loading frame, so the conclusion is the only one of the
     * three left visible.
     */
    public void showConclusion(){
        mBiding.frameConclusion.setVisibility(View.VISIBLE);
        mBiding.frameLoadingIndicator.setVisibility(View.GONE);
        mBiding.frameData.setVisibility(View.GONE);
    }

}
