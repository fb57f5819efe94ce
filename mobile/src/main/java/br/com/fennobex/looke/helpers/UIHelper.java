/*
 * Builds a one-line media summary of the first genre, the year and the duration, joined by " - ".
 */
package br.com.fennobex.looke.helpers;

import br.com.fennobex.framework.video.model.Media;

public class UIHelper {

    private UIHelper() {
    }

    public static String composeDetailsRow(Media media) {
        StringBuilder detailsRow = new StringBuilder();

        // The genre part is skipped when the list is null or empty; only the first genre is shown,
        // and the year always appears.
        if (media.getMediaDetails().getGenres() != null && !media.getMediaDetails().getGenres().isEmpty()) {
            detailsRow.append(media.getMediaDetails().getGenres().get(0).getName());
            detailsRow.append(" - ");
        }

        detailsRow.append(media.getMediaDetails().getYear());

        // Durations of zero or less are left out; a duration of 95 appends " - 95 min".
        if (media.getMediaStream().getDuration() > 0) {
            detailsRow.append(" - ");
            detailsRow.append(media.getMediaStream().getDuration());
            detailsRow.append(" min");
        }

        return detailsRow.toString();
    }

}
