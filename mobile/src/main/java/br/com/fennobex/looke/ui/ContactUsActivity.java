/*
 * Shows the activity_contact_us layout and does nothing else. The screen's content and any actions
 * come entirely from that layout, since the activity adds no code of its own.
 */
package br.com.fennobex.looke.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import br.com.fennobex.looke.R;

/**
 * Contact screen opened from the account page: it shows how to reach the support team.
 */
public class ContactUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_us);
    }
}
