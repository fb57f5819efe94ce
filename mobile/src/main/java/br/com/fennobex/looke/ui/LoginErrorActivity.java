/*
 * Shows the login-error layout and closes itself when the try-again button is clicked.
 */
package br.com.fennobex.looke.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import br.com.fennobex.looke.R;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class LoginErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_error_login);
        ButterKnife.bind(this);
    }

    /**
     * This View overload is the click target; it calls the no-argument Activity.finish, not
     * itself.
     */
    @OnClick(R.id.btn_try_again)
    public void finish(View view) {
        finish();
    }

}
