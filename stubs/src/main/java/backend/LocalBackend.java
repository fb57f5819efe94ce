/*
 * LocalBackend: a local stand-in for the mobile app's backend server, which can't be had.
 *
 * It serves, on 127.0.0.1 only, the REST methods the app's jobs call (POST JSON to
 * BASE_URL + "/Method", answered in the JSON shapes the app's parsers read, always HTTP 200 with a
 * Content-Length), the player's heartbeat calls, a Widevine licence proxy path that refuses every
 * licence (a licence server's stand-in), and the small media the player loads (a clear DASH stream,
 * a live HLS stream, WebVTT/SRT subtitles, PNG images, a bank-slip PDF), all made in code. Its data
 * ships with it in backend/data.json (class path); what users do (sign-ups, subscriptions,
 * purchases, ratings, history, devices) is kept in memory.
 *
 *   BASE_URL          http://127.0.0.1:PORT/api
 *   licence proxy     http://127.0.0.1:PORT/widevine/api/LicenseProxy?userId=%s&deviceId=%s
 *   heartbeat API     http://127.0.0.1:PORT/heartbeat/  (Beat, LiveBeat: the player's XB1Api)
 *   titles' media, images https://127.0.0.1:TLSPORT/media/, /img/ (the app asks for https; certificate in backend/tls.p12)
 *
 * Billing is a stand-in: card payments, credit draws, donations and promotions are denied, a bank
 * slip stays pending, and the data holds no purchase and no usable gift code, until a test that
 * started the server calls approveBilling(), approveSubscription(email) or addGiftCode(...) on it
 * (Java only, no HTTP).
 *
 * Start: mvn -q -pl stubs exec:java -Dexec.mainClass=backend.LocalBackend -Dexec.args=PORT   (port 0 = any free port)
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.security.KeyStore;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import static backend.Data.DAY;
import static backend.Data.HOUR;
import static backend.Data.MINUTE;

public final class LocalBackend {
    /** The keys the app passes to Encryption.encrypt; EncUserId values made with any of them are read. */
    static final String[] KEYS = {"ENCRYPTION_KEY_PLACEHOLDER", "YOUR_ENCRYPTION_KEY"};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int RETAILER_ID = 1, MAX_DEVICES = 5, SESSION_WINDOW_MS = 30_000, SLIP_DAYS = 3;
    private static final String DECLINED_CARD = "4000000000000002", UNPAID = "Pagamento não aprovado.";
    private static final int[] IMAGE_TYPES = {-1, -2, -3, 4001, 9001, 1010, 1011, 1012, 5001, 5002, 5003};

    private final HttpServer server;
    private final HttpsServer tls;
    private final ExecutorService executor;
    private final String root, tlsRoot;
    private final Data data;
    private final Map<Integer, Data.User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Integer> promotions = new HashMap<>();
    private final long startedAt = System.currentTimeMillis();
    private final boolean verbose;
    private boolean billingApproved;
    private int nextOrderId = 70001, nextUserId;

    /** A playback session, kept alive by heartbeats; GetConcurrent counts the live ones. */
    private static final class Session {
        int userId;
        long lastSeen;
    }

    private LocalBackend(int port, boolean verbose) throws IOException {
        this.verbose = verbose;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort();
        try (InputStream in = LocalBackend.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new IOException("backend/data.json is not on the class path");
            data = Data.load(in);
        }
        data.prepare(startedAt);
        for (Data.User u : data.users) {
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
            for (Data.Purchase p : u.purchases) p.orderId = nextOrderId++;
            for (Data.Subscription s : u.subscriptions) seedSubscription(u, s);
        }
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "local-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        // The app asks for its media over https only: the same paths, on a second port with TLS.
        tls = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), 0), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        tls.setExecutor(executor);
        tls.createContext("/", this::handle);
        tlsRoot = "https://127.0.0.1:" + tls.getAddress().getPort();
    }

    /** TLS with the backend's own certificate (127.0.0.1, in backend/tls.p12); a client trusts it with this too. */
    public static SSLContext tlsContext() {
        try (InputStream in = LocalBackend.class.getResourceAsStream("/backend/tls.p12")) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, "localbackend".toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, "localbackend".toCharArray());
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(store);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            return context;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts a backend on 127.0.0.1 (port 0 = any free port) with a fresh copy of the data. */
    public static LocalBackend start(int port) throws IOException {
        LocalBackend backend = new LocalBackend(port, Boolean.getBoolean("backend.verbose"));
        backend.server.start();
        backend.tls.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the app's BASE_URL (no trailing slash). */
    public String baseUrl() {
        return root + "/api";
    }

    /** The licence proxy URL, with the two %s the app's licence builder fills. */
    public String licenseUrlTemplate() {
        return root + "/widevine/api/LicenseProxy?userId=%s&deviceId=%s";
    }

    /** The heartbeat API base (ends with a slash, as Retrofit wants). */
    public String heartbeatUrl() {
        return root + "/heartbeat/";
    }

    /** A help page (faq, terms, privacy) for the app's Remote Config URLs. */
    public String pageUrl(String name) {
        return root + "/pages/" + name;
    }

    public void stop() {
        server.stop(0);
        tls.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("backend.verbose", System.getProperty("backend.verbose", "true"));
        LocalBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("LocalBackend on 127.0.0.1:" + backend.port());
        System.out.println("BASE_URL=" + backend.baseUrl());
        System.out.println("LICENSE_URL=" + backend.licenseUrlTemplate());
        System.out.println("HEARTBEAT_URL=" + backend.heartbeatUrl());
        System.out.flush();
    }

    /** The user id inside an EncUserId (or a plain id); 0 when it can't be read. */
    static int decodeUserId(String value) {
        if (value == null || value.trim().isEmpty()) return 0;
        String s = value.trim();
        if (s.matches("\\d{1,9}")) return Integer.parseInt(s);
        byte[] raw;
        try {
            raw = Base64.getDecoder().decode(s.replace(' ', '+').replace('-', '+').replace('_', '/'));
        } catch (IllegalArgumentException e) {
            return 0;
        }
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        if (text.matches("\\d{1,9}")) return Integer.parseInt(text);
        for (String key : KEYS) {
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 32), "AES"),
                        new IvParameterSpec(new byte[16]));
                String plain = new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
                if (plain.matches("\\d{1,9}")) return Integer.parseInt(plain);
                if (plain.matches("[^@]*@@.*")) return -1;   // a device id, not a user id
            } catch (Exception ignored) {
                // not made with this key
            }
        }
        return 0;
    }

    // =====================================================================================
    // HTTP
    // =====================================================================================

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().trim(), method = ex.getRequestMethod();
        int status = 200;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/media/") || path.startsWith("/live/") || path.startsWith("/img/") || path.startsWith("/boleto/")) {
                status = serveFile(ex, path);
            } else if (path.endsWith("/LicenseProxy")) {
                status = licence(ex);
            } else if (path.startsWith("/heartbeat/") || path.contains("HeartbeatService.svc/")) {
                synchronized (this) {
                    sendJson(ex, heartbeat(path.substring(path.lastIndexOf('/') + 1), json(body)));
                }
            } else if ("POST".equals(method) && path.startsWith("/api/")) {
                String name = path.substring(path.lastIndexOf('/') + 1).trim();
                JsonObject reply;
                synchronized (this) {
                    reply = api(name, json(body));
                }
                if (reply == null) status = send(ex, 404, "application/json; charset=utf-8", ascii(GSON.toJson(
                        o("Result", -1, "Message", "Unknown method: " + name))));
                else sendJson(ex, reply);
            } else if (path.startsWith("/pages/")) {
                String page = path.substring("/pages/".length());
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>" + page + "</h1><p>Video App: " + page
                        + " (local page).</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if ("/".equals(path)) {
                send(ex, 200, "text/plain; charset=utf-8", ("LocalBackend\nBASE_URL=" + baseUrl() + "\n").getBytes(StandardCharsets.UTF_8));
            } else {
                status = send(ex, 404, "text/plain; charset=utf-8", ("Not found: " + path + "\n").getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            status = 500;
            if (ex.getResponseCode() == -1) {
                send(ex, 500, "application/json; charset=utf-8", ascii(GSON.toJson(o("Result", -1, "Message", "Internal error: " + e))));
            }
            if (verbose) e.printStackTrace();
        } finally {
            if (verbose) System.err.println(method + " " + ex.getRequestURI() + " -> " + status);
            ex.close();
        }
    }

    private static JsonObject json(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static void sendJson(HttpExchange ex, JsonObject reply) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", ascii(GSON.toJson(reply)));
    }

    /** JSON as pure ASCII (non-ASCII escaped as \\uXXXX), so any platform charset reads it. */
    private static byte[] ascii(String json) {
        StringBuilder b = new StringBuilder(json.length() + 16);
        for (char c : json.toCharArray()) {
            if (c < 0x80) b.append(c);
            else b.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
        }
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** Sends a whole body with a Content-Length (never chunked, never compressed). */
    private static int send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        return status;
    }

    /** Sends media, honouring a single "Range: bytes=a-b" request (206) as players and downloaders use. */
    private static int sendMedia(HttpExchange ex, String type, byte[] bytes) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.matches("bytes=\\d*-\\d*") && !range.equals("bytes=-")) {
            String[] parts = range.substring(6).split("-", -1);
            long from = parts[0].isEmpty() ? Math.max(0, bytes.length - Long.parseLong(parts[1])) : Long.parseLong(parts[0]);
            long to = parts[0].isEmpty() || parts[1].isEmpty() ? bytes.length - 1 : Math.min(Long.parseLong(parts[1]), bytes.length - 1);
            if (from >= bytes.length || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                return send(ex, 416, "text/plain", new byte[0]);
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            return send(ex, 206, type, Arrays.copyOfRange(bytes, (int) from, (int) to + 1));
        }
        return send(ex, 200, type, bytes);
    }

    // =====================================================================================
    // Media, images, bank slips
    // =====================================================================================

    private int serveFile(HttpExchange ex, String path) throws IOException {
        String[] p = path.substring(1).split("/");
        if (p[0].equals("img") && p.length == 2 && p[1].matches(".+-\\d{1,4}x\\d{1,4}\\.png")) {
            String name = p[1].substring(0, p[1].length() - 4);
            String[] size = name.substring(name.lastIndexOf('-') + 1).split("x");
            int w = Math.max(1, Math.min(1280, Integer.parseInt(size[0]))), h = Math.max(1, Math.min(1280, Integer.parseInt(size[1])));
            String key = name.contains("-") ? name.substring(0, name.indexOf('-')) : name;
            return sendMedia(ex, "image/png", MediaMaker.png(w, h, seed(key)));
        }
        if (p[0].equals("boleto") && p.length == 2 && p[1].matches("\\d+\\.pdf")) {
            int order = Integer.parseInt(p[1].substring(0, p[1].length() - 4));
            synchronized (this) {
                for (Data.User u : users.values()) {
                    for (Data.Payment pay : u.payments) {
                        if (pay.orderId == order && "Boleto".equals(pay.method)) {
                            return sendMedia(ex, "application/pdf", MediaMaker.pdf("Boleto bancario - pedido " + order,
                                    "Pagador: " + u.firstName + " " + u.lastName + " (CPF " + u.document + ")",
                                    "Plano: " + pay.planName, String.format(Locale.ROOT, "Valor: R$ %.2f", pay.value),
                                    "Vencimento: " + new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(new Date(pay.due))));
                        }
                    }
                }
            }
            return send(ex, 404, "text/plain", "No such bank slip\n".getBytes(StandardCharsets.US_ASCII));
        }
        if (p.length == 3 && p[1].matches("\\d{1,9}")) {
            int id = Integer.parseInt(p[1]);
            String file = p[2];
            if (p[0].equals("media")) {
                Data.Title t = data.titleById.get(id);
                if (t != null && !t.isSeries()) {
                    if (file.equals("manifest.mpd")) return sendMedia(ex, "application/dash+xml", MediaMaker.mpd().getBytes(StandardCharsets.UTF_8));
                    if (file.equals("tracks.mpd")) return sendMedia(ex, "application/dash+xml", MediaMaker.mpdWithTracks().getBytes(StandardCharsets.UTF_8));
                    if (file.equals("theme.mp3")) return sendMedia(ex, "audio/mpeg", MediaMaker.mp3());
                    if (file.equals("thumbs-1.png")) return sendMedia(ex, "image/png", MediaMaker.png(MediaMaker.WIDTH * MediaMaker.VOD_SEGMENTS, MediaMaker.HEIGHT, id));
                    if (file.equals("init.mp4")) return sendMedia(ex, "video/mp4", MediaMaker.init());
                    if (file.equals("trailer.mp4")) return sendMedia(ex, "video/mp4", MediaMaker.progressive(id));
                    if (file.equals("sub-pt.vtt")) return sendMedia(ex, "text/vtt; charset=utf-8", MediaMaker.vtt(t.fullTitle()).getBytes(StandardCharsets.UTF_8));
                    if (file.equals("sub-pt.srt")) return sendMedia(ex, "application/x-subrip; charset=utf-8", MediaMaker.srt(t.fullTitle()).getBytes(StandardCharsets.UTF_8));
                    if (file.matches("seg-\\d{1,2}\\.m4s")) {
                        int n = Integer.parseInt(file.substring(4, file.length() - 4));
                        if (n >= 1 && n <= MediaMaker.VOD_SEGMENTS) return sendMedia(ex, "video/iso.segment", MediaMaker.segment(n, id));
                    }
                }
            } else if (p[0].equals("live")) {
                Data.Live live = null;
                for (Data.Live l : data.liveEvents) if (l.id == id) live = l;
                long now = System.currentTimeMillis();
                if (live != null && now >= live.start && now < live.end) {
                    long current = 1 + (now - live.start) / (MediaMaker.SEGMENT_SECONDS * 1000L);
                    if (file.equals("playlist.m3u8")) {
                        long first = Math.max(1, current - 2);
                        return sendMedia(ex, "application/vnd.apple.mpegurl",
                                MediaMaker.hlsPlaylist(first, (int) (current - first + 1)).getBytes(StandardCharsets.UTF_8));
                    }
                    if (file.equals("init.mp4")) return sendMedia(ex, "video/mp4", MediaMaker.init());
                    if (file.matches("seg-\\d{1,12}\\.m4s")) {
                        long n = Long.parseLong(file.substring(4, file.length() - 4));
                        if (n >= 1 && n <= current + 1) return sendMedia(ex, "video/iso.segment", MediaMaker.segment(n, id));
                    }
                }
            }
        }
        return send(ex, 404, "text/plain", ("Not found: " + path + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private static int seed(String key) {
        String digits = key.replaceAll("\\D", "");
        return digits.isEmpty() || digits.length() > 9 ? key.hashCode() : Integer.parseInt(digits);
    }

    private String url(String path) {
        return root + path;
    }

    private String image(String key, int type) {
        int w = switch (type) {
            case -1 -> 335;
            case -2, 5002 -> 200;
            case -3 -> 127;
            case 4001, 9001 -> 640;
            case 1010, 5001 -> 480;
            case 1011, 5003 -> 160;
            default -> 320;
        };
        int h = type < 0 ? w * 3 / 2 : w * 9 / 16;
        return tlsRoot + "/img/" + key + "-t" + (type < 0 ? "n" + -type : String.valueOf(type)) + "-" + w + "x" + h + ".png";
    }

    // =====================================================================================
    // Licence proxy, heartbeat, test hook
    // =====================================================================================

    /** Widevine licence proxy: a licence server's stand-in, so it refuses every licence (403). */
    private int licence(HttpExchange ex) throws IOException {
        return send(ex, 403, "application/json; charset=utf-8", ascii(GSON.toJson(o("Result", -1, "Message", "Licence refused."))));
    }

    /** The player's XB1Api Beat and LiveBeat: keeps sessions and resume positions; a player at its end (psta 4) ends its session. */
    private JsonObject heartbeat(String name, JsonObject in) {
        Data.User u = users.get(num(in, "uid", 0));
        if (u == null) return o("Result", -1, "Message", "Unknown user.");
        String id = str(in, "scid");
        if (id == null || id.isEmpty()) id = u.id + ":" + str(in, "mediaid");
        boolean live = name.toLowerCase(Locale.ROOT).contains("live");
        int media = num(in, "mediaid", 0), state = num(in, "psta", 0);
        long now = System.currentTimeMillis();
        if (state == 4) {
            sessions.remove(id);
        } else {
            Session s = sessions.computeIfAbsent(id, k -> new Session());
            s.userId = u.id;
            s.lastSeen = now;
        }
        Data.Title t = data.titleById.get(media);
        if (!live && t != null && !t.isSeries() && in.has("spos")) {
            recordPlay(u, t, Math.max(0, num(in, "spos", 0)), now);
        }
        return o("Result", 0, "Message", "");
    }

    // ---- test controls: plain Java calls, not reachable over HTTP ----

    /** From now on card payments, credit draws, donations and promotions are approved. */
    public synchronized void approveBilling() {
        billingApproved = true;
    }

    /** The user's pending bank slip is paid: the subscription becomes active. False if there is none. */
    public synchronized boolean approveSubscription(String email) {
        Data.User u = byLogin(email);
        Data.Subscription pending = u == null ? null : current(u);
        if (pending == null || !"2".equals(pending.status)) return false;
        activate(u, pending, "Boleto");
        return true;
    }

    /** The push tokens the user's devices registered through AddPushDevice, by device id. */
    public synchronized Map<String, String> pushTokens(String email) {
        return new LinkedHashMap<>(byLogin(email).pushTokens);
    }

    /** Adds a gift code worth one subscription to a plan (SubPlanId). */
    public synchronized void addGiftCode(String code, int subPlanId) {
        addCode(code, 3, subPlanId, 0, null);
    }

    /** Adds a gift code for one title, "Rent" or "Buy". */
    public synchronized void addGiftCode(String code, int mediaId, String purchaseType) {
        addCode(code, 2, mediaId, 0, purchaseType);
    }

    private void addCode(String text, int type, int id, double value, String purchaseType) {
        Data.Code c = new Data.Code();
        c.code = text;
        c.type = type;
        c.name = "Vale-presente " + text;
        c.subPlanId = type == 3 ? id : 0;
        c.mediaId = type == 2 ? id : 0;
        c.value = value;
        c.purchaseType = purchaseType;
        data.codes.add(c);
    }

    // =====================================================================================
    // REST methods
    // =====================================================================================

    private JsonObject api(String name, JsonObject in) {
        return switch (name) {
            case "Login" -> login(in);
            case "LoginFacebook" -> fail("LoginFacebook", 1, "Login com Facebook indisponível.");
            case "Forgotten" -> forgotten(in);
            case "AddFullUser" -> addFullUser(in);
            case "UpdateUser" -> updateUser(in);
            case "GetZip" -> getZip(in);
            case "GetCountries" -> result("GetCountries", "Result", 0, "countries", countries());
            case "FindMedia" -> findMedia(in);
            case "ListSection" -> listSection(in);
            case "ListBanner" -> listBanner(in);
            case "ListGenres" -> listGenres();
            case "IsInDomain" -> isInDomain(in);
            case "JoinDomain" -> joinDomain(in);
            case "Entitle" -> entitle(in);
            case "GetConcurrent" -> getConcurrent(in);
            case "Log" -> log(in);
            case "GetHistory" -> getHistory(in);
            case "GetRatingsAndComments" -> getRatings(in);
            case "SetRating" -> setRating(in);
            case "PurchaseItem" -> purchaseItem(in);
            case "DrawCredit" -> drawCredit(in);
            case "UseGiftcode" -> useGiftcode(in);
            case "IsCardSaved" -> isCardSaved(in);
            case "GetFuncodeCreditBalance" -> creditBalance(in);
            case "SendDonation" -> sendDonation(in);
            case "ActivatePromotion" -> activatePromotion(in);
            case "Subscribe" -> subscribe(in);
            case "GetSubscriptions" -> getSubscriptions();
            case "SubscriptionCancel" -> subscriptionCancel(in);
            case "GetUserSubscription" -> getUserSubscription(in);
            case "ChangePlan" -> changePlan(in);
            case "ChangePayment" -> changePayment(in);
            case "SubscriptionInfoPayment" -> subscriptionInfoPayment(in);
            case "ListSubscriptionInfoPlan" -> listSubscriptionInfoPlan(in);
            case "GetSubscriptionGroups" -> getSubscriptionGroups();
            case "GetSubscriptionsByGroup" -> getSubscriptionsByGroup(in);
            case "GetFuncodeDetails" -> getFuncodeDetails(in);
            case "GetNotifications" -> getNotifications(in);
            case "ViewedNotification" -> viewedNotification(in);
            case "AddPushDevice" -> addPushDevice(in);
            case "GetLiveEvents" -> getLiveEvents(in);
            default -> null;
        };
    }

    // ---- login and user data ----

    private JsonObject login(JsonObject in) {
        Data.User u = byLogin(str(in, "Username"));
        String password = str(in, "Password");
        if (u == null || password == null || !password.equals(u.password)) {
            return fail("Login", 1, "E-mail ou senha incorretos.");
        }
        refresh(u);
        return result("Login", "Result", 0, "Message", "", "SessionID", UUID.randomUUID().toString(), "User", userJson(u),
                "SubscriptionsInfo", subscriptionsJson(u), "Profiles", List.of(o("Id", String.valueOf(u.id), "ProfileName",
                        u.firstName, "Status", 1, "ProfileImage", image("p" + u.id, 5003))));
    }

    private JsonObject forgotten(JsonObject in) {
        Data.User u = byLogin(str(in, "EmailCPF"));
        if (u == null) return fail("Forgotten", 1, "E-mail ou CPF não cadastrado.");
        return result("Forgotten", "Result", 0, "Message", "Enviamos as instruções para redefinir a senha para " + u.email + ".");
    }

    private JsonObject addFullUser(JsonObject in) {
        String email = str(in, "UserName"), password = str(in, "Password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("AddFullUser", 1, "Informe um e-mail válido.");
        if (password == null || password.length() < 6) return fail("AddFullUser", 1, "A senha deve ter ao menos 6 caracteres.");
        if (byLogin(email) != null) return fail("AddFullUser", 1, "Este e-mail já está cadastrado.");
        String document = digits(str(in, "Document"));
        if (!document.isEmpty() && (!validCpf(document) || byLogin(document) != null)) return fail("AddFullUser", 1, "CPF inválido ou já cadastrado.");
        Data.User u = new Data.User();
        u.id = nextUserId++;
        u.email = email.trim();
        u.password = password;
        applyUserFields(u, in);
        users.put(u.id, u);
        return result("AddFullUser", "Result", 0, "Message", "Cadastro realizado.", "UserId", u.id);
    }

    private JsonObject updateUser(JsonObject in) {
        Data.User u = users.get(num(in, "Userid", 0));
        if (u == null) return fail("UpdateUser", 1, "Usuário não encontrado.");
        String email = str(in, "UserName");
        if (email != null && !email.isEmpty() && !email.equalsIgnoreCase(u.email)) {
            if (byLogin(email) != null) return fail("UpdateUser", 1, "Este e-mail já está cadastrado.");
            u.email = email.trim();
        }
        String document = digits(str(in, "Document"));
        if (!document.isEmpty() && !document.equals(u.document)) {
            Data.User other = byLogin(document);
            if (!validCpf(document) || other != null && other != u) return fail("UpdateUser", 1, "CPF inválido ou já cadastrado.");
        }
        String password = str(in, "Password");
        if (password != null && !password.isEmpty()) u.password = password;
        applyUserFields(u, in);
        return result("UpdateUser", "Result", 0, "Message", "Dados atualizados.", "UserId", u.id);
    }

    private static void applyUserFields(Data.User u, JsonObject in) {
        u.firstName = or(str(in, "FirstName"), u.firstName);
        u.lastName = or(str(in, "LastName"), u.lastName);
        u.document = or(digits(str(in, "Document")), u.document);
        u.birthday = or(str(in, "Birthday"), u.birthday);
        u.gender = or(str(in, "Gender"), u.gender);
        u.zip = or(digits(str(in, "ZIP")), u.zip);
        u.address = or(str(in, "Address"), u.address);
        u.addressNumber = or(str(in, "AddressNumber"), u.addressNumber);
        u.complement = or(str(in, "AddressAdditionalNumber"), u.complement);
        u.district = or(str(in, "AddressDistrict"), u.district);
        u.city = or(str(in, "AddressCity"), u.city);
        u.state = or(str(in, "AddressState"), u.state);
        u.phone = or(str(in, "PhoneCelularNumber"), u.phone);
        u.phoneArea = num(in, "PhoneCelularAreaCode", u.phoneArea);
        // The app's forms send 0 when they ask no country (no ISO 3166-1 code): the record keeps its own (Brazil for a new user).
        u.countryCode = num(in, "CountryCode", 0) > 0 ? num(in, "CountryCode", 0) : u.countryCode;
    }

    private JsonObject getZip(JsonObject in) {
        String zip = digits(str(in, "Zip"));
        Data.Zip z = data.zips.get(zip);
        if (z == null) return fail("GetZip", 1, "CEP não encontrado.");
        return result("GetZip", "Result", 0, "Message", "", "ZIP", zip, "Address", z.street, "AddressCity", z.city,
                "AddressDistrict", z.district, "AddressState", z.state);
    }

    private List<JsonObject> countries() {
        List<JsonObject> list = new ArrayList<>();
        for (Data.Country c : data.countries) {
            list.add(o("countryId", c.id, "isoLetter", c.iso, "portugueseName", c.name,
                    "urlImage", url("/img/flag" + c.id + "-48x32.png")));
        }
        return list;
    }

    private JsonObject userJson(Data.User u) {
        String birthday = u.birthday == null || u.birthday.isEmpty() ? null : u.birthday.length() == 10 ? u.birthday + "T00:00" : u.birthday;
        Data.Subscription current = current(u);
        return o("UserId", u.id, "UserName", u.email, "Email", u.email, "FirstName", u.firstName, "LastName", u.lastName,
                "RetailerUserId", "U" + u.id, "PersonType", "F", "Document", u.document, "Birthday", birthday, "Gender", u.gender,
                "MaritalStatus", "", "CountryCode", u.countryCode, "RetailerID", RETAILER_ID,
                "PlanId", current == null ? 0 : group(current.subPlanId).id, "SourceId", 0, "ZIP", u.zip, "Address", u.address,
                "AddressNumber", u.addressNumber, "AddressAdditionalNumber", u.complement, "AddressCity", u.city,
                "AddressDistrict", u.district, "AddressState", u.state, "PhoneCelularAreaCode", u.phoneArea,
                "PhoneCelularNumber", u.phone, "IsSubscriber", active(u) != null,
                "RegisterNotCompleted", u.document == null || u.document.isEmpty() || u.zip == null || u.zip.isEmpty());
    }

    // ---- catalog ----

    private JsonObject findMedia(JsonObject in) {
        JsonObject c = obj(in, "Criteria"), op = obj(in, "Options");
        Data.User u = null;
        String userId = str(op, "UserId");
        if (userId != null && !userId.isEmpty() && !userId.equals("0")) {
            u = users.get(decodeUserId(userId));
            if (u == null) return fail("FindMedia", -1, "Usuário inválido.");
            refresh(u);
        }
        int mask = num(c, "MediaType", 0);
        if (mask == 0) mask = 10;
        Integer mediaId = intOrNull(c, "MediaId"), section = intOrNull(c, "SectionId"), genre = intOrNull(c, "Genre");
        Integer related = intOrNull(c, "RelatedMediaId");
        String unique = str(c, "UniqueName");
        List<Integer> genres = ints(c, "GenresId"), ids = ints(c, "MediasId");
        Data.Title relatedTo = related == null ? null : data.titleById.get(related);
        if (relatedTo != null && relatedTo.parent != null) relatedTo = relatedTo.parent;
        String name = fold(str(c, "Name")), original = fold(str(c, "originalName"));
        String actor = fold(str(c, "Actor")), director = fold(str(c, "Director"));
        boolean search = !name.isEmpty() || !original.isEmpty() || !actor.isEmpty() || !director.isEmpty();

        List<Data.Title> found = new ArrayList<>();
        for (Data.Title t : data.titleById.values()) {
            if ((t.type & mask) == 0) continue;
            if (mediaId != null && mediaId != 0 && t.id != mediaId) continue;
            if (unique != null && !unique.isEmpty() && !unique.equalsIgnoreCase(t.uniqueName)) continue;
            if (!ids.isEmpty() && !ids.contains(t.id)) continue;
            if (section != null && section != Integer.MAX_VALUE && !sectionsOf(t).contains(section)) continue;
            if (genre != null && genre != 0 && !t.genres.contains(genre)) continue;
            if (!genres.isEmpty() && t.genres.stream().noneMatch(genres::contains)) continue;
            if (relatedTo != null && (t == relatedTo || t.parent == relatedTo || t.genres.stream().noneMatch(relatedTo.genres::contains))) continue;
            if (flag(op, "OnlySVODItens") && t.svodBits() == 0) continue;
            if (flag(op, "OnlyTVODItens") && t.rent <= 0 && t.buy <= 0) continue;
            if (search && !(matches(t.name, name) || matches(t.name, original)
                    || !actor.isEmpty() && t.actors.stream().anyMatch(a -> matches(a, actor))
                    || !director.isEmpty() && t.directors.stream().anyMatch(d -> matches(d, director)))) continue;
            found.add(t);
        }
        int sort = num(op, "SortCriteria", 0);
        Comparator<Data.Title> order = switch (sort) {
            case 1, 2 -> Comparator.comparing(t -> fold(t.fullTitle()));
            case 8 -> Comparator.comparing(t -> or(t.released, ""));
            case 10 -> Comparator.comparingInt(t -> t.year);
            default -> null;
        };
        if (order != null) found.sort("DESC".equalsIgnoreCase(str(op, "SortOrder")) ? order.reversed() : order);

        boolean detail = mediaId != null && mediaId != 0 || unique != null && !unique.isEmpty();
        List<Integer> types = imageTypes(op);
        int perPage = num(op, "RecordsPerPage", 0), page = Math.max(0, num(op, "PageNumber", 0));
        List<JsonObject> movies = new ArrayList<>();
        for (Data.Title t : page(found, perPage, page)) movies.add(media(t, u, types, detail));
        JsonObject reply = o("Result", 0, "Message", "", "TotalPages", pages(found.size(), perPage), "TotalRecords", found.size());
        if (detail && found.size() == 1 && found.get(0).isSeries()) {
            reply.addProperty("TotalChildPages", 1);
            reply.addProperty("TotalChildRecords", found.get(0).episodes.size());
        }
        reply.add("Movies", tree(movies));
        return o("FindMediaResult", reply);
    }

    private List<Integer> sectionsOf(Data.Title t) {
        return t.parent == null ? t.sections : t.parent.sections;
    }

    private static List<Integer> imageTypes(JsonObject options) {
        List<Integer> requested = ints(options, "ImageTypeIds"), types = new ArrayList<>();
        if (requested.isEmpty()) for (int type : IMAGE_TYPES) types.add(type);
        for (int type : requested) if (Arrays.stream(IMAGE_TYPES).anyMatch(x -> x == type) && !types.contains(type)) types.add(type);
        return types;
    }

    /** One title in the app's media shape (base/MediaParser); the children only in a series' detail. */
    private JsonObject media(Data.Title t, Data.User u, List<Integer> imageTypes, boolean withChildren) {
        boolean series = t.isSeries();
        String dir = tlsRoot + "/media/" + t.id + "/";
        JsonObject m = o("Id", t.id, "ParentId", t.parent == null ? 0 : t.parent.id, "IsBest", false, "IsWish", false,
                "FullTitle", t.fullTitle(), "Type", t.type);
        m.add("FileInfo", o("Duration", t.duration, "Resolution", MediaMaker.WIDTH + "x" + MediaMaker.HEIGHT, "Audios", List.of("pt"),
                "Subtitles", series ? List.of() : List.of(o("Name", "pt", "UrlVTT", dir + "sub-pt.vtt", "UrlSRT", dir + "sub-pt.srt")),
                "DubbedInfo", t.dubbed, "RestrictBuy", 0, "RestrictRent", 0, "RestrictSVOD", 0, "RestrictBrazil", 0,
                "CreditStartsAt", Math.max(0, t.duration - 3) * MINUTE, "Definition", or(t.definition, "HD")));
        List<JsonObject> genres = new ArrayList<>();
        for (int g : t.genres) for (Data.Named n : data.genres) if (n.id == g) genres.add(o("Id", n.id, "Name", n.name));
        String synopsis = or(t.synopsis, "");
        m.add("Metadata", o("Censure", o("Age", t.age, "Descriptors", t.descriptors), "Description", synopsis.length() > 80
                        ? synopsis.substring(0, 77) + "..." : synopsis, "Synopsis", synopsis, "Year", t.year, "Country", t.country,
                "Genres", genres, "Actors", people(t.actors, 100), "Directors", people(t.directors, 500),
                "ReleaseDate", t.released == null ? null : t.released + "T00:00", "TrailerUrl", series ? null : dir + "trailer.mp4",
                "Distributor", o("Name", t.distributor), "UniqueUrl", url("/titulo/" + t.uniqueName), "AverageRating", averageRating(t)));
        String manifest = series ? "" : dir + "manifest.mpd";
        m.add("Smooth", o("KID", "", "Url", "", "UrlFragment", "", "UrlDash", manifest, "UrlDashStreaming", manifest,
                "TimeFrameUrl", url("/img/f" + t.id + "-{0}-320x180.png"), "TimeFrameDistance", 10000));
        int svod = t.svodBits();
        m.add("Price", o("FreePrice", t.isFree() ? 1 : 0, "RentPrice", t.rent > 0 ? t.rent : null,
                "PurchasePrice", t.buy > 0 ? t.buy : null, "SVODPrice", svod > 0 ? svod : null));
        List<JsonObject> images = new ArrayList<>();
        for (int type : imageTypes) images.add(o("TypeId", type, "Url", image("m" + t.id, type)));
        m.add("Images", tree(images));
        if (withChildren) {   // a movie's details carry an empty list, which the details screen reads
            List<JsonObject> children = new ArrayList<>();
            if (series) for (Data.Title e : t.episodes) children.add(media(e, u, imageTypes, false));
            m.add("Childs", tree(children));
        }
        Data.Play play = u == null ? null : u.play(t.id);
        long position = play == null ? 0 : play.position;
        boolean owned = u != null && owned(u, t);
        m.add("PlayDetails", o("Status", owned ? 1 : 0, "CanAcquireNewLicense", u != null && canWatch(u, t),
                "HasBeenAcquired", owned, "LastPosition", position, "Percentage", percent(t, position)));
        if (t.parent != null) {
            m.add("SerieInfo", o("EpisodeName", t.name, "SeasonName", "Temporada " + t.season, "SerieName", t.parent.name));
        }
        return m;
    }

    private static List<JsonObject> people(List<String> names, int firstId) {
        List<JsonObject> list = new ArrayList<>();
        for (String n : names) list.add(o("Id", firstId + Math.floorMod(n.hashCode(), 10_000), "Name", n));
        return list;
    }

    private int averageRating(Data.Title t) {
        int sum = 0, count = 0;
        for (Data.Rating r : data.ratings) {
            if (r.mediaId == t.id) {
                sum += r.value;
                count++;
            }
        }
        return count == 0 ? t.rating : Math.round((float) sum / count);
    }

    private static String percent(Data.Title t, long position) {
        long total = Math.max(1, t.duration) * MINUTE;
        return String.format(Locale.ROOT, "%.1f", Math.min(100.0, position * 100.0 / total));
    }

    private JsonObject listSection(JsonObject in) {
        int userId = num(in, "UserId", 0);
        if (userId != 0 && users.get(userId) == null) return o("ListSectionResult", o("Message", "Usuário inválido."));
        String location = or(str(in, "SectionLocationId"), "");
        if (location.isEmpty()) location = "home";
        boolean svodOnly = flag(in, "WithSVOD");
        List<JsonObject> sections = new ArrayList<>();
        for (Data.Section s : data.sections) {
            if (!s.locations.contains(location)) continue;
            boolean any = data.titles.stream().anyMatch(t -> t.sections.contains(s.id) && (!svodOnly || t.svodBits() > 0));
            if (any) {
                sections.add(o("Id", s.id, "Name", s.name, "ImageURL", image("s" + s.id, 4001), "Type", s.type, "URL", "",
                        "SectionStyle", s.style));
            }
        }
        return o("ListSectionResult", o("Sections", sections));
    }

    private JsonObject listBanner(JsonObject in) {
        int location = num(in, "BannerLocationId", 0);
        List<JsonObject> banners = new ArrayList<>();
        for (Data.Banner b : data.banners) {
            if (b.location != location) continue;
            Data.Title t = data.titleById.get(b.mediaId);
            String key = t != null ? "m" + t.id : "l" + or(b.liveId, String.valueOf(b.id));
            banners.add(o("BannerLocationId", b.location, "Id", b.id, "ImageURL", image(key, 4001), "ImageURLP", image(key, -1),
                    "ImdbId", "", "MediaId", b.mediaId, "LiveId", or(b.liveId, ""), "Position", b.position, "mStatus", 1,
                    "UniqueName", t == null ? "" : t.uniqueName, "ContentType", b.contentType));
        }
        return result("ListBanner", "Result", 0, "Message", "", "Banners", banners);
    }

    private JsonObject listGenres() {
        List<JsonObject> genres = new ArrayList<>();
        for (Data.Named g : data.genres) genres.add(o("Id", g.id, "Name", g.name));
        return result("ListGenres", "Result", 0, "Message", "", "Genres", genres);
    }

    // ---- playback: domain, entitlement, simultaneity, log ----

    private JsonObject isInDomain(JsonObject in) {
        Data.User u = users.get(num(in, "UserID", 0));
        String machine = str(in, "MachineID");
        if (u == null) return fail("IsInDomain", -1, "Usuário não encontrado.");
        if (machine == null || machine.isEmpty()) return fail("IsInDomain", -1, "Dispositivo não informado.");
        boolean known = u.devices.contains(machine);
        return result("IsInDomain", "Result", known ? 1 : 0, "Message", known ? "" : "Dispositivo não registrado.");
    }

    private JsonObject joinDomain(JsonObject in) {
        Data.User u = users.get(num(in, "UserID", 0));
        String machine = str(in, "MachineID");
        if (u == null) return fail("JoinDomain", -1, "Usuário não encontrado.");
        if (machine == null || machine.isEmpty()) return fail("JoinDomain", -1, "Dispositivo não informado.");
        if (u.devices.contains(machine)) return result("JoinDomain", "Result", 1, "Message", "");
        if (u.devices.size() >= MAX_DEVICES) {
            return result("JoinDomain", "Result", 2, "Message", "Limite de " + MAX_DEVICES + " dispositivos atingido.");
        }
        u.devices.add(machine);
        return result("JoinDomain", "Result", 1, "Message", "");
    }

    private JsonObject entitle(JsonObject in) {
        Data.User u = users.get(decodeUserId(str(in, "EncUserId")));
        Data.Title t = data.titleById.get(num(in, "MediaID", 0));
        if (u == null) return entitleResult(4, "Usuário inválido.", 0);
        if (t == null || t.isSeries()) return entitleResult(4, "Título não encontrado.", 0);
        refresh(u);
        if (canWatch(u, t)) {
            if (u.play(t.id) == null) recordPlay(u, t, 0, System.currentTimeMillis());
            return entitleResult(0, "", nextOrderId++);
        }
        for (Data.Subscription s : u.subscriptions) {
            if ("2".equals(s.status) && (group(s.subPlanId).bitwise & t.svodBits()) != 0) {
                return entitleResult(4, "Sua assinatura aguarda a confirmação do pagamento.", 0);
            }
        }
        for (Data.Purchase p : u.purchases) {
            if (p.mediaId == t.id || t.parent != null && p.mediaId == t.parent.id) {
                return entitleResult(4, "O período de aluguel deste título terminou.", 0);
            }
        }
        return entitleResult(4, t.svodBits() != 0 ? "Este título requer uma assinatura ativa que o inclua."
                : "Este título está disponível apenas para aluguel ou compra.", 0);
    }

    private static JsonObject entitleResult(int result, String message, int order) {
        return result("Entitle", "Result", result, "Message", message, "OrderID", order);
    }

    private JsonObject getConcurrent(JsonObject in) {
        Data.User u = users.get(num(in, "UserId", 0));
        if (u == null) return fail("GetConcurrent", -1, "Usuário não encontrado.");
        refresh(u);
        long now = System.currentTimeMillis();
        sessions.values().removeIf(s -> now - s.lastSeen > SESSION_WINDOW_MS);
        int count = (int) sessions.values().stream().filter(s -> s.userId == u.id).count();
        Data.Subscription active = active(u);
        int max = active == null ? 1 : Math.max(1, group(active.subPlanId).displays);
        boolean block = count >= max;
        return result("GetConcurrent", "Result", 0, "Message", block ? "Limite de telas simultâneas atingido (" + max + ")." : "",
                "Block", block, "Count", count, "Max", max, "UserId", u.id);
    }

    private JsonObject log(JsonObject in) {
        if (verbose) {
            System.err.println("App log from user " + str(in, "UserId") + " (" + str(in, "DeviceManufacturer") + " "
                    + str(in, "DeviceModel") + "): " + str(in, "LogMessage"));
        }
        return result("Log", "Result", 0, "Message", "");
    }

    // ---- history (my videos, recents) ----

    private JsonObject getHistory(JsonObject in) {
        JsonObject c = obj(in, "Criteria"), op = obj(in, "Options");
        Data.User u = users.get(decodeUserId(str(c, "EncUserId")));
        if (u == null) return fail("GetHistory", -1, "Usuário inválido.");
        refresh(u);
        long now = System.currentTimeMillis();
        List<Integer> kinds = ints(op, "TransactionTypes");   // request codes: 1 rent, 2 buy, 3 subscription
        if (kinds.isEmpty()) kinds = List.of(1, 2, 3);
        boolean onlyAvailable = flag(c, "OnlyAvailable");
        int seriesId = num(c, "MediaId", 0);   // MyVideos asks for one series' episodes this way
        List<Integer> types = imageTypes(op);

        Map<Integer, Entry> entries = new LinkedHashMap<>();
        for (Data.Purchase p : u.purchases) {
            boolean rent = "Rent".equals(p.type);
            if (!kinds.contains(rent ? 1 : 2) || onlyAvailable && !p.valid(now)) continue;
            Data.Title t = data.titleById.get(p.mediaId);
            if (t == null) continue;
            List<Data.Title> items = t.isSeries() ? t.episodes : List.of(t);
            for (Data.Title item : items) {
                Entry e = entries.computeIfAbsent(item.id, k -> new Entry(item));
                if (e.purchase == null || "Rent".equals(e.purchase.type) && !rent) e.purchase = p;
                e.date = Math.max(e.date, p.date);
            }
        }
        for (Data.Play play : u.plays) {
            Data.Title t = data.titleById.get(play.mediaId);
            if (t == null) continue;
            Entry e = entries.get(t.id);
            if (e == null && kinds.contains(3) && (!onlyAvailable || canWatch(u, t))) entries.put(t.id, e = new Entry(t));
            if (e != null) e.date = Math.max(e.date, play.date);
        }

        boolean grouped = seriesId == 0 && "GroupWithEpisodes".equals(str(op, "GroupItemsOptions"));
        List<Entry> list = new ArrayList<>();
        Map<Integer, Entry> seriesEntries = new HashMap<>();
        for (Entry e : entries.values()) {
            if (seriesId != 0) {
                if (e.title.id == seriesId || e.title.parent != null && e.title.parent.id == seriesId) list.add(e);
            } else if (grouped && e.title.parent != null) {
                Entry s = seriesEntries.computeIfAbsent(e.title.parent.id, k -> {
                    Entry x = new Entry(e.title.parent);
                    list.add(x);
                    return x;
                });
                s.episodes.add(e);
                s.date = Math.max(s.date, e.date);
                if (s.purchase == null || e.purchase != null && "Buy".equals(e.purchase.type)) s.purchase = e.purchase;
            } else {
                list.add(e);
            }
        }
        boolean byName = "MediaName".equals(str(op, "SortCriteria"));
        String sortOrder = str(op, "SortOrder");
        Comparator<Entry> order = byName ? Comparator.comparing(e -> fold(e.title.fullTitle())) : Comparator.comparingLong(e -> e.date);
        list.sort(sortOrder == null ? (byName ? order : order.reversed()) : "DESC".equalsIgnoreCase(sortOrder) ? order.reversed() : order);
        int perPage = num(op, "RecordsPerPage", 0), page = Math.max(0, num(op, "Page", 0));
        List<JsonObject> history = new ArrayList<>();
        for (Entry e : page(list, perPage, page)) history.add(historyJson(e, u, types, now));
        return result("GetHistory", "Result", 0, "Message", "", "TotalPages", pages(list.size(), perPage),
                "TotalRecords", list.size(), "History", history);
    }

    private static final class Entry {
        final Data.Title title;
        final List<Entry> episodes = new ArrayList<>();
        Data.Purchase purchase;
        long date;

        Entry(Data.Title title) {
            this.title = title;
        }
    }

    private JsonObject historyJson(Entry e, Data.User u, List<Integer> types, long now) {
        Data.Purchase p = e.purchase;
        boolean rent = p != null && "Rent".equals(p.type), available = canWatch(u, e.title)
                || !e.episodes.isEmpty() && e.episodes.stream().anyMatch(x -> canWatch(u, x.title));
        double hours = rent ? Math.max(0, (p.expires - now) / (double) HOUR) : 0;
        String message = p == null ? (available ? "Incluído na sua assinatura" : "Assinatura necessária")
                : rent ? (p.valid(now) ? String.format(Locale.ROOT, "Disponível por mais %.0f horas", hours) : "Aluguel expirado")
                : "Comprado";
        Data.Play play = u.play(e.title.id);
        long position = play == null ? 0 : play.position;
        JsonObject h = o("MediaId", e.title.id, "MediaName", e.title.fullTitle(), "CanAcquireNewLicense", available,
                "TransactionId", p == null ? 0 : p.orderId, "TransactionType", p == null ? 3 : rent ? 2 : 1,
                "TransactionDate", date(e.date),
                "License", o("HoursRemaining", String.format(Locale.ROOT, "%.1f", hours), "RentalPeriod", rent ? String.valueOf(Data.RENTAL_HOURS) : "0",
                        "TimeToFirstPlay", 0, "FreeSlots", Math.max(0, MAX_DEVICES - u.devices.size()), "Message", message,
                        "Action", available ? "Play" : p == null ? "Subscribe" : "Rent"),
                "Media", media(e.title, u, types, true),   // with its Childs, as the app reads them
                "PlayInfo", o("CanAcquireNewLicense", available, "HasBeenAcquired", p != null, "LastPosition", position,
                        "Percentage", percent(e.title, position)));
        if (!e.episodes.isEmpty()) {
            List<JsonObject> episodes = new ArrayList<>();
            for (Entry x : e.episodes) episodes.add(historyJson(x, u, types, now));
            h.add("Episodes", tree(episodes));
        }
        return h;
    }

    private void recordPlay(Data.User u, Data.Title t, long position, long now) {
        Data.Play play = u.play(t.id);
        if (play == null) {
            play = new Data.Play();
            play.mediaId = t.id;
            u.plays.add(play);
        }
        play.position = position;
        play.date = now;
    }

    // ---- ratings and comments ----

    private JsonObject getRatings(JsonObject in) {
        int userId = num(in, "UserId", 0);
        Data.Title t = data.titleById.get(num(in, "MediaId", 0));
        if (userId != 0 && users.get(userId) == null) return fail("GetRatingsAndComments", -1, "Usuário inválido.");
        if (t == null) return fail("GetRatingsAndComments", -1, "Título não encontrado.");
        int mine = 0;
        List<JsonObject> comments = new ArrayList<>();
        for (Data.Rating r : data.ratings) {
            if (r.mediaId != t.id) continue;
            if (userId != 0 && r.userId == userId) mine = r.value;
            if (r.comment != null && !r.comment.isEmpty()) {
                comments.add(o("UserName", r.userName, "Rating", r.value / 2.0, "Content", r.comment, "Date", date(r.date)));
            }
        }
        return result("GetRatingsAndComments", "Result", 0, "Message", "", "Rating", o("UserRating", mine,
                "AverageRating", averageRating(t), "Comments", comments));
    }

    private JsonObject setRating(JsonObject in) {
        Data.User u = users.get(num(in, "UserId", 0));
        Data.Title t = data.titleById.get(num(in, "MediaId", 0));
        int value = num(in, "Value", 0);
        if (u == null) return fail("SetRating", 1, "Faça login para avaliar.");
        if (t == null) return fail("SetRating", 1, "Título não encontrado.");
        if (value < 1 || value > 10) return fail("SetRating", 1, "A nota deve ser de 1 a 10.");
        data.ratings.removeIf(r -> r.mediaId == t.id && r.userId == u.id);
        Data.Rating r = new Data.Rating();
        r.mediaId = t.id;
        r.userId = u.id;
        r.userName = u.firstName;
        r.value = value;
        r.comment = or(str(in, "Comment"), "").trim();
        r.date = System.currentTimeMillis();
        data.ratings.add(r);
        return result("SetRating", "Result", 0, "Message", "Avaliação registrada.");
    }

    // ---- purchases, credit, gift codes, donations, promotions ----

    private JsonObject purchaseItem(JsonObject in) {
        Data.User u = users.get(decodeUserId(str(in, "EncUserId")));
        if (u == null) return purchaseResult(-1, 0, "Usuário inválido.");
        List<String[]> items = new ArrayList<>();
        String problem = checkItems(u, in, items);
        if (problem != null) return purchaseResult(-1, 0, problem);
        double total = total(items);
        String gift = str(in, "GiftCodeNumber"), method;
        if (gift != null && !gift.isEmpty()) {
            Data.Code code = code(gift);
            problem = codeProblem(code, u);
            if (problem == null && code.type == 2 && !(items.size() == 1 && Integer.parseInt(items.get(0)[0]) == code.mediaId)) {
                problem = "Este vale-presente é de outro título.";
            }
            if (problem == null && code.type == 1 && code.value < total) problem = "O valor do vale-presente não cobre a compra.";
            if (problem == null && code.type == 3) problem = "Este código é de assinatura.";
            if (problem != null) return purchaseResult(-1, 0, problem);
            code.usedBy = u.id;
            if (code.type == 1) u.balance += code.value - total;
            method = "Vale-presente";
        } else if (flag(in, "UseSavedCard")) {
            if (u.savedCard == null) return purchaseResult(-1, 0, "Não há cartão salvo.");
            String cvv = str(in, "SecurityCode");
            if (cvv == null || !cvv.matches("\\d{3,4}")) return purchaseResult(-1, 0, "Informe o código de segurança do cartão.");
            method = "Cartão salvo";
        } else {
            String number = digits(str(in, "CardNumber"));
            problem = cardProblem(number, num(in, "ExpirationMonth", 0), num(in, "ExpirationYear", 0), str(in, "SecurityCode"));
            if (problem != null) return purchaseResult(-1, 0, problem);
            if (flag(in, "SaveUserCard")) u.savedCard = number;
            method = "Cartão de crédito";
        }
        if (!billingApproved && !method.equals("Vale-presente")) return purchaseResult(-1, 0, UNPAID);
        int order = grant(u, items, total, method);
        return purchaseResult(0, order, "Compra aprovada.");
    }

    private static JsonObject purchaseResult(int result, int order, String message) {
        return result("PurchaseItem", "Result", result, "Status", result < 0 ? -1 : 1, "OrderId", order, "Message", message);
    }

    /** Reads "Items" [{MediaId, PurchaseType}] into [id, "Buy"|"Rent"]; returns why they can't be sold, or null. */
    private String checkItems(Data.User u, JsonObject in, List<String[]> items) {
        JsonElement list = get(in, "Items");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) return "Nenhum item para comprar.";
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            Data.Title t = data.titleById.get(num(item, "MediaId", 0));
            String type = or(str(item, "PurchaseType"), "");
            if (t == null) return "Título não encontrado.";
            if (!type.equals("Buy") && !type.equals("Rent")) return "Assinaturas são contratadas pela escolha de um plano.";
            if ((type.equals("Buy") ? t.buy : t.rent) <= 0) return t.fullTitle() + " não está disponível para " + (type.equals("Buy") ? "compra." : "aluguel.");
            if (owned(u, t) && (type.equals("Rent") || ownedForever(u, t))) return "Você já tem acesso a " + t.fullTitle() + ".";
            items.add(new String[]{String.valueOf(t.id), type});
        }
        return null;
    }

    private double total(List<String[]> items) {
        double total = 0;
        for (String[] item : items) {
            Data.Title t = data.titleById.get(Integer.parseInt(item[0]));
            total += item[1].equals("Buy") ? t.buy : t.rent;
        }
        return total;
    }

    private int grant(Data.User u, List<String[]> items, double total, String method) {
        int order = nextOrderId++;
        long now = System.currentTimeMillis();
        for (String[] item : items) {
            Data.Purchase p = new Data.Purchase();
            p.mediaId = Integer.parseInt(item[0]);
            p.type = item[1];
            p.date = now;
            p.expires = p.type.equals("Rent") ? now + Data.RENTAL_HOURS * HOUR : 0;
            p.orderId = order;
            u.purchases.add(p);
        }
        if (total > 0) payment(u, order, total, method, "Pago", null, now, now, now);
        return order;
    }

    private JsonObject drawCredit(JsonObject in) {
        Data.User u = users.get(decodeUserId(str(in, "EncUserId")));
        if (u == null) return fail("DrawCredit", -1, "Usuário inválido.");
        List<String[]> items = new ArrayList<>();
        String problem = checkItems(u, in, items);
        if (problem != null) return fail("DrawCredit", 1, problem);
        double total = total(items);
        if (u.balance + 1e-9 < total) return fail("DrawCredit", 1, "Saldo insuficiente (" + price(u.balance) + ").");
        if (!billingApproved) return fail("DrawCredit", 1, UNPAID);
        u.balance -= total;
        grant(u, items, total, "Créditos");
        return result("DrawCredit", "Result", 0, "Message", "Compra com créditos aprovada.");
    }

    private JsonObject useGiftcode(JsonObject in) {
        Data.User u = users.get(num(in, "UserId", 0));
        if (u == null) return fail("UseGiftcode", -1, "Usuário inválido.");
        Data.Code code = code(str(in, "GiftCode"));
        String problem = codeProblem(code, u);
        if (problem != null) return fail("UseGiftcode", -1, problem);
        refresh(u);
        String message;
        if (code.type == 1) {
            u.balance += code.value;
            message = "Crédito de " + price(code.value) + " adicionado. Saldo: " + price(u.balance) + ".";
        } else if (code.type == 2) {
            Data.Title t = data.titleById.get(code.mediaId);
            if (t == null) return fail("UseGiftcode", -1, "Título do vale-presente indisponível.");
            List<String[]> items = new ArrayList<>();
            items.add(new String[]{String.valueOf(t.id), or(code.purchaseType, "Rent")});
            grant(u, items, 0, "Vale-presente");
            message = "Título liberado: " + t.fullTitle() + ".";
        } else if (code.type == 3) {
            if (active(u) != null) return fail("UseGiftcode", -1, "Você já tem uma assinatura ativa.");
            Data.Subscription s = newSubscription(u, code.subPlanId, "Vale-presente");
            activate(u, s, "Vale-presente");
            message = "Assinatura ativada: " + period(code.subPlanId).name + ".";
        } else {
            return fail("UseGiftcode", -1, "Este código não pode ser resgatado aqui.");
        }
        code.usedBy = u.id;
        return result("UseGiftcode", "Result", 0, "Message", message);
    }

    private JsonObject getFuncodeDetails(JsonObject in) {
        Data.User u = users.get(num(in, "UserId", 0));
        String text = or(str(in, "Funcode"), "").trim();
        Data.Code code = code(text);
        String problem = u == null ? "Usuário inválido." : codeProblem(code, u);
        if (problem != null) {
            return result("GetFuncodeDetails", "Result", -1, "Message", problem,
                    "FuncodeDetails", o("Status", -1, "Funcode", text, "ErrorMessage", problem));
        }
        Data.Period p = code.type == 3 ? period(code.subPlanId) : null;
        Data.Title t = code.type == 2 ? data.titleById.get(code.mediaId) : null;
        String description = or(code.description, t != null ? t.fullTitle() : p != null ? p.description : "");
        JsonObject details = o("Status", 0, "Funcode", code.code, "Name", code.name, "FuncodeType", code.type,
                "InitialBalance ", code.value, "SubPlanValue", p == null ? 0 : p.price, "SubPlanValueWithDiscount", 0,
                "DisplayName", code.name, "DisplayDescription", description, "DisplayDescriptionDiscount", "",
                "DisplayDescriptionOutPromotion", "", "SubPlanId", p == null ? 0 : p.id, "SubPlanName", p == null ? "" : p.name,
                "SubPlanDescription", p == null ? "" : p.description, "ErrorMessage", "");
        return result("GetFuncodeDetails", "Result", 0, "Message", "", "FuncodeDetails", details);
    }

    private Data.Code code(String text) {
        if (text == null) return null;
        for (Data.Code c : data.codes) if (c.code.equalsIgnoreCase(text.trim())) return c;
        return null;
    }

    /** Why a code can't be used now (unknown, used, expired), or null. */
    private static String codeProblem(Data.Code code, Data.User u) {
        if (code == null) return "Código inválido.";
        if (code.usedBy != 0) return code.usedBy == u.id ? "Você já resgatou este código." : "Este código já foi utilizado.";
        if (code.expires != null && parseDate(code.expires) + DAY <= System.currentTimeMillis()) return "Este código expirou.";
        return null;
    }

    private JsonObject isCardSaved(JsonObject in) {
        Data.User u = users.get(decodeUserId(str(in, "EncUserId")));
        if (u == null) return fail("IsCardSaved", -1, "Usuário inválido.");
        if (u.savedCard == null) return result("IsCardSaved", "Result", 1, "Message", "Nenhum cartão salvo.", "CardNumberMasked", "");
        return result("IsCardSaved", "Result", 0, "Message", "", "CardNumberMasked", mask(u.savedCard));
    }

    private JsonObject creditBalance(JsonObject in) {
        Data.User u = users.get(decodeUserId(str(in, "EncUserId")));
        if (u == null) return fail("GetFuncodeCreditBalance", -1, "Usuário inválido.");
        return result("GetFuncodeCreditBalance", "Result", 0, "Message", "", "FuncodeCurrentAccount", "FC" + u.id,
                "TotalValue", Math.round(u.balance * 100) / 100.0);
    }

    private JsonObject sendDonation(JsonObject in) {
        Data.User u = users.get(decodeUserId(str(in, "EncUserId")));
        if (u == null) return fail("SendDonation", -1, "Usuário inválido.");
        double amount = dbl(in, "PaymentAmount");
        if (amount < 1) return result("SendDonation", "Result", 1, "Message", "O valor mínimo da doação é R$ 1,00.", "StatusDonation", "Recusada");
        String problem;
        if (flag(in, "UseSavedCard")) {
            problem = u.savedCard == null ? "Não há cartão salvo." : null;
        } else {
            String number = digits(str(in, "CreditCardNumber"));
            int[] expiry = expiry(str(in, "CreditCardExpirationDate"));
            problem = cardProblem(number, expiry[0], expiry[1], str(in, "CreditCardSecurityCode"));
            if (problem == null && flag(in, "SaveUserCard")) u.savedCard = number;
        }
        if (problem == null && !billingApproved) problem = UNPAID;
        if (problem != null) return result("SendDonation", "Result", 1, "Message", problem, "StatusDonation", "Recusada");
        long now = System.currentTimeMillis();
        payment(u, nextOrderId++, amount, "Doação", "Pago", null, now, now, now);
        return result("SendDonation", "Result", 0, "Message", "Obrigado pela sua doação!", "StatusDonation", "Aprovada");
    }

    private JsonObject activatePromotion(JsonObject in) {
        int promotion = num(in, "PromotionId", 0);
        String msisdn = digits(str(in, "MsIsdn"));
        String message = promotion != 71 ? "Promoção não encontrada." : msisdn.length() < 10 || msisdn.length() > 13
                ? "Número de celular inválido." : promotions.containsKey(msisdn) ? "A promoção já foi ativada para este número."
                : billingApproved ? null : UNPAID;
        int result = message == null ? 0 : 1;
        if (message == null) {
            promotions.put(msisdn, promotion);
            message = "Promoção ativada.";
        }
        return o("ActivatePromotionResult", o("Message", message, "Result", result), "ErrorCode", result, "Result", result, "Message", message);
    }

    // ---- subscriptions ----

    private JsonObject subscribe(JsonObject in) {
        Data.User u = users.get(num(in, "UserId", 0));
        if (u == null) return subscribeResult(1, 0, 0, "", "Usuário não encontrado.");
        refresh(u);
        if (active(u) != null) return subscribeResult(1, 0, 0, "", "Você já tem uma assinatura ativa.");
        String gift = str(in, "GiftCodeNumber");
        if (gift != null && !gift.isEmpty()) {
            Data.Code code = code(gift);
            String problem = codeProblem(code, u);
            if (problem == null && code.type != 3) problem = "Este código não é de assinatura.";
            int plan = num(in, "SubPlanId", 0);
            if (problem == null && plan > 0 && plan != code.subPlanId) problem = "Este código é de outro plano.";
            if (problem != null) return subscribeResult(1, 0, 1, "", problem);
            code.usedBy = u.id;
            Data.Subscription s = newSubscription(u, code.subPlanId, "Vale-presente");
            activate(u, s, "Vale-presente");
            return subscribeResult(0, 0, 0, String.valueOf(s.orderId), "Assinatura ativada com o vale-presente.");
        }
        int plan = num(in, "SubPlanId", 0);
        if (period(plan) == null) return subscribeResult(1, 0, 0, "", "Plano não encontrado.");
        if (isSlip(plan)) {
            if (!validCpf(digits(str(in, "Document")))) return subscribeResult(1, 0, 0, "", "Informe um CPF válido para emitir o boleto.");
            Data.Subscription s = newSubscription(u, plan, "Boleto");
            return subscribeResult(3, 0, 0, String.valueOf(s.orderId), "Boleto emitido. A assinatura será ativada após a confirmação do pagamento.");
        }
        String problem = cardProblem(in);
        if (problem != null) return subscribeResult(1, 1, 0, "", problem);
        if (!billingApproved) return subscribeResult(1, 0, 0, "", UNPAID);
        Data.Subscription s = newSubscription(u, plan, "Cartão de crédito");
        s.card = cardLabel(in);
        s.holder = str(in, "CardHolderName");
        activate(u, s, "Cartão de crédito");
        return subscribeResult(0, 0, 0, String.valueOf(s.orderId), "Assinatura aprovada.");
    }

    private static JsonObject subscribeResult(int result, int cardCheck, int funcodeDeclined, String order, String message) {
        return result("Subscribe", "Result", result, "CardCheck", cardCheck, "FuncodeDeclinedReason", funcodeDeclined,
                "OrderId", order, "Message", message);
    }

    private JsonObject getSubscriptions() {
        List<JsonObject> list = new ArrayList<>();
        for (Data.Period p : data.periods) {
            for (boolean slip : new boolean[]{false, true}) {
                Data.PlanGroup g = group(p.id);
                list.add(o("SubPlanId", slip ? p.id + 3 : p.id, "SubPlanName", p.name + (slip ? " (boleto)" : ""),
                        "SubPlanDescription", p.description, "ShortDescription", p.shortDescription, "Price", p.price,
                        "PriceDescription", price(p.price), "FullPriceDescription", price(p.fullPrice), "Displays", g.displays,
                        "FreePeriod", p.freeDays, "SubscriptionDefault", p.isDefault ? 1 : 0, "SubscriptionType", String.valueOf(p.type),
                        "AcceptPaymentType", slip ? "2" : "1", "AppleProductId", ""));
            }
        }
        return result("GetSubscriptions", "Result", 0, "Message", "", "Subscriptions", list);
    }

    private JsonObject subscriptionCancel(JsonObject in) {
        Data.User u = users.get(num(in, "UserId", 0));
        if (u == null) return fail("SubscriptionCancel", 1, "Usuário não encontrado.");
        String password = str(in, "Password");   // the pending-slip and account screens send none
        if (password != null && !password.equals(u.password)) return fail("SubscriptionCancel", 1, "Senha incorreta.");
        refresh(u);
        Data.Subscription s = current(u);
        if (s == null) return fail("SubscriptionCancel", 1, "Não há assinatura para cancelar.");
        s.status = "3";
        s.end = Math.min(s.end, System.currentTimeMillis());
        return result("SubscriptionCancel", "Result", 0, "Message", "Assinatura cancelada.");
    }

    private JsonObject getUserSubscription(JsonObject in) {
        Data.User u = users.get(num(in, "UserId", 0));
        if (u == null) return fail("GetUserSubscription", -1, "Usuário não encontrado.");
        refresh(u);
        List<JsonObject> subs = subscriptionsJson(u);
        return result("GetUserSubscription", "Result", 0, "Message", "", "SubscriptionInfo", subs.isEmpty() ? null : subs.get(0),
                "SubscriptionsInfo", subs, "User", userJson(u));
    }

    private JsonObject changePlan(JsonObject in) {
        Data.User u = users.get(num(in, "UserId", 0));
        if (u == null) return o("Result", 1, "Message", "Usuário não encontrado.");
        refresh(u);
        Data.Subscription s = current(u);
        int plan = num(in, "SubPlanId", 0);
        if (s == null) return o("Result", 1, "Message", "Não há assinatura para alterar.");
        if (period(plan) == null) return o("Result", 1, "Message", "Plano não encontrado.");
        if (isSlip(plan) != isSlip(s.subPlanId) && "2".equals(s.status)) return o("Result", 1, "Message", "Pague o boleto pendente antes de mudar a forma de pagamento.");
        s.subPlanId = plan;
        s.nextSubPlanId = plan;
        if ("2".equals(s.status)) reissueSlip(u, s);
        return o("Result", 0, "Message", "Plano alterado para " + group(plan).name + " - " + period(plan).name + ".");
    }

    private JsonObject changePayment(JsonObject in) {
        Data.User u = users.get(num(in, "UserId", 0));
        if (u == null) return o("Result", 1, "Message", "Usuário não encontrado.");
        refresh(u);
        Data.Subscription s = current(u);
        if (s == null) return o("Result", 1, "Message", "Não há assinatura para alterar.");
        boolean card = notEmpty(str(in, "CardNumber")) || notEmpty(str(in, "EncryptedData"));
        if (!card) {
            if (!validCpf(digits(str(in, "Document")))) return o("Result", 1, "Message", "Informe um CPF válido para pagar com boleto.");
            if (!isSlip(s.subPlanId)) s.subPlanId += 3;
            s.card = null;
            if ("2".equals(s.status)) reissueSlip(u, s);
            return o("Result", 0, "Message", "As próximas cobranças serão por boleto.");
        }
        String problem = cardProblem(in);
        if (problem == null && !billingApproved) problem = UNPAID;
        if (problem != null) return o("Result", 1, "Message", problem);
        if (isSlip(s.subPlanId)) s.subPlanId -= 3;
        s.card = cardLabel(in);
        s.holder = str(in, "CardHolderName");
        s.bankSlipUrl = null;
        if ("2".equals(s.status)) {
            activate(u, s, "Cartão de crédito");
            return o("Result", 0, "Message", "Pagamento aprovado. Assinatura ativada.");
        }
        return o("Result", 0, "Message", "Cartão atualizado.");
    }

    private JsonObject subscriptionInfoPayment(JsonObject in) {
        Data.User u = users.get(num(in, "UserId", 0));
        if (u == null) return o("Result", -1, "Message", "Usuário não encontrado.", "SubscriptionInfoPaymentResult", o());
        refresh(u);
        Data.Payment last = null;
        for (Data.Payment p : u.payments) if (p.planName != null && (last == null || p.date >= last.date)) last = p;
        if (last == null) return o("Result", 0, "Message", "", "SubscriptionInfoPaymentResult", o("ID", 0, "StatusString", "Nenhum pagamento"));
        return o("Result", 0, "Message", "", "SubscriptionInfoPaymentResult", o("ID", last.orderId, "PaymentMethodName", last.method,
                "DueDate", netDate(last.due), "StatusString", last.status, "Value", last.value));
    }

    private JsonObject listSubscriptionInfoPlan(JsonObject in) {
        Data.User u = users.get(num(in, "UserId", 0));
        if (u == null) return o("Result", -1, "Message", "Usuário não encontrado.", "ListSubscriptionInfoPlanResult", o("Result", -1));
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
        List<Data.Payment> payments = new ArrayList<>(u.payments);
        payments.sort(Comparator.comparingLong((Data.Payment p) -> p.date).reversed());
        List<JsonObject> plans = new ArrayList<>();
        for (Data.Payment p : payments) {
            if (p.planName == null) continue;   // purchases and donations are not plan payments
            plans.add(o("Date", netDate(p.date), "Value", p.value, "PaymentMethodName", p.method, "PlanName", p.planName,
                    "Status", p.status, "Period", day.format(new Date(p.from)) + " a " + day.format(new Date(p.to))));
        }
        return o("Result", 0, "Message", "", "ListSubscriptionInfoPlanResult", o("Result", 0, "SubscriptionPlans", plans));
    }

    private JsonObject getSubscriptionGroups() {
        List<Data.PlanGroup> groups = new ArrayList<>(data.planGroups);
        groups.sort(Comparator.comparingInt(g -> g.order));
        List<JsonObject> list = new ArrayList<>();
        for (Data.PlanGroup g : groups) {
            List<JsonObject> details = new ArrayList<>();
            for (Data.Detail d : g.details) {
                details.add(o("Id", d.id, "item", d.item, "name", d.name, "description", d.description, "isCheckItem", d.check));
            }
            list.add(o("Id", g.id, "name", g.name, "description", g.description, "shortDescription", g.shortDescription,
                    "order", g.order, "groupDefault", g.isDefault ? 1 : 0, "subscriptionGroupDetails", details));
        }
        return result("GetSubscriptionGroups", "Result", 0, "Message", "", "SubscriptionGroups", list);
    }

    private JsonObject getSubscriptionsByGroup(JsonObject in) {
        int groupId = num(in, "SubscriptionGroupId", 0);
        Data.PlanGroup g = null;
        for (Data.PlanGroup x : data.planGroups) if (x.id == groupId) g = x;
        if (g == null) return fail("GetSubscriptionsByGroup", 1, "Grupo de planos não encontrado.");
        List<JsonObject> list = new ArrayList<>();
        for (Data.Period p : data.periods) {
            if (p.group != g.id) continue;
            double discount = Math.max(0, p.fullPrice - p.price);
            list.add(o("SubPlanId", p.id, "SubPlanName", p.name, "SubPlanDescription", p.description, "ShortDescription",
                    p.shortDescription, "Price", p.price, "FullPrice", p.fullPrice, "DiscountValue", discount,
                    "DiscountValueDescription", discount > 0 ? "Economize " + price(discount) : "", "PriceDescription", price(p.price),
                    "FullPriceDescription", price(p.fullPrice), "Displays", g.displays, "FreePeriod", p.freeDays,
                    "SubscriptionDefault", p.isDefault ? 1 : 0, "SubscriptionType", p.type, "AcceptPaymentType", 1,
                    "AppleProductId", "", "Status", 1));
        }
        return result("GetSubscriptionsByGroup", "Result", 0, "Message", "", "Subscriptions", list);
    }

    /** The app's SubscriptionInfo list, the current subscription first; empty if there never was one. */
    private List<JsonObject> subscriptionsJson(Data.User u) {
        List<Data.Subscription> subs = new ArrayList<>(u.subscriptions);
        Data.Subscription current = current(u);
        subs.sort(Comparator.comparing((Data.Subscription s) -> s != current).thenComparing(s -> -s.start));
        List<JsonObject> list = new ArrayList<>();
        for (Data.Subscription s : subs) {
            Data.Period p = period(s.subPlanId);
            Data.PlanGroup g = group(s.subPlanId);
            list.add(o("BankSlipUrl", s.bankSlipUrl, "CardHolderName", s.holder, "CardNumber", s.card, "Date", date(s.start),
                    "Displays", g.displays, "NextPaymentDate", date("2".equals(s.status) ? s.due : s.end),
                    "NextSubPlanId", s.nextSubPlanId == 0 ? s.subPlanId : s.nextSubPlanId, "PlanId", g.id, "PlanName", g.name,
                    "Price", p.price, "Status", s.status, "SubPlanDescription", p.description, "SubPlanId", s.subPlanId,
                    "SubPlanName", p.name + (isSlip(s.subPlanId) ? " (boleto)" : ""), "SubscriptionType", "3".equals(s.status) ? "3" : String.valueOf(p.type),
                    "PlanBitwiseId", g.bitwise));
        }
        return list;
    }

    private void seedSubscription(Data.User u, Data.Subscription s) {
        s.orderId = nextOrderId++;
        Data.Period p = period(s.subPlanId);
        String method = isSlip(s.subPlanId) ? "Boleto" : "Cartão de crédito";
        if ("2".equals(s.status)) {
            s.due = s.start + SLIP_DAYS * DAY;
            s.bankSlipUrl = url("/boleto/" + s.orderId + ".pdf");
            s.end = s.start + p.months * 30 * DAY;
            payment(u, s.orderId, p.price, method, "Aguardando pagamento", group(s.subPlanId).name + " - " + p.name, s.start, s.end, s.due);
        } else {
            payment(u, s.orderId, p.price, method, "Pago", group(s.subPlanId).name + " - " + p.name, s.start, s.end, s.end);
        }
    }

    /** A new subscription to plan (card id or its bank-slip twin), pending until activate(); it replaces earlier pending ones. */
    private Data.Subscription newSubscription(Data.User u, int plan, String method) {
        for (Data.Subscription old : u.subscriptions) {
            if ("2".equals(old.status)) for (Data.Payment p : u.payments) if (p.orderId == old.orderId) p.status = "Substituído";
        }
        u.subscriptions.removeIf(x -> "2".equals(x.status));
        Data.Subscription s = new Data.Subscription();
        s.subPlanId = plan;
        s.status = "2";
        s.start = System.currentTimeMillis();
        s.end = s.start + period(plan).months * 30 * DAY;
        s.orderId = nextOrderId++;
        u.subscriptions.add(0, s);
        if ("Boleto".equals(method)) reissueSlip(u, s);
        return s;
    }

    private void reissueSlip(Data.User u, Data.Subscription s) {
        Data.Period p = period(s.subPlanId);
        u.payments.removeIf(x -> x.orderId == s.orderId);
        s.due = System.currentTimeMillis() + SLIP_DAYS * DAY;
        s.bankSlipUrl = url("/boleto/" + s.orderId + ".pdf");
        payment(u, s.orderId, p.price, "Boleto", "Aguardando pagamento", group(s.subPlanId).name + " - " + p.name, s.start, s.end, s.due);
    }

    /** Payment confirmed: the subscription is active from now for its period. */
    private void activate(Data.User u, Data.Subscription s, String method) {
        Data.Period p = period(s.subPlanId);
        s.status = "0";
        s.start = System.currentTimeMillis();
        s.end = s.start + p.months * 30 * DAY;
        s.due = s.end;
        if (!"Boleto".equals(method)) s.bankSlipUrl = null;
        u.payments.removeIf(x -> x.orderId == s.orderId);
        payment(u, s.orderId, "Vale-presente".equals(method) ? 0 : p.price, method, "Pago", group(s.subPlanId).name + " - " + p.name,
                s.start, s.end, s.end);
    }

    private static void payment(Data.User u, int order, double value, String method, String status, String plan, long from, long to, long due) {
        Data.Payment p = new Data.Payment();
        p.orderId = order;
        p.date = from;
        p.from = from;
        p.to = to;
        p.due = due;
        p.value = value;
        p.method = method;
        p.status = status;
        p.planName = plan;
        u.payments.add(p);
    }

    /** Expiry: an active subscription whose paid period is over becomes "1" (ended for want of payment). */
    private static void refresh(Data.User u) {
        long now = System.currentTimeMillis();
        for (Data.Subscription s : u.subscriptions) if ("0".equals(s.status) && s.end <= now) s.status = "1";
    }

    private static Data.Subscription active(Data.User u) {
        long now = System.currentTimeMillis();
        for (Data.Subscription s : u.subscriptions) if ("0".equals(s.status) && s.end > now) return s;
        return null;
    }

    /** The active subscription, else a pending one. */
    private static Data.Subscription current(Data.User u) {
        Data.Subscription s = active(u);
        if (s != null) return s;
        for (Data.Subscription x : u.subscriptions) if ("2".equals(x.status)) return x;
        return null;
    }

    /** The card period of a plan id (a bank-slip plan id is its card twin's id + 3). */
    private Data.Period period(int id) {
        for (Data.Period p : data.periods) if (p.id == id) return p;
        for (Data.Period p : data.periods) if (p.id + 3 == id) return p;
        return null;
    }

    private boolean isSlip(int id) {
        return data.periods.stream().noneMatch(p -> p.id == id) && period(id) != null;
    }

    private Data.PlanGroup group(int planId) {
        Data.Period p = period(planId);
        for (Data.PlanGroup g : data.planGroups) if (p != null && g.id == p.group) return g;
        throw new IllegalStateException("No plan group for plan " + planId);
    }

    // ---- entitlement rules ----

    private static boolean owned(Data.User u, Data.Title t) {
        long now = System.currentTimeMillis();
        for (Data.Purchase p : u.purchases) {
            if ((p.mediaId == t.id || t.parent != null && p.mediaId == t.parent.id) && p.valid(now)) return true;
        }
        return false;
    }

    private static boolean ownedForever(Data.User u, Data.Title t) {
        for (Data.Purchase p : u.purchases) if (p.mediaId == t.id && p.expires == 0) return true;
        return false;
    }

    /** Free, bought, rented and not expired, or in an active subscription's plan bits. */
    private boolean canWatch(Data.User u, Data.Title t) {
        if (t.isSeries()) return t.episodes.stream().allMatch(e -> canWatch(u, e)) && !t.episodes.isEmpty();
        if (t.isFree() || owned(u, t)) return true;
        Data.Subscription s = active(u);
        return s != null && (group(s.subPlanId).bitwise & t.svodBits()) != 0;
    }

    // ---- payment data ----

    private static String cardProblem(JsonObject in) {
        String encrypted = str(in, "EncryptedData");
        if (notEmpty(encrypted)) {
            // Encrypted card data is accepted on its shape alone: it must start with "adyen" and
            // split into at least three parts on "$". It is never decrypted, so any string of that
            // form passes. A real payment processor decrypts the data and checks the card with its
            // issuer before it approves or declines.
            return encrypted.startsWith("adyen") && encrypted.split("\\$").length >= 3 ? null : "Dados do cartão inválidos.";
        }
        int[] expiry = expiry(str(in, "CardExpirationDate"));
        return cardProblem(digits(str(in, "CardNumber")), expiry[0], expiry[1], str(in, "CardSecurityCode"));
    }

    private static String cardProblem(String number, int month, int year, String cvv) {
        // No card issuer is asked. Any number of 13 to 19 digits that passes the Luhn check is
        // accepted if its expiry month is not yet past and its CVV has 3 or 4 digits.
        // DECLINED_CARD is the only number refused, and billingApproved still gates the payment
        // itself. A real card payment is approved or declined by the issuer, whatever the number's
        // checksum.
        if (!number.matches("\\d{13,19}") || !luhn(number)) return "Número de cartão inválido.";
        if (month < 1 || month > 12 || year < 2000) return "Validade do cartão inválida.";
        Date now = new Date();
        int thisMonth = Integer.parseInt(new SimpleDateFormat("yyyyMM", Locale.ROOT).format(now));
        if (year * 100 + month < thisMonth) return "Cartão vencido.";
        if (cvv == null || !cvv.matches("\\d{3,4}")) return "Código de segurança inválido.";
        if (number.equals(DECLINED_CARD)) return "Pagamento recusado pela operadora do cartão.";
        return null;
    }

    /** "MM/yy", "MM/yyyy" or "MMyy" as {month, year}; {0, 0} when unreadable. */
    private static int[] expiry(String text) {
        String s = text == null ? "" : text.trim();
        String[] parts = s.contains("/") ? s.split("/") : s.length() == 4 ? new String[]{s.substring(0, 2), s.substring(2)} : new String[0];
        if (parts.length != 2 || !parts[0].matches("\\d{1,2}") || !parts[1].matches("\\d{2}|\\d{4}")) return new int[]{0, 0};
        int year = Integer.parseInt(parts[1]);
        return new int[]{Integer.parseInt(parts[0]), year < 100 ? 2000 + year : year};
    }

    private static String cardLabel(JsonObject in) {
        String number = digits(str(in, "CardNumber"));
        return number.length() >= 4 ? mask(number) : "Cartão de crédito";
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static boolean validCpf(String cpf) {
        if (cpf == null || !cpf.matches("\\d{11}") || cpf.chars().distinct().count() == 1) return false;
        for (int n = 9; n <= 10; n++) {
            int sum = 0;
            for (int i = 0; i < n; i++) sum += (cpf.charAt(i) - '0') * (n + 1 - i);
            int check = sum * 10 % 11 % 10;
            if (check != cpf.charAt(n) - '0') return false;
        }
        return true;
    }

    private static String mask(String number) {
        return number.substring(0, Math.min(4, number.length())) + " **** **** " + number.substring(Math.max(0, number.length() - 4));
    }

    private static String price(double value) {
        return String.format(Locale.ROOT, "R$ %.2f", value).replace('.', ',');
    }

    // ---- notifications, push devices, live events ----

    private JsonObject getNotifications(JsonObject in) {
        Data.User u = users.get(num(in, "UserId", 0));
        if (u == null) return fail("GetNotifications", -1, "Usuário não encontrado.");
        List<JsonObject> list = new ArrayList<>();
        for (Data.Notice n : data.notifications) {
            list.add(o("Id", n.id, "NotificationTitle", n.title, "DisplayMessage", n.message, "NotificationDestinationValues", n.value,
                    "DestinationView", n.view, "NotificationThumb", image("n" + n.id, 1011), "Viewed", u.viewed.contains(n.id)));
        }
        return result("GetNotifications", "Result", 0, "Message", "", "notificationsUser", list);
    }

    private JsonObject viewedNotification(JsonObject in) {
        Data.User u = users.get(num(in, "UserId", 0));
        int id = num(in, "notificationId", 0);
        if (u == null) return fail("ViewedNotification", -1, "Usuário não encontrado.");
        if (data.notifications.stream().noneMatch(n -> n.id == id)) return fail("ViewedNotification", 1, "Notificação não encontrada.");
        u.viewed.add(id);
        return result("ViewedNotification", "Result", 0, "Message", "");
    }

    private JsonObject addPushDevice(JsonObject in) {
        Data.User u = users.get(num(in, "userId", 0));
        String device = str(in, "deviceId"), token = str(in, "deviceToken");
        if (u == null) return fail("AddPushDevice", -1, "Usuário não encontrado.");
        if (!notEmpty(device) || !notEmpty(token)) return fail("AddPushDevice", 1, "Dispositivo ou token não informado.");
        u.pushTokens.put(device, token);
        int index = new ArrayList<>(u.pushTokens.keySet()).indexOf(device) + 1;
        return result("AddPushDevice", "Result", 0, "Message", "", "DeviceId", u.id * 100 + index);
    }

    private JsonObject getLiveEvents(JsonObject in) {
        JsonObject c = obj(in, "Criteria");
        long from = parseDate(str(c, "dateStart")), to = parseDate(str(c, "dateEnd"));
        List<JsonObject> events = new ArrayList<>();
        Set<Integer> countryIds = new HashSet<>();
        for (Data.Live l : data.liveEvents) {
            if (from > 0 && l.end < from || to > 0 && l.start > to) continue;
            String start = date(l.start), end = date(l.end);
            countryIds.add(l.countryId);
            events.add(o("Id", l.id, "title", l.title, "description", l.description, "banner", image("l" + l.id, 4001),
                    "thumbLandscape", image("l" + l.id, 1012), "thumbPortrait", image("l" + l.id, -2), "urlDash", "",
                    "urlHLS", url("/live/" + l.id + "/playlist.m3u8"), "urlSmooth", "",
                    "urlCountryImage", url("/img/flag" + l.countryId + "-48x32.png"), "language", l.language, "countryId", l.countryId,
                    "liveDateTimeId", l.liveDateTimeId, "dateInit", start, "dateEnd", end, "dateInitString", start, "dateEndString", end,
                    "dateInitFeatured", start, "dateEndFeatured", end, "dateInitFeaturedString", start, "dateEndFeaturedString", end,
                    "dateUnlockSignString", date(l.start - DAY)));
        }
        List<JsonObject> countries = new ArrayList<>();
        for (JsonObject country : countries()) if (countryIds.contains(country.get("countryId").getAsInt())) countries.add(country);
        return result("GetLiveEvents", "Result", 0, "Message", "", "liveEvents", events, "countries", countries);
    }

    // =====================================================================================
    // Small helpers
    // =====================================================================================

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject o(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) o.add((String) keysAndValues[i], tree(keysAndValues[i + 1]));
        }
        return o;
    }

    private static JsonElement tree(Object value) {
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object x : (Collection<?>) value) array.add(tree(x));
            return array;
        }
        return GSON.toJsonTree(value);
    }

    /** The app's wrapping: {"<Method>Result": {...}}. */
    private static JsonObject result(String method, Object... keysAndValues) {
        return o(method + "Result", o(keysAndValues));
    }

    private static JsonObject fail(String method, int result, String message) {
        return result(method, "Result", result, "Message", message);
    }

    /** A request field by name, falling back to a case-insensitive, space-trimmed match (e.g. "PromotionId "). */
    private static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        if (e == null) {
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                if (entry.getKey().trim().equalsIgnoreCase(key)) e = entry.getValue();
            }
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Integer intOrNull(JsonObject o, String key) {
        JsonElement e = get(o, key);
        try {
            return e == null || !e.isJsonPrimitive() ? null : (int) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    private static int num(JsonObject o, String key, int fallback) {
        Integer value = intOrNull(o, key);
        return value == null ? fallback : value;
    }

    private static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(or(str(o, key), "0").replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean flag(JsonObject o, String key) {
        return "true".equalsIgnoreCase(str(o, key));
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static List<Integer> ints(JsonObject o, String key) {
        List<Integer> list = new ArrayList<>();
        JsonElement e = get(o, key);
        if (e != null && e.isJsonArray()) {
            for (Iterator<JsonElement> it = e.getAsJsonArray().iterator(); it.hasNext(); ) {
                JsonElement x = it.next();
                if (x.isJsonPrimitive() && x.getAsString().matches("-?\\d+")) list.add(x.getAsInt());
            }
        }
        return list;
    }

    private static <T> List<T> page(List<T> all, int perPage, int page) {
        if (perPage <= 0) return page == 0 ? all : List.of();
        int from = Math.min(all.size(), page * perPage);
        return all.subList(from, Math.min(all.size(), from + perPage));
    }

    private static int pages(int total, int perPage) {
        return perPage <= 0 ? (total > 0 ? 1 : 0) : (total + perPage - 1) / perPage;
    }

    private Data.User byLogin(String login) {
        if (login == null || login.trim().isEmpty()) return null;
        String text = login.trim(), digits = digits(text);
        for (Data.User u : users.values()) {
            if (text.equalsIgnoreCase(u.email) || digits.length() == 11 && digits.equals(u.document)) return u;
        }
        return null;
    }

    /** Lower case, accents dropped: for the catalog search. */
    private static String fold(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    private static boolean matches(String value, String foldedTerm) {
        return !foldedTerm.isEmpty() && fold(value).contains(foldedTerm);
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.trim().isEmpty();
    }

    private static String or(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** The app's date form, "yyyy-MM-dd'T'HH:mm", in Brazilian wall-clock time as the app reads it (DateUtils). */
    static String date(long ms) {
        return brazilian(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ROOT)).format(new Date(ms));
    }

    private static SimpleDateFormat brazilian(SimpleDateFormat format) {
        format.setTimeZone(TimeZone.getTimeZone("America/Sao_Paulo"));
        return format;
    }

    private static long parseDate(String text) {
        if (text == null || text.trim().isEmpty()) return -1;
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd"}) {
            try {
                return brazilian(new SimpleDateFormat(pattern, Locale.ROOT)).parse(text.trim()).getTime();
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return -1;
    }

    /** A .NET JSON date, "/Date(ms-0300)/", as JsonDateNetDeserializer reads it. */
    private static String netDate(long ms) {
        return "/Date(" + ms + new SimpleDateFormat("Z", Locale.ROOT).format(new Date(ms)) + ")/";
    }
}
