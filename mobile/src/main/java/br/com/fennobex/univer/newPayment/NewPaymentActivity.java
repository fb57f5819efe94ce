/*
 * Builds the payment screen: injects dependencies, sets the layout and action bar, makes sure a
 * NewPaymentFragment sits in contentFrame, then wires a fresh NewPaymentPresenter to it with the
 * injected DeviceIndividualizer. The fragment survives recreation through the fragment manager but
 * the presenter does not, so a new one is made on every onCreate. Up navigation goes through
 * onBackPressed, so it behaves like the back key.
 */
package br.com.fennobex.univer.newPayment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import br.com.fennobex.univer.util.ActivityUtils;

import com.fennobex.player_module.common.util.DeviceIndividualizer;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.universal.univer.R;

/**
 * Checkout screen for the shopping cart that the caller left in DataHolder under "SHOPPING_CART"
 * (rent or buy from the details screen, a subscription from the plans screen). It hosts
 * NewPaymentFragment with its presenter; the fragment sets the result (1010 approved) and
 * finishes, and an approved or pending subscription restarts the app from the splash screen.
 */
public class NewPaymentActivity extends AppCompatActivity {

    @Inject
    DeviceIndividualizer mDeviceIndividualizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so the individualizer is set before the presenter below
        // is built.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_payment);

        // getSupportActionBar is null when the theme has no action bar; the title and the up arrow
        // are then skipped.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_payment_info);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // After recreation the fragment manager has restored the fragment; it is reused.
        NewPaymentFragment fragment = (NewPaymentFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = NewPaymentFragment.newInstance(this);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }

        // The presenter attaches itself to the fragment through setPresenter.
        new NewPaymentPresenter(fragment, mDeviceIndividualizer);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up event as handled.
        onBackPressed();
        return true;
    }
}
