/*
 * Common supertype that lets request bodies be passed around as one type.
 */
package br.com.fennobex.base.base;

/**
 * Base of the request bodies, which Gson serializes. It adds no fields of its own.
 */
public class BaseRequest {

    public BaseRequest() {
    }
}
