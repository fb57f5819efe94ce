package br.com.fennobex.framework.video.genre;

import br.com.fennobex.base.base.BaseRequest;

/**
 * Request type adding nothing to BaseRequest; its shape comes entirely from there.
 */
public class ListGenreRequest extends BaseRequest
{
}
