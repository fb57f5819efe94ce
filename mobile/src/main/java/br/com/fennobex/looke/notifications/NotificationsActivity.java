/*
 * Hosts the notifications screen. It inflates a layout with no title bar and wires the close
 * button to back navigation. It then reuses or adds a NotificationsFragment in the content frame
 * and builds a NotificationsPresenter around that fragment; the presenter's constructor registers
 * itself with the view.
 */
package br.com.fennobex.looke.notifications;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.utils.ActivityUtils;

public class NotificationsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before setContentView, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_notifications);
        findViewById(R.id.closeButton).setOnClickListener((view)->{onBackPressed();
        });

            // Create the fragment
            NotificationsFragment notificationsFragment =
                    (NotificationsFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.contentFrame);

            // When the activity is recreated, the fragment manager restores the existing fragment,
            // so a new one is added only on first creation.
            if (notificationsFragment == null) {
                notificationsFragment = NotificationsFragment.newInstance(this);
                ActivityUtils.addFragmentToActivity(
                        getSupportFragmentManager(), notificationsFragment, R.id.contentFrame);
            }

            // Create the presenter
            new NotificationsPresenter(notificationsFragment);
    }
}
