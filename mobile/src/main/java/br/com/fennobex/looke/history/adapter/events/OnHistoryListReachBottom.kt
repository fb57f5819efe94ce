/*
 * Empty marker event posted when the history list binds its last row.
 */
package br.com.fennobex.looke.history.adapter.events

class OnHistoryListReachBottom
