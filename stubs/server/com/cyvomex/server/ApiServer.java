// Replacement of the app's API server for runs and tests (in-memory): the HTTP side.
package com.cyvomex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the app's API on 127.0.0.1. Every path is routed through a map to an ApiHandler; every
 * reply is HTTP 200 with {"code": "200", "msg": "...", "data": payload}, or another code and a
 * message for an error. Bodies are read as JSON when they look like JSON, else as a form.
 */
public class ApiServer {
    public static final String OK = "200";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final ServerState state;
    private final Map<String, ApiHandler> routes = new ConcurrentHashMap<>();
    private final Map<String, ApiHandler> pages = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    public ApiServer() {
        this(new ServerState());
    }

    public ApiServer(ServerState state) {
        this.state = state;
        // One line per area; each area registers its own paths.
        StartupApi.register(this);
        UserApi.register(this);
        NodeApi.register(this);
        VpnApi.register(this);
        MemberApi.register(this);
        AnnouncementApi.register(this);
        PayApi.register(this);
        ContentApi.register(this);
        RedeemApi.register(this);
        MissionApi.register(this);
        FavouriteApi.register(this);
    }

    public ServerState state() {
        return state;
    }

    /** Adds or replaces the handler of a path, e.g. "/user/login". */
    public void register(String path, ApiHandler handler) {
        routes.put(path, handler);
    }

    /** Adds a path answered with an HTML page (the handler returns its text), not the JSON envelope. */
    public void registerPage(String path, ApiHandler handler) {
        pages.put(path, handler);
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. Returns this. */
    public synchronized ApiServer start(int port) throws IOException {
        if (http != null) {
            throw new IllegalStateException("already started");
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.createContext("/download/app.apk", this::serveApk);
        http.start();
        state.setBaseUrl(baseUrl());
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
            executor = null;
        }
    }

    public synchronized int getPort() {
        if (http == null) {
            throw new IllegalStateException("not started");
        }
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    // ---- one exchange ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            // A path starting "//" (the help pages) reads as an authority: put it back in the path.
            String start = uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "";
            String path = (start + uri.getPath()).replaceAll("/+", "/");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parseBody(body, params);
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
                if (!e.getValue().isEmpty()) {
                    headers.put(e.getKey(), e.getValue().get(0));
                }
            }
            ApiRequest request = new ApiRequest(exchange.getRequestMethod(), path, params, headers);
            VpnApi.dropLapsed(state);
            if (pages.containsKey(path)) {
                servePage(exchange, request);
                return;
            }
            JsonObject reply = answer(request);
            log(request.method() + " " + path + " " + loggable(params) + " -> " + reply.get("code").getAsString()
                    + " " + reply.get("msg").getAsString());
            byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            exchange.close();
        }
    }

    /** Writes the page's HTML with status 200. */
    private void servePage(HttpExchange exchange, ApiRequest request) throws IOException {
        String html = String.valueOf(pages.get(request.path()).handle(request));
        log(request.method() + " " + request.path() + " " + request.params() + " -> page");
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The update file (ServerState.apk) as it is, outside the envelope: the down_url of /other/version. */
    private void serveApk(HttpExchange exchange) throws IOException {
        byte[] bytes = state.apk;
        log(exchange.getRequestMethod() + " /download/app.apk -> " + bytes.length + " bytes");
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        } finally {
            exchange.close();
        }
    }

    /** Routes the request and builds the envelope. */
    JsonObject answer(ApiRequest request) {
        ApiHandler handler = routes.get(request.path());
        if (handler == null) {
            return envelope("404", "Not found: " + request.path(), null);
        }
        try {
            return envelope(OK, "ok", handler.handle(request));
        } catch (ApiException e) {
            return envelope(e.getCode(), e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope("500", "Server error, please try again later.", null);
        }
    }

    static JsonObject envelope(String code, String msg, Object payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg == null ? "" : msg);
        if (payload != null) {
            reply.add("data", payload instanceof JsonElement ? (JsonElement) payload : GSON.toJsonTree(payload));
        }
        return reply;
    }

    /** A JSON object's top-level values become fields; anything else is read as a form. */
    static void parseBody(String body, Map<String, String> params) {
        String text = body.trim();
        if (text.startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) {
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
                return;
            } catch (RuntimeException notJson) {
                // fall through to the form reading
            }
        }
        parseForm(text, params);
    }

    static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The fields with passwords hidden. */
    private static Map<String, String> loggable(Map<String, String> params) {
        Map<String, String> shown = new LinkedHashMap<>(params);
        shown.replaceAll((name, value) -> name.contains("password") ? "***" : value);
        return shown;
    }

    static void log(String line) {
        System.out.println("[api-server] " + line);
    }

    /** Runs the server alone: port from args[0] (default 8080); prints the base URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = new ApiServer().start(port);
        System.out.println(server.baseUrl());
    }
}
