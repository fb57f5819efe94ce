/*
 * Plain request holder with public username and password fields on top of BaseRequest.
 */
package br.com.fennobex.framework.video.login;

import br.com.fennobex.base.base.BaseRequest;

public class LoginRequest extends BaseRequest {
	public String userName;
	public String password;
}
