/*
 * Holds playback data for one media stream: smooth, dash, local and time-frame URLs, kid,
 * time-frame distance, subtitles, audios, duration, dubbing flags, aspect ratio, definition,
 * credits start and restriction flags. Nearly every member is a plain accessor; the dash and
 * time-frame getters rewrite the stored URL toward https and return an empty string for null,
 * while the other URL getters return values as stored.
 */
package br.com.fennobex.framework.video.history;

import br.com.fennobex.base.utils.EnumFlag;
import br.com.fennobex.framework.video.model.MediaAspectRatio;
import br.com.fennobex.framework.video.model.Subtitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaStream {
	
	//#####################################
	//ENUMS
	//#####################################
	public enum DubbedInfo {
		/**
		 * Codes are distinct powers of two, 1, 2 and 4, so each fits one bit.
		 */
		NATIONAL(1),
		DUBBED(2),
		SUBTITLED(4),
		;
		
		/**
		 * Filled by the static block; forCode returns null for any code not listed, including a
		 * combined value such as 3.
		 */
		private static final Map<Integer, DubbedInfo> mCodeMap = new HashMap<Integer, DubbedInfo>();
		private int value;
		
		static {
			// Enum statics initialize in textual order after the constants, so mCodeMap exists
			// here and every constant is already built.
			for (DubbedInfo value :values() ) {
				mCodeMap.put(value.getValue(), value);
			}
		}
		
		private DubbedInfo(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
		
		public static DubbedInfo forCode(int code) {
			return mCodeMap.get(code);
		}
	}
	

	//#####################################
	//ATTRIBUTES
	//#####################################
	private String smoothUrl;
	private String smoothFragmentUrl;
	private String dashUrl;
	private String localUrl;
	private String timeFrameUrl;
	private String dashUrlStreaming;
	private String kid;
	private int timeFrameDistance;
	/**
	 * Lists are stored and returned by reference, so changes made by a caller show through.
	 */
	private List<Subtitle> subtitles;
	private List<String> audios;
	private int duration;
	private EnumFlag dubbedInfo;
	private MediaAspectRatio mediaAspectRatio;
	private String definition;
	private long creditStartsAt;

	/**
	 * Restriction flags start false and change only through their setters.
	 */
	private boolean restrictBrazil;
	private boolean restrictBuy;
	private boolean restrictRent;
	private boolean restrictSVOD;
	
	public long getCreditStartsAt() {
		return creditStartsAt;
	}

	public void setCreditStartsAt(long creditStartsAt) {
		this.creditStartsAt = creditStartsAt;
	}

	
	//#####################################
	//GETTERS/SETTERS
	//#####################################
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	/**
	 * The smooth URLs and localUrl are returned as stored and may be null.
	 */
	public String getSmoothUrl() {
		return smoothUrl;
	}
	public void setSmoothUrl(String smoothUrl) {
		this.smoothUrl = smoothUrl;
	}
	public void setSmoothFragmentUrl(String smoothFragmentUrl) {
		this.smoothFragmentUrl = smoothFragmentUrl;
	}
	public String getSmoothFragmentUrl() {
		return smoothFragmentUrl;
	}
	//#####################################
	public String getDashUrl() {
		if(dashUrl != null && !dashUrl.startsWith("https"))
			return dashUrl.replace("http", "https");
		if (dashUrl != null)
			return dashUrl;
		return "";
	}
	public void setDashUrl(String dashUrl) {
		this.dashUrl = dashUrl;
	}
	//#####################################
	public String getKid() {
		return kid;
	}
	public void setKid(String kid) {
		this.kid = kid;
	}
	//#####################################
	public int getTimeFrameDistance() {
		return timeFrameDistance;
	}
	public void setTimeFrameDistance(int timeFrameDistance) {
		this.timeFrameDistance = timeFrameDistance;
	}
	//#####################################
	public String getLocalUrl() {
		return localUrl;
	}
	public void setLocalUrl(String localUrl) {
		this.localUrl = localUrl;
	}
	public String getTimeFrameUrl() {
		// Only "http:" is swapped, so an "https:" URL is left as is without a prefix check, since
		// "https:" does not contain "http:"; null gives an empty string.
		if (timeFrameUrl != null)
			return timeFrameUrl.replace("http:", "https:");
		else return "";
		
	}
	public void setTimeFrameUrl(String timeFrameUrl) {
		this.timeFrameUrl = timeFrameUrl;
	}
	//#####################################
	public List<String> getAudios() {
		return audios;
	}
	public void setAudios(List<String> isoAudios) {
		this.audios = isoAudios;
	}
	//#####################################
	public List<Subtitle> getSubtitles() {
		return subtitles;
	}
	public void setSubtitles(List<Subtitle> subtitles) {
		this.subtitles = subtitles;
	}
	//#####################################
	public EnumFlag getDubbedInfo() {
		return dubbedInfo;
	}
	/**
	 * Writes the same field as setDubbedInfo, so either setter replaces the other's value.
	 */
	public void setDubbedInfos(EnumFlag dubbedInfos) {
		this.dubbedInfo = dubbedInfos;
	}
	//#####################################
	public MediaAspectRatio getMediaAspectRatio() {
		return mediaAspectRatio;
	}
	public void setMediaAspectRatio(MediaAspectRatio mediaAspectRatio) {
		this.mediaAspectRatio = mediaAspectRatio;
	}
	//#####################################
	public void setDefinition(String definition) {
		this.definition = definition;
	}
	public String getDefinition() {
		return definition;
	}

	public void setRestrictBuy(boolean restrictBuy) {
		this.restrictBuy = restrictBuy;
	}

	public void setRestrictRent(boolean restrictRent) {
		this.restrictRent = restrictRent;
	}

	public void setRestrictSVOD(boolean restrictSVOD) {
		this.restrictSVOD = restrictSVOD;
	}

	public void setDubbedInfo(EnumFlag dubbedInfo) {
		this.dubbedInfo = dubbedInfo;
	}

	public boolean isRestrictBuy() {
		return restrictBuy;
	}

	public boolean isRestrictRent() {
		return restrictRent;
	}

	public boolean isRestrictSVOD() {
		return restrictSVOD;
	}

	public boolean isRestrictBrazil() {
		return restrictBrazil;
	}

	public void setRestrictBrazil(boolean restrictBrazil) {
		this.restrictBrazil = restrictBrazil;
	}

	public String getDashUrlStreaming() {
		if(dashUrlStreaming != null && !dashUrlStreaming.startsWith("https"))
			return dashUrlStreaming.replace("http", "https");
		if (dashUrlStreaming != null)
			return dashUrlStreaming;
		return "";
	}

	public void setDashUrlStreaming(String dashUrlStreaming) {
		this.dashUrlStreaming = dashUrlStreaming;
	}
}
