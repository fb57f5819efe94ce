/*
 * Robolectric shadows for Play services and the Cast framework, with their state held in static
 * fields, let tests run a cast session without a device. addCastDevice resets that state and
 * publishes one route; selecting the route calls connect, which creates a new client and session
 * and notifies the listeners registered through the session manager shadow, and ending the session
 * unselects the route, which calls end. The session shadow hands out the shared client, records
 * messages and keeps a volume. The client shadow records loads and sends media status into the
 * real client. addCastDevice must run before the app starts.
 */
package com.bratator;

import android.content.Context;
import android.os.Bundle;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's parts that come with Play services, as Robolectric shadows (the mobile
 * tests' PlayJobs has the same kind): Play services are present, and a cast device in the room,
 * whose route the media router lists; selecting the route starts a session with the device, whose
 * receiver plays what is loaded, seeks and keeps its volume.
 */
final class PlayServices {
    /** The messages the receiver got on the app's namespace, and the loads it played. */
    static final List<String> sMessages = new ArrayList<>();
    /**
     * Every load in order, including failed ones; cleared on each connect.
     */
    static final List<MediaLoadRequestData> sLoaded = new ArrayList<>();
    /**
     * The current session, or null before connect and after end; getCurrentCastSession returns it.
     */
    static CastSession sSession;
    /**
     * The receiver's position in milliseconds, set by load and seek; report sends it in seconds.
     */
    static long sPositionMs;
    /** The status the receiver answers a load with; success unless a test makes it fail. */
    static int sLoadStatus;
    /**
     * Listeners added through the session manager shadow; connect and end notify them from a copy
     * of this list.
     */
    private static final List<SessionManagerListener<Session>> sListeners = new ArrayList<>();
    /**
     * Created again on each connect and returned by every session's getRemoteMediaClient.
     */
    private static RemoteMediaClient sClient;
    /**
     * Reset to 1 on each connect; the session shadow's getVolume and setVolume read and write it.
     */
    private static double sVolume;

    private PlayServices() {
    }

    /** Play services are installed and up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * A cast device is on the network: Play services' route provider publishes its route, with
     * the device in the route's extras.
     */
    static void addCastDevice() throws ReflectiveOperationException {
        // Static state outlives a single test, so each setup clears listeners, session and load
        // status left by earlier tests.
        sListeners.clear();
        sSession = null;
        sLoadStatus = CommonStatusCodes.SUCCESS;
        // The media router's process-wide state, which Robolectric's reset of the platform's leaves stale.
        ReflectionHelpers.setStaticField(MediaRouter.class, "sGlobal", null);
        Context context = RuntimeEnvironment.getApplication();
        // Its id, address, name, model, version, port, icons, capabilities, status and five optional fields.
        CastDevice device = ReflectionHelpers.callConstructor(CastDevice.class,
                ReflectionHelpers.ClassParameter.from(String.class, "living-room"),
                ReflectionHelpers.ClassParameter.from(String.class, null),
                ReflectionHelpers.ClassParameter.from(String.class, "Living room"),
                ReflectionHelpers.ClassParameter.from(String.class, "Receiver"),
                ReflectionHelpers.ClassParameter.from(String.class, "1.0"),
                ReflectionHelpers.ClassParameter.from(int.class, 8009),
                ReflectionHelpers.ClassParameter.from(List.class, new ArrayList<>()),
                ReflectionHelpers.ClassParameter.from(int.class, CastDevice.CAPABILITY_VIDEO_OUT | CastDevice.CAPABILITY_AUDIO_OUT),
                ReflectionHelpers.ClassParameter.from(int.class, 0),
                ReflectionHelpers.ClassParameter.from(String.class, null),
                ReflectionHelpers.ClassParameter.from(String.class, null),
                ReflectionHelpers.ClassParameter.from(int.class, -1),
                ReflectionHelpers.ClassParameter.from(String.class, null),
                ReflectionHelpers.ClassParameter.from(byte[].class, null),
                ReflectionHelpers.ClassParameter.from(String.class, null));
        Bundle extras = new Bundle();
        // The device is stored in the route's extras, so code that reads the route can rebuild the
        // CastDevice from them.
        device.putInBundle(extras);
        CastDeviceRoutes provider = new CastDeviceRoutes(context);
        // The provider publishes one route, with id living-room and the device's friendly name
        // "Living room", which getDevices reports.
        provider.setDescriptor(new MediaRouteProviderDescriptor.Builder()
                .addRoute(new MediaRouteDescriptor.Builder("living-room", device.getFriendlyName()).setExtras(extras).build())
                .build());
        // Adding the provider makes the router list the route and later create its controller when
        // the route is selected.
        MediaRouter.getInstance(context).addProvider(provider);
    }

    /** Play services' route provider: selecting a cast device's route connects a session with it. */
    private static class CastDeviceRoutes extends MediaRouteProvider {
        CastDeviceRoutes(Context context) {
            super(context);
        }

        @Override
        public RouteController onCreateRouteController(String routeId) {
            // Selecting the route through the router reaches onSelect and so connect; unselecting,
            // as endCurrentSession does, reaches onUnselect and so end.
            return new RouteController() {
                @Override
                public void onSelect() {
                    connect();
                }

                @Override
                public void onUnselect() {
                    end();
                }
            };
        }
    }

    /** The session with the device starts: the screens listening hear of it. */
    private static void connect() {
        // Each session starts with a clean receiver: no messages, no loads, position 0 and volume
        // 1.
        sMessages.clear();
        sLoaded.clear();
        sPositionMs = 0;
        sVolume = 1;
        // The framework's media channel (its class has an obfuscated name in the served library).
        sClient = new RemoteMediaClient(new com.google.android.gms.cast.internal.zzah(null));
        sSession = Shadow.newInstanceOf(CastSession.class);
        // Listeners are notified from a copy, so one that adds or removes a listener during the
        // callback doesn't disturb the loop; each hears of the start and then of the started
        // session with id "1".
        for (SessionManagerListener<Session> listener : new ArrayList<>(sListeners)) {
            listener.onSessionStarting(sSession);
            listener.onSessionStarted(sSession, "1");
        }
    }

    private static void end() {
        // sSession is cleared before the listeners are told, so getCurrentCastSession returns null
        // to them, and they are still handed the session that ended.
        CastSession ended = sSession;
        sSession = null;
        for (SessionManagerListener<Session> listener : new ArrayList<>(sListeners)) {
            listener.onSessionEnding(ended);
            listener.onSessionEnded(ended, CommonStatusCodes.SUCCESS);
        }
    }

    /** The Cast framework's context, whose session manager is the device's. */
    @Implements(CastContext.class)
    public static class CastContextOfTheDevice {
        @Implementation
        protected static CastContext getSharedInstance(Context context) {
            // Each call gives a new shadowed instance; the instances share only the static state,
            // so no caller depends on getting the same object.
            return Shadow.newInstanceOf(CastContext.class);
        }

        @Implementation
        protected SessionManager getSessionManager() {
            return Shadow.newInstanceOf(SessionManager.class);
        }
    }

    /** The session manager: it holds the session and tells the listeners; ending it unselects the route. */
    @Implements(SessionManager.class)
    public static class SessionManagerOfTheDevice {
        @Implementation
        protected CastSession getCurrentCastSession() {
            // Null until the route is selected, and null again after the session ends.
            return sSession;
        }

        @Implementation
        protected void addSessionManagerListener(SessionManagerListener<Session> listener) {
            sListeners.add(listener);
        }

        @Implementation
        protected void removeSessionManagerListener(SessionManagerListener<Session> listener) {
            sListeners.remove(listener);
        }

        @Implementation
        protected void endCurrentSession(boolean stopCasting) {
            // Ending unselects the route rather than calling end directly, so the ending takes the
            // same router path as any unselection.
            MediaRouter.getInstance(RuntimeEnvironment.getApplication()).unselect(MediaRouter.UNSELECT_REASON_STOPPED);
        }
    }

    /** The session with the device: it passes messages to the receiver and keeps the device's volume. */
    @Implements(CastSession.class)
    public static class ConnectedCastSession extends DeviceSession {
        @Implementation
        protected PendingResult<Status> sendMessage(String namespace, String message) {
            // Every message is recorded in order and succeeds at once.
            sMessages.add(message);
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
        }

        @Implementation
        protected RemoteMediaClient getRemoteMediaClient() {
            return sClient;
        }

        @Implementation
        protected double getVolume() {
            return sVolume;
        }

        @Implementation
        protected void setVolume(double volume) {
            sVolume = volume;
        }
    }

    /** The session's base: connected. */
    @Implements(Session.class)
    public static class DeviceSession {
        @Implementation
        protected boolean isConnected() {
            // Returns true whatever the session's state, including after end.
            return true;
        }
    }

    /**
     * The receiver's side of the media client: it plays what is loaded (unless it fails to load
     * it) and seeks, and reports each as a media status to the framework's own client.
     */
    @Implements(RemoteMediaClient.class)
    public static class ReceiverMediaClient {
        /**
         * The real client this shadow belongs to; report sends status into it as if the message
         * had come from a receiver.
         */
        @RealObject
        private RemoteMediaClient mClient;
        /**
         * The last media loaded, with its custom data, repeated in every later status report,
         * seeks included.
         */
        private static JSONObject sMedia;

        @Implementation
        protected PendingResult<RemoteMediaClient.MediaChannelResult> load(MediaLoadRequestData request) throws JSONException {
            sLoaded.add(request);
            // A failed load is recorded, but it leaves the media and position unchanged and sends
            // no status, so only the failed result reaches the caller.
            if (sLoadStatus != CommonStatusCodes.SUCCESS) {
                return result(new Status(sLoadStatus));
            }
            sMedia = request.getMediaInfo().toJson().put("customData", request.getCustomData());
            // A negative start time becomes position 0.
            sPositionMs = Math.max(0, request.getCurrentTime());
            return report();
        }

        @Implementation
        protected PendingResult<RemoteMediaClient.MediaChannelResult> seek(MediaSeekOptions options) throws JSONException {
            // A seek to 11000 ms is reported as currentTime 11.0.
            sPositionMs = options.getPosition();
            return report();
        }

        private PendingResult<RemoteMediaClient.MediaChannelResult> report() throws JSONException {
            // A single MEDIA_STATUS entry for media session 1, playing at rate 1, with the
            // position in seconds and the last loaded media.
            JSONObject status = new JSONObject().put("mediaSessionId", 1).put("playerState", "PLAYING").put("playbackRate", 1)
                    .put("currentTime", sPositionMs / 1000.0).put("media", sMedia);
            // The status goes through the client's own message handling on the media namespace, so
            // its state and listeners update as they would for a receiver message.
            mClient.onMessageReceived(null, RemoteMediaClient.NAMESPACE,
                    new JSONObject().put("type", "MEDIA_STATUS").put("status", new JSONArray().put(status)).toString());
            return result(Status.RESULT_SUCCESS);
        }

        private static PendingResult<RemoteMediaClient.MediaChannelResult> result(Status status) {
            // An already completed result with the given status and no custom data or media error.
            return PendingResults.immediatePendingResult(new RemoteMediaClient.MediaChannelResult() {
                @Override
                public Status getStatus() {
                    return status;
                }

                @Override
                public JSONObject getCustomData() {
                    return null;
                }

                @Override
                public MediaError getMediaError() {
                    return null;
                }
            });
        }
    }
}
