/*
 * One live group with its id, name and two image URLs, all fixed once read from JSON, plus a
 * selected flag that callers can change through setSelected.
 */
package br.com.fennobex.framework.video.live.findlivegroup;

import com.google.gson.annotations.SerializedName;

public class LiveGroup {

  @SerializedName("Id")
  private final int mId;

  @SerializedName("ImageLURL")
  private final String mImageLURL;

  @SerializedName("ImagePURL")
  private final String ImagePURL;

  @SerializedName("Name")
  private final String mName;

  /**
   * The only non-final field; it is false unless the JSON carries Selected as true, and
   * setSelected changes it later on this instance.
   */
  @SerializedName("Selected")
  private boolean mSelected = false;

  public LiveGroup(int id, String imageLURL, String imagePURL, String name) {
    mId = id;
    mImageLURL = imageLURL;
    ImagePURL = imagePURL;
    mName = name;
  }

  public int getId() {
    return mId;
  }

  public String getImageLURL() {
    return mImageLURL;
  }

  public String getImagePURL() {
    return ImagePURL;
  }

  public String getName() {
    return mName;
  }

  public boolean isSelected() {
    return mSelected;
  }

  public void setSelected(boolean selected) {
    mSelected = selected;
  }

}
