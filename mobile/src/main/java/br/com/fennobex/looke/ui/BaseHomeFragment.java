/*
 * Abstract fragment base implementing IHomeFragment; it shares player result code 1 with
 * AbstractBaseActivity and only delegates configuration changes.
 */
package br.com.fennobex.looke.ui;

import android.content.res.Configuration;

import androidx.fragment.app.Fragment;

public abstract class BaseHomeFragment extends Fragment implements IHomeFragment{

    public static final int PLAYER_RESULT_CODE = 1;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
 }
