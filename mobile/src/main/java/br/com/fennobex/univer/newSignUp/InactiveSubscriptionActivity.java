/*
 * Shows the inactive-subscription screen and sends the user back into sign-up. onCreate binds the
 * layout, wires the sign-up button to navigateToSignup and sets up the toolbar. navigateToSignup
 * opens SignUpActivity at a fixed step and finishes this screen, so pressing back from sign-up
 * does not return here.
 */
package br.com.fennobex.univer.newSignUp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import br.com.fennobex.looke.databinding.ActivityInactiveSubscriptionBinding;

import org.universal.univer.R;

public class InactiveSubscriptionActivity extends AppCompatActivity {

    private ActivityInactiveSubscriptionBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_inactive_subscription);

        mBinding.buttonSignUpNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InactiveSubscriptionActivity.this.navigateToSignup();
            }
        });

        setupSupportActionBar();
    }

    public void setupSupportActionBar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public void navigateToSignup() {
        Intent intent = new Intent(this, SignUpActivity.class);
        // Page 1 is SignUpActivity.PAGE_FUN_CODE, so the flow opens one step past the form;
        // SignUpActivity reads this extra in onCreate unless saved state overrides it.
        intent.putExtra(SignUpActivity.EXTRA_CURRENT_PAGE, 1);
        startActivity(intent);
        finish();
    }
}
