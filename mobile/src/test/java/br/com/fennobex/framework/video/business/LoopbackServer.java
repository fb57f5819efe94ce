package br.com.fennobex.framework.video.business;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import br.com.fennobex.base.framework.Framework;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * A server on loopback that answers each path with the reply a test sets, with Content-Length as
 * the app needs. One per JVM: Business.BASE_URL is read once, so the port must not change.
 */
public final class LoopbackServer {

    private static LoopbackServer sInstance;

    private final Map<String, String[]> mReplies = new ConcurrentHashMap<>();
    private final Map<String, String> mRequests = new ConcurrentHashMap<>();

    public static synchronized LoopbackServer get() throws IOException {
        if (sInstance == null) {
            sInstance = new LoopbackServer();
        }
        return sInstance;
    }

    private LoopbackServer() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/Service.svc/", exchange -> {
            String method = exchange.getRequestURI().getPath().substring("/Service.svc".length());
            mRequests.put(method, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String[] reply = mReplies.getOrDefault(method, new String[]{"404", "not found"});
            byte[] body = reply[1].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(Integer.parseInt(reply[0]), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(Framework.BASE_URL_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/Service.svc");
    }

    public void reply(String method, int status, String body) {
        mReplies.put(method, new String[]{String.valueOf(status), body});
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
