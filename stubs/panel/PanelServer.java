package panel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the IPTV panel the program talks to (the real one can't be had). It listens on 127.0.0.1 at the
 * port of the program's panel_url setting (src/main/res/values/panel.xml) and answers from catalog.json beside it.
 *
 * POST, form field "json" = the request JSON XOR-ed with the panel_key setting; the answer depends on "mode":
 *   movies_cat, movies_top, kids, movies_netflix, movies_shahid   movie categories of that section  [Category]
 *   series_cat, series_top                                       series categories of that section [Category]
 *   movies_list (catid), search_movies (search), movies_latest   movies                            [Movie]
 *   movies_info (movie_id)                                       that movie's details              [MovieDetails]
 *   series_list (catid), search_series (search), series_latest   series                            [SeriesEntity]
 *   series_info (series_id)                                      details, seasons and episodes     SeriesItem
 *   live_cat                                                     live categories                   [CategoryItem]
 *   live_list (catid)                                            a live category's channels        [LiveStream]
 *   trends                                                       trending movies and series        [Trend]
 *   login                                                        always refused: {status:false, message}
 * search is "base64:" + Base64 of the typed text; links of movies and episodes get the request's user/pass in
 * place of {user}/{pass}, live stream URLs keep them (the player fills them in).
 * GET ?action=get_short_epg&stream_id=N answers {epg_listings:[{title (Base64), start_timestamp, stop_timestamp}]},
 * that channel's programmes laid out from the start of the current hour.
 */
public class PanelServer {

    private static final List<String> MOVIE_SECTIONS = Arrays.asList("movies_cat", "movies_top", "kids", "movies_netflix", "movies_shahid");
    private static final List<String> SERIES_SECTIONS = Arrays.asList("series_cat", "series_top");

    private final JsonObject catalog;
    private final String key;
    private final URI url;
    private HttpServer server;

    /** Reads the settings and the catalog from the project directory (the working directory of the build). */
    public PanelServer() throws IOException {
        String xml = new String(Files.readAllBytes(new File("src/main/res/values/panel.xml").toPath()), StandardCharsets.UTF_8);
        url = URI.create(setting(xml, "panel_url"));
        key = setting(xml, "panel_key");
        catalog = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/panel/catalog.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String setting(String xml, String name) {
        Matcher m = Pattern.compile("<string name=\"" + name + "\"[^>]*>([^<]*)</string>").matcher(xml);
        if (!m.find()) {
            throw new IllegalStateException("No setting " + name);
        }
        return m.group(1).trim();
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PanelServer panel = new PanelServer();
        panel.start();
        System.out.println("Panel stand-in listening at " + panel.url);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object answer;
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                answer = answer(JsonParser.parseString(xor(form(body).get("json"))).getAsJsonObject());
            } else {
                answer = shortEpg(form(exchange.getRequestURI().getRawQuery()));
            }
        } catch (RuntimeException e) {
            code = 400;
            answer = e.getMessage();
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    private String xor(String data) {
        if (data == null) {
            throw new IllegalArgumentException("No json field");
        }
        char[] out = new char[data.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = (char) (data.charAt(i) ^ key.charAt(i % key.length()));
        }
        return new String(out);
    }

    private Object answer(JsonObject request) {
        String mode = text(request, "mode");
        if (MOVIE_SECTIONS.contains(mode)) {
            return categories("movie_categories", "movies", mode);
        }
        if (SERIES_SECTIONS.contains(mode)) {
            return categories("series_categories", "series", mode);
        }
        switch (mode) {
            case "movies_list":
                return each("movies", m -> text(m, "category").equals(text(request, "catid")) ? movie(m, request) : null);
            case "search_movies":
                return each("movies", m -> matches(m, request) ? movie(m, request) : null);
            case "movies_latest":
                return each("movies", m -> movie(m, request));
            case "movies_info":
                return each("movies", m -> text(m, "id").equals(text(request, "movie_id")) ? movieInfo(m, request) : null);
            case "series_list":
                return each("series", s -> text(s, "category").equals(text(request, "catid")) ? series(s) : null);
            case "search_series":
                return each("series", s -> matches(s, request) ? series(s) : null);
            case "series_latest":
                return each("series", this::series);
            case "series_info":
                JsonArray found = each("series", s -> text(s, "id").equals(text(request, "series_id")) ? seriesInfo(s, request) : null);
                if (found.size() == 0) {
                    throw new IllegalArgumentException("No series " + text(request, "series_id"));
                }
                return found.get(0);
            case "live_cat":
                return each("live_categories", this::liveCategory);
            case "live_list":
                return each("channels", c -> text(c, "category").equals(text(request, "catid")) ? channel(c) : null);
            case "trends":
                return each("trends", this::trend);
            case "login":
                JsonObject refusal = new JsonObject();
                refusal.addProperty("status", false);
                refusal.addProperty("message", "No active subscription for " + (text(request, "user").isEmpty() ? "code " + text(request, "code") : text(request, "user")));
                return refusal;
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }

    private interface Item {
        JsonObject map(JsonObject item);
    }

    /** The catalog list mapped in its order, leaving out what the mapping drops (null). */
    private JsonArray each(String list, Item mapping) {
        JsonArray out = new JsonArray();
        for (JsonElement element : catalog.getAsJsonArray(list)) {
            JsonObject mapped = mapping.map(element.getAsJsonObject());
            if (mapped != null) {
                out.add(mapped);
            }
        }
        return out;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static boolean matches(JsonObject item, JsonObject request) {
        String keyword = text(request, "search").replaceFirst("^base64:", "");
        String typed = new String(Base64.getMimeDecoder().decode(keyword), StandardCharsets.UTF_8).trim().toLowerCase(Locale.ROOT);
        return text(item, "name").toLowerCase(Locale.ROOT).contains(typed);
    }

    private static String credentials(String link, JsonObject request) {
        return link.replace("{user}", text(request, "user")).replace("{pass}", text(request, "pass"));
    }

    private int count(String list, String categoryId) {
        return each(list, i -> text(i, "category").equals(categoryId) ? i : null).size();
    }

    private JsonArray categories(String list, String items, String section) {
        return each(list, c -> {
            if (!c.getAsJsonArray("sections").contains(new JsonPrimitive(section))) {
                return null;
            }
            JsonObject o = new JsonObject();
            o.addProperty("catId", text(c, "id"));
            o.addProperty("catName", text(c, "name"));
            o.addProperty("catIcon", text(c, "icon"));
            o.addProperty("isLocked", false);
            o.addProperty("streamCount", count(items, text(c, "id")));
            o.addProperty("catOrder", text(c, "order"));
            o.addProperty("parentId", "0");
            return o;
        });
    }

    private JsonObject movie(JsonObject m, JsonObject request) {
        JsonObject o = new JsonObject();
        o.addProperty("id", text(m, "id"));
        o.addProperty("streamDisplayName", text(m, "name"));
        o.addProperty("categoryId", text(m, "category"));
        o.addProperty("streamIcon", text(m, "poster"));
        o.addProperty("backdrop", text(m, "backdrop"));
        o.addProperty("viewOrder", text(m, "order"));
        o.addProperty("plot", text(m, "plot"));
        o.addProperty("rating", text(m, "rating"));
        o.addProperty("genre", text(m, "genre"));
        o.addProperty("cast", text(m, "cast"));
        o.addProperty("year", text(m, "year"));
        o.addProperty("streamUrl", credentials(m.getAsJsonArray("links").get(0).getAsString(), request));
        return o;
    }

    private JsonObject movieInfo(JsonObject m, JsonObject request) {
        JsonObject links = new JsonObject();
        JsonArray given = m.getAsJsonArray("links");
        String[] names = {"primaryLink", "secondaryLink", "tertiaryLink", "fallbackLink"};
        for (int i = 0; i < names.length; i++) {
            links.addProperty(names[i], i < given.size() ? credentials(given.get(i).getAsString(), request) : "");
        }
        JsonArray backdrops = new JsonArray();
        backdrops.add(text(m, "backdrop"));
        JsonObject o = new JsonObject();
        o.addProperty("id", text(m, "id"));
        o.addProperty("name", text(m, "name"));
        o.addProperty("trailer", text(m, "trailer"));
        o.add("links", links);
        o.add("backdrops", backdrops);
        o.addProperty("releaseDate", text(m, "release_date"));
        o.addProperty("genre", text(m, "genre"));
        o.addProperty("length", text(m, "length"));
        o.addProperty("description", text(m, "plot"));
        o.addProperty("fileImageUrl", text(m, "poster"));
        o.addProperty("rate", text(m, "rating"));
        o.addProperty("directors", text(m, "director"));
        return o;
    }

    private JsonObject series(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", text(s, "id"));
        o.addProperty("title", text(s, "name"));
        o.addProperty("icon", text(s, "cover"));
        o.addProperty("catid", text(s, "category"));
        o.addProperty("iconBig", text(s, "cover"));
        o.addProperty("backdrop", text(s, "backdrop"));
        o.addProperty("genre", text(s, "genre"));
        o.addProperty("plot", text(s, "plot"));
        o.addProperty("cast", text(s, "cast"));
        o.addProperty("rating", text(s, "rating"));
        o.addProperty("director", text(s, "director"));
        o.addProperty("releaseDate", text(s, "release_date"));
        o.addProperty("viewOrder", s.get("order").getAsInt());
        return o;
    }

    private JsonObject seriesInfo(JsonObject s, JsonObject request) {
        JsonArray backdrops = new JsonArray();
        backdrops.add(text(s, "backdrop"));
        JsonObject info = new JsonObject();
        info.addProperty("title", text(s, "name"));
        info.addProperty("cover", text(s, "cover"));
        info.add("backdrops", backdrops);
        info.addProperty("trailer", text(s, "trailer"));
        info.addProperty("description", text(s, "plot"));
        info.addProperty("country", text(s, "country"));
        info.addProperty("rating", text(s, "rating"));
        info.addProperty("duration", text(s, "length"));
        info.addProperty("ratingLabel", text(s, "genre"));
        JsonArray seasons = new JsonArray();
        for (JsonElement season : s.getAsJsonArray("seasons")) {
            JsonObject out = season.deepCopy().getAsJsonObject();
            for (JsonElement episode : out.getAsJsonArray("episodes")) {
                JsonObject e = episode.getAsJsonObject();
                e.addProperty("url", credentials(text(e, "url"), request));
            }
            seasons.add(out);
        }
        JsonObject o = new JsonObject();
        o.add("info", info);
        o.add("seasons", seasons);
        return o;
    }

    private JsonObject liveCategory(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", text(c, "id"));
        o.addProperty("categoryName", text(c, "name"));
        o.addProperty("categoryType", 1);
        o.addProperty("categoryIcon", text(c, "icon"));
        o.addProperty("viewOrder", text(c, "order"));
        o.addProperty("chCount", count("channels", text(c, "id")));
        o.addProperty("isLocked", false);
        o.addProperty("parent", 0);
        return o;
    }

    private JsonObject channel(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("streamId", c.get("id").getAsInt());
        o.addProperty("id", c.get("id").getAsInt());
        o.addProperty("streamDisplayName", text(c, "name"));
        o.addProperty("categoryId", c.get("category").getAsInt());
        o.addProperty("streamIcon", text(c, "icon"));
        o.addProperty("viewOrder", c.get("order").getAsInt());
        o.addProperty("tvArchive", c.get("archive").getAsInt());
        o.addProperty("hasEPG", c.getAsJsonArray("programmes").size() > 0 ? 1 : 0);
        o.addProperty("streamUrl", text(c, "url"));
        return o;
    }

    private JsonObject trend(JsonObject t) {
        String list = "movie".equals(text(t, "type")) ? "movies" : "series";
        JsonArray item = each(list, i -> text(i, "id").equals(text(t, "id")) ? i : null);
        JsonObject o = new JsonObject();
        o.addProperty("id", text(t, "id"));
        o.addProperty("type", text(t, "type"));
        o.addProperty("title", text(item.get(0).getAsJsonObject(), "name"));
        o.addProperty("imageUrl", text(item.get(0).getAsJsonObject(), list.equals("movies") ? "poster" : "cover"));
        return o;
    }

    private JsonObject shortEpg(Map<String, String> query) {
        if (!"get_short_epg".equals(query.get("action"))) {
            throw new IllegalArgumentException("Unknown action " + query.get("action"));
        }
        JsonArray listings = new JsonArray();
        long start = System.currentTimeMillis() / 1000 / 3600 * 3600;
        for (JsonElement element : catalog.getAsJsonArray("channels")) {
            JsonObject c = element.getAsJsonObject();
            if (!text(c, "id").equals(query.get("stream_id"))) {
                continue;
            }
            for (JsonElement programme : c.getAsJsonArray("programmes")) {
                JsonObject p = programme.getAsJsonObject();
                long end = start + p.get("minutes").getAsLong() * 60;
                JsonObject o = new JsonObject();
                o.addProperty("title", Base64.getEncoder().encodeToString(text(p, "title").getBytes(StandardCharsets.UTF_8)));
                o.addProperty("start_timestamp", String.valueOf(start));
                o.addProperty("stop_timestamp", String.valueOf(end));
                listings.add(o);
                start = end;
            }
        }
        JsonObject o = new JsonObject();
        o.add("epg_listings", listings);
        return o;
    }
}
