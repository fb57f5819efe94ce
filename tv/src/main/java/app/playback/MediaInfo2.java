/*
 * Parses a React Native map describing the media being played into a mutable MediaInfo2, returning
 * null unless both contentDuration and contentIsLive are present. A list of custom dimensions is
 * flattened into an Integer-to-String map, and the remaining string fields are copied only when
 * their keys are present, otherwise staying null.
 */
package app.playback;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;

import app.util.ReadableMapUtils;

public class MediaInfo2 {
    public int duration;
    public boolean isLive;
    /**
     * Raw Map holding Integer dimension keys and non-empty String values; it starts empty rather
     * than null.
     */
    public Map customDimensions;
    public String contentId;
    public String playbackType;
    public String title;
    public String program;
    public String contentType;
    public String cdn;
    public String streamingProtocol;

    public MediaInfo2() {
        this.customDimensions = new HashMap();
    }

    /**
     * Callers must handle a null return, which is the only signal that a required key was missing;
     * the partly filled object is discarded.
     */
    public static MediaInfo2 fromReadableMap(ReadableMap mediaInfoMap) {
        MediaInfo2 mediaInfo = new MediaInfo2();

        // check if required fields has been provided
        if (!ReadableMapUtils.hasValue(mediaInfoMap, "contentDuration")) {
            return null;
        }
        mediaInfo.duration = mediaInfoMap.getInt("contentDuration");

        // check if required fields has been provided
        if (!ReadableMapUtils.hasValue(mediaInfoMap, "contentIsLive")) {
            return null;
        }
        mediaInfo.isLive = mediaInfoMap.getBoolean("contentIsLive");

        // check if custom dimension is provided
        if (ReadableMapUtils.hasValue(mediaInfoMap, "customDimensions")) {

            ReadableArray customDimensions = mediaInfoMap.getArray("customDimensions");
            // The loop is skipped when the array value itself is null even though hasValue
            // accepted the key.
            if (customDimensions != null) {
                for (int i = 0; i < customDimensions.size(); i++) {
                    ReadableMap customDimensionMap = customDimensions.getMap(i);
                    // check if dimension and value field is available
                    if (ReadableMapUtils.hasValue(customDimensionMap, "dimension") && ReadableMapUtils.hasValue(customDimensionMap, "value")) {

                        // validate of field has been assigned
                        Integer dimension = customDimensionMap.getInt("dimension");
                        String value = customDimensionMap.getString("value");

                        // Entries with a null or empty value are dropped, and a repeated dimension
                        // overwrites the earlier one:
                        // [{dimension:3,value:"a"},{dimension:3,value:""},{dimension:3,value:"b"}]
                        // yields {3:"b"}.
                        if (value != null && !value.isEmpty()) {
                            mediaInfo.customDimensions.put(dimension, value);
                        }
                    }
                }
            }
        }

        // check for optional fields
        if (ReadableMapUtils.hasValue(mediaInfoMap, "contentId")) {
            // Each optional field keeps its default null when its key is absent.
            mediaInfo.contentId = mediaInfoMap.getString("contentId");
        }

        if (ReadableMapUtils.hasValue(mediaInfoMap, "contentPlaybackType")) {
            mediaInfo.playbackType = mediaInfoMap.getString("contentPlaybackType");
        }

        if (ReadableMapUtils.hasValue(mediaInfoMap, "contentTitle")) {
            mediaInfo.title = mediaInfoMap.getString("contentTitle");
        }

        if (ReadableMapUtils.hasValue(mediaInfoMap, "contentProgram")) {
            mediaInfo.program = mediaInfoMap.getString("contentProgram");
        }

        if (ReadableMapUtils.hasValue(mediaInfoMap, "contentType")) {
            mediaInfo.contentType = mediaInfoMap.getString("contentType");
        }

        if (ReadableMapUtils.hasValue(mediaInfoMap, "contentCdn")) {
            mediaInfo.cdn = mediaInfoMap.getString("contentCdn");
        }

        if (ReadableMapUtils.hasValue(mediaInfoMap, "contentStreamingProtocol")) {
            mediaInfo.streamingProtocol = mediaInfoMap.getString("contentStreamingProtocol");
        }

        return mediaInfo;
    }
}
