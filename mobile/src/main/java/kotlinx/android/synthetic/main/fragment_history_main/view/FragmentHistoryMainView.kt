// Stands in for the code the Kotlin Android Extensions plugin generated for layout fragment_history_main.
package kotlinx.android.synthetic.main.fragment_history_main.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.universal.univer.R

/**
 * Looks the view up again on each read. It throws if the id is absent or is not a RecyclerView.
 */
val View.historyRecyclerView: RecyclerView
    get() = findViewById<View>(R.id.historyRecyclerView) as RecyclerView

/**
 * Any view type is accepted, but a missing id throws.
 */
val View.loadingIndicator: View
    get() = findViewById<View>(R.id.loadingIndicator) as View
