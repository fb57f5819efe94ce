/*
 * Single-method callback that hands a payload of type T to the caller.
 */
package br.com.fennobex.looke.chromecast.channels;

public interface ChannelMessageCallback<T> {
    void onReceived(T content);
}
