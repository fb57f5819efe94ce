/*
 * Turns the callback-based InsertGiftCodeManager into an RxJava Single that redeems a gift code
 * for the current user. The Single runs on the IO scheduler and delivers on the main thread. Each
 * outcome is published through LiveData that the activity observes. Only one request is tracked at
 * a time: a new call disposes the previous one, and clearing the view model disposes whatever is
 * pending.
 */
package br.com.fennobex.univer.history.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import br.com.fennobex.base.utils.StringUtils
import br.com.fennobex.framework.video.purchase.InsertGiftCodeManager
import br.com.fennobex.framework.video.purchase.InsertGiftCodeRequest
import br.com.fennobex.looke.user.UserManager
import com.fennobex.player_module.common.util.DeviceIndividualizer
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.universal.univer.R

class CustomMyVideosViewModel constructor(
    private val insertGiftCodeManager: InsertGiftCodeManager,
    private val deviceIndividualizer: DeviceIndividualizer,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Handle to the latest request, replaced on every call and disposed in onCleared.
     */
    private var purchaseDisposable: Disposable? = null

    /**
     * postValue is used for all three streams so they may be updated from any thread.
     */
    val loadingData = MutableLiveData<Boolean>()
    val resultData = MutableLiveData<String>()
    val errorData = MutableLiveData<Throwable>()

    fun performGiftCodePurchase(giftCode: String) {
        // Cancelling the old request keeps stale results away from the observers; its doOnDispose
        // posts loading false.
        purchaseDisposable?.dispose()

        purchaseDisposable = Single
            .create<String> { doPurchaseRequest(giftCode, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                loadingData.postValue(false)
            }
            .doOnSubscribe {
                // Stored here as well so the request can be cancelled even before subscribe()
                // returns its disposable.
                purchaseDisposable = it
                loadingData.postValue(true)
            }
            .subscribe({
                loadingData.postValue(false)
                resultData.postValue(it)
            }, {
                loadingData.postValue(false)
                errorData.postValue(it)
            })
    }

    private fun doPurchaseRequest(giftCode: String, emitter: SingleEmitter<String>) {
        // A null or empty code fails at once with the inform_gift string instead of reaching the
        // manager.
        if (StringUtils.isNullOrEmpty(giftCode)) {
            emitter.onError(Throwable(getApplication<Application>().getString(R.string.inform_gift)))
        } else {
            val insertGiftCodeRequest = InsertGiftCodeRequest().apply {
                this.giftCode = giftCode
                this.userId = UserManager.getInstance().userId
            }

            insertGiftCodeManager.fetchRequest(
                insertGiftCodeRequest,
                object : InsertGiftCodeManager.Callbacks {
                    // Denials given as a resource id are resolved through the application context.
                    override fun onCodeDenied(errorMesssageId: Int) {
                        emitter.onError(
                            Throwable(
                                getApplication<Application>().getString(
                                    errorMesssageId
                                )
                            )
                        )
                    }

                    override fun onCodeApproved(responseMessage: String?) {
                        // A null approval message emits nothing, so the Single stays pending and
                        // loading stays true until it is disposed.
                        responseMessage?.also {
                            emitter.onSuccess(it)
                        }
                    }

                    override fun onCodeDenied(errorMessage: String?) {
                        // The message may be null here, in which case the activity shows its
                        // generic server error.
                        emitter.onError(Throwable(errorMessage))
                    }
                }
            )
        }
    }

    override fun onCleared() {
        purchaseDisposable?.dispose()
        super.onCleared()
    }
}
