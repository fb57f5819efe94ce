/*
 * Inner part of the banner reply holding the Banners array; getBanners returns the stored list
 * itself, so callers share it.
 */
package br.com.fennobex.framework.video.banner;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListBannerResult extends BaseResponse {

    @SerializedName("Banners")
    private final List<Banner> mBanners;

    public ListBannerResult(List<Banner> banners) {
        mBanners = banners;
    }

    public List<Banner> getBanners() {
        return mBanners;
    }
}
