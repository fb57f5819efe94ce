/*
 * Base history screen that subclasses complete by showing an episodes list for a media id. On
 * create it inflates the layout, gets the HistoryViewModel from the injected factory and sets up a
 * toolbar whose up arrow acts as back. EventBus handlers open episodes for items that have them
 * and turn episode download clicks into a download event for the parent media.
 */
package br.com.fennobex.looke.history

import android.app.ProgressDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import br.com.fennobex.looke.R
import br.com.fennobex.looke.history.adapter.events.OnHistoryEpisodeDownloadClick
import br.com.fennobex.looke.history.adapter.events.OnHistoryItemClick
import br.com.fennobex.looke.ui.AbstractBaseActivity
import br.com.fennobex.looke.ui.InternalViewLauncher
import com.fennobex.interactor.player.events.DoDownloadEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class HistoryActivity : AbstractBaseActivity() {

    @Inject
    lateinit var viewModelFactory: HistoryViewModelFactory

    @Inject
    lateinit var viewLauncher: InternalViewLauncher

    lateinit var viewModel: HistoryViewModel

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        // Requires viewModelFactory to be injected by the time this runs, since it is read right
        // after super.onCreate.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(HistoryViewModel::class.java)
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when {
            item != null && item.itemId == android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.historyToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDefaultDisplayHomeAsUpEnabled(true)
    }

    override fun holdScreen(hold: Boolean, message: String?) {
        // Shows an indeterminate dialog that the user cannot cancel, so it stays on screen until
        // holdScreen(false) is called.
        if (hold) progressDialog = ProgressDialog.show(this, null, message, true, false)
        else progressDialog?.dismiss()
    }

    override fun startLoginActivity() {
        viewLauncher.openLoginActivity(this, 554)
    }

    abstract fun loadEpisodesFragment(mediaId: Int)

    @Subscribe
    fun onListItemClicked(event: OnHistoryItemClick) {
        if (event.history.hasEpisodes()) loadEpisodesFragment(event.history.mediaId)
    }

    @Subscribe
    fun onListEpisodeDownloadClicked(event: OnHistoryEpisodeDownloadClick) {
        // Uses the first element of the parent pair: its media is the download target and its
        // episodes' media become the list passed along; nothing is posted if the parent or its
        // media is null, while the episode list may be null.
        val mediaParent = viewModel.getMediaParent(event.history.media.parentId)
        val media = mediaParent?.first?.media
        val episodes = mediaParent?.first?.episodes?.map { it.media }
        media?.let {
            EventBus.getDefault().post(DoDownloadEvent(it, episodes, event.history.mediaId))
        }

    }
}
