package com.fennobex.detailview.presenter

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/**
 * Wraps the upstream value in [ViewState.Success] and turns an error into [ViewState.Failed].
 */
class StateMachineSingle<T> : SingleTransformer<T, ViewState<T>> {
    /**
     * An upstream error reaches the subscriber as a Failed value, not as an error signal.
     */
    override fun apply(upstream: Single<T>): SingleSource<ViewState<T>> {
        return upstream
            .map<ViewState<T>> { ViewState.Success(it) }
            .onErrorReturn { ViewState.Failed(it) }
            .doOnSubscribe { ViewState.Loading }
    }
}
