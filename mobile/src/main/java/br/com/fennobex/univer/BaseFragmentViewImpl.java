/*
 * Gives MVP view fragments a shared base: it keeps the presenter passed to setPresenter, handles
 * BaseView's orientation and device queries through the hosting activity, and forces portrait on
 * phones at every resume. It also carries its own activity reference across state saving by
 * parking it in the DataHolder singleton. The key is written to the saved Bundle and read back in
 * onCreate.
 */
package br.com.fennobex.univer;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;

import br.com.fennobex.framework.video.individualizer.DeviceNotIndividualizedException;
import br.com.fennobex.looke.DataHolder;
import br.com.fennobex.looke.LookeApplication;

import org.universal.univer.R;

public abstract class BaseFragmentViewImpl<P extends BasePresenter> extends Fragment implements BaseView<P> {
    private static final String DATA_HOLDER_ACTIVITY_ID = "data_holder_activity_id";
    protected P mPresenter;
    /**
     * Set by setActivity or restored in onCreate; it is separate from getActivity(), which the
     * orientation methods use.
     */
    protected Activity mActivity;

    protected void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isTablet() {
        return getResources().getBoolean(R.bool.isTablet);
    }

    @Override
    public void unlockRotation() {
        // Each orientation call does nothing while the fragment has no activity.
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void lockRotation() {
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }
    }

    @Override
    public void lockInPortrait() {
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public String getDeviceId() throws DeviceNotIndividualizedException {
        // Unlike the orientation methods, this assumes an attached activity whose application
        // context is a LookeApplication.
        return ((LookeApplication) getActivity().getApplicationContext()).getDeviceId_2();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isTablet()) {
            lockInPortrait();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Restore activity from the DataHolder
        if (savedInstanceState != null) {
            String key = savedInstanceState.getString(DATA_HOLDER_ACTIVITY_ID);
            // If no key was saved or DataHolder rejects it, mActivity keeps its current value.
            if (DataHolder.getInstance().hasValidInstance(key)) {
                mActivity = (Activity) DataHolder.getInstance().get(key);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mActivity != null) {
            // Save activity in DataHolder, keyed by its hash code
            DataHolder.getInstance().put(String.valueOf(mActivity.hashCode()), mActivity);
            outState.putString(DATA_HOLDER_ACTIVITY_ID, String.valueOf(mActivity.hashCode()));
        }
        super.onSaveInstanceState(outState);
    }
}
