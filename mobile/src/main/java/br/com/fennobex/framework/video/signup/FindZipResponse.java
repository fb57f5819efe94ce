package br.com.fennobex.framework.video.signup;

import br.com.fennobex.base.base.BaseResponse;

/**
 * <p/>
 * Ação responsável por recer as {informaçãoes} do {Response} da
 * consulta do CEP.
 */

public class FindZipResponse extends BaseResponse {

    /** Endereço encontrado. */
    private Address mAddress;

    /**
     * getAddress then returns null. The parser sets no result or message on either form.
     */
    public FindZipResponse() {
    }

    public FindZipResponse(Address address) {
        setAddress(address);
    }


    public void setAddress(Address addres) {
        mAddress = addres;
    }

    public Address getAddress() {
        return mAddress;
    }

}
