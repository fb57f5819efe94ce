package br.com.fennobex.framework.video.live.get;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the live events request, binding the GetLiveEventsResult key to the inner result and
 * carrying paging counts.
 */
public class GetLiveEventsResponse extends BaseResponse {

  @Expose
  @SerializedName("GetLiveEventsResult")
  private GetLiveEventsResult getLiveEventsResult = new GetLiveEventsResult();

  /**
   * These public counters have no annotations, so Gson matches the keys totalPages and
   * totalRecords by field name and leaves them at 0 when they are absent.
   */
  public int totalPages;
  public int totalRecords;

  public GetLiveEventsResult getGetLiveEventsResult() {
    return getLiveEventsResult;
  }

  public void setGetLiveEventsResult(GetLiveEventsResult getLiveEventsResult) {
    this.getLiveEventsResult = getLiveEventsResult;
  }
}
