/*
 * Refreshes the current user's subscription data in the background and saves the result to the
 * local user cache. The call runs on the IO scheduler and fetches the subscription for the user's
 * id. It copies the plan id, the subscription info list and the register-not-completed flag into
 * the user, then saves the user. destroy() cancels any pending refresh.
 */
package br.com.fennobex.looke.user

import android.content.Context
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionManager
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionRequest
import br.com.fennobex.looke.MainLookeApplication
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class UpdateUserSubscriptionTask {
    private val compositeDisposable = CompositeDisposable()

    fun update() {
        compositeDisposable.add(Single.create<Boolean> { emitter ->
            try {
                val user = UserManager.getInstance().user

                // fetchRequestSync blocks until the response arrives, which is why the whole
                // Single is subscribed on Schedulers.io().
                val response = GetUserSubscriptionManager()
                        .fetchRequestSync(GetUserSubscriptionRequest().apply {
                            setUserId(user.userId)
                        })

                user.planId = response.userSubscriptionResult?.user?.planId ?: 0
                user.subscriptionInfo = response.userSubscriptionResult?.subscriptionInfoList

                user.isRegisterNotCompleted = response.userSubscriptionResult?.user?.isRegisterNotCompleted ?: false
                UserLocalCache(MainLookeApplication.getInstance() as Context).saveUser(user)
                emitter.onSuccess(true)
            } catch (e: Exception) {
                // Any failure, such as a missing user, ends up in Timber.e below instead of
                // crashing.
                emitter.onError(e)
            }
        }
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { Timber.d("Subscription updated") },
                        { Timber.e(it) }
                ))
    }

    /**
     * After dispose, a CompositeDisposable disposes anything added to it right away, so calls to
     * update() after this have no effect.
     */
    fun destroy() {
        compositeDisposable.dispose()
    }

}
