/*
 * Requests are routed by path prefix: /static/ gets a bundled PNG, /page/ gets a small HTML page
 * echoing the rest of the path, and every other path has its JSON body, or its business_data and
 * other form fields, merged into one object that Backend.handle answers, while a RuntimeException
 * becomes a status 500 reply with code 0.
 */
package server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * Replacement for the app's backend server (not available here), written from the requests the app makes and the
 * replies its beans parse. It listens on 127.0.0.1 only; every host the app names is pointed at it by the HTTP
 * library's one setting (see README). Requests are POSTs whose form field {@code business_data} holds a JSON
 * object; the user is found by the {@code yid} cookie, else the {@code yid} or {@code user_id} URL parameter.
 * Replies use the app's envelope {@code {"code","message","data","ecp"}}. The state lives in {@link Backend}.
 *
 * <p>Start and stop it from Java ({@code new BackendServer(0).start()} picks a free port), or run
 * {@code main} with a port.
 */
public class BackendServer {
    private final HttpServer http;
    private final Backend backend;

    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend = new Backend(this::baseUrl);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The address the app's hosts are pointed at, e.g. http://127.0.0.1:8080 */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public Backend backend() {
        return backend;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/static/")) {
                serveStatic(ex, path);
                return;
            }
            if (path.startsWith("/page/")) {
                String name = path.substring("/page/".length());
                send(ex, 200, "text/html; charset=utf-8",
                        ("<html><body><h3>" + name + "</h3><p>" + name + "</p></body></html>")
                                .getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            String body = readBody(ex);
            JsonObject params = new JsonObject();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.contains("json") && !body.trim().isEmpty()) {
                params = JsonParser.parseString(body).getAsJsonObject();
            } else {
                Map<String, String> form = parseForm(body);
                String data = form.get("business_data");
                if (data != null && data.trim().startsWith("{")) {
                    params = JsonParser.parseString(data).getAsJsonObject();
                }
                for (Map.Entry<String, String> e : form.entrySet()) {
                    if (!e.getKey().equals("business_data") && !params.has(e.getKey())) {
                        params.addProperty(e.getKey(), e.getValue());
                    }
                }
            }
            String yid = cookie(ex, "yid");
            if (yid == null) {
                yid = query.get("yid");
            }
            JsonObject reply = backend.handle(path, params, yid, query.get("user_id"));
            send(ex, 200, "application/json; charset=utf-8",
                    new GsonBuilder().disableHtmlEscaping().create().toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 0);
            reply.addProperty("message", "server error: " + e);
            send(ex, 500, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveStatic(HttpExchange ex, String path) throws IOException {
        String name = path.endsWith(".png") && path.contains("/head") ? "head.png" : "cover.png";
        try (InputStream in = BackendServer.class.getResourceAsStream("/server/" + name)) {
            send(ex, 200, "image/png", readAll(in));
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", java.util.Collections.emptyList())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return new String(readAll(in), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("backend listening on " + server.baseUrl());
    }
}
