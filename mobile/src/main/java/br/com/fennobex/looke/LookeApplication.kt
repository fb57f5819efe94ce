/*
 * Sets up the app process on create: it starts the user subscription update task, requests a
 * Firebase Remote Config fetch, starts Koin with the domain, data and detail presentation modules,
 * then builds the Dagger component and injects this instance. One Google Analytics tracker is
 * created lazily and reused, and the subscription task is destroyed on termination.
 */
package br.com.fennobex.looke

import android.content.Context
import br.com.fennobex.looke.di.DaggerLookeAppComponent
import br.com.fennobex.looke.di.LookeAppComponent
import br.com.fennobex.looke.user.UpdateUserSubscriptionTask
import com.fennobex.data.di.dataModules
import com.fennobex.detailview.di.detailPresentationModule
import com.fennobex.domain.module.domainModule
import com.fennobex.player_module.App
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

open class LookeApplication : MainLookeApplication() {

    val paymentDialogTag = "Payment"
    private var mGoogleTracker: Tracker? = null

    private val mUpdateUserSubscriptionTasker = UpdateUserSubscriptionTask()

    override fun onCreate() {
        super.onCreate()

        mUpdateUserSubscriptionTasker.update()

        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // The fetch runs in the background, and fetched values are activated only on success; a
        // failure just logs, so the previously active config stays in effect.
        remoteConfig.fetch(43200) // 12 hours
                .addOnSuccessListener {
                    Timber.d("Remote Config Fetched")
                    FirebaseRemoteConfig.getInstance().activateFetched()
                }
                .addOnFailureListener { e ->
                    e.printStackTrace()
                    Timber.d("Remote config failure")
                }

        startKoin {
            androidContext(this@LookeApplication)
            modules(
                    domainModule +
                            dataModules +
                            listOf(detailPresentationModule)
            )
        }

        val builder: LookeAppComponent.Builder = DaggerLookeAppComponent.builder()
        val app: App = this
        builder.application(app)
                .build()
                .inject(app)
    }

    /**
     * Synchronized so that concurrent first calls create just one tracker; the field is assigned
     * under the same lock, which the non-null assertion below relies on.
     */
    @Synchronized
    override fun getGoogleTracker(): Tracker {
        if (mGoogleTracker == null) {
            mGoogleTracker = GoogleAnalytics.getInstance(this)
                    .newTracker(R.xml.global_tracker)
        }

        return mGoogleTracker!!
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onTerminate() {
        mUpdateUserSubscriptionTasker.destroy()
        super.onTerminate()
    }
}
