/*
 * A single-method contract for refreshing an implementer from an untyped data object.
 */
package br.com.fennobex.looke.ui;

public interface IRefreshable {
    void refresh(Object data);
}
