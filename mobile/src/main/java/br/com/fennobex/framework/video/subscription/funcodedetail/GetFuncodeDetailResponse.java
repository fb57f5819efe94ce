/*
 * Models the funcode details reply: the "GetFuncodeDetailsResult" key holds a BaseResponse subtype
 * with one FuncodeDetail under "FuncodeDetails".
 */
package br.com.fennobex.framework.video.subscription.funcodedetail;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetFuncodeDetailResponse {

    @Expose
    @SerializedName("GetFuncodeDetailsResult")
    private GetFuncodeDetailResult mFuncodeResult;

    public GetFuncodeDetailResult getFuncodeDetailResult() {
        return mFuncodeResult;
    }

    /**
     * The default result lets getFuncodeDetailResult return an object even when the key is absent,
     * provided Gson built this instance through this constructor.
     */
    public GetFuncodeDetailResponse() {
        mFuncodeResult = new GetFuncodeDetailResult();
    }

    public class GetFuncodeDetailResult extends BaseResponse {

        /**
         * The key is plural, but it maps to a single FuncodeDetail object, not a list.
         */
        @Expose
        @SerializedName("FuncodeDetails")
        private FuncodeDetail funcodeDetail;

        public FuncodeDetail getFuncodeDetail() {
            return funcodeDetail;
        }

    }

}
