/*
 * Top-level object Gson decodes the banner reply into; the banner data sits inside it under the
 * ListBannerResult key.
 */
package br.com.fennobex.framework.video.banner;

import com.google.gson.annotations.SerializedName;

public class ListBannerResponse {

    @SerializedName("ListBannerResult")
    private final ListBannerResult mListBannerResult;

    public ListBannerResponse(ListBannerResult listBannerResult) {
        mListBannerResult = listBannerResult;
    }

    public ListBannerResult getListBannerResult() {
        return mListBannerResult;
    }
}
