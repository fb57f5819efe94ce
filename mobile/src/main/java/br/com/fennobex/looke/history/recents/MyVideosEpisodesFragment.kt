/*
 * Episode list for the My Videos screen, with injection done before the base fragment's onCreate
 * runs. newInstance stores the media id in the arguments under "extra-media-id", and the system
 * keeps these arguments when it recreates the fragment.
 */
package br.com.fennobex.looke.history.recents

import android.os.Bundle
import br.com.fennobex.looke.history.HistoryEpisodeFragment
import dagger.android.support.AndroidSupportInjection

class MyVideosEpisodesFragment: HistoryEpisodeFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object {

        fun newInstance(mediaId: Int): MyVideosEpisodesFragment {
            val args = Bundle()
            args.putInt("extra-media-id", mediaId)
            val fragment = MyVideosEpisodesFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
