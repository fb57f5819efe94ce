/*
 * Event carrying the History whose episode download control was clicked.
 */
package br.com.fennobex.looke.history.adapter.events

import br.com.fennobex.framework.video.history.History

data class OnHistoryEpisodeDownloadClick(val history: History)
