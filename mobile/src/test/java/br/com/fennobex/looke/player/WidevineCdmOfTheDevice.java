package br.com.fennobex.looke.player;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's part: its Widevine CDM (MediaDrm has no implementation under Robolectric). A plain
 * one: sessions; a key request naming the content id of the stream's pssh (or of the keys a
 * session holds, for a renewal); the licence proxy's answer gives the keys' licence and playback
 * durations, counted on the device's clock; offline keys are kept on the device under a key set
 * id, restored and removed by it.
 */
@Implements(MediaDrm.class)
public class WidevineCdmOfTheDevice {

    /** The offline key sets kept on the device, by key set id. */
    private static final Map<String, Keys> sKeySets = new ConcurrentHashMap<>();

    private final Map<String, Session> mSessions = new ConcurrentHashMap<>();

    private static final class Keys {
        final String contentId;
        final long licenceEnds;
        final long playbackEnds;

        Keys(String contentId, long licenceEnds, long playbackEnds) {
            this.contentId = contentId;
            this.licenceEnds = licenceEnds;
            this.playbackEnds = playbackEnds;
        }
    }

    private static final class Session {
        Keys keys;
        int requestedKeyType;
    }

    @Resetter
    public static void reset() {
        sKeySets.clear();
    }

    @Implementation
    protected byte[] openSession() {
        byte[] id = newId();
        mSessions.put(key(id), new Session());
        return id;
    }

    @Implementation
    protected void closeSession(byte[] sessionId) {
        mSessions.remove(key(sessionId));
    }

    @Implementation
    protected MediaDrm.KeyRequest getKeyRequest(byte[] scope, byte[] init, String mimeType, int keyType,
                                                HashMap<String, String> optionalParameters) {
        String contentId;
        if (init != null && init.length > 0) {
            contentId = psshData(init);
        } else {
            Keys keys = keyType == MediaDrm.KEY_TYPE_RELEASE ? sKeySets.get(key(scope)) : session(scope).keys;
            if (keys == null) {
                throw new IllegalStateException("No keys to renew or release");
            }
            contentId = keys.contentId;
        }
        if (keyType != MediaDrm.KEY_TYPE_RELEASE) {
            session(scope).requestedKeyType = keyType;
        }
        String type = keyType == MediaDrm.KEY_TYPE_OFFLINE ? "offline" : keyType == MediaDrm.KEY_TYPE_RELEASE ? "release" : "streaming";
        MediaDrm.KeyRequest request = ReflectionHelpers.callConstructor(MediaDrm.KeyRequest.class);
        ReflectionHelpers.setField(request, "mData", ("{\"ContentId\":\"" + contentId + "\",\"KeyType\":\"" + type + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        ReflectionHelpers.setField(request, "mDefaultUrl", "");
        ReflectionHelpers.setField(request, "mRequestType", MediaDrm.KeyRequest.REQUEST_TYPE_INITIAL);
        return request;
    }

    @Implementation
    protected byte[] provideKeyResponse(byte[] scope, byte[] response) throws DeniedByServerException {
        if (sKeySets.remove(key(scope)) != null) {
            return null;   // the release of an offline key set was acknowledged
        }
        Keys keys;
        try {
            JSONObject licence = new JSONObject(new String(response, StandardCharsets.UTF_8));
            long now = SystemClock.elapsedRealtime();
            keys = new Keys(licence.getString("ContentId"), now + licence.getLong("LicenseDurationSec") * 1000,
                    now + licence.getLong("PlaybackDurationSec") * 1000);
        } catch (JSONException e) {
            throw new DeniedByServerException("Not a licence: " + e.getMessage());
        }
        Session session = session(scope);
        session.keys = keys;
        if (session.requestedKeyType != MediaDrm.KEY_TYPE_OFFLINE) {
            return new byte[0];
        }
        byte[] keySetId = newId();
        sKeySets.put(key(keySetId), keys);
        return keySetId;
    }

    @Implementation
    protected void restoreKeys(byte[] sessionId, byte[] keySetId) {
        Keys keys = sKeySets.get(key(keySetId));
        if (keys == null) {
            throw new IllegalArgumentException("No such key set");
        }
        session(sessionId).keys = keys;
    }

    @Implementation
    protected void removeKeys(byte[] sessionIdOrKeySetId) {
        if (sKeySets.remove(key(sessionIdOrKeySetId)) == null) {
            session(sessionIdOrKeySetId).keys = null;
        }
    }

    @Implementation
    protected HashMap<String, String> queryKeyStatus(byte[] sessionId) {
        HashMap<String, String> status = new HashMap<>();
        Keys keys = session(sessionId).keys;
        if (keys != null) {
            long now = SystemClock.elapsedRealtime();
            status.put("LicenseDurationRemaining", String.valueOf(Math.max(0, (keys.licenceEnds - now) / 1000)));
            status.put("PlaybackDurationRemaining", String.valueOf(Math.max(0, (keys.playbackEnds - now) / 1000)));
        }
        return status;
    }

    private Session session(byte[] sessionId) {
        Session session = mSessions.get(key(sessionId));
        if (session == null) {
            throw new IllegalStateException("No such session");
        }
        return session;
    }

    /** The data of a version 0 pssh box: size, "pssh", version and flags, system id, data size, data. */
    private static String psshData(byte[] pssh) {
        ByteBuffer box = ByteBuffer.wrap(pssh);
        int size = box.getInt(28);
        return new String(pssh, 32, size, StandardCharsets.US_ASCII);
    }

    private static byte[] newId() {
        return UUID.randomUUID().toString().substring(0, 8).getBytes(StandardCharsets.US_ASCII);
    }

    private static String key(byte[] id) {
        return new String(id, StandardCharsets.ISO_8859_1);
    }
}
