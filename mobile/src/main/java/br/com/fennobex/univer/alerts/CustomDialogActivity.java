/*
 * Shows the activity_custom_dialog layout, which has an underlined site link and a confirm button.
 * Tapping the link passes a fixed address to openWebPage, which asks the system for an app that
 * can view it. Tapping confirm closes the screen.
 */
package br.com.fennobex.univer.alerts;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import br.com.fennobex.looke.databinding.ActivityCustomDialogBinding;

import org.universal.univer.R;

public class CustomDialogActivity extends AppCompatActivity {

    private ActivityCustomDialogBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_custom_dialog);

        // OR-ing in UNDERLINE_TEXT_FLAG adds the underline and keeps every paint flag the view
        // already had, such as anti-aliasing.
        mBinding.siteTextView.setPaintFlags(mBinding.siteTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mBinding.siteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage("http://www.media-portal.example");
            }
        });

        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish ends only this activity, so the user returns to whatever screen started
                // it.
                finish();
            }
        });
    }

    public void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // resolveActivity returns null when no installed app handles ACTION_VIEW for this URI.
        // Calling startActivity anyway would throw ActivityNotFoundException, so in that case the
        // tap silently does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
