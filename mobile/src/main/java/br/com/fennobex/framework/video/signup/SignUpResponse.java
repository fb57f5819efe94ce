package br.com.fennobex.framework.video.signup;

import br.com.fennobex.base.base.BaseResponse;

/**
 * <p/>
 * Ação responsável por receber as {informaçãoes} do {Response}
 * do {Cadastro} do usuário.
 */
public class SignUpResponse extends BaseResponse {

    /** UserId. */
    private int mUserId;

    /**
     * The user id stays 0 here; the parser sets it only when the result is OK.
     */
    public SignUpResponse() {
    }

    public SignUpResponse(int userId) {
        setUserId(userId);
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }

    public int getUserId() {
        return mUserId;
    }

}
