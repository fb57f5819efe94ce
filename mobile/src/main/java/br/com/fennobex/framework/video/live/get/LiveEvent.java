/*
 * One live event as sent by the server: title, description, images, country, language, stream URLs
 * and several date fields, all kept as raw strings. Every field is marked @Expose, so a Gson that
 * binds only exposed fields still reads all of them, and the class is Serializable. isShowing and
 * isSignUnlock parse the string dates on demand and compare them with the current time from
 * DateUtils to decide whether the event is on now or open for sign-up.
 */
package br.com.fennobex.framework.video.live.get;

import android.text.TextUtils;

import br.com.fennobex.base.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.util.TimeZone;

public class LiveEvent implements Serializable {

  @Expose
  @SerializedName("banner")
  private String banner;

  @Expose
  @SerializedName("dateEnd")
  private String dateEnd;

  @Expose
  @SerializedName("dateEndFeatured")
  private String dateEndFeatured;

  @Expose
  @SerializedName("dateEndFeaturedString")
  private String dateEndFeaturedString;

  /**
   * isShowing and isSignUnlock parse dateEndString and dateInitString, not dateEnd or dateInit.
   */
  @Expose
  @SerializedName("dateEndString")
  private String dateEndString;

  @Expose
  @SerializedName("dateInit")
  private String dateInit;

  @Expose
  @SerializedName("dateInitFeatured")
  private String dateInitFeatured;

  @Expose
  @SerializedName("dateInitFeaturedString")
  private String dateInitFeaturedString;

  @Expose
  @SerializedName("dateInitString")
  private String dateInitString;

  /**
   * Start of the sign-up window checked by isSignUnlock; the window closes at dateEndString.
   */
  @Expose
  @SerializedName("dateUnlockSignString")
  private String dateUnlockSignString;

  @Expose
  @SerializedName("description")
  private String description;

  @Expose
  @SerializedName("thumbLandscape")
  private String thumbLandscape;

  @Expose
  @SerializedName("thumbPortrait")
  private String thumbPortrait;

  @Expose
  @SerializedName("title")
  private String title;

  @Expose
  @SerializedName("urlDash")
  private String urlDash;

  @Expose
  @SerializedName("urlCountryImage")
  private String urlCountryImage;

  @Expose
  @SerializedName("language")
  private String language;

  @Expose
  @SerializedName("countryId")
  private int countryId;

  @Expose
  @SerializedName("Id")
  private int id;

  @Expose
  @SerializedName("urlHLS")
  private String urlHLS;

  @Expose
  @SerializedName("urlSmooth")
  private String urlSmooth;

  @Expose
  @SerializedName("liveDateTimeId")
  private int liveDateTimeId;
  
  /**
   * Verifica se o evento está acontecendo agora
   */

  public boolean isShowing(DateUtils dateUtils) throws ParseException {
    // The clock is read before the empty checks, so the same reading is used for both bounds.
    long now = dateUtils.getBrasilianCurrentDate().getTime();

    // A missing start or end means the event is treated as not showing, and the empty string never
    // reaches the parser.
    if (TextUtils.isEmpty(getDateInitString()) || TextUtils.isEmpty(getDateEndString()))
      return false;

    // Both bounds use the device's default time zone and a pattern with no seconds, so they fall
    // on whole minutes; ParseException reaches the caller.
    long startTime = dateUtils.parseStringToDate(getDateInitString(), "yyyy-MM-dd'T'HH:mm", TimeZone.getDefault()).getTime();
    long endTime = dateUtils.parseStringToDate(getDateEndString(), "yyyy-MM-dd'T'HH:mm", TimeZone.getDefault()).getTime();

    // Both bounds are inclusive: with start 10:00 and end 11:00, a current time of exactly 11:00
    // still counts as showing, and 11:01 does not.
    if (now >= startTime && now <= endTime)
      return true;
    else
      return false;

  }

  /**
   * Verifica se o evento está de inscrição desbloqueada
   */
  public boolean isSignUnlock(DateUtils dateUtils) throws ParseException {
    // The unlock time and the end time are both required; if either is empty the result is false
    // before any parsing.
    long now = dateUtils.getBrasilianCurrentDate().getTime();

    if (TextUtils.isEmpty(getDateUnlockSignString()) || TextUtils.isEmpty(getDateEndString()))
      return false;

    // Unlike isShowing, no time zone is passed here, so the two-argument DateUtils overload
    // decides how the strings are read.
    long startTime = dateUtils.parseStringToDate(getDateUnlockSignString(), "yyyy-MM-dd'T'HH:mm").getTime();
    long endTime = dateUtils.parseStringToDate(getDateEndString(), "yyyy-MM-dd'T'HH:mm").getTime();

    // The window runs from unlock to the event's end, both inclusive: with unlock at 09:00, start
    // at 10:00 and end at 11:00, a current time of 10:30 is true here and also in isShowing.
    return (now >= startTime && now <= endTime);
  }


  public String getBanner() {
    return banner;
  }

  public void setBanner(String banner) {
    this.banner = banner;
  }

  public String getDateEnd() {
    return dateEnd;
  }

  public void setDateEnd(String dateEnd) {
    this.dateEnd = dateEnd;
  }

  public String getDateEndFeatured() {
    return dateEndFeatured;
  }

  public void setDateEndFeatured(String dateEndFeatured) {
    this.dateEndFeatured = dateEndFeatured;
  }

  public String getDateEndFeaturedString() {
    return dateEndFeaturedString;
  }

  public void setDateEndFeaturedString(String dateEndFeaturedString) {
    this.dateEndFeaturedString = dateEndFeaturedString;
  }

  public String getDateEndString() {
    return dateEndString;
  }

  public String getDateInit() {
    return dateInit;
  }

  public String getDateInitFeatured() {
    return dateInitFeatured;
  }

  public String getDateInitString() {
    return dateInitString;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getThumbLandscape() {
    return thumbLandscape;
  }

  public String getThumbPortrait() {
    return thumbPortrait;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getUrlDash() {
    return urlDash;
  }

  public String getDateInitFeaturedString() {
    return dateInitFeaturedString;
  }

  public String getUrlHLS() {
    return urlHLS;
  }

  public String getUrlSmooth() {
    return urlSmooth;
  }

  public String getDateUnlockSignString() {
    return dateUnlockSignString;
  }

  public String getUrlCountryImage() {
    return urlCountryImage;
  }

  public String getLanguage() {
    return language;
  }

  public int getCountryId() {
    return countryId;
  }

  public int getId() {
    return id;
  }

  public int getLiveDateTimeId() {
    return liveDateTimeId;
  }
}
