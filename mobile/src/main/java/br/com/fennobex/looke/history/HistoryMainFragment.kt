/*
 * Shows the paged watch history in a list and loads further pages when the list reports reaching
 * its bottom. onCreate takes an activity-scoped HistoryViewModel. onCreateView attaches the
 * injected adapter, observes the history, loading and error data, clears the adapter and requests
 * the first data. Each historyData emission is appended, so pages accumulate, and it also starts
 * the download monitor. Between onStart and onStop the fragment is registered on the default
 * EventBus, where an OnHistoryListReachBottom event asks the view model for the next page.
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
import br.com.fennobex.looke.history.adapter.events.OnHistoryListReachBottom

import com.google.android.exoplayer2.offline.Download
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject
import javax.inject.Named

import kotlinx.android.synthetic.main.fragment_history_main.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class HistoryMainFragment : Fragment() {
    @Inject
    @Named("history-main-adapter")
    internal lateinit var adapter: HistoryAdapter<List<Pair<History, Pair<Download?, Long>>>>

    @Inject
    lateinit var viewModelFactory: HistoryViewModelFactory
    lateinit var viewModel: HistoryViewModel

    private lateinit var viewOfLayout: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeping the instance means the injected adapter survives configuration changes along
        // with its items.
        retainInstance = true
        activity?.let {
            viewModel = ViewModelProviders
                .of(it, viewModelFactory)
                .get(HistoryViewModel::class.java)
        }
    }

    override fun onDestroyView() {
        // Observers are removed before the view goes away; onCreateView registers them again on
        // the next view.
        removeObservers()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Registration is limited to the started state, so bottom-of-list events reach only a
        // visible fragment; EventBus finds onListEnded through its @Subscribe annotation.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)

        super.onStop()
    }

    private fun startObservers() {
        viewModel.errorData.observe(this, Observer { onError(it) })
        viewModel.historyData.observe(this, Observer { onDataFetched(it) })
        viewModel.loadingData.observe(this, Observer { onLoading(it) })
    }

    private fun removeObservers() {
        viewModel.errorData.removeObservers(this)
        viewModel.loadingData.removeObservers(this)
        viewModel.historyData.removeObservers(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewOfLayout = inflater.inflate(R.layout.fragment_history_main, container, false)

        setupList()
        startObservers()

        // The retained adapter may still hold items appended for an earlier view, so it is emptied
        // before the first request to avoid duplicates.
        adapter.clear()
        viewModel.requestData()

        return viewOfLayout
    }

    fun setupList() {
        viewOfLayout.historyRecyclerView?.layoutManager = LinearLayoutManager(context)
        viewOfLayout.historyRecyclerView?.setHasFixedSize(true)
        viewOfLayout.historyRecyclerView?.adapter = adapter.getAdapter()
    }

    fun onError(t: Throwable) {
        var message = t.message ?: ""

        if (t is HistoryRequestException) {
            message = getString(t.errorCode)
        }

        // The Snackbar is anchored to the root of the hierarchy that holds the inflated layout.
        Snackbar.make(viewOfLayout.rootView, message, Snackbar.LENGTH_LONG).show()
    }

    fun onLoading(loading: Boolean) {
        // Only the indicator toggles here; the list stays visible while more pages load.
        viewOfLayout.loadingIndicator?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Pages are appended, never replaced, so each emission adds to the items already shown, and
     * the monitor starts with its default arguments.
     */
    fun onDataFetched(data: List<Pair<History, Pair<Download?, Long>>>) {
        viewModel.startDownloadMonitor()
        adapter.appendData(data)
    }

    /**
     * With EventBus's default thread mode the handler runs on the thread that posted the event.
     */
    @Subscribe
    fun onListEnded(event: OnHistoryListReachBottom) {
        viewModel.requestNextPage()
    }
}
