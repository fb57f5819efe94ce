/*
 * Contract for getting a device individualization id, either by a blocking call, by an
 * asynchronous call with a registered listener, or from a cache.
 */
package br.com.fennobex.framework.video.individualizer;

import android.content.Context;

public interface DeviceIndividualizer {

    String fetchIndividualizationId(Context context) throws Exception;

    void fetchIndividualizationIdAsync(Context context) throws Exception;

    void setDeviceIndividualizedListener(OnDeviceIndividualizedListener onDeviceIndividualizedListener);

    String getCachedIndividualizationId(Context context);

}
