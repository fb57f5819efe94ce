/*
 * Builds display text for a history entry: a transaction label and a license status, with the
 * license status being null for media free for subscribers.
 */
package br.com.fennobex.looke.helpers

import android.content.Context
import br.com.fennobex.framework.video.history.History
import br.com.fennobex.looke.R
import br.com.fennobex.looke.user.UserManager

class HistoryUtils {

    companion object {
        fun getTransactionType(history: History, context: Context): String {
            // Subscriber-free media shown to a subscriber gets the free label whatever its
            // transaction type; otherwise 0 maps to rent, 1 to buy and any other value to an empty
            // string.
            if (history.media.isFreeForSubscribers && UserManager.getInstance().isSubscriber) {
                return context.getString(R.string.free_for_subscribers)
            }

            return when (history.transactionType) {
                0 -> context.getString(R.string.rent)
                1 -> context.getString(R.string.buy)
                else -> ""
            }
        }

        fun getLicenseStatus(history: History): String? {
            if (!history.media.isFreeForSubscribers) {
                return history.license?.message
            }
            return null
        }
    }
}
