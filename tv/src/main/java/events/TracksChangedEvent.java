/*
 * The shared body of the audio, subtitle and video track events. It turns an untyped track list
 * into a JS array of maps by checking which player interfaces each element implements. The list is
 * kept by reference, so it is read when toWritableMap runs, not when the event is built.
 */
package events;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.List;

import app.player.MediaSource;
import app.player.MediaSource2;
import app.player.Sized;

/**
 * A new track list with the index of the current track (-1 for none). Audio tracks give id, type,
 * title and supported, subtitle tracks id and type, video tracks width and height: the values
 * that setCurrentAudioTrack and setCurrentSubtitleTrack take back.
 */
abstract class TracksChangedEvent extends PlaybackEvent {
    private final List tracks;
    private final int currentTrack;

    TracksChangedEvent(String event, String player, List tracks, int currentTrack, int playerId) {
        super(event, player, playerId);
        this.tracks = tracks;
        this.currentTrack = currentTrack;
    }

    @Override
    void putFields(WritableMap map) {
        WritableArray array = Arguments.createArray();
        // A null list sends an empty array rather than leaving out the tracks key.
        if (tracks != null) {
            for (Object track : tracks) {
                array.pushMap(toMap(track));
            }
        }
        map.putArray("tracks", array);
        map.putInt("currentTrack", currentTrack);
    }

    private static WritableMap toMap(Object track) {
        WritableMap map = Arguments.createMap();
        // MediaSource2 is tested first, so an object implementing both interfaces gets only the
        // audio fields.
        if (track instanceof MediaSource2) {
            MediaSource2 audio = (MediaSource2) track;
            map.putString("id", audio.getId());
            map.putString("type", audio.getType());
            map.putString("title", audio.getTitle());
            map.putBoolean("supported", audio.isLoaded());
        } else if (track instanceof MediaSource) {
            MediaSource text = (MediaSource) track;
            map.putString("id", text.getUri());
            map.putString("type", text.getType());
        }
        // Checked apart from the chain above, so a sized track can also carry id and type. An
        // element of none of the three types gives an empty map.
        if (track instanceof Sized) {
            Sized video = (Sized) track;
            map.putInt("width", video.getWidth());
            map.putInt("height", video.getHeight());
        }
        return map;
    }
}
