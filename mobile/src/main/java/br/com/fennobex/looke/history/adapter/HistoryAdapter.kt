package br.com.fennobex.looke.history.adapter

import androidx.recyclerview.widget.RecyclerView
import br.com.fennobex.looke.history.adapter.viewholder.HistoryViewHolderBuilder

/**
 * Used Adapter Pattern.
 * The adapter pattern converts the interface of a class into another interface the clients expect.
 */
interface HistoryAdapter<T> {

    /**
     * @return [HistoryViewHolderBuilder] used to create the views and view holders
     */
    val viewHolderBuilder: HistoryViewHolderBuilder

    /**
     * @return [RecyclerView.Adapter]<[RecyclerView.ViewHolder]> backing this adapter
     */
    fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>

    /**
     * @return [dataSet] used on adapter
     */
    fun getDataSet(): T

    /**
     * Apply new data in the same dataSet instance
     */
    fun appendData(data: T)

    /**
     * Clean the list and trigger notifyDataSetChanged
     */
    fun clear()

    /**
     * Public method to expose original method
     * @see RecyclerView.Adapter.notifyDataSetChanged
     */
    fun notifyDataSetChanged()
}
