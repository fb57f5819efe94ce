/*
 * Maps the two MP4 mime types of a representation to fixed int codes and to their strings,
 * converting in both directions.
 */
package br.com.fennobex.mpdutils;

/**
 * Mime types of Representation
 */
public enum MimeType {
    AUDIO_MP4(1), VIDEO_MP4(2);

    private int mValue;

    MimeType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Any value other than "audio/mp4" gives VIDEO_MP4, and a null value makes the string switch
     * throw NullPointerException.
     */
    public static MimeType parseMimeType(String value) {
        switch (value) {
            case "audio/mp4":
                return AUDIO_MP4;
            default:
                return VIDEO_MP4;
        }
    }

    public String getStringValue() {
        switch (mValue) {
            case 1:
                return "audio/mp4";
            case 2:
                return "video/mp4";
        }
        return null;
    }
}
