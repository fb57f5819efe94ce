/*
 * Builds CustomMyVideosViewModel from injected dependencies whatever modelClass is requested. The
 * unchecked cast holds only when the caller asks for that class, as the activity does.
 */
package br.com.fennobex.univer.history.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.fennobex.framework.video.purchase.InsertGiftCodeManager
import com.fennobex.player_module.common.util.DeviceIndividualizer

class CustomMyVideosViewModelFactory constructor(
    private val insertGiftCodeManager: InsertGiftCodeManager,
    private val deviceIndividualizer: DeviceIndividualizer,
    private val application: Application
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CustomMyVideosViewModel(insertGiftCodeManager, deviceIndividualizer, application) as T
    }
}
