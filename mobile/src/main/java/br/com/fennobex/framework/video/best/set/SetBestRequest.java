package br.com.fennobex.framework.video.best.set;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

/**
 * Marca o ativo para fazer a requisição a partir do back end. Entra e sai da media best.
 */
public class SetBestRequest extends BaseRequest {

	/**
	 * These SerializedName values are the JSON keys Gson sends, so renaming the Java fields leaves
	 * the payload unchanged.
	 */
	@SerializedName("UserId")
	private final int mUserId;

	@SerializedName("ProfileId")
	private final String mProfileId;

	/**
	 * The same /SetBest call both adds and removes; this flag alone chooses which.
	 */
	@SerializedName("State")
	private final boolean mState;

	@SerializedName("MediaId")
	private final int mMediaId;

	public SetBestRequest(int userId, String profileId, boolean state, int mediaId) {
		mUserId = userId;
		mProfileId = profileId;
		mState = state;
		mMediaId = mediaId;
	}

	public int getUserId() {
		return mUserId;
	}

	public String getProfileId() {
		return mProfileId;
	}

	public boolean isState() {
		return mState;
	}

	public int getMediaId() {
		return mMediaId;
	}
}
