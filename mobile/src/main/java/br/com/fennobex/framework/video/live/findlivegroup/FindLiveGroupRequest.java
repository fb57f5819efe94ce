/*
 * Request for the live group list; it adds no fields of its own, so its JSON holds only what
 * BaseRequest carries.
 */
package br.com.fennobex.framework.video.live.findlivegroup;

import br.com.fennobex.base.base.BaseRequest;

public class FindLiveGroupRequest extends BaseRequest {

    public FindLiveGroupRequest() {

    }
}
