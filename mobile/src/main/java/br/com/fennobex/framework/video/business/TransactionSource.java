/*
 * Maps numeric transaction origin codes to named sources, each with an optional default domain,
 * and finds a source by its code.
 */
package br.com.fennobex.framework.video.business;

/**
 * Origem de uma transação, com código e domínio padrão
 */
public enum TransactionSource {

	EmptySource(0, null),

	Android(32, null),

	// Tim
	Tim(71, "TimDefault"),

	TimLive(74, "TimLiveDefault"),

	// Nextel
	Nextel(75, "NextelDefault"),

	// Claro
	Claro(77, "ClaroDefault"),
	NetClaro(73, "netclaro"),
	/**
	 * NetClaro and NetNow share the domain netclaro but keep distinct codes.
	 */
	NetNow(85, "netclaro");

	private String mDefaultDomain;
	private int mCode;

	TransactionSource(int code, String defaultDomain) {
		mDefaultDomain = defaultDomain;
		mCode = code;
	}

	public int getCode() {
		return mCode;
	}

	public String getDefaultDomain() {
		return mDefaultDomain;
	}

	/**
	 * Linear scan over values(); an unknown code, e.g. 99, returns null, so callers must check the
	 * result.
	 */
	public static TransactionSource get(int origin) {

		for (TransactionSource temp : TransactionSource.values()) {
			if (temp.getCode() == origin) {
				return temp;
			}
		}

		return null;
	}
}
