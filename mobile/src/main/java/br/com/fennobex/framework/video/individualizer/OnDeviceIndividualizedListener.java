/*
 * Callback carrying either the individualization id or the error that stopped it.
 */
package br.com.fennobex.framework.video.individualizer;

public interface OnDeviceIndividualizedListener {

    void onDeviceIndividualized(String individualizationId);

    void onDeviceIndividualizationError(Throwable error);

}
