/*
 * Room type converters that store Date as an epoch-millisecond Long and Uri as its string form,
 * mapping null to null in both directions so nullable columns round-trip.
 */
package br.com.fennobex.offlinemodule.converter;

import android.net.Uri;

import androidx.room.TypeConverter;

import java.util.Date;

public class Converters {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        // A stored 0 becomes the epoch, not null.
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Uri fromStringUri(String sUri) {
        return sUri == null ? null : Uri.parse(sUri);
    }

    @TypeConverter
    public static String uriToString(final Uri uri) {
        return uri == null ? null : uri.toString();
    }

}
