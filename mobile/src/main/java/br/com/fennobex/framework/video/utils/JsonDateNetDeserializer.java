/*
 * Turns Gson string values of the form "/Date(millis±offset)/" into a Date by keeping only the
 * millisecond count and dropping any offset.
 */
package br.com.fennobex.framework.video.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Converts dates serialized as "/Date(millis±offset)/" into java.util.Date.
 */
public class JsonDateNetDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {

        String dateString = json.getAsJsonPrimitive().getAsString();

        // 6 skips the "/Date(" prefix.
        int startIdx = 6;
        // The default end drops the closing ")/", so "/Date(123)/" yields "123".
        int endIdx = dateString.length() - 2;

        // Cut off the time zone offset, if present
        if (dateString.lastIndexOf("-") > startIdx) {
            // A minus at index 6 marks negative millis rather than an offset, so it is kept;
            // "-0300" is dropped, not applied.
            endIdx = dateString.lastIndexOf("-");
        } else if (dateString.contains("+")) {
            endIdx = dateString.indexOf("+");
        }

        dateString = dateString.substring(startIdx, endIdx);
        // Non-numeric text throws NumberFormatException.
        long dv = Long.parseLong(dateString);

        return new Date(dv);
    }
}
