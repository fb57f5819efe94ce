/*
 * Request body for the country fetch; everything it serializes comes from BaseRequest.
 */
package br.com.fennobex.framework.video.country;

import br.com.fennobex.base.base.BaseRequest;

public class CountryRequest extends BaseRequest{

    public CountryRequest() {
        super();
    }

}
