/*
 * Backs a RecyclerView with a list of History entries, each paired with an optional Download and a
 * Long. The view holder builder supplies both the row view and its holder, and each holder binds
 * one pair. Binding the last row posts OnHistoryListReachBottom on the default EventBus. Callers
 * replace or empty the shared list through appendData and clear, and both of these redraw every
 * row.
 */
package br.com.fennobex.looke.history.adapter

import android.util.Pair
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.fennobex.framework.video.history.History
import br.com.fennobex.looke.history.adapter.events.OnHistoryListReachBottom
import br.com.fennobex.looke.history.adapter.viewholder.HistoryViewHolderBuilder
import br.com.fennobex.looke.ui.BindableViewHolder
import com.google.android.exoplayer2.offline.Download
import org.greenrobot.eventbus.EventBus

/**
 * Implementation of HistoryAdapter
 * @see HistoryAdapter
 */
class HistoryAdapterImpl(
    private val dataSet: MutableList<Pair<History, Pair<Download?, Long>>>,
    override val viewHolderBuilder: HistoryViewHolderBuilder
): RecyclerView.Adapter<BindableViewHolder<Pair<History, Pair<Download?, Long>>>>(),
    HistoryAdapter<MutableList<Pair<History, Pair<Download?, Long>>>> {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<Pair<History, Pair<Download?, Long>>> {
        val view = viewHolderBuilder.getView(parent, viewType)
        // A null from build, or a holder that is not a BindableViewHolder, makes this cast throw.
        return viewHolderBuilder.build(view) as BindableViewHolder<Pair<History, Pair<Download?, Long>>>
    }

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(
        holder: BindableViewHolder<Pair<History, Pair<Download?, Long>>>,
        position: Int
    ) {
        val item = dataSet[position]
        holder.bind(item)

        // With 20 items this fires when position 19 binds, and again each time that row is
        // rebound.
        if (position == dataSet.size - 1) {
            EventBus.getDefault().post(OnHistoryListReachBottom())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> =
        this as RecyclerView.Adapter<RecyclerView.ViewHolder>

    override fun getDataSet(): MutableList<Pair<History, Pair<Download?, Long>>> = dataSet

    override fun appendData(data: MutableList<Pair<History, Pair<Download?, Long>>>) {
        dataSet.clear()
        dataSet.addAll(data)
        notifyDataSetChanged()
    }

    override fun clear() {
        dataSet.clear()
        notifyDataSetChanged()
    }
}
