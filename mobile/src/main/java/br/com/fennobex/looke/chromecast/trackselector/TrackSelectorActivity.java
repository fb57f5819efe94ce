package br.com.fennobex.looke.chromecast.trackselector;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.chromecast.view.ChromeCastBaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public class TrackSelectorActivity extends ChromeCastBaseActivity {

    public static final String TAG = TrackSelectorActivity.class.getSimpleName();
    @BindView(R.id.vp_selectors)
    ViewPager mSelectorViewPager;
    @BindView(R.id.tb_sliding)
    TabLayout mSlidingTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chromecast_track_selector);
        // Binding needs the content view already set, so this must follow setContentView.
        ButterKnife.bind(this);

        // Attach the page adapter over the view pager
        TrackSelectorAdapter pageAdapter = new TrackSelectorAdapter(getSupportFragmentManager(), getSelectorList());
        // The tabs are set up after the adapter so they take their titles from getPageTitle.
        mSelectorViewPager.setAdapter(pageAdapter);

        // Bind the tab view
        mSlidingTabLayout.setupWithViewPager(mSelectorViewPager);
    }

    /**
     * Build the array of the tabs for the activity handle
     *
     * @return map of track type to tab title
     */
    private HashMap<Integer, String> getSelectorList() {
        // Keys are the track types handed to each tab's fragment, and values are tab titles. Tab
        // order follows the HashMap's iteration order.
        HashMap<Integer, String> newMap = new HashMap<>();

        newMap.put(1, getString(R.string.subtitle));
        newMap.put(2, getString(R.string.audio));

        return newMap;
    }
}
