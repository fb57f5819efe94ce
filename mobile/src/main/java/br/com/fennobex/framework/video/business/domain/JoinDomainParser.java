package br.com.fennobex.framework.video.business.domain;

import android.content.Context;

import br.com.fennobex.framework.video.R;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinDomainParser {

	public static final int SUCCESS = 1;
	/**
	 * Erro de limite do domínio excedido
	 */
	public static final int EXCEEDED = 2;
	/**
	 * Erro de machine id já existente no domínio
	 */
	public static final int MACHINE_ID_ALREADY_EXISTS = 3;
	public static final int ALIAS_ALREADY_EXISTS = 4;

	private JSONObject mResponse;
	private String mMessage;
	private int mResult;
	private Context mContext;

	public JoinDomainParser(Context context, JSONObject jsonObject) {
		mContext = context;
		mResponse = jsonObject;
		parse();
	}

	/**
	 * Without a context, gerErrorMessage always returns null, while gerErrorCode still works.
	 */
	public JoinDomainParser(JSONObject jsonObject) {
		mResponse = jsonObject;
		parse();
	}

	private void parse() {
		// Message is read before Result, so a missing Message leaves the result at 0 and joined()
		// returns false.
		try {
			JSONObject object = mResponse.getJSONObject("JoinDomainResult");
			mMessage = object.getString("Message");
			mResult = object.getInt("Result");

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public boolean joined() {
		return mResult == SUCCESS;
	}

	/**
	 * Returns null when there is no resource for the result or no context.
	 */
	public String gerErrorMessage() {

		int i = gerErrorCode();

		// no string resource for this result
		if (i == 0) {
			return null;
		}
		if (mContext == null) {
			return null;
		}

		return mContext.getString(i);
	}

	/**
	 * Retorna o id do texto de erro para o resultado, ou 0 se não houver
	 */
	public int gerErrorCode() {
		// Example: result 2 gives R.string.domain_exceeded, while SUCCESS (1) and unknown codes
		// give 0.
		int i = 0;
		switch (mResult) {
			case ALIAS_ALREADY_EXISTS:
				i = R.string.alias_already_exists;
				break;
			case MACHINE_ID_ALREADY_EXISTS:
				i = R.string.domain_machine_id_already_exists;
				break;
			case EXCEEDED:
				i = R.string.domain_exceeded;
				break;
		}
		return i;
	}
}
