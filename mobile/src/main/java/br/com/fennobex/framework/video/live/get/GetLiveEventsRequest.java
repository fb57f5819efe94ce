/*
 * Builds the request for live events in a time window: the constructor formats the start and end
 * dates as year-month-dayThour:minute strings and stores them in a nested criteria object, which
 * Gson writes under the Criteria key.
 */
package br.com.fennobex.framework.video.live.get;

import br.com.fennobex.base.DateUtils;
import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class GetLiveEventsRequest extends BaseRequest {

  @Expose
  @SerializedName("Criteria")
  private LiveCriteria criteria;

  /**
   * Inner class whose two fields become the dateStart and dateEnd keys inside Criteria; Gson skips
   * the hidden reference to the enclosing request when writing it.
   */
  private class LiveCriteria {
    @SerializedName("dateStart")
    String dateStart;
    @SerializedName("dateEnd")
    String dateEnd;

    public String getDateStart() {
      return dateStart;
    }

    public void setDateStart(String dateStart) {
      this.dateStart = dateStart;
    }

    public String getDateEnd() {
      return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
      this.dateEnd = dateEnd;
    }
  }

  public GetLiveEventsRequest(Date dateStart, Date dateEnd) {
    this.criteria = new LiveCriteria();

    DateUtils dateUtils = new DateUtils();
    // A null date becomes an empty string instead of null, so the key is still written; by default
    // Gson leaves out fields that are null.
    this.criteria.dateStart = dateStart == null ? "" : dateUtils.parseDateToString(dateStart, "yyyy-MM-dd'T'HH:mm");
    this.criteria.dateEnd = dateEnd == null ? "" : dateUtils.parseDateToString(dateEnd, "yyyy-MM-dd'T'HH:mm");
  }

  public LiveCriteria getCriteria() {
    return criteria;
  }

  public void setCriteria(LiveCriteria criteria) {
    this.criteria = criteria;
  }
}
