/*
 * Declares short aliases in this package for framework history types and a listener interface from
 * the main package, so history code can refer to them without full paths.
 */
package br.com.fennobex.looke.history

/**
 * Type aliases used by the history flow
 */

typealias HistoryResponse = br.com.fennobex.framework.video.history.HistoryResponse

typealias History = br.com.fennobex.framework.video.history.History

typealias HistoryManager = br.com.fennobex.framework.video.history.HistoryManager

typealias GetHistoryRequest = br.com.fennobex.framework.video.history.GetHistoryRequest

typealias OnFragmentItemClickListener = br.com.fennobex.looke.main.OnFragmentItemClickListener

typealias MediaStream = br.com.fennobex.framework.video.history.MediaStream
