/*
 * Adds no fields or methods; all its content comes from BaseResponse.
 */
package br.com.fennobex.framework.video.live.findlivebygroup;

import br.com.fennobex.base.base.BaseResponse;

public class FindLiveByGroupResult extends BaseResponse {

}
