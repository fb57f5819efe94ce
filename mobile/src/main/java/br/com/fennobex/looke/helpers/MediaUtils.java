/*
 * Static helpers that turn Media data into a subscription stamp drawable, an age-rating icon and
 * several display strings. The strings cover joined genres, a year-country-duration line and
 * comma-joined lists. getGenres and getYearCountryAndDuration both use the separator string
 * resource surrounded by single spaces, so their delimiters match.
 */
package br.com.fennobex.looke.helpers;

import android.content.Context;

import br.com.fennobex.framework.video.history.Genre;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.looke.R;

import java.util.List;
import java.util.Locale;

public class MediaUtils {

    private static final int BELAS_ARTES = 2;
    private static final int VIDEO_CLUB = 1;

    private MediaUtils() {
    }

    public static int getSubscriptionStampResourceId(Media media) {
        // The commercial value is cast to int, truncating fractions before the comparison. A null
        // detail, or any value other than VIDEO_CLUB or BELAS_ARTES, falls through to the
        // videoclub drawable.
        if (media.getSubscribeCommercialDetail() != null) {
            if ((int) media.getSubscribeCommercialDetail().getValue() == VIDEO_CLUB) {
                return R.drawable.videoclub;
            }

            if ((int) media.getSubscribeCommercialDetail().getValue() == BELAS_ARTES) {
                return R.drawable.belasartes;
            }
        }

        return R.drawable.videoclub;
    }

    public static String getGenres(Media media, Context context) {
        // Stays null when the genre list is null; an empty list yields an empty string.
        String genres = null;
        if (media.getMediaDetails().getGenres() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            String separator = context.getString(R.string.separator);
            for (Genre genre : media.getMediaDetails().getGenres()) {
                stringBuilder.append(genre.getName());
                stringBuilder.append(" ");
                stringBuilder.append(separator);
                stringBuilder.append(" ");
            }

            // Cuts the trailing space, separator and space. With separator | and genres Drama and
            // Comedy, the builder holds "Drama | Comedy | "; removing 3 characters gives "Drama |
            // Comedy".
            if (stringBuilder.length() >= separator.length() + 2) {
                genres = stringBuilder.substring(0, stringBuilder.length() - (separator.length() + 2));
            } else {
                genres = "";
            }
        }
        return genres;
    }

    public static void appendSeparator(Context context, StringBuilder stringBuilder) {
        String separator = context.getString(R.string.separator);
        stringBuilder.append(" ");
        stringBuilder.append(separator);
        stringBuilder.append(" ");
    }

    public static String getYearCountryAndDuration(Context context, int year, int duration, String country) {
        StringBuilder stringBuilder = new StringBuilder();
        // Order is year, country, duration, then the minutes string; a null country is appended as
        // the text null by StringBuilder.
        stringBuilder.append(year);
        appendSeparator(context, stringBuilder);
        stringBuilder.append(country);
        appendSeparator(context, stringBuilder);
        stringBuilder.append(duration);
        stringBuilder.append(" ");
        stringBuilder.append(context.getString(R.string.minutes));

        return stringBuilder.toString();
    }

    public static String convertStringListToCommaSeparated(List<String> list, boolean skipFirst, boolean addEndOfSentence) {
        StringBuilder stringBuilder = new StringBuilder();
        int count = 0;
        for (String s : list) {
            // When skipFirst is true, every element after the first is lowercased with Locale.US
            // and the first keeps its case; count increases on each pass.
            if (count++ != 0 && skipFirst) {
                s = s.toLowerCase(Locale.US);
            }
            stringBuilder.append(s);
            stringBuilder.append(", ");
        }
        String endOfSentence = "";
        if (addEndOfSentence) {
            endOfSentence = ".";
        }

        // The regex replaces only the final ", ". With both flags true, Ação and Drama become
        // "Ação, drama."; an empty list gives an empty string, with no period.
        return stringBuilder.toString().replaceAll(", $", endOfSentence);
    }

    public static int getClassificationResourceId(int sortKey) {
        // Exact matches only: 0 maps to the L icon and 10, 12, 14 and 16 to their own icons. Every
        // other value, including 18, negatives and unlisted ages, gets the 18 icon.
        switch (sortKey) {
            case 10:
                return R.drawable.ic_age_10_60dp;
            case 12:
                return R.drawable.ic_age_12_60dp;
            case 14:
                return R.drawable.ic_age_14_60dp;
            case 16:
                return R.drawable.ic_age_16_60dp;
            case 0:
                return R.drawable.ic_age_l_60dp;
            default:
                return R.drawable.ic_age_18_60dp;
        }
    }
}
