/*
 * Answers every ad request with a Future that is already complete and holds an immutable empty
 * list. The constructor arguments are not kept.
 */
package com.bratator.modules.adservice.impl;

import android.content.Context;

import com.bratator.modules.adservice.AdParameter;
import com.bratator.modules.adservice.AdServiceInterface;
import com.bratator.modules.adservice.Content;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

public class AdService implements AdServiceInterface {

    public AdService(Context context, String publishersLocalUrl) {
    }

    @Override
    public Future<List<AdParameter>> getAds(Content content, String adId) {
        // Because the Future is already complete, the caller's timed get returns at once.
        return new CompletedFuture<>(Collections.emptyList());
    }
}
