/*
 * Models a screen's state as loaded data, a failure carrying its throwable, or loading.
 */
package com.fennobex.detailview.presenter

sealed class ViewState<out T> {
    data class Success<out T>(val data: T) : ViewState<T>()
    data class Failed(val throwable: Throwable) : ViewState<Nothing>()
    object Loading : ViewState<Nothing>()
}
