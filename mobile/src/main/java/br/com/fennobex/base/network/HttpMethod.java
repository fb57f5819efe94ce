/*
 * Lists the supported HTTP verbs; toString maps each constant's code to the verb name that
 * HttpRequest passes to setRequestMethod.
 */
package br.com.fennobex.base.network;

public enum HttpMethod {
	
	GET(1), POST(2);
	
	private int mValue;
	
	private HttpMethod(int value) {
		this.mValue = value;
	}
	
	@Override
	public String toString() {
		String retorno = "";
		switch (mValue) {
            case 1:
                retorno = "GET";
                break;
            case 2:
                retorno = "POST";
                break;
            default:
                break;
        }
		
		return retorno;
	}
}
