/*
 * Checked exception for a device that is not individualized, with or without a message.
 */
package br.com.fennobex.framework.video.individualizer;

public class DeviceNotIndividualizedException extends Exception {

    public DeviceNotIndividualizedException() {
    }

    public DeviceNotIndividualizedException(String message) {
        super(message);
    }

}
