/*
 * Shows the watch-history episodes of one media item in a list. onCreate takes a HistoryViewModel
 * scoped to the host activity. onCreateView inflates the layout, registers LiveData observers,
 * asks the view model for the episodes of the media id in the arguments and attaches the injected
 * adapter to the RecyclerView. Each non-null result replaces the adapter's contents and starts the
 * download monitor, while loading switches between the list and a progress indicator. Errors
 * appear as a Snackbar, and observers are dropped in onDestroyView, so each new view registers
 * them once.
 */
package br.com.fennobex.looke.history

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.fennobex.framework.video.history.History
import br.com.fennobex.framework.video.history.HistoryRequestException
import br.com.fennobex.looke.R
import br.com.fennobex.looke.history.adapter.HistoryAdapter

import com.google.android.exoplayer2.offline.Download
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject
import javax.inject.Named

import kotlinx.android.synthetic.main.fragment_history_episodes.view.*

abstract class HistoryEpisodeFragment : Fragment() {
    // The qualifier selects the episode-list adapter binding; each item pairs a History with its
    // Download, null when absent, and a Long.
    @Inject
    @Named("history-episode-adapter")
    lateinit var adapter: HistoryAdapter<List<Pair<History, Pair<Download?, Long>>>>

    @Inject
    lateinit var viewModelFactory: HistoryViewModelFactory
    lateinit var viewModel: HistoryViewModel

    private lateinit var viewOfLayout: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance keeps the injected adapter and viewModel across configuration
        // changes, so onCreate is not repeated for it.
        retainInstance = true
        // Scoping to the activity lets fragments of the same activity that use this factory share
        // one HistoryViewModel.
        activity?.let {
            viewModel = ViewModelProviders
                .of(it, viewModelFactory)
                .get(HistoryViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewOfLayout = inflater.inflate(R.layout.fragment_history_episodes, container, false)

        // The fragment is the lifecycle owner, and removeObservers in onDestroyView undoes this,
        // so a recreated view never holds duplicate observers.
        startObservers()

        arguments?.let {
            // getInt yields 0 when the key is absent but the bundle exists.
            val idMedia = it.getInt("extra-media-id")
            viewModel.requestEpisode(idMedia)
        }

        setupList()

        return viewOfLayout
    }

    override fun onDestroyView() {
        removeObservers()
        super.onDestroyView()
    }

    fun setupList() {
        viewOfLayout.historyEpisodeRecyclerView?.layoutManager = LinearLayoutManager(context)
        viewOfLayout.historyEpisodeRecyclerView?.setHasFixedSize(true)
        viewOfLayout.historyEpisodeRecyclerView?.adapter = adapter.getAdapter()
    }

    private fun startObservers() {
        viewModel.errorData.observe(this, Observer { onError(it) })
        viewModel.historyEpisodeData.observe(this, Observer { onDataFetched(it) })
        viewModel.loadingData.observe(this, Observer { onLoading(it) })
    }

    private fun removeObservers() {
        viewModel.errorData.removeObservers(this)
        viewModel.historyEpisodeData.removeObservers(this)
        viewModel.loadingData.removeObservers(this)
    }

    fun onError(t: Throwable) {
        // A plain Throwable shows its own message, or empty text when it has none.
        var message = t.message ?: ""

        if (t is HistoryRequestException) {
            // errorCode is used as a string resource id.
            message = getString(t.errorCode)
        }

        Snackbar.make(viewOfLayout, message, Snackbar.LENGTH_LONG).show()
    }

    fun onLoading(loading: Boolean) {
        // Loading true hides the list and shows the progress indicator; false does the reverse.
        viewOfLayout.historyEpisodeRecyclerView?.visibility = if (loading) View.GONE else View.VISIBLE
        viewOfLayout.progressIndicator.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun onDataFetched(data: List<Pair<History, Pair<Download?, Long>>>?) {
        // Null results are ignored; otherwise the list is replaced rather than appended, and
        // monitoring then starts with the flag set to true.
        if (data != null) {
            adapter.clear()
            adapter.appendData(data)
            viewModel.startDownloadMonitor(true)
        }
    }
}
