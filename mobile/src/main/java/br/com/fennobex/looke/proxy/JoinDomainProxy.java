/*
 * Joins a user's device to a domain in two steps. It first asks the application for the device's
 * individualization id, then hands that id, the user id, the callbacks and the application to the
 * DomainManager it holds. If the id cannot be obtained, the callbacks receive an error string
 * resource instead of reaching DomainManager.
 */
package br.com.fennobex.looke.proxy;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import br.com.fennobex.framework.video.business.domain.DomainManager;
import br.com.fennobex.framework.video.individualizer.OnDeviceIndividualizedListener;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.R;

public class JoinDomainProxy  {

    private DomainManager mDomainManager;

    public JoinDomainProxy(@NonNull DomainManager domainManager) {

        this.mDomainManager = domainManager;
    }

    /**
     * Uses the shared DomainManager instance; the other constructor lets a caller supply its own.
     */
    public JoinDomainProxy() {

        mDomainManager = DomainManager.getInstance();
    }


    public void joinDomain(@NonNull Application application, int userId, @Nullable DomainManager.JoinCallbacks callbacks) {

        // The cast requires the given Application to be a LookeApplication. A ClassCastException,
        // or any other exception thrown while starting the fetch, is only printed, and the
        // callbacks are then never called.
        try {
            ((LookeApplication) application).fetchIndividualizationIdAsync(new OnDeviceIndividualizedListener() {
                @Override
                public void onDeviceIndividualized(String s) {

                    mDomainManager.joinDomain(callbacks, s, userId, application);
                }

                @Override
                public void onDeviceIndividualizationError(Throwable throwable) {

                    // This runs on the fetch's own thread, so the callbacks hear of it on the
                    // main thread.
                    if (callbacks != null) {
                        // Nothing is posted when callbacks is null, so a failure then goes
                        // unreported.
                        new Handler(Looper.getMainLooper()).post(() ->
                                callbacks.onJoinDomainError(R.string.error_individualizing_device));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
