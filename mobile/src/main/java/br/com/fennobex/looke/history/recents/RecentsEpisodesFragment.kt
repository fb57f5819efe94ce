/*
 * Episode list for the Recents screen, with injection done before the base fragment's onCreate
 * runs. newInstance puts the media id in the arguments under "extra-media-id", and the system
 * keeps these arguments when it recreates the fragment.
 */
package br.com.fennobex.looke.history.recents

import android.os.Bundle
import br.com.fennobex.looke.history.HistoryEpisodeFragment
import dagger.android.support.AndroidSupportInjection

class RecentsEpisodesFragment: HistoryEpisodeFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object {

        fun newInstance(mediaId: Int): RecentsEpisodesFragment {
            val args = Bundle()
            args.putInt("extra-media-id", mediaId)
            val fragment = RecentsEpisodesFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
