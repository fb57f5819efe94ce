/*
 * Delete result with no fields of its own; Gson fills only what BaseResponse declares.
 */
package br.com.fennobex.framework.video.profile.response;

import br.com.fennobex.base.base.BaseResponse;

public class DeleteProfileResult extends BaseResponse {}
