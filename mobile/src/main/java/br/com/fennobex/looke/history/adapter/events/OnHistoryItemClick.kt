/*
 * Event carrying the History entry the user clicked in the list.
 */
package br.com.fennobex.looke.history.adapter.events

import br.com.fennobex.framework.video.history.History

data class OnHistoryItemClick(val history: History)
