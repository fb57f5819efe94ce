/*
 * Main Recents list: it injects its members, then leaves all behavior to HistoryMainFragment's
 * onCreate.
 */
package br.com.fennobex.looke.history.recents

import android.os.Bundle
import br.com.fennobex.looke.history.HistoryMainFragment
import dagger.android.support.AndroidSupportInjection

class RecentsMainFragment : HistoryMainFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
