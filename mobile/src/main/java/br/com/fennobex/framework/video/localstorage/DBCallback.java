/*
 * Generic single-method callback that receives one value of type T.
 */
package br.com.fennobex.framework.video.localstorage;

public interface DBCallback<T> {
    void call(T t);
}
