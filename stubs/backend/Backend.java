package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own backend server, which can't be had here: a small HTTP server on
 * loopback with in-memory state, serving the paths of utils.UrlUtils with the request keys and
 * reply fields that the models and beans use. Replies are computed from the request and the
 * stored state; errors use the app's codes (ec != 0 with em; 27000-27002 for a missing, wrong or
 * expired token). What the server side does by itself (SMS delivery, the merchant's acts, ...) is
 * a plain Java call for tests and the launcher, never a reply the app could trigger.
 * Seed data (catalogue, banner, versions, prices, ...) comes from seed.json beside this class; the
 * pictures that it names by path are served as plain PNGs of one solid colour each.
 */
public class Backend {

    private static Backend instance;

    final Gson gson = new Gson();
    final Random random = new Random();
    final Map<String, Object> seed;
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private HttpServer server;
    private int images;
    String baseUrl;

    final Users users = new Users(this);
    final Home home = new Home(this);
    final Shop shop = new Shop(this);
    final Trade trade = new Trade(this);
    final Wallet wallet = new Wallet(this);

    Backend() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() { }.getType());
        }
        users.register();
        home.register();
        shop.register();
        trade.register();
        wallet.register();
    }

    /**
     * Starts the stand-in once per process on a free loopback port and points the app's base URLs
     * (the settings "notold.base_url" and "notold.wx_base_url" read by UrlUtils) at it.
     */
    public static synchronized Backend start() throws IOException {
        if (instance == null) {
            Backend backend = new Backend();
            backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            backend.server.createContext("/", backend::handle);
            backend.server.start();
            backend.baseUrl = "http://127.0.0.1:" + backend.server.getAddress().getPort() + "/";
            System.setProperty("notold.base_url", backend.baseUrl);
            System.setProperty("notold.wx_base_url", backend.baseUrl + "wx/sns/oauth2/");
            instance = backend;
        }
        return instance;
    }

    public Users users() {
        return users;
    }

    public Home home() {
        return home;
    }

    public Shop shop() {
        return shop;
    }

    public Trade trade() {
        return trade;
    }

    public Wallet wallet() {
        return wallet;
    }

    /** Registers a handler for a path of UrlUtils. */
    void on(String path, Function<Req, Object> handler) {
        routes.put(path, handler);
    }

    /** Serves a picture that the seed names: a small PNG of one colour, each picture's hue its own. */
    void image(String path) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int colour = Color.HSBtoRGB(images++ * 0.618034f, 0.55f, 0.9f);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) image.setRGB(x, y, colour);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        on(path, req -> png.toByteArray());
    }

    /** A picture's full URL on the stand-in, as a server names it. */
    String url(Object path) {
        return baseUrl + path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Object reply;
        int status = 200;
        try {
            Req req = new Req(exchange, read(exchange.getRequestBody()));
            Function<Req, Object> handler = routes.get(path);
            if (handler == null) {
                status = 404;
                reply = fail(404, "not found: " + path);
            } else {
                synchronized (this) {
                    reply = handler.apply(req);
                }
            }
        } catch (Reply r) {
            reply = r.body;
        }
        // A handler's String is a web page and its bytes a picture; anything else goes out as JSON.
        boolean page = reply instanceof String;
        boolean picture = reply instanceof byte[];
        byte[] body = picture ? (byte[]) reply : (page ? (String) reply : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", picture ? "image/png" : (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    // ---- replies -------------------------------------------------------------------------------

    /** A success reply around data, as the server sends it. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ec", 0);
        reply.put("em", "成功");
        reply.put("data", data);
        return reply;
    }

    static Map<String, Object> fail(int ec, String em) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ec", ec);
        reply.put("em", em);
        return reply;
    }

    /** Ends a handler early with an error reply. */
    static Reply error(int ec, String em) {
        return new Reply(fail(ec, em));
    }

    /** A map built from key, value pairs, in order. */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /** One page of a list, as the app asks for it with "page" (from 1) and "size". */
    static <T> List<T> page(List<T> all, Req req, int defaultSize) {
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("size", defaultSize));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static class Reply extends RuntimeException {
        final Object body;

        Reply(Object body) {
            super(null, null, false, false);
            this.body = body;
        }
    }

    /** A request: its query or form fields, multipart files and token header. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final String token;

        Req(HttpExchange exchange, byte[] body) {
            token = exchange.getRequestHeaders().getFirst("token");
            parseQuery(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            }
        }

        private void parseQuery(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd);
                byte[] content = part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                int name = head.indexOf("filename=\"");
                if (name >= 0) {
                    files.put(head.substring(name + 10, head.indexOf('"', name + 10)), content);
                } else if ((name = head.indexOf("name=\"")) >= 0) {
                    params.put(head.substring(name + 6, head.indexOf('"', name + 6)), new String(content, StandardCharsets.UTF_8));
                }
            }
        }

        String param(String key) {
            return params.get(key);
        }

        /** A field the request must carry, else the reply is an error naming it. */
        String required(String key) {
            String value = params.get(key);
            if (value == null || value.isEmpty()) throw error(10001, "缺少参数 " + key);
            return value;
        }

        int intParam(String key, int fallback) {
            try {
                return (int) Double.parseDouble(params.get(key));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }
}
