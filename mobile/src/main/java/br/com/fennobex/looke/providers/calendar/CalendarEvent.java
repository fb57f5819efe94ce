/*
 * Holds the fields of one calendar entry. Start, end, title and description are set through
 * setters, while the calendar id, time zone, invitee list and availability keep their initial
 * values and can only be read. The invitee list is returned itself, not a copy, so callers can add
 * addresses to it directly.
 */
package br.com.fennobex.looke.providers.calendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * One entry for the device calendar. It goes to the first calendar in the device time zone, with
 * no guests and no availability, unless set otherwise.
 */
public class CalendarEvent {

    /**
     * Fixed at 1 for every event, with no setter.
     */
    private final long mCalendarID = 1;
    private Date mDtStart;
    private Date mDtEnd;
    private String mTitle;
    private String mDescription;
    /**
     * Taken from the device default when the event is created, so a later change of the default
     * does not affect it.
     */
    private String mEventTimeZone = TimeZone.getDefault().getID();
    private List<String> mEmailInvited = new ArrayList<>();
    /**
     * Starts null and has no setter.
     */
    private CalendarContract.Availability mAvailability;

    public long getCalendarID() {
        return mCalendarID;
    }

    public Date getDtStart() {
        return mDtStart;
    }

    public void setDtStart(Date dtStart) {
        mDtStart = dtStart;
    }

    public Date getDtEnd() {
        return mDtEnd;
    }

    public void setDtEnd(Date dtEnd) {
        mDtEnd = dtEnd;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getEventTimeZone() {
        return mEventTimeZone;
    }

    public List<String> getEmailInvited() {
        return mEmailInvited;
    }

    public CalendarContract.Availability getAvailability() {
        return mAvailability;
    }
}
