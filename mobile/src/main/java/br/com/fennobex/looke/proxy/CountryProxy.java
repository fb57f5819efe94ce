/*
 * Sends a new country request through the single CountryManager owned by the proxy, with callbacks
 * supplied per call. cancelRequest cancels through that same manager.
 */
package br.com.fennobex.looke.proxy;

import br.com.fennobex.framework.video.country.CountryManager;
import br.com.fennobex.framework.video.country.CountryRequest;

public class CountryProxy {

    private CountryManager mCountryManager;

    public CountryProxy() {
        mCountryManager = new CountryManager();
    }

    public void requestCountry(CountryManager.Callbacks callbacks) {
        CountryRequest request = new CountryRequest();
        mCountryManager.fetchRequest(request, callbacks);
    }

    public void cancelRequest() {
        mCountryManager.cancelRequest();
    }

}
