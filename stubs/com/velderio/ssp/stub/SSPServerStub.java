/*
 * Stand-in for the SSP's own ad server (an ad service that can't be had here): it answers the SDK's
 * login, ad, game, super-task and report requests from what its caller registered, serves a
 * placeholder image, and records every request it gets.
 */
package com.velderio.ssp.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Loopback HTTP server on a free port. Routes: POST /login, /ad, /game, /supertask, /report;
 * GET /track/... (recorded only) and /img/... (a solid-colour PNG).
 */
public class SSPServerStub {

    /** One request the server received. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query != null ? "?" + query : "") + " " + body;
        }
    }

    private static final class User {
        final String accessToken;
        final String sessionKey;

        User(String accessToken, String sessionKey) {
            this.accessToken = accessToken;
            this.sessionKey = sessionKey;
        }
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, List<JSONObject>> ads = new HashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private String gameUrl;
    private String superTaskUrl;
    private HttpServer server;
    private ExecutorService executor;

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                route(exchange);
            }
        });
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** e.g. "http://127.0.0.1:41234", for SSPSdk.start and for URLs inside registered ads. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** A user that may log in with this accessToken; each login hands out a fresh token. */
    public synchronized void addUser(String userId, String accessToken, String sessionKey) {
        users.put(userId, new User(accessToken, sessionKey));
    }

    /** Adds one ad (JSON with AdInfo's field names) to the ads returned for posId, in order. */
    public synchronized void addAd(String posId, JSONObject ad) {
        List<JSONObject> list = ads.get(posId);
        if (list == null) {
            list = new ArrayList<>();
            ads.put(posId, list);
        }
        list.add(ad);
    }

    public synchronized void setGameUrl(String url) {
        gameUrl = url;
    }

    public synchronized void setSuperTaskUrl(String url) {
        superTaskUrl = url;
    }

    /** Requests whose path starts with pathPrefix, in arrival order. */
    public synchronized List<Request> hits(String pathPrefix) {
        List<Request> result = new ArrayList<>();
        for (Request request : requests) {
            if (request.path.startsWith(pathPrefix)) {
                result.add(request);
            }
        }
        return result;
    }

    private void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (this) {
            requests.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body));
        }
        try {
            if (path.startsWith("/img/")) {
                send(exchange, HttpURLConnection.HTTP_OK, "image/png", png(0xE0, 0x60, 0x30));
            } else if (path.startsWith("/track/")) {
                send(exchange, HttpURLConnection.HTTP_OK, "text/plain", new byte[0]);
            } else if (path.equals("/login")) {
                sendJson(exchange, login(parse(body)));
            } else if (path.equals("/ad")) {
                sendJson(exchange, ad(parse(body)));
            } else if (path.equals("/game")) {
                sendJson(exchange, game());
            } else if (path.equals("/supertask")) {
                sendJson(exchange, superTask());
            } else if (path.equals("/report")) {
                sendJson(exchange, new JSONObject().put("code", 0).put("msg", "ok"));
            } else {
                send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, HttpURLConnection.HTTP_INTERNAL_ERROR, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized JSONObject login(JSONObject request) throws Exception {
        String userId = request.optString("userId");
        User user = users.get(userId);
        if (user == null || !user.accessToken.equals(request.optString("accessToken"))) {
            return new JSONObject().put("code", -1).put("msg", "unknown user or wrong accessToken");
        }
        JSONObject data = new JSONObject().put("token", UUID.randomUUID().toString())
                .put("accessToken", user.accessToken).put("sessionKey", user.sessionKey);
        return new JSONObject().put("code", 0).put("msg", "ok").put("KEY_DATA", data);
    }

    private synchronized JSONObject ad(JSONObject request) throws Exception {
        List<JSONObject> list = ads.get(request.optString("posId"));
        if (list == null || list.isEmpty()) {
            return new JSONObject().put("code", 0).put("msg", "no ad for position " + request.optString("posId"));
        }
        JSONArray data = new JSONArray();
        for (JSONObject ad : list) {
            data.put(ad);
        }
        return new JSONObject().put("code", 1).put("msg", "ok").put("KEY_DATA", data).put("nextAdInfo", new JSONObject());
    }

    private synchronized JSONObject game() throws Exception {
        if (gameUrl == null) {
            return new JSONObject().put("code", 0).put("msg", "no game page");
        }
        return new JSONObject().put("KEY_DATA", gameUrl);
    }

    private synchronized JSONObject superTask() throws Exception {
        if (superTaskUrl == null) {
            return new JSONObject().put("code", 0).put("msg", "no super task page");
        }
        return new JSONObject().put("KEY_DATA", new JSONObject().put("KEY_URL", superTaskUrl));
    }

    private static JSONObject parse(String body) {
        try {
            return new JSONObject(body);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static void sendJson(HttpExchange exchange, JSONObject json) throws IOException {
        send(exchange, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 64x64 PNG of one RGB colour. */
    private static byte[] png(int r, int g, int b) throws IOException {
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, (r << 16) | (g << 8) | b);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
