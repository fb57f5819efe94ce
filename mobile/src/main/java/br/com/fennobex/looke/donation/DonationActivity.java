/*
 * Hosts the donation screen: it sets up the toolbar and a full-screen loading overlay, then adds a
 * DonationFragment built around the presenter from getPresenter. The fragment drives the overlay
 * through showLoadingIndicator. The flag that call sets makes the back key and the toolbar up
 * button do nothing while a request is in progress.
 */
package br.com.fennobex.looke.donation;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.fennobex.looke.R;

public class DonationActivity extends AppCompatActivity{
    private Toolbar mToolbar;
    private View mLoadingView;
    /**
     * Kept in step with the overlay's visibility; while true, onBackPressed ignores the press.
     */
    private boolean mNowLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation);

        mToolbar = findViewById(org.universal.univer.R.id.main_toolbar);
        mLoadingView = findViewById(R.id.fl_loading_indicator);
        // Swallow touches so the content underneath can't be used while loading
        mLoadingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        setupToolbar();
        loadFragment();
    }

    protected void loadFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment manager restores fragments when the activity is recreated, so a new one is
        // added only when none with this tag exists; otherwise a second copy would be stacked in
        // the container.
        Fragment fragment =  fragmentManager.findFragmentByTag(DonationFragment.TAG);

        if(fragment == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.fl_container, DonationFragment.newInstance(getPresenter()), DonationFragment.TAG)
                    .commit();
        }
    }

    /**
     * Returns a new presenter on each call; a subclass can override this to supply another
     * implementation.
     */
    protected DonationContract.DonationPresenter getPresenter() {
        return new DonationPresenter();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.title_payment_info);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Up goes through onBackPressed, so the same loading check blocks it.
                onBackPressed();
                return true;

            default: return super.onOptionsItemSelected(item);
        }
    }

    public void showLoadingIndicator(boolean nowLoading){
        mNowLoading = nowLoading;
        // True shows the overlay and false removes it from layout with GONE.
        mLoadingView.setVisibility(nowLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        if(!mNowLoading) {
            super.onBackPressed();
        }
    }
}
