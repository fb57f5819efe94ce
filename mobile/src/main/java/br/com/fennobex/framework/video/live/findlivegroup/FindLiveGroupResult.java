/*
 * Inner result of the live group lookup: the liveGroups array bound to LiveGroup objects, plus any
 * fields declared in BaseResponse; the list is null when the JSON omits the key.
 */
package br.com.fennobex.framework.video.live.findlivegroup;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindLiveGroupResult extends BaseResponse {

  @SerializedName("liveGroups")
  private final List<LiveGroup> mLiveGroups;

  public FindLiveGroupResult(List<LiveGroup> liveGroups) {
    mLiveGroups = liveGroups;
  }

  public List<LiveGroup> getLiveGroups() {
    return mLiveGroups;
  }
}
