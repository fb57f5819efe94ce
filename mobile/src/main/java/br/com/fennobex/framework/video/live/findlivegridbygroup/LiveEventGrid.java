/*
 * One live event in the grid reply: its id, name, price, DASH and HLS stream URLs, and the list of
 * LiveGrid slots scheduled under it. Gson fills every field from the JSON keys named in the
 * annotations, and the getters return the values as read.
 */
package br.com.fennobex.framework.video.live.findlivegridbygroup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveEventGrid {

  @SerializedName("Id")
  private final int mId;

  @SerializedName("Name")
  private final String mName;

  @SerializedName("urlDash")
  private final String mUrlDash;

  @SerializedName("urlHLS")
  private final String mUrlHls;

  /**
   * Bound as an int, so Gson fails on a price with a fractional part instead of rounding it.
   */
  @SerializedName("Price")
  private final int mPrice;

  /**
   * Null when the JSON omits LiveGridList; Gson does not supply an empty list.
   */
  @SerializedName("LiveGridList")
  private final List<LiveGrid> mLiveGridList;

  /**
   * Argument order differs from field order, with price before the slot list, so positional
   * callers must follow this signature rather than the field layout.
   */
  public LiveEventGrid(int id, String name, String urlDash, String urlHls, int price, List<LiveGrid> liveGridList) {
    mId = id;
    mName = name;
    mUrlDash = urlDash;
    mUrlHls = urlHls;
    mLiveGridList = liveGridList;
    mPrice = price;
  }

  public int getId() {
    return mId;
  }

  public List<LiveGrid> getLiveGridList() {
    return mLiveGridList;
  }

  public String getName() {
    return mName;
  }

  public String getUrlDash() {
    return mUrlDash;
  }

  public String getUrlHls() {
    return mUrlHls;
  }

  public int getPrice() { return mPrice; }

}
