package br.com.fennobex.univer;

import br.com.fennobex.framework.video.individualizer.DeviceNotIndividualizedException;

/**
 * Base fragment interface implemented by all fragments within a
 * Model View Presenter structure
 *
 * @param <T> The fragment's presenter type
 */
public interface BaseView<T> {

    /**
     * Presenter setter
     *
     * @param presenter The view's presenter
     */
    void setPresenter(T presenter);

    /**
     * Tells if this device is a tablet or smartphone
     *
     * @return True if is tablet or False if is smartphone
     */
    boolean isTablet();

    /**
     * Enables device orientation changes
     */
    void unlockRotation();

    /**
     * Locks the device orientation, ignoring the sensor
     */
    void lockRotation();

    /**
     * Lock device orientation in Portrait mode
     */
    void lockInPortrait();

    /**
     * Checks on the device if it has been individualized
     *
     * @return Device ID
     */
    String getDeviceId() throws DeviceNotIndividualizedException;
}
