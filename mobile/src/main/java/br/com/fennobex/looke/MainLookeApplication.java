package br.com.fennobex.looke;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import br.com.fennobex.base.network.NetworkMonitor;
import br.com.fennobex.framework.video.business.VideoFramework;
import br.com.fennobex.framework.video.individualizer.DeviceNotIndividualizedException;
import br.com.fennobex.framework.video.individualizer.OnDeviceIndividualizedListener;

import com.fennobex.player_module.App;
import com.fennobex.player_module.common.util.DeviceIndividualizerImpl;
import com.google.android.gms.analytics.Tracker;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Application base of the looke apps: the single instance, the app's texts by string resource id,
 * the device id the backend knows this device by, and the analytics tracker.
 */
public abstract class MainLookeApplication extends App {

    /**
     * Every string resource of the app, by its id; filled in onCreate.
     */
    public static HashMap<Integer, String> StringsDictionary = new HashMap<>();

    private static MainLookeApplication sInstance;

    public static MainLookeApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        sInstance = this;
        VideoFramework.init(this);
        NetworkMonitor.init(this);
        loadStringsDictionary();
        super.onCreate();
    }

    private void loadStringsDictionary() {
        for (Field field : R.string.class.getFields()) {
            try {
                int id = field.getInt(null);
                StringsDictionary.put(id, getString(id));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The same id the player module's DeviceIndividualizer gives, which the license and the
     * backend requests carry.
     */
    public String getDeviceId_2() throws DeviceNotIndividualizedException {
        String deviceId = new DeviceIndividualizerImpl(
                (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE),
                getContentResolver(),
                PreferenceManager.getDefaultSharedPreferences(this)).individualizer();
        if (TextUtils.isEmpty(deviceId)) {
            throw new DeviceNotIndividualizedException(getString(R.string.error_individualizing_device));
        }
        return deviceId;
    }

    /**
     * The listener is called on a background thread.
     */
    public void fetchIndividualizationIdAsync(OnDeviceIndividualizedListener listener) {
        new Thread(() -> {
            try {
                listener.onDeviceIndividualized(getDeviceId_2());
            } catch (DeviceNotIndividualizedException e) {
                listener.onDeviceIndividualizationError(e);
            }
        }).start();
    }

    public abstract Tracker getGoogleTracker();
}
