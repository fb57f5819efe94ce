/*
 * Writes events to the device calendar in two ways and removes them by id, all through the Context
 * given at construction. add inserts directly through the calendar content provider and returns
 * the new event id. addWithIntent hands the event to a calendar app through an insert intent,
 * joining the invited emails into one comma-separated string. remove deletes by event id and
 * reports whether any row went away.
 */
package br.com.fennobex.looke.providers.calendar;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import br.com.fennobex.looke.R;

import java.io.Serializable;
import java.util.Iterator;

public class CalendarEventManager {

    private final String TAG = CalendarEventManager.class.getSimpleName();
    private static final int UNIVER_PERMISSIONS_WRITE_CALENDAR = 1;

    private Context mContext;

    public CalendarEventManager(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the id parsed from the last path segment of the inserted row's URI, so a URI ending
     * in "/events/42" yields 42. Start and end dates must be non-null because getTime is called on
     * both.
     */
    public long add(CalendarEvent event) {
        final ContentResolver cr = mContext.getContentResolver();
        ContentValues cv = new ContentValues();
        cv.put(android.provider.CalendarContract.Events.CALENDAR_ID, event.getCalendarID());
        cv.put(android.provider.CalendarContract.Events.DTSTART, event.getDtStart().getTime());
        cv.put(android.provider.CalendarContract.Events.DTEND, event.getDtEnd().getTime());
        cv.put(android.provider.CalendarContract.Events.TITLE, event.getTitle());
        cv.put(android.provider.CalendarContract.Events.DESCRIPTION, event.getDescription());
        cv.put(android.provider.CalendarContract.Events.EVENT_TIMEZONE, event.getEventTimeZone());
        // Without WRITE_CALENDAR the method returns -1 and inserts nothing. The content values are
        // built before this check.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            return -1;
        }
        final Uri uri = cr.insert(android.provider.CalendarContract.Events.CONTENT_URI, cv);
        return Long.parseLong(uri.getLastPathSegment());
    }

    public void addWithIntent(CalendarEvent event) {
        String emailList = null;
        // Copies the invitee collection into an array sized to match, for String.join below.
        String[] mList = new String[event.getEmailInvited().size()];
        mList = event.getEmailInvited().toArray(mList);

        // String.join exists only from API 26 (O), so older releases join by hand. With invitees a
        // and b, both branches give "a,b". With no invitees, O and later give "" while older
        // releases leave the list null.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            emailList = String.join(",", mList);
        } else {
            Iterator<String> it = event.getEmailInvited().iterator();

            while(it.hasNext()) {
                String email = it.next();
                emailList = emailList == null ? email : emailList + "," + email;
            }

        }

        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(android.provider.CalendarContract.Events.CONTENT_URI)
                .putExtra(android.provider.CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.getDtStart().getTime())
                .putExtra(android.provider.CalendarContract.EXTRA_EVENT_END_TIME, event.getDtEnd().getTime())
                .putExtra(android.provider.CalendarContract.Events.TITLE, event.getTitle())
                .putExtra(android.provider.CalendarContract.Events.DESCRIPTION, event.getDescription())
                .putExtra(android.provider.CalendarContract.Events.AVAILABILITY,  (event.getAvailability() != null
                        ? (Serializable) event.getAvailability().getValue() : (Serializable) Integer.valueOf(0)))
                .putExtra(android.provider.CalendarContract.Events.EVENT_TIMEZONE, event.getEventTimeZone())
                .putExtra(Intent.EXTRA_EMAIL, emailList);

        // resolveActivity returns null when no installed app handles the insert intent. In that
        // case a long toast with calendar_not_found is shown instead of starting an activity.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.calendar_not_found),
                    Toast.LENGTH_LONG).show();
        }
        Log.d(TAG, "addWithIntent: ");
    }

    /**
     * Appends the id to the events content URI and returns true only when the provider reports at
     * least one deleted row, so an unknown id yields false.
     */
    public boolean remove(long id) {
        Uri deleteUri = null;
        deleteUri = ContentUris.withAppendedId(android.provider.CalendarContract.Events.CONTENT_URI, id);
        int rows = mContext.getContentResolver().delete(deleteUri, null, null);
        Log.i(TAG, "Rows deleted: " + rows);

        return rows > 0;
    }
}
