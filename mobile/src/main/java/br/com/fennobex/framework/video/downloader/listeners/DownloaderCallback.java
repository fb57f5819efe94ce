/*
 * Generic callback with a single method that receives one value of type T.
 */
package br.com.fennobex.framework.video.downloader.listeners;

public interface DownloaderCallback<T> {
    void call(T t);
}
