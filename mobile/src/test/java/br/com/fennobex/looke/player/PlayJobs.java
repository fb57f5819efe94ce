/*
 * Shared test steps that drive the detail, player and cast screens through Robolectric against a
 * local backend, together with the shadows that make Play Services and the Cast framework act like
 * a device with Play Services and, once a test connects it, a cast receiver. A test calls start
 * before anything else and stop in its teardown. open records every activity it builds so that
 * stop can take each one down and cancel its pending Picasso loads. The cast shadows share static
 * state: CastContextOfTheDevice.sSession is the current session,
 * SessionManagerOfTheDevice.sListeners holds the screens waiting for one, and
 * ConnectedCastSession.connect fills the first and notifies the second. waitFor and follow keep
 * moving the main looper so that HTTP replies and delayed posts get delivered.
 */
package br.com.fennobex.looke.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.UniverScreens;
import br.com.fennobex.univer.features.details.DetailActivity;

import backend.LocalBackend;

import com.fennobex.player_module.interactors.player.PlayerActivityTest;
import com.google.android.exoplayer2.util.MimeTypes;
import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.GoogleApiAvailability;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;
import org.universal.univer.R;

/** Steps of the play, cast and download jobs, done as a user does them. */
public final class PlayJobs {

    private PlayJobs() {
    }

    /** The device's part: Google Play Services are installed and up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        /**
         * Returns SUCCESS for every context, so app code that checks Play Services before it uses
         * the Cast framework takes the path where they are available.
         */
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** A fresh backend, the player's heartbeat on it, and decoders that pass samples through. */
    static LocalBackend start() throws Exception {
        LocalBackend backend = LoopbackServer.get().freshBackend();
        // This is a JVM-wide system property, so it stays set for later tests in the same JVM
        // until the next start overwrites it with that test's backend.
        System.setProperty("player.heartbeat.url", backend.heartbeatUrl());
        // Registers decoders for H.264 baseline level 1.1 video at 64x36 and for AAC-LC mono audio
        // at 22050 Hz, so the player finds a decoder for both tracks of the test stream.
        PlayerActivityTest.addPassThroughDecoder("test.avc.decoder", MediaFormat.createVideoFormat(MimeTypes.VIDEO_H264, 64, 36),
                CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCLevel11);
        PlayerActivityTest.addPassThroughDecoder("test.aac.decoder", MediaFormat.createAudioFormat(MimeTypes.AUDIO_AAC, 22050, 1),
                CodecProfileLevel.AACObjectLC, 0);
        return backend;
    }

    /**
     * Every controller built through open, in opening order. The list is static and outlives the
     * test, so stop empties it. Screens built another way are not tracked, and stop leaves them
     * alone.
     */
    private static final List<ActivityController<?>> sScreens = new ArrayList<>();

    /** Opens a screen as the app's intent does. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        sScreens.add(controller);
        // setup takes the activity through create, start and resume and makes it visible before
        // the instance is returned.
        return controller.setup().get();
    }

    /** The user logs out and leaves; the app's process ends: the screens close, its Koin container goes. */
    static void stop() {
        // Each tracked screen is taken down through pause, stop and destroy, in the order the
        // screens were opened.
        for (ActivityController<?> screen : sScreens) {
            // The images still loading are dropped with their screen (Picasso outlives the test).
            cancelImages(screen.get().getWindow().getDecorView());
            screen.pause().stop().destroy();
        }
        sScreens.clear();
        // The session and the listeners are static in the shadows. Without these resets, the next
        // test would start with a connected device and with listeners that belong to destroyed
        // screens.
        CastContextOfTheDevice.sSession = null;
        SessionManagerOfTheDevice.sListeners.clear();
        // Logout runs before stopKoin, while the objects the app registered with Koin still exist.
        UserManager.getInstance().performLogout();
        GlobalContextExtKt.stopKoin();
        // The media router's process-wide state, which Robolectric's reset of the platform's leaves stale.
        ReflectionHelpers.setStaticField(androidx.mediarouter.media.MediaRouter.class, "sGlobal", null);
    }

    /**
     * The device's part of the Cast framework (its implementation comes with Play Services): a
     * context with no device found, whose session manager holds the session a test puts there.
     */
    @Implements(CastContext.class)
    public static class CastContextOfTheDevice {
        /**
         * Null means no cast device, so getCastState reports NO_DEVICES_AVAILABLE and
         * getCurrentCastSession returns null. ConnectedCastSession.connect sets it, and stop
         * clears it.
         */
        static CastSession sSession;

        @Implementation
        protected static CastContext getSharedInstance() {
            // Each call returns a new instance. All the state lives in static fields, so separate
            // instances always agree.
            return Shadow.newInstanceOf(CastContext.class);
        }

        @Implementation
        protected static CastContext getSharedInstance(Context context) {
            return Shadow.newInstanceOf(CastContext.class);
        }

        @Implementation
        protected SessionManager getSessionManager() {
            return Shadow.newInstanceOf(SessionManager.class);
        }

        /** The app's own options, from the provider its manifest names (as the framework reads them). */
        @Implementation
        protected CastOptions getCastOptions() throws Exception {
            // Reads the provider's class name from the application's meta-data under the Cast
            // options key, creates the provider through its no-argument constructor and asks it
            // for the options. With no such entry, getString returns null and Class.forName
            // throws.
            Context app = RuntimeEnvironment.getApplication();
            String provider = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY);
            return ((OptionsProvider) Class.forName(provider).newInstance()).getCastOptions(app);
        }

        @Implementation
        protected MediaRouteSelector getMergedSelector() {
            // An empty selector matches no route.
            return MediaRouteSelector.EMPTY;
        }

        @Implementation
        protected int getCastState() {
            // Goes straight to CONNECTED as soon as a session is stored, with no intermediate
            // states in between.
            return sSession == null ? CastState.NO_DEVICES_AVAILABLE : CastState.CONNECTED;
        }

        /**
         * No listener is kept or called. A test that connects a device reaches the screens only
         * through SessionManagerOfTheDevice's listeners.
         */
        @Implementation
        protected void addCastStateListener(CastStateListener listener) {
        }

        @Implementation
        protected void removeCastStateListener(CastStateListener listener) {
        }
    }

    /** The device's session manager: it tells the screens listening when a session starts. */
    @Implements(SessionManager.class)
    public static class SessionManagerOfTheDevice {
        /**
         * Listeners registered for any session type, all treated as CastSession listeners.
         * Duplicates are kept, so a listener added twice is notified twice.
         */
        static final List<SessionManagerListener<CastSession>> sListeners = new ArrayList<>();

        @Implementation
        protected CastSession getCurrentCastSession() {
            return CastContextOfTheDevice.sSession;
        }

        @Implementation
        @SuppressWarnings("unchecked")
        protected <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
            // The type argument is ignored. The unchecked cast holds because connect only ever
            // passes a CastSession.
            sListeners.add((SessionManagerListener<CastSession>) listener);
        }

        @Implementation
        protected <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
            // List.remove drops the first occurrence that is equal. Removing a listener that was
            // never added does nothing.
            sListeners.remove(listener);
        }
    }

    /**
     * A plain stand-in of a connected cast device's session: it keeps the messages sent and the media
     * loaded; the receiver (audio "por" and "eng") answers the caption and audio requests. Its media
     * client is the framework's own, fed by the receiver's status messages.
     */
    @Implements(CastSession.class)
    public static class ConnectedCastSession extends DeviceSession {
        /**
         * Every message a screen sent, as raw JSON text, in sending order. connect clears it.
         */
        static final List<String> sMessages = new ArrayList<>();
        /**
         * The MediaInfo of every load, appended by ReceiverMediaClient.load.
         */
        static final List<MediaInfo> sLoaded = new ArrayList<>();
        /**
         * A new client on every connect, so media status from an earlier session does not carry
         * into the next one. It is null before the first connect.
         */
        private static RemoteMediaClient sClient;
        /**
         * Set by setMessageReceivedCallbacks. While it is null, answer drops the replies.
         */
        private static Cast.MessageReceivedCallback sCallback;
        /**
         * The caption URL the receiver reports to getCaption, or "captionOff" when captions are
         * off.
         */
        private static String sCaption;
        /**
         * Index of the current audio in the list that getAudioList answers: 0 for "por", 1 for
         * "eng".
         */
        private static int sAudio;

        /** A session starts on the device. */
        static void connect() {
            // All receiver state is reset first, so each session starts with captions off, audio 0
            // and empty logs.
            sMessages.clear();
            sLoaded.clear();
            sCaption = "captionOff";
            sAudio = 0;
            // The framework's media channel (its class has an obfuscated name in the served library).
            sClient = new RemoteMediaClient(new com.google.android.gms.cast.internal.zzah(null));
            // The session is stored before the listeners are told, so a listener that calls
            // getCurrentCastSession or getCastState inside onSessionStarted already sees it
            // connected.
            CastContextOfTheDevice.sSession = Shadow.newInstanceOf(CastSession.class);
            // Iterates over a copy because a listener may add or remove listeners while being
            // told. Doing that on the live list would throw ConcurrentModificationException.
            for (SessionManagerListener<CastSession> listener : new ArrayList<>(SessionManagerOfTheDevice.sListeners)) {
                listener.onSessionStarted(CastContextOfTheDevice.sSession, "1");
            }
        }

        /**
         * Records the message and then acts on its "type". WebVTT stores the value as the caption,
         * and captionsOff resets it. setAudio picks 0 for langName "por" and 1 for any other name.
         * getCaption and getAudioList are answered at once through the callback. Other types, or a
         * missing type (optString gives ""), are only recorded. Text that is not JSON throws
         * before anything but the recording. Example: after setAudio with "eng", getAudioList
         * answers currentAudio 1.
         */
        @Implementation
        protected PendingResult<Status> sendMessage(String namespace, String message) throws JSONException {
            sMessages.add(message);
            JSONObject sent = new JSONObject(message);
            switch (sent.optString("type")) {
                case "WebVTT": sCaption = sent.getString("value"); break;
                case "captionsOff": sCaption = "captionOff"; break;
                case "setAudio": sAudio = sent.getString("langName").equals("por") ? 0 : 1; break;
                case "getCaption": answer(namespace, new JSONObject().put("captionUrl", sCaption)); break;
                case "getAudioList":
                    answer(namespace, new JSONObject().put("audioLang", new JSONObject().put("0", "por").put("1", "eng")).put("currentAudio", sAudio));
                    break;
                default:
            }
            // The result is already complete with SUCCESS, so a caller's result callback runs
            // without any wait.
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
        }

        /**
         * Delivers the reply synchronously inside sendMessage, on the namespace of the request and
         * with no CastDevice.
         */
        private static void answer(String namespace, JSONObject answer) {
            if (sCallback != null) {
                sCallback.onMessageReceived(null, namespace, answer.toString());
            }
        }

        @Implementation
        protected void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callbacks) {
            // Only the last callback is kept, whatever namespace it was set for.
            sCallback = callbacks;
        }

        @Implementation
        protected RemoteMediaClient getRemoteMediaClient() {
            return sClient;
        }

        /** The device's volume and state never change here: no one needs to listen. */
        @Implementation
        protected void addCastListener(Cast.Listener listener) {
        }

        @Implementation
        protected void removeCastListener(Cast.Listener listener) {
        }
    }

    /** The session's base: connected. */
    @Implements(Session.class)
    public static class DeviceSession {
        @Implementation
        protected boolean isConnected() {
            // Every session reports connected, even before connect. ConnectedCastSession inherits
            // this by extending DeviceSession.
            return true;
        }
    }

    /** The receiver's side of the media client: a load is played, which it reports as a media status. */
    @Implements(RemoteMediaClient.class)
    public static class ReceiverMediaClient {
        /**
         * The client this shadow is attached to, so the status below goes through the framework's
         * own message handling.
         */
        @RealObject
        private RemoteMediaClient mClient;

        @Implementation
        protected PendingResult<RemoteMediaClient.MediaChannelResult> load(MediaInfo mediaInfo, boolean autoplay, long position)
                throws JSONException {
            // Records the load, then builds a MEDIA_STATUS for one item with id 1, in state
            // PLAYING, carrying the loaded media. It feeds that to the client as if the receiver
            // had sent it, so the client's listeners hear of playback before load returns.
            // autoplay and position play no part in it.
            ConnectedCastSession.sLoaded.add(mediaInfo);
            JSONObject item = new JSONObject().put("itemId", 1).put("media", mediaInfo.toJson());
            JSONObject status = new JSONObject().put("mediaSessionId", 1).put("playerState", "PLAYING")
                    .put("currentItemId", 1).put("media", mediaInfo.toJson()).put("items", new JSONArray().put(item));
            mClient.onMessageReceived(null, RemoteMediaClient.NAMESPACE,
                    new JSONObject().put("type", "MEDIA_STATUS").put("status", new JSONArray().put(status)).toString());
            return null;
        }
    }

    /** The cast images come through Play Services' bitmap fetcher, which this device lacks: none arrives. */
    @Implements(className = "com.google.android.gms.cast.framework.media.internal.zza")
    public static class CastImagesNotFetched {
        @Implementation
        protected boolean zza(Uri uri) {
            // Answers false for every URI.
            return false;
        }
    }

    /** Logs in as the login screen does (its own job is tested with the login screen). */
    static void logIn(String email, String password) throws Exception {
        UserManager.getInstance().performLogin(email, password);
        // waitFor fails the test if the login has not finished within its rounds.
        waitFor(() -> UserManager.getInstance().isLoggedIn());
    }

    /** The title's page, as the catalogue opens it, once its details are shown. */
    static DetailActivity openTitle(int mediaId) throws Exception {
        DetailActivity detail = open(DetailActivity.class,
                DetailActivity.Companion.startWithMediaId(RuntimeEnvironment.getApplication(), mediaId));
        // The watch button having a click listener is taken as the sign that the title's details
        // have arrived.
        waitFor(() -> detail.findViewById(R.id.buttonWatchNow).hasOnClickListeners());
        return detail;
    }

    /** Waits for the activity to start the next one, and starts it. */
    static <T extends Activity> T follow(Activity from, Class<T> next) throws Exception {
        // A one-element array lets the lambda keep the intent. Once found, it is not polled again,
        // because getNextStartedActivity removes the intent from the queue and a second call would
        // return the next one or null.
        Intent[] intent = new Intent[1];
        waitFor(() -> intent[0] != null || (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails if the screen's first started activity is some other class.
        assertEquals(next.getName(), intent[0].getComponent().getClassName());
        return open(next, intent[0]);
    }

    /** A backend call made by the test itself, to see what the app left there. */
    static String post(LocalBackend backend, String method, String body) {
        try {
            // setDoOutput makes HttpURLConnection send a POST. The body is written as UTF-8 with
            // no content type, and the reply is read whole as UTF-8 text.
            HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + "/" + method).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An HTTP error status makes getInputStream throw. The unchecked wrapper lets post be
            // called inside a waitFor lambda, since BooleanSupplier cannot throw checked
            // exceptions.
            throw new UncheckedIOException(e);
        }
    }

    /** The message of the dialog shown last, or "". */
    static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // "" both when no dialog was shown and when the dialog has no message, so callers can
        // compare with equals and need no null checks.
        return dialog == null || shadowOf(dialog).getMessage() == null ? "" : shadowOf(dialog).getMessage().toString();
    }

    /**
     * Walks the view tree depth first and cancels Picasso's request for each ImageView it finds.
     */
    private static void cancelImages(View view) {
        if (view instanceof ImageView) {
            Picasso.get().cancelRequest((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cancelImages(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Every text the screen shows (its own views and the snackbars in them), a line each. */
    static String texts(Activity activity) {
        return String.join("\n", UniverScreens.texts(activity));
    }

    static void idle() {
        // Runs what is already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds. Each round moves the looper clock on 50 ms and sleeps 10 ms of real
        // time so that background threads such as HTTP can progress. That is at most 50 s of
        // looper time and about 10 s of sleep. The condition is checked before each round.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }
}
