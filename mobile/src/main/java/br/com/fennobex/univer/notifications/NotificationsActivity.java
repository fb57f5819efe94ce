/*
 * Screen that hosts the notifications fragment and wires a new presenter to it each time the
 * activity is created. dismissActivity behaves like the back button.
 */
package br.com.fennobex.univer.notifications;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import br.com.fennobex.univer.util.ActivityUtils;

import org.universal.univer.R;

public class NotificationsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_notifications);

        // Set up notifications fragment.
            // An existing fragment in the frame is reused, and a new one is added only if the
            // frame is empty.
            NotificationsFragment notificationsFragment = (NotificationsFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
            if (notificationsFragment == null) {
                notificationsFragment = NotificationsFragment.newInstance(this);
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), notificationsFragment, R.id.contentFrame);
            }
            // The presenter registers itself with the fragment in its constructor, so no reference
            // to it needs to be kept here.
            new NotificationsPresenter(notificationsFragment);

    }

    public void dismissActivity(View v) {
        this.onBackPressed();
    }
}
