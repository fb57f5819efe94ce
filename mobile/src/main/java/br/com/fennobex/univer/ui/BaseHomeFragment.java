package br.com.fennobex.univer.ui;

import android.content.res.Configuration;

import androidx.fragment.app.Fragment;

import br.com.fennobex.looke.ui.IHomeFragment;

/**
 * Base for home-screen fragments, defining the player result code they share. The
 * configuration-change override only passes the call to Fragment.
 */
public abstract class BaseHomeFragment extends Fragment implements IHomeFragment {

    public static final int PLAYER_RESULT_CODE = 1;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
