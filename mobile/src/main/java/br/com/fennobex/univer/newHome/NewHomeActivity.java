/*
 * Hosts the new home screen. It reuses the NewHomeFragment already in fragmentContainer after a
 * recreation, otherwise it creates and adds one, then wires a new NewHomePresenter to it with a
 * fresh NewHomeContentProvider. The presenter binds itself to the fragment through setPresenter,
 * so the activity keeps no reference to it.
 */
package br.com.fennobex.univer.newHome;

import android.os.Bundle;
import android.support.annotation.Nullable;

import br.com.fennobex.looke.ui.AbstractBaseActivity;
import br.com.fennobex.univer.util.ActivityUtils;

import org.universal.univer.R;

public class NewHomeActivity extends AbstractBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        NewHomeFragment fragment = (NewHomeFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment == null) {
            fragment = NewHomeFragment.newInstance(this);
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.fragmentContainer);
        }

        // Runs on every onCreate, including recreation, so a reused fragment also receives a new
        // presenter and provider.
        new NewHomePresenter(
                fragment,
                new NewHomeContentProvider());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void holdScreen(boolean showProgress, String message) {}

    @Override
    protected void startLoginActivity() {}
}
