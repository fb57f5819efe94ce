// Stands in for the code the Kotlin Android Extensions plugin generated for layout fragment_history_episodes.
package kotlinx.android.synthetic.main.fragment_history_episodes.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.universal.univer.R

/**
 * Searches this view's hierarchy on every read, with no caching. It throws if the id is missing or
 * is not a RecyclerView.
 */
val View.historyEpisodeRecyclerView: RecyclerView
    get() = findViewById<View>(R.id.historyEpisodeRecyclerView) as RecyclerView

/**
 * Any view type passes the cast, but a missing id still throws.
 */
val View.progressIndicator: View
    get() = findViewById<View>(R.id.progressIndicator) as View
