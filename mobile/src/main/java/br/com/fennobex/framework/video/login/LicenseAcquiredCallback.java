/*
 * Reports either the media whose license was acquired or the Throwable of the failure.
 */
package br.com.fennobex.framework.video.login;

import br.com.fennobex.framework.video.model.Media;

public interface LicenseAcquiredCallback {
	public void onLicenseAcquired(final Media content);
	public void onLicenseError(Throwable throwable);
}
