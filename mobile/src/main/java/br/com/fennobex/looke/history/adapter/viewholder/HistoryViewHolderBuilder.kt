/*
 * Creates a row view for a view type, then wraps that view in a holder.
 */
package br.com.fennobex.looke.history.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface HistoryViewHolderBuilder {
    fun getView(parent: ViewGroup, viewType: Int): View
    fun build(itemView: View): RecyclerView.ViewHolder?
}
