/*
 * Each request under /api/ merges its query and form fields into one map, with body fields winning
 * on a shared key, then route chooses the answer by path while holding the server's lock, so the
 * pool threads never read and change the shared lists at once. Every answer goes out with HTTP
 * status 200, and errors show only as the response_code in the JSON body: "400" for a missing or
 * bad field, "404" for an unknown id or path, and "500" when routing throws. Lists are filtered by
 * select and sorted by NEWEST or BY_DATE_FROM, with ties broken by numeric id. Each item is then
 * reshaped by newsOut, eventOut or videoOut into string fields.
 */
package portal;

/*
 * Stand-in for the news portal's JSON API server, which can't be had here. It answers the paths of
 * the API contract (under /api/) from portal-data.json, loaded fresh on each start and kept in memory;
 * updates and deletes change that copy. Its event dates are days from the day it starts, so events
 * stay upcoming. Its sign-in (plain passwords from the data file) and its ads are plain stand-ins, not
 * the portal's. JDK HttpServer plus Gson; listens on 127.0.0.1 only.
 */
import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

public final class PortalServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Comparator<JsonObject> BY_DATE_FROM =
            Comparator.comparing((JsonObject e) -> str(e, "date_from")).thenComparingLong(PortalServer::idOf);
    private static final Comparator<JsonObject> NEWEST =
            Comparator.comparing((JsonObject o) -> str(o, "date")).thenComparingLong(PortalServer::idOf).reversed();

    private final Map<String, List<JsonObject>> data = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService pool;

    private PortalServer(int port) throws IOException {
        JsonObject root = GSON.fromJson(readData(), JsonObject.class);
        for (String key : new String[] {"categories", "news", "events", "videos", "ads", "users", "bookmarks"}) {
            List<JsonObject> list = new ArrayList<>();
            if (root.has(key)) for (JsonElement e : root.getAsJsonArray(key)) list.add(e.getAsJsonObject());
            data.put(key, list);
        }
        for (JsonObject e : data.get("events")) {
            for (String k : new String[] {"date_from", "date_to"}) e.addProperty(k, LocalDate.now().plusDays(e.get(k).getAsLong()).toString());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "portal-stub"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /** Starts a server on the given port (0 = a free one) with fresh data from the data file. */
    public static PortalServer start(int port) {
        try { return new PortalServer(port); } catch (IOException e) { throw new IllegalStateException("portal stub could not start", e); }
    }

    /** Base URL of the API with trailing slash, e.g. http://127.0.0.1:8080/api/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private static String readData() throws IOException {
        try (InputStream in = PortalServer.class.getResourceAsStream("/portal-data.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer;
        try {
            Map<String, String> p = new HashMap<>();
            decode(ex.getRequestURI().getRawQuery(), p);
            try (InputStream in = ex.getRequestBody()) { // form fields: x-www-form-urlencoded, UTF-8
                decode(new String(in.readAllBytes(), StandardCharsets.UTF_8), p);
            }
            String path = ex.getRequestURI().getPath().substring("/api/".length()).replaceAll("/+$", "");
            synchronized (this) { answer = route(path, p); }
        } catch (RuntimeException e) {
            answer = code("500");
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static void decode(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private JsonObject route(String path, Map<String, String> p) {
        String id = p.get("id");
        switch (path) {
            case "news/recent":
                return ok(list(first(select("news", x -> true, NEWEST), 5), this::newsOut));
            case "news": {
                String cat = p.get("category"), parent = p.get("parent");
                if (empty(cat)) return code("400");
                JsonObject c = find("categories", cat);
                if (!empty(parent) && (c == null || !parent.trim().equals(str(c, "parent")))) return ok(new JsonArray());
                return ok(list(select("news", n -> cat.trim().equals(str(n, "category_id")), NEWEST), this::newsOut));
            }
            case "news/popular": // most "views" first
                return ok(list(first(select("news", x -> true, Comparator.comparingLong((JsonObject n) -> -n.get("views").getAsLong())
                        .thenComparingLong(PortalServer::idOf)), 10), this::newsOut));
            case "news/search": {
                String q = p.get("q");
                if (empty(q)) return code("400");
                int from;
                try {
                    from = empty(p.get("next")) ? 0 : Math.max(0, Integer.parseInt(p.get("next").trim()));
                } catch (NumberFormatException e) {
                    return code("400");
                }
                String needle = q.trim().toLowerCase(Locale.ROOT);
                List<JsonObject> hits = select("news", n -> str(n, "news_heading").toLowerCase(Locale.ROOT).contains(needle), NEWEST);
                List<JsonObject> page = hits.subList(Math.min(from, hits.size()), Math.min(from + 10, hits.size()));
                JsonObject a = ok(list(page, this::newsOut));
                a.addProperty("next", String.valueOf(from + page.size()));
                return a;
            }
            case "news/details":
                return one("news", id, this::newsOut);
            case "bookmarks": {
                String dev = p.get("device_id");
                if (empty(dev)) return code("400");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject b : data.get("bookmarks")) {
                    JsonObject n = dev.equals(str(b, "device_id")) ? find("news", str(b, "news_id")) : null;
                    if (n != null) out.add(n);
                }
                return ok(list(out, this::newsOut));
            }
            case "events": {
                String c = p.get("category");
                if (empty(c)) return code("400");
                LocalDate today = LocalDate.now();
                Predicate<JsonObject> f = "999".equals(c.trim())
                        ? e -> !LocalDate.parse(str(e, "date_from")).isBefore(today)
                        : e -> c.trim().equals(str(e, "category"));
                return ok(list(select("events", f, BY_DATE_FROM), this::eventOut));
            }
            case "events/details":
                return one("events", id, this::eventOut);
            case "videos":
                return ok(list(select("videos", x -> true, NEWEST), this::videoOut));
            case "videos/details":
                return one("videos", id, this::videoOut);
            case "ads": {
                String pos = p.get("position");
                if (empty(pos)) return code("400");
                for (JsonObject ad : data.get("ads")) if (pos.trim().equals(str(ad, "position"))) return ok(pick(ad, "id", "image", "url"));
                return code("404");
            }
            case "user/events":
            case "user/news": {
                String email = p.get("email");
                if (empty(email)) return code("400");
                Predicate<JsonObject> mine = x -> email.trim().equalsIgnoreCase(str(x, "email"));
                return path.equals("user/events") ? ok(list(select("events", mine, BY_DATE_FROM), this::eventOut))
                        : ok(list(select("news", mine, NEWEST), this::newsOut));
            }
            case "login": {
                String email = p.get("email"), pw = p.get("password");
                if (empty(email) || empty(pw)) return code("400");
                for (JsonObject u : data.get("users")) {
                    if (email.trim().equalsIgnoreCase(str(u, "email")) && pw.equals(str(u, "password"))) return ok(pick(u, "email"));
                }
                return code("401");
            }
            case "events/update":
            case "news/update": {
                boolean ev = path.startsWith("events");
                if (empty(id)) return code("400");
                JsonObject x = find(ev ? "events" : "news", id);
                if (x == null) return code("404");
                for (String k : ev ? new String[] {"title", "location", "date_from"} : new String[] {"news_heading", "location"}) {
                    if (!empty(p.get(k))) x.addProperty(k, p.get(k).trim());
                }
                return ok(ev ? eventOut(x) : newsOut(x));
            }
            case "events/delete":
            case "news/delete": {
                boolean ev = path.startsWith("events");
                if (empty(id)) return code("400");
                JsonObject x = find(ev ? "events" : "news", id);
                if (x == null) return code("404");
                data.get(ev ? "events" : "news").remove(x);
                if (!ev) data.get("bookmarks").removeIf(b -> str(x, "id").equals(str(b, "news_id")));
                return ok(ev ? eventOut(x) : newsOut(x));
            }
            default:
                return code("404");
        }
    }

    private JsonObject newsOut(JsonObject n) {
        JsonObject o = pick(n, "id", "news_heading", "image", "description", "location"), c = find("categories", str(n, "category_id"));
        o.addProperty("days_ago", daysAgo(str(n, "date")));
        o.addProperty("category", c == null ? "" : str(c, "name"));
        o.addProperty("created_date", str(n, "date"));
        return o;
    }

    private JsonObject eventOut(JsonObject e) {
        return pick(e, "id", "title", "date_from", "date_to", "location", "image", "description");
    }

    private JsonObject videoOut(JsonObject v) {
        JsonObject o = pick(v, "id", "news_heading", "image", "description", "video_url");
        o.addProperty("days_ago", daysAgo(str(v, "date")));
        return o;
    }

    /** "Today", "1 day ago", "5 days ago", counted from the real current date. */
    static String daysAgo(String date) {
        long d = ChronoUnit.DAYS.between(LocalDate.parse(date), LocalDate.now());
        return d <= 0 ? "Today" : d == 1 ? "1 day ago" : d + " days ago";
    }

    private JsonObject one(String table, String id, Function<JsonObject, JsonObject> out) {
        if (empty(id)) return code("400");
        JsonObject x = find(table, id);
        return x == null ? code("404") : ok(out.apply(x));
    }

    private static JsonArray list(List<JsonObject> items, Function<JsonObject, JsonObject> out) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(out.apply(o));
        return a;
    }

    private static JsonObject ok(JsonElement d) { JsonObject o = code("200"); o.add("data", d); return o; }

    private static JsonObject code(String c) { JsonObject o = new JsonObject(); o.addProperty("response_code", c); return o; }

    /** Copies the given fields as strings ("" for a missing or null one). */
    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, str(src, k));
        return o;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    private static long idOf(JsonObject o) {
        try { return Long.parseLong(str(o, "id")); } catch (NumberFormatException e) { return Long.MAX_VALUE; }
    }

    private static List<JsonObject> first(List<JsonObject> l, int n) { return l.subList(0, Math.min(n, l.size())); }

    private JsonObject find(String table, String id) {
        for (JsonObject o : data.get(table)) if (id.trim().equals(str(o, "id"))) return o;
        return null;
    }

    private List<JsonObject> select(String table, Predicate<JsonObject> f, Comparator<JsonObject> order) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : data.get(table)) if (f.test(o)) out.add(o);
        out.sort(order);
        return out;
    }
}
