package com.bratator.modules.adservice;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Callers wait on the returned future, so a blocking result delays them.
 */
public interface AdServiceInterface {

    /**
     * Returns the ad parameters for the given content and ad id.
     *
     * @return A {@link Future} whose {@link Future#get()} gives the ad parameters.
     */
    Future<List<AdParameter>> getAds(Content content, String adId);
}
