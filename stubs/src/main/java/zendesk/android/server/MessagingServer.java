// Stand-in (stubs/): written from the app's callers.
package zendesk.android.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in (stubs/): the messaging server on loopback, keeping apps, users, conversations and
 * messages in memory. REST: a channel's config, log in by JWT, log out, a user's conversations
 * and a conversation's messages. Run alone: {@code MessagingServer PORT}.
 */
public final class MessagingServer {
    private final HttpServer server;
    private final Map<String, String> appIds = new HashMap<>();
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, JSONObject> conversations = new HashMap<>();
    private final Map<String, List<JSONObject>> messages = new HashMap<>();
    private int nextId;

    public MessagingServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newSingleThreadExecutor());
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        String method = exchange.getRequestMethod();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        String reply;
        try {
            JSONObject answer = route(method, path, text.isEmpty() ? new JSONObject() : new JSONObject(text));
            reply = answer == null ? null : answer.toString();
            if (reply == null) {
                status = 404;
                reply = "{\"error\":\"not_found\"}";
            }
        } catch (SecurityException e) {
            status = 401;
            reply = "{\"error\":" + JSONObject.quote(e.getMessage()) + "}";
        } catch (JSONException | RuntimeException e) {
            status = 400;
            reply = "{\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject route(String method, String[] p, JSONObject body) throws JSONException {
        String route = method + " " + p[0] + " " + p[p.length - 1];
        switch (route) {
            case "GET channels config":
                return new JSONObject().put("appId", appIds.computeIfAbsent(p[1], key -> "app_" + ++nextId));
            case "POST users login":
                String appId = body.getString("appId");
                return appIds.containsValue(appId) ? new JSONObject().put("user", login(appId, body.getString("jwt"))) : null;
            case "POST users logout":
                JSONObject user = users.get(p[1]);
                if (user == null || !user.getBoolean("loggedIn")) {
                    return null;
                }
                user.put("loggedIn", false);
                return new JSONObject();
            case "GET users conversations":
                JSONArray list = new JSONArray();
                for (JSONObject conversation : conversations.values()) {
                    if (conversation.getString("userId").equals(p[1])) {
                        list.put(conversation);
                    }
                }
                return users.containsKey(p[1]) ? new JSONObject().put("conversations", list) : null;
            case "POST users conversations":
                if (!users.containsKey(p[1])) {
                    return null;
                }
                JSONObject conversation = new JSONObject().put("id", "conv_" + ++nextId).put("userId", p[1])
                        .put("displayName", body.optString("displayName", "Support"));
                conversations.put(conversation.getString("id"), conversation);
                messages.put(conversation.getString("id"), new ArrayList<>());
                return new JSONObject().put("conversation", conversation);
            case "GET conversations messages":
                List<JSONObject> log = messages.get(p[1]);
                return log == null ? null : new JSONObject().put("messages", new JSONArray(log));
            case "POST conversations messages":
                List<JSONObject> target = messages.get(p[1]);
                if (target == null) {
                    return null;
                }
                JSONObject message = new JSONObject().put("id", "msg_" + ++nextId)
                        .put("userId", body.optString("userId", null)).put("role", body.getString("role"))
                        .put("text", body.getString("text")).put("time", System.currentTimeMillis());
                target.add(message);
                return new JSONObject().put("messages", new JSONArray().put(message));
            default:
                return null;
        }
    }

    /** A JWT whose payload names no external_id is refused; its user is made on first log-in. */
    private JSONObject login(String appId, String jwt) throws JSONException {
        String[] parts = jwt.split("\\.");
        JSONObject claims;
        try {
            claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        } catch (JSONException | RuntimeException e) {
            throw new SecurityException("invalid_jwt");
        }
        String externalId = claims.optString("external_id");
        if (parts.length != 3 || externalId.isEmpty()) {
            throw new SecurityException("invalid_jwt");
        }
        for (JSONObject user : users.values()) {
            if (user.getString("appId").equals(appId) && user.getString("externalId").equals(externalId)) {
                return user.put("loggedIn", true);
            }
        }
        JSONObject user = new JSONObject().put("id", "user_" + ++nextId).put("externalId", externalId)
                .put("appId", appId).put("loggedIn", true);
        users.put(user.getString("id"), user);
        return user;
    }

    public static void main(String[] args) throws IOException {
        MessagingServer server = new MessagingServer(Integer.parseInt(args[0]));
        System.out.println("messaging server at " + server.baseUrl());
    }
}
