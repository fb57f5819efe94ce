/*
 * Adds nothing to BaseResponse; WishManager.setWish fills it from the whole SetWish reply with
 * Gson.
 */
package br.com.fennobex.framework.video.wish.set;

import br.com.fennobex.base.base.BaseResponse;

public class SetWishResponse extends BaseResponse {

}
