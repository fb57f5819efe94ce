/*
 * Lets ViewModelProvider build a HistoryViewModel that uses this factory's repository.
 */
package br.com.fennobex.looke.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates HistoryViewModels over the given repository (my videos or recents).
 */
class HistoryViewModelFactory(private val repository: HistoryRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches HistoryViewModel or any supertype of it; any other class throws.
        if (modelClass.isAssignableFrom(HistoryViewModel::class.java)) {
            return HistoryViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
