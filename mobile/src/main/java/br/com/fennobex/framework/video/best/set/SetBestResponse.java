package br.com.fennobex.framework.video.best.set;

import br.com.fennobex.base.base.BaseResponse;

/**
 * Response do set best
 */

public class SetBestResponse extends BaseResponse {
}
