/*
 * Hosts the My Videos history screens in R.id.container on top of HistoryActivity. On creation it
 * looks for a fragment already tagged "myvideos-episode", as happens after the activity is
 * recreated, and puts it back under that tag. Otherwise it shows MyVideosMainFragment, tagged
 * "myvideos-main". loadEpisodesFragment swaps in the episode list for one media id, slides it in
 * from the right, and adds a back stack entry so Back returns to the previous fragment.
 */
package br.com.fennobex.looke.history.myvideos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.fennobex.looke.R
import br.com.fennobex.looke.history.HistoryActivity
import br.com.fennobex.looke.history.recents.MyVideosEpisodesFragment
import br.com.fennobex.looke.history.recents.MyVideosMainFragment
import dagger.android.AndroidInjection

class MyVideosActivity: HistoryActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val transaction = supportFragmentManager.beginTransaction()

        val savedFragment = supportFragmentManager.findFragmentByTag("myvideos-episode")
        if (savedFragment != null) {
            transaction.replace(R.id.container, savedFragment, "myvideos-episode").addToBackStack(null)
        } else {
            transaction.replace(R.id.container, MyVideosMainFragment(), "myvideos-main")
            transaction.commit()
        }
    }

    override fun loadEpisodesFragment(mediaId: Int) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
            .addToBackStack(null)
            .replace(R.id.container, MyVideosEpisodesFragment.newInstance(mediaId), "myvideos-episode")
            .commit()
    }

    companion object {

        @JvmStatic
        fun start(context: Context): Intent {
            return Intent(context, MyVideosActivity::class.java)
        }
    }
}
