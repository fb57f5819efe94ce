/*
 * Runs a one-context HTTP server for player tests. The test builds URLs with url() and the player
 * fetches them. The server's threads append heartbeat posts to a thread-safe list that the test
 * reads afterwards. close() stops the server.
 */
package com.fennobex.player_module;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves the test media under /media/ (src/test/resources/media) on loopback, with Content-Length
 * and no chunking, and keeps each POST to /HeartbeatService.svc/ as "path body"; anything else is
 * a 404.
 */
public final class LocalMediaServer implements AutoCloseable {

    private final HttpServer mServer;
    public final List<String> posts = new CopyOnWriteArrayList<>();

    public LocalMediaServer() throws IOException {
        // Port 0 lets the system pick a free port and backlog 0 keeps the default queue; url()
        // reads the bound port back.
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            byte[] body = null;
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/HeartbeatService.svc/") && "POST".equals(exchange.getRequestMethod())) {
                posts.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                body = "{}".getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/media/")) {
                // The request path is used as an absolute classpath resource name, so /media/a.mp4
                // loads media/a.mp4; a missing resource leaves body null and gives a 404.
                try (InputStream in = LocalMediaServer.class.getResourceAsStream(path)) {
                    body = in != null ? in.readAllBytes() : null;
                }
            }
            // A length of -1 sends no body; a positive length fixes Content-Length, for example 2
            // for the {} heartbeat reply.
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        mServer.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        mServer.stop(0);
    }
}
