/*
 * Keeps a single VideoFramework built from a Context. init creates it on the first call and
 * returns that same instance afterwards. getInstance only returns it, and throws RuntimeException
 * if init has not run yet.
 */
package br.com.fennobex.framework.video.business;

import android.content.Context;

import br.com.fennobex.base.framework.Framework;

/**
 * Inicializador de dependências de forma genérica
 */
public class VideoFramework extends Framework {

	private static VideoFramework sInstance;

	private VideoFramework(Context context) {
		super(context);
	}

	public static VideoFramework getInstance() {
		if (sInstance != null) {
			return sInstance;
		} else {
			throw new RuntimeException(VideoFramework.class.getSimpleName() + " not initialized.");
		}
	}

	/**
	 * Inicializa o singleton {@link VideoFramework}
	 */
	public static VideoFramework init(Context context) {
		// A Context passed to any later call is ignored.
		if (sInstance == null) {
			sInstance = new VideoFramework(context);
		}
		return sInstance;
	}
}
