package br.com.fennobex.univer;

import br.com.fennobex.base.base.RequestCallback;

/**
 * Interface for implementations with the functionality
 * to load content asynchronous
 *
 * @param <T> The callback data type
 */
public interface BaseContentLoader<T> {
    /**
     * Load content information asynchronous
     */
    void loadContentAsync();

    /**
     * Defines the callback's implementation used in the
     * loadContentAsync() method
     */
    void setCallbacks(RequestCallback<T> callbacks);
}
