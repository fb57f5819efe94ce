/*
 * Tracks device connectivity through one process-wide instance created by init. A receiver
 * registered at construction recomputes isConnected on every connectivity broadcast, and
 * isConnected(Context) recomputes it on demand. Separately, setupNetworkMonitor starts a thread
 * that pings in a loop and posts to the listener on the main thread only when reachability flips.
 * stopNetworkMonitor ends that loop.
 */
package br.com.fennobex.base.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import br.com.fennobex.base.DebugLog;
import br.com.fennobex.base.network.listeners.OnConnectivityListener;

import java.io.IOException;

public class NetworkMonitor {

    /**
     * Built from the package name in the constructor, so it stays null until init has run.
     */
    public static String ACTION_NETWORK_MONITOR;
    public static final String HAS_CONNECTIVITY = "has_connectivity";
    private boolean isConnected;

    private static NetworkMonitor instance;
    private static Thread mMonitorThread;
    /**
     * Shared by the ping loop and stopNetworkMonitor; clearing it ends the loop after its current
     * pass.
     */
    private static boolean monitorIsRunning;

    /**
     * Last ping outcome. It starts false, so a first successful ping reports established, while a
     * first failed ping reports nothing.
     */
    private static boolean hasInternetConnection;

    private NetworkMonitor(Context context) {
        ACTION_NETWORK_MONITOR = context.getPackageName() + ".ACTION_NETWORK_MONITOR";

        setReceivers(context);
    }

    /**
     * Only the first call builds the instance and registers its receiver; later calls, with any
     * context, do nothing.
     */
    public static void init(Context applicationContext) {
        if (instance == null) {
            instance = new NetworkMonitor(applicationContext);
        }
    }

    /**
     * Returns null, after logging an error, when init has not been called.
     */
    public static NetworkMonitor getInstance() {
        if (instance == null) {
            DebugLog.e(NetworkMonitor.class.getSimpleName() + " not initialized.");
        }

        return instance;
    }

    private void setReceivers(Context context) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        NetworkReceiver networkReceiver = new NetworkReceiver();
        context.registerReceiver(networkReceiver, filter);
    }

    public boolean isConnected(Context context) {
        checkConnection(context);

        return isConnected;
    }

    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkConnection(context);
        }
    }

    private void checkConnection(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        boolean wifiResult = false;
        boolean mobileResult = false;
        boolean ethernetResult = false;

        if (networkInfo != null && networkInfo.isConnected()) {
            // Ethernet is only recognised from HONEYCOMB_MR2 on; a connected network of any type
            // other than Wi-Fi, mobile or Ethernet leaves isConnected false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 && networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                ethernetResult = true;
            }
            wifiResult = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            mobileResult = networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        }

        isConnected = wifiResult || mobileResult || ethernetResult;
    }

    private static final int MILLIS_1000 = 1000;

    public void setupNetworkMonitor(final int delayMs, final OnConnectivityListener listener) {
        // Delays under one second are rejected silently and no thread starts: 500 returns here,
        // while 1000 runs.
        if (delayMs < MILLIS_1000) return;

        monitorIsRunning = true;

        mMonitorThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Runtime runtime = Runtime.getRuntime();

                while (monitorIsRunning) {
                    try {
                        // waitFor blocks until ping exits; an exit code of 0 counts as reachable,
                        // and any other code counts as unreachable.
                        Process proccess = runtime.exec("/system/bin/ping -c 1 -s 1 8.8.8.8");
                        int mPingResult = proccess.waitFor();
                        Thread.sleep(delayMs);
                        if (!hasInternetConnection && mPingResult == 0) {
                            hasInternetConnection = true;

                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onInternetConnectionEstablished();
                                }
                            });
                        } else if (hasInternetConnection && mPingResult != 0) {
                            hasInternetConnection = false;

                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onInternetConnectionLost();
                                }
                            });
                        }
                    } catch (IOException | InterruptedException e) {
                        // An interrupt from stopNetworkMonitor lands here; the loop then sees
                        // monitorIsRunning false and exits.
                        e.printStackTrace();
                    }
                }
            }
        });

        mMonitorThread.start();
    }

    public void stopNetworkMonitor() {
        monitorIsRunning = false;

        if (mMonitorThread != null) {
            // Interrupting cuts short the sleep or the wait for ping, so the thread ends without
            // waiting out a full delay.
            mMonitorThread.interrupt();
        }

        mMonitorThread = null;
    }

}
