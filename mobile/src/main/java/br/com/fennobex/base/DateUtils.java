/*
 * Wraps SimpleDateFormat with the pt-BR locale to turn dates into text and back, building a new
 * formatter on every call so instances share no formatter state. The Brazilian helpers format the
 * current instant in America/Sao_Paulo and then parse that text again in the device zone, which
 * yields a Date whose device-local fields show the São Paulo wall clock.
 */
package br.com.fennobex.base;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats and parses dates in the device time zone unless a zone is given. The server's dates are
 * Brazilian wall-clock times; getBrasilianCurrentDate gives the current Brazilian wall-clock time
 * in the same form, so that the two compare.
 */
public class DateUtils {

    private static final Locale LOCALE = new Locale("pt", "BR");

    private static final TimeZone TIME_ZONE = TimeZone.getTimeZone("America/Sao_Paulo");

    private static final String FULL_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    public static Locale getLocale() {
        return LOCALE;
    }

    /**
     * The zone of the server's dates.
     */
    public static TimeZone getTimeZone() {
        return TIME_ZONE;
    }

    public String parseDateToString(Date date, String format) {
        return new SimpleDateFormat(format, LOCALE).format(date);
    }

    public Date parseStringToDate(String date, String format) throws ParseException {
        // Without a zone, parsing uses the device default zone, and the Brazilian helpers rely on
        // that.
        return parseStringToDate(date, format, TimeZone.getDefault());
    }

    public Date parseStringToDate(String date, String format, TimeZone timeZone) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, LOCALE);
        dateFormat.setTimeZone(timeZone);
        return dateFormat.parse(date);
    }

    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Now, cut to the fields of the format: "yyyy-MM-dd" gives today at midnight.
     */
    public Date getCurrentDate(String format) throws ParseException {
        // Formatting and then parsing drops every field that is not in the pattern; with "HH:mm"
        // the date part falls back to the parser's default of 1 January 1970.
        return parseStringToDate(parseDateToString(getCurrentDate(), format), format);
    }

    public Date getBrasilianCurrentDate() throws ParseException {
        return getBrasilianCurrentDate(FULL_DATE_FORMAT);
    }

    /**
     * The Brazilian wall-clock time of now, cut to the fields of the format and read in the
     * device time zone.
     */
    public Date getBrasilianCurrentDate(String format) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, LOCALE);
        dateFormat.setTimeZone(TIME_ZONE);
        // Formatting in TIME_ZONE but parsing in the device zone is what shifts the instant: with
        // São Paulo at UTC-3, on a UTC device 12:00 UTC formats as 09:00 and parses back as 09:00
        // UTC.
        return parseStringToDate(dateFormat.format(getCurrentDate()), format);
    }

    /**
     * Reads the device-zone wall-clock time of the date as a time of the server's zone, e.g.
     * 20:00 parsed on a Lisbon device becomes 20:00 in Brazil.
     */
    public Date switchTimeZone(Date date) throws ParseException {
        return parseStringToDate(parseDateToString(date, FULL_DATE_FORMAT), FULL_DATE_FORMAT, TIME_ZONE);
    }
}
