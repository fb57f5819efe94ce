/*
 * Request body for the banner fetch. Gson writes the location id under the key BannerLocationId,
 * together with any fields inherited from BaseRequest.
 */
package br.com.fennobex.framework.video.banner;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class ListBannerRequest extends BaseRequest {

    @SerializedName("BannerLocationId")
    private int mBannerLocationId;

    public ListBannerRequest(int bannerLocationId) {
        mBannerLocationId = bannerLocationId;
    }

    public int getBannerLocationId() {
        return mBannerLocationId;
    }

    public void setBannerLocationId(int bannerLocationId) {
        mBannerLocationId = bannerLocationId;
    }
}
