package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The local backend's records: what backend/data.json holds (read with Gson; the field names are
 * the file's) and the state the server keeps for each user while it runs (transient fields).
 * Times in the file are relative to the server's start ("days", "startDays", "startMinutes", ...).
 */
final class Data {
    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    static final int RENTAL_HOURS = 48;

    List<User> users = new ArrayList<>();
    List<Named> genres = new ArrayList<>();
    List<Section> sections = new ArrayList<>();
    List<Title> titles = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<PlanGroup> planGroups = new ArrayList<>();
    List<Period> periods = new ArrayList<>();
    List<Live> liveEvents = new ArrayList<>();
    List<Country> countries = new ArrayList<>();
    List<Notice> notifications = new ArrayList<>();
    List<Code> codes = new ArrayList<>();
    List<Rating> ratings = new ArrayList<>();
    Map<String, Zip> zips = new HashMap<>();

    /** Every title by id, episodes included (they are listed inside their series in the file). */
    transient Map<Integer, Title> titleById = new LinkedHashMap<>();

    static final class Named { int id; String name; }

    static final class Section { int id, type = 1, style = 1; String name; List<String> locations = new ArrayList<>(); }

    static final class Title {
        int id, type, year, age, duration, dubbed, svod, rating, season;
        double rent, buy;
        boolean free;
        String name, uniqueName, synopsis, country, distributor, definition, released;
        List<Integer> genres = new ArrayList<>(), sections = new ArrayList<>();
        List<String> descriptors = new ArrayList<>(), actors = new ArrayList<>(), directors = new ArrayList<>();
        List<Title> episodes = new ArrayList<>();
        transient Title parent;

        boolean isSeries() { return type == 2; }

        /** The plan bits that cover this title; an episode takes its series' bits. */
        int svodBits() { return svod != 0 || parent == null ? svod : parent.svod; }

        boolean isFree() { return free || parent != null && parent.free; }

        String fullTitle() { return parent == null ? name : "Temporada " + season + " - " + name; }
    }

    static final class Banner { int id, location, mediaId, contentType, position; String liveId; }

    static final class PlanGroup {
        int id, order, bitwise, displays;
        boolean isDefault;
        String name, description, shortDescription;
        List<Detail> details = new ArrayList<>();
    }

    static final class Detail { int id, item, check; String name, description; }

    /** A card plan period; its bank-slip twin has the id + 3, as the app computes it. */
    static final class Period {
        int id, group, months, type, freeDays;
        double price, fullPrice;
        boolean isDefault;
        String name, description, shortDescription;
    }

    static final class Live {
        int id, countryId, liveDateTimeId, startMinutes, durationMinutes;
        String title, description, language;
        transient long start, end;
    }

    static final class Country { int id; String iso, name; }

    static final class Notice { int id; String title, message, view, value; }

    /** A gift or fun code: type 1 credit, 2 a title, 3 a plan subscription. */
    static final class Code {
        String code, name, description, purchaseType, expires;
        int type, subPlanId, mediaId;
        double value;
        transient int usedBy;
    }

    static final class Rating { int mediaId, userId, value; String userName, comment; transient long date; }

    static final class Zip { String street, district, city, state; }

    static final class User {
        int id, phoneArea, countryCode = 76;
        String email, password, firstName, lastName, document, birthday, gender, zip, address, addressNumber,
                complement, district, city, state, phone, savedCard;
        double balance;
        List<Subscription> subscriptions = new ArrayList<>();
        List<Purchase> purchases = new ArrayList<>();
        List<Play> plays = new ArrayList<>();
        transient List<Payment> payments = new ArrayList<>();
        transient Set<String> devices = new LinkedHashSet<>();
        transient Map<String, String> pushTokens = new LinkedHashMap<>();
        transient Set<Integer> viewed = new HashSet<>();

        Play play(int mediaId) {
            for (Play p : plays) if (p.mediaId == mediaId) return p;
            return null;
        }
    }

    /** Status as the app reads it: "0" active, "1" cancelled by payment (expired), "2" pending, "3" cancelled by user. */
    static final class Subscription {
        int subPlanId, nextSubPlanId, startDays, endDays;
        String status, card, holder;
        transient long start, end, due;
        transient int orderId;
        transient String bankSlipUrl;
    }

    static final class Purchase {
        int mediaId, days;
        String type;
        transient long date, expires;
        transient int orderId;

        boolean valid(long now) { return expires == 0 || now < expires; }
    }

    static final class Play { int mediaId, days; long position; transient long date; }

    /** A payment; planName is null for purchases and donations (not plan payments). */
    static final class Payment {
        int orderId;
        long date, from, to, due;
        double value;
        String method, status, planName;
    }

    static Data load(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Data.class);
        }
    }

    /** Turns the file's relative times into instants and lists every episode under titleById. */
    void prepare(long now) {
        for (Title t : titles) {
            titleById.put(t.id, t);
            for (Title e : t.episodes) {
                e.parent = t;
                e.type = 4;
                if (e.genres.isEmpty()) e.genres = t.genres;
                if (e.actors.isEmpty()) e.actors = t.actors;
                if (e.directors.isEmpty()) e.directors = t.directors;
                if (e.year == 0) e.year = t.year;
                if (e.age == 0) e.age = t.age;
                if (e.dubbed == 0) e.dubbed = t.dubbed;
                if (e.country == null) e.country = t.country;
                if (e.distributor == null) e.distributor = t.distributor;
                if (e.definition == null) e.definition = t.definition;
                if (e.released == null) e.released = t.released;
                if (e.uniqueName == null) e.uniqueName = t.uniqueName + "-t" + e.season + "-" + e.id;
                titleById.put(e.id, e);
            }
        }
        for (Live l : liveEvents) {
            l.start = now + l.startMinutes * MINUTE;
            l.end = l.start + l.durationMinutes * MINUTE;
        }
        for (Rating r : ratings) r.date = now - DAY;
        for (User u : users) {
            for (Purchase p : u.purchases) {
                p.date = now + p.days * DAY;
                p.expires = "Rent".equals(p.type) ? p.date + RENTAL_HOURS * HOUR : 0;
            }
            for (Play p : u.plays) p.date = now + p.days * DAY;
            for (Subscription s : u.subscriptions) {
                s.start = now + s.startDays * DAY;
                s.end = now + s.endDays * DAY;
            }
        }
    }
}
