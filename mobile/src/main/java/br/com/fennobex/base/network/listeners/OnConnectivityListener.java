/*
 * Callback pair for changes in whether the internet can be reached, one method for each direction.
 */
package br.com.fennobex.base.network.listeners;

/**
 * Called on the main thread when the internet becomes reachable or stops being reachable.
 */
public interface OnConnectivityListener {

    void onInternetConnectionEstablished();

    void onInternetConnectionLost();
}
