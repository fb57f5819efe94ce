package br.com.fennobex.framework.video.business;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import br.com.fennobex.base.framework.Framework;

import backend.LocalBackend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * A server on loopback that the app's base URL points at: it answers each path with the reply a
 * test sets, with Content-Length unless the test asks for a chunked reply, and passes the paths
 * with no reply set on to the local backend (stubs' LocalBackend). One per JVM: Business.BASE_URL
 * is read once, so the port must not change. get() forgets the replies of earlier tests.
 */
public final class LoopbackServer {

    private static LoopbackServer sInstance;

    private final Map<String, String[]> mReplies = new ConcurrentHashMap<>();
    private final Map<String, String[]> mFirstReplies = new ConcurrentHashMap<>();
    private final Map<String, String> mRequests = new ConcurrentHashMap<>();
    private final Set<String> mChunked = ConcurrentHashMap.newKeySet();
    private volatile LocalBackend mBackend;
    private volatile CountDownLatch mHeld = new CountDownLatch(0);
    private final String mBaseUrl;

    public static synchronized LoopbackServer get() throws IOException {
        if (sInstance == null) {
            sInstance = new LoopbackServer();
        }
        sInstance.mReplies.clear();
        sInstance.mFirstReplies.clear();
        sInstance.mChunked.clear();
        sInstance.mHeld.countDown();
        // Tests with other shadows run in another sandbox, whose own server took the setting.
        System.setProperty(Framework.BASE_URL_PROPERTY, sInstance.mBaseUrl);
        return sInstance;
    }

    private LoopbackServer() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/Service.svc/", exchange -> {
            String method = exchange.getRequestURI().getPath().substring("/Service.svc".length());
            byte[] request = exchange.getRequestBody().readAllBytes();
            mRequests.put(method, new String(request, StandardCharsets.UTF_8));
            String[] reply = mFirstReplies.remove(method);
            if (reply == null) {
                reply = mReplies.get(method);
            }
            if (reply == null) {
                reply = forward(method, request);
            }
            byte[] body = reply[1].getBytes(StandardCharsets.UTF_8);
            try {
                mHeld.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(Integer.parseInt(reply[0]), mChunked.contains(method) ? 0 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // The player's licence proxy path goes to the backend of the moment (the player reads the
        // setting once per JVM).
        server.createContext("/widevine/", exchange -> {
            String[] reply = mBackend == null ? new String[]{"404", ""} : send(mBackend.licenseUrlTemplate().replaceFirst(
                    "/widevine/.*", exchange.getRequestURI().toString()), exchange.getRequestBody().readAllBytes());
            byte[] body = reply[1].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(Integer.parseInt(reply[0]), body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        mBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/Service.svc";
        System.setProperty(Framework.BASE_URL_PROPERTY, mBaseUrl);
        System.setProperty("player.license.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts a local backend with a fresh copy of its data; the paths with no reply set go to it. */
    public synchronized LocalBackend freshBackend() throws IOException {
        if (mBackend != null) {
            mBackend.stop();
        }
        mBackend = LocalBackend.start(0);
        return mBackend;
    }

    private String[] forward(String method, byte[] request) throws IOException {
        if (mBackend == null) {
            return new String[]{"404", "not found"};
        }
        return send(mBackend.baseUrl() + method, request);
    }

    private static String[] send(String url, byte[] request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request);
        }
        int status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String[]{String.valueOf(status), new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }

    public void reply(String method, int status, String body) {
        mReplies.put(method, new String[]{String.valueOf(status), body});
    }

    /** The next request to the method alone gets this reply; the later ones get the usual one. */
    public void replyFirst(String method, int status, String body) {
        mFirstReplies.put(method, new String[]{String.valueOf(status), body});
    }

    /** The method's replies go chunked, without Content-Length, as a proxy may send them. */
    public void replyChunked(String method) {
        mChunked.add(method);
    }

    /** Replies wait from now until release, as on a slow network. */
    public void hold() {
        mHeld = new CountDownLatch(1);
    }

    public void release() {
        mHeld.countDown();
    }

    /** The body of the last request to the method. */
    public String request(String method) {
        return mRequests.get(method);
    }

    /** Runs the main looper, where replies are delivered, until done or 10 s have passed. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
