package br.com.fennobex.univer;

/**
 * Interface for commom presenter implementation
 */
public interface BasePresenter {

    /**
     * Starts the presenter
     */
    void start();

    /**
     * Cancels any ongoing data fetching
     */
    void cancelDataFetching();
}
