/*
 * The base of the player2 track wrappers. It stores the index, the MediaFormat and the language,
 * and reads format keys with fallbacks, so a missing format or key gives "" or -1 instead of an
 * exception. Equality and hashing use only the index, the language and the MIME type, never the
 * rest of the format.
 */
package media.player2;

import android.media.MediaFormat;

import java.util.Objects;

/**
 * A track of the MediaPlayer by its index in getTrackInfo(), its format and its language. Two
 * tracks are equal when all three are.
 */
abstract class MediaTrack2 {
    private final int index;
    private final MediaFormat format;
    private final String language;

    MediaTrack2(int index, MediaFormat format, String language) {
        this.index = index;
        this.format = format;
        this.language = language;
    }

    int getIndex() {
        return index;
    }

    String getLanguage() {
        return language;
    }

    /**
     * The MIME type of the format, or "" when unknown.
     */
    String getMimeType() {
        return format != null && format.containsKey(MediaFormat.KEY_MIME) ? format.getString(MediaFormat.KEY_MIME) : "";
    }

    int getInteger(String key) {
        // getInteger on a MediaFormat throws for a missing key, so containsKey is checked first;
        // -1 then means unknown, for example for a format without KEY_WIDTH.
        return format != null && format.containsKey(key) ? format.getInteger(key) : -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares classes, so an AudioTrack and a SubtitleTrack with the same index and language
        // are not equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MediaTrack2 that = (MediaTrack2) o;
        return index == that.index && Objects.equals(language, that.language) && getMimeType().equals(that.getMimeType());
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals, so equal tracks always have equal hashes.
        return Objects.hash(index, language, getMimeType());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + index + ", " + language + ", " + getMimeType() + "}";
    }
}
