// Stand-in for the app's backend: a local HTTP server that answers every request the app makes, computed from stubs/backend/data.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Data files are read from the folder named by the system property "backend.data", else from
 * stubs/backend/data under the working directory. data(name) gives the live copy of a data file
 * (name without ".json") or of a state object ("alarms", "sessions"); changes to it are seen by
 * the next request. reset() reloads the files and clears the state.
 */
public final class BackendServer {

    static final ZoneId ISTANBUL = ZoneId.of("Europe/Istanbul");

    static final String[] FILES = {"server", "appinfo", "settings", "labels", "symbols", "history", "groups",
            "news", "rss", "calendar", "accounts", "products", "brokers"};

    private final HttpServer server;
    private final Path dataDir;
    private final Map<String, JsonObject> data = new HashMap<>();
    private final String lastModified;

    private BackendServer(HttpServer server, Path dataDir) throws IOException {
        this.server = server;
        this.dataDir = dataDir;
        this.lastModified = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneId.of("GMT")));
        reset();
    }

    public static BackendServer start(int port) throws IOException {
        String folder = System.getProperty("backend.data");
        Path dataDir = Paths.get(folder != null && !folder.isEmpty() ? folder : "stubs/backend/data");
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer backend = new BackendServer(httpServer, dataDir);
        httpServer.createContext("/", backend::handle);
        httpServer.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        httpServer.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The settings URL the app is given: baseUrl() + "settings.json". */
    public String settingsUrl() {
        return baseUrl() + "settings.json";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized JsonObject data(String name) {
        JsonObject object = data.get(name);
        if (object == null) {
            throw new IllegalArgumentException("No backend data named " + name);
        }
        return object;
    }

    public synchronized void reset() throws IOException {
        data.clear();
        for (String name : FILES) {
            data.put(name, Json.parseObject(new String(Files.readAllBytes(dataDir.resolve(name + ".json")), StandardCharsets.UTF_8)));
        }
        data.put("alarms", new JsonObject().with("items", new JsonArray()).with("nextKey", 1L));
        data.put("sessions", new JsonObject());
    }

    String lastModified() {
        return lastModified;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Http.Reply reply;
        try {
            Http.Call call = new Http.Call(exchange);
            synchronized (this) {
                reply = route(call);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Http.Reply.error(500, String.valueOf(e));
        }
        if (reply == null) {
            reply = Http.Reply.error(404, "not found");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** First path segment selects the area; see connectionPaths in settings.json. */
    private Http.Reply route(Http.Call c) {
        switch (c.segment(0)) {
            case "settings.json":
                return Portal.settings(this, c);
            case "labels.json":
                return Portal.labels(this, c);
            case "mobile":
                return mobile(c);
            case "vertx":
                if (c.segment(1).equals("licenseInfo")) return Accounts.licenseInfo(this, c);
                return Portal.depth(this, c);
            case "cloud":
            case "definition":
                if (!authorized(c, data("server").str("cloudAuth"), data("server").str("apiCode"))) {
                    return Http.Reply.error(401, "not authorized");
                }
                if (c.segment(0).equals("definition")) return Portal.brokers(this, c);
                if (c.segment(2).equals("calendar")) return Charts.calendar(this, c);
                return Charts.graph(this, c);
            case "alert-server":
                if (!authorized(c, data("server").str("alertAuth"), data("server").str("alertApicode"))) {
                    return Http.Reply.error(401, "not authorized");
                }
                return Alarms.handle(this, c);
            case "account":
                return Accounts.account(this, c);
            case "inapp":
                return Accounts.products(this, c);
            case "rss":
            case "img":
            case "web":
            case "cdn":
                return News.web(this, c);
            default:
                return null;
        }
    }

    private Http.Reply mobile(Http.Call c) {
        switch (c.segment(1)) {
            case "getAllSymbolNames.jsp":
                return Portal.symbolNames(this, c);
            case "getSymbolsByName.jsp":
                return Portal.symbolsByName(this, c);
            case "getSymbolsByMarket.jsp":
                return Portal.symbolsByMarket(this, c);
            case "getSymbolDetail.jsp":
                return Portal.symbolDetail(this, c);
            case "checkStatus.jsp":
                return Portal.checkStatus(this, c);
            case "news":
                return News.news(this, c);
            case "accounts":
                return Accounts.invoice(this, c);
            case "licenses":
                return Accounts.licenses(this, c);
            default:
                return null;
        }
    }

    /** Requests of the cloud and alarm types must carry the plain auth value and the api code. */
    private static boolean authorized(Http.Call c, String auth, String apiCode) {
        return auth.equals(c.header("Authorization")) && apiCode.equals(c.header("apicode"));
    }

    /** Connection URL of the given name, built on the base URL the request came in on. */
    String url(Http.Call c, String name) {
        return c.base + data("settings").obj("connectionPaths").str(name);
    }

    static String formatTR(double value, int digits) {
        java.text.DecimalFormatSymbols symbols = new java.text.DecimalFormatSymbols(new Locale("tr", "TR"));
        symbols.setDecimalSeparator(',');
        symbols.setGroupingSeparator('.');
        StringBuilder pattern = new StringBuilder("#,##0");
        if (digits > 0) pattern.append('.').append("0".repeat(digits));
        return new java.text.DecimalFormat(pattern.toString(), symbols).format(value);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer backend = start(port);
        System.out.println(backend.baseUrl());
    }
}
