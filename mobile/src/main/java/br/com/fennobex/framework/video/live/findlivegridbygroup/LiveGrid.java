/*
 * One scheduled slot inside a live event's grid, parsed by Gson from the FindLiveGridByGroup
 * reply. Its start, current and end times are Date fields that Gson parses with the date pattern
 * set in FindLiveGridManager, while duration and start hour stay as the server's raw strings.
 * Integer ids link the slot to its live event, its date-time entry and its program, and Status
 * holds an integer code returned as is.
 */
package br.com.fennobex.framework.video.live.findlivegridbygroup;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class LiveGrid {

    @SerializedName("Id")
    private final int mId;

    /**
     * Name and the two image URLs are final, start as null and are not taken by the constructor,
     * so an object built by hand returns null for them; Gson still writes their JSON values by
     * reflection.
     */
    @SerializedName("Name")
    private final String mName = null;

    @SerializedName("imgUrlB")
    private final String imgUrlB = null;

    @SerializedName("imgUrlT")
    private final String imgUrlT = null;

    /**
     * Parsed from text with the Gson date pattern; a plain Gson with no pattern set would read a
     * different default format.
     */
    @SerializedName("DateString")
    private final Date mDate;

    @SerializedName("CurrentDateString")
    private final Date mCurrentDate;

    /**
     * Duration and HourInitString are kept as strings, not parsed, so any arithmetic or formatting
     * on them is left to callers.
     */
    @SerializedName("DurationString")
    private final String mDuration;

    /**
     * Another Date parsed with the same pattern as DateString and CurrentDateString.
     */
    @SerializedName("EndTimeString")
    private final Date EndTime;

    @SerializedName("HourInitString")
    private final String HourInitString;

    @SerializedName("LiveEventId")
    private final int mLiveEventId;

    @SerializedName("LiveDateTimeId")
    private final int mLiveDateTimeId;

    /**
     * Integer code passed through as the server sends it; this class gives it no meaning.
     */
    @SerializedName("Status")
    private final int Status;

    @SerializedName("LiveGridProgramId")
    private final int mLiveGridProgramId;


    /**
     * Parameter order differs from field order, so callers passing by position must follow this
     * signature.
     */
    public LiveGrid(Date date, String duration, Date endTime, Date currentDate, String hourInitString,
                    int id, int liveEventId, int status, int liveGridProgramId, int liveDateTimeId) {
        mDate = date;
        mCurrentDate = currentDate;
        mDuration = duration;
        EndTime = endTime;
        HourInitString = hourInitString;
        mId = id;
        mLiveEventId = liveEventId;
        Status = status;
        mLiveGridProgramId = liveGridProgramId;
        mLiveDateTimeId = liveDateTimeId;
    }

    public Date getDate() {
        return mDate;
    }

    public String getDuration() {
        return mDuration;
    }

    public Date getEndTime() {
        return EndTime;
    }

    public String getHourInitString() {
        return HourInitString;
    }

    public int getId() {
        return mId;
    }

    public int getLiveEventId() {
        return mLiveEventId;
    }

    public String getName() {
        return mName;
    }

    public int getStatus() {
        return Status;
    }

    public String getImgUrlB() {
        return imgUrlB;
    }

    public String getImgUrlT() {
        return imgUrlT;
    }

    public Date getCurrentDate() {
        return mCurrentDate;
    }

    public int getLiveGridProgramId() {
        return mLiveGridProgramId;
    }

    public int getLiveDateTimeId() {
        return mLiveDateTimeId;
    }
}
