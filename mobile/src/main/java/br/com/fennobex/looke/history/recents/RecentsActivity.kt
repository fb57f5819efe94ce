/*
 * Hosts the Recents history screens in R.id.container on top of HistoryActivity, following the
 * same flow as My Videos with its own tags. On creation an existing "recents-episode" fragment is
 * put back under the same tag. Otherwise RecentsMainFragment is shown as "recents-main".
 * loadEpisodesFragment replaces the container with the episode list for one media id, slides it in
 * from the right, and records a back stack entry so Back restores the prior fragment.
 */
package br.com.fennobex.looke.history.recents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.fennobex.looke.R
import br.com.fennobex.looke.history.HistoryActivity
import dagger.android.AndroidInjection

class RecentsActivity: HistoryActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val transaction = supportFragmentManager.beginTransaction()

        val savedFragment = supportFragmentManager.findFragmentByTag("recents-episode")
        if (savedFragment != null) {
            transaction.replace(R.id.container, savedFragment, "recents-episode").addToBackStack(null)
        } else {
            transaction.replace(R.id.container, RecentsMainFragment(), "recents-main")
            transaction.commit()
        }
    }

    override fun loadEpisodesFragment(mediaId: Int) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
            .replace(R.id.container, RecentsEpisodesFragment.newInstance(mediaId), "recents-episode")
            .addToBackStack(null)
            .commit()
    }

    companion object {

        @JvmStatic
        fun start(context: Context): Intent {
            return Intent(context, RecentsActivity::class.java)
        }
    }
}
