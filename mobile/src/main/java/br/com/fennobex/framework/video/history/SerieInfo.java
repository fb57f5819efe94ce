/*
 * Holds the series, season and episode names of a title as three independent strings.
 */
package br.com.fennobex.framework.video.history;

public class SerieInfo {
	
	/**
	 * The fields are capitalised, so each setter assigns them without this; the parameter differs
	 * only in case.
	 */
	private String SerieName;
	private String EpisodeName;
	private String SeasonName;

	public String getSerieName() {
		return SerieName;
	}

	public void setSerieName(String serieName) {
		SerieName = serieName;
	}

	public String getEpisodeName() {
		return EpisodeName;
	}

	public void setEpisodeName(String episodeName) {
		EpisodeName = episodeName;
	}

	public String getSeasonName() {
		return SeasonName;
	}
	
	public void setSeasonName(String seasonName) {
		SeasonName = seasonName;
	}

}
