/*
 * Hosts the menu in a child MenuFragment and routes its choices: onItemSelected closes the drawer
 * and forwards the item to the host activity when it implements NavigationDrawerCallbacks. The
 * drawer itself is wired only when the host calls setUp after this fragment is attached, so
 * isDrawerOpen and closeDrawer check for a null DrawerLayout and do nothing before that. On
 * creation, a logged-in user's device token goes through DeviceTokenUtils.
 */
package br.com.fennobex.univer.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import br.com.fennobex.looke.helpers.DeviceTokenUtils;
import br.com.fennobex.looke.user.UserManager;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import org.universal.univer.R;

/**
 * Side drawer of the home screen. It holds the MenuFragment, opens and closes with the toolbar's
 * drawer toggle, closes when a menu entry is chosen and passes the choice to the host. For a
 * logged user it also re-sends the stored push token when the last registration was not
 * confirmed.
 */
public class NavigationDrawerFragment extends Fragment implements MenuFragment.Callbacks {

    /**
     * Implemented by the host activity to hear which menu entry was chosen.
     */
    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(MenuFragment.Items item);
    }

    /**
     * Filled in onAttach, before onCreate uses it.
     */
    @Inject
    DeviceTokenUtils mDeviceTokenUtils;

    private DrawerLayout mDrawerLayout;
    private View mFragmentContainerView;
    private ActionBarDrawerToggle mDrawerToggle;
    private NavigationDrawerCallbacks mCallbacks;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, as dagger.android expects for fragments.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // A host that does not implement the interface simply gets no selection callbacks.
        if (context instanceof NavigationDrawerCallbacks) {
            mCallbacks = (NavigationDrawerCallbacks) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserManager.getInstance().isLoggedIn()) {
            // Passing the application context means no activity reference is handed to the token
            // code.
            mDeviceTokenUtils.updateDeviceToken(getContext().getApplicationContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        // After recreation the child fragment manager has restored the menu; it is reused.
        MenuFragment menuFragment = (MenuFragment) getChildFragmentManager().findFragmentById(R.id.menu_container);
        if (menuFragment == null) {
            menuFragment = new MenuFragment();
            getChildFragmentManager().beginTransaction().add(R.id.menu_container, menuFragment).commit();
        }
        // Set on every onCreateView, so a restored menu is wired back to this fragment as well.
        menuFragment.setCallbacks(this);
        return view;
    }

    /**
     * Connects the drawer to the activity's layout and toolbar. fragmentId is the drawer panel
     * that holds this fragment.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // Looked up from the activity, so isDrawerOpen asks about this exact panel.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // syncState makes the toggle icon match whether the drawer is currently open.
        mDrawerToggle.syncState();
    }

    public boolean isDrawerOpen() {
        // Returns false before setUp has run.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    public void closeDrawer() {
        if (mDrawerLayout != null) {
            // Closes whichever drawer sits at the start edge.
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onItemSelected(MenuFragment.Items item) {
        // Closing first means the drawer is already shutting when the host reacts to the choice.
        closeDrawer();
        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerItemSelected(item);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle exists only after setUp, hence the null check.
        if (mDrawerToggle != null) {
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment keeps no reference to its old activity and reports
        // nothing to it.
        mCallbacks = null;
    }
}
