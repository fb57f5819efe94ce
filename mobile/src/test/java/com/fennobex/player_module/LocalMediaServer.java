package com.fennobex.player_module;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Serves the test media under /media/ (src/test/resources/media) on loopback, with Content-Length
 * and no chunking; anything else is a 404.
 */
public final class LocalMediaServer implements AutoCloseable {

    private final HttpServer mServer;

    public LocalMediaServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            byte[] body = null;
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                try (InputStream in = LocalMediaServer.class.getResourceAsStream(path)) {
                    body = in != null ? in.readAllBytes() : null;
                }
            }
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
