/*
 * Read-only holder that Gson fills from a live-events reply; both getters return the parsed lists
 * themselves, with no copying, so callers share them and any change they make is seen by every
 * other reader.
 */
package br.com.fennobex.framework.video.live.get;

import br.com.fennobex.framework.video.model.Country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The events of the requested period and the countries they come from. Either list is null
 * when its key is absent.
 */
public class GetLiveEventsResult {

  @Expose
  @SerializedName("liveEvents")
  private List<LiveEvent> liveEvents;

  @Expose
  @SerializedName("countries")
  private List<Country> countries;

  public List<LiveEvent> getLiveEvents() {
    return liveEvents;
  }

  public List<Country> getCountries() {
    return countries;
  }
}
