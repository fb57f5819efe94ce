package br.com.fennobex.looke.chromecast.trackselector;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;

/**
 * Adapter to handler the fragment under TrackSelectorActivity
 */
class TrackSelectorAdapter extends FragmentStatePagerAdapter {

    private final HashMap<Integer, String> mSelectors;
    /**
     * Create the adapter to populate all selector fragments
     * @param fm {@link FragmentManager}
     * @param selectors {@link HashMap}
     */
    TrackSelectorAdapter(FragmentManager fm, HashMap<Integer, String> selectors) {
        super(fm);
        this.mSelectors = selectors;
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes the key set's iteration order. getPageTitle uses the same order, so
        // titles and fragments line up while the map is unchanged.
        return TrackSelectorFragment.newInstance((Integer) mSelectors.keySet().toArray()[position]);
    }

    @Override
    public int getCount() {
        // A null map gives zero pages.
        return mSelectors != null ? mSelectors.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int key = (Integer) mSelectors.keySet().toArray()[position];
        return mSelectors.get(key);
    }
}
