/*
 * Runs on an IntentService worker thread to join the device to a domain for a user id taken from
 * the intent. Dagger injects the device individualizer in onCreate, and onHandleIntent passes its
 * result, the user id and the application context to DomainManager. Success and error are only
 * logged.
 */
package br.com.fennobex.looke.services;

import android.app.IntentService;
import android.content.Intent;

import br.com.fennobex.framework.video.business.domain.DomainManager;

import com.fennobex.player_module.common.util.DeviceIndividualizer;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import timber.log.Timber;

public class JoinDomainService extends IntentService {

    public static final String EXTRA_USER_ID = "extra-user-id";
    private static final String TAG = JoinDomainService.class.getSimpleName();

    @Inject
    DeviceIndividualizer mDeviceIndividualizer;

    @Override
    public void onCreate() {
        // Injection must happen before any intent is handled, because onHandleIntent dereferences
        // mDeviceIndividualizer.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    public JoinDomainService(){
        super(JoinDomainService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents without extras are ignored entirely, so no join is attempted.
        if(intent.getExtras() != null){
            // If extras exist but lack the user-id key, the id defaults to 0 and the join still
            // runs with it.
            int userId = intent.getIntExtra(JoinDomainService.EXTRA_USER_ID, 0);
            DomainManager.getInstance().joinDomain(new DomainManager.JoinCallbacks() {
                @Override
                public void onJoinDomainSuccess() {
                    Timber.d("JoinDomain Sucess");
                }

                @Override
                public void onJoinDomainError(int i) {
                    Timber.d("JoinDomain Error");
                }
            }, mDeviceIndividualizer.individualizer(), userId, getApplicationContext());
        }
    }
}
