/*
 * Exposes the backend base URL, read once from Framework at class load.
 */
package br.com.fennobex.framework.video.business;

import br.com.fennobex.base.framework.Framework;

/**
 * Classe de apoio
 */
public class Business {

    public static final String BASE_URL = Framework.getBaseURL();
}
