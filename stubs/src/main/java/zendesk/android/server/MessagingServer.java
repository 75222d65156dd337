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
 * messages in memory. REST: a channel's config, log in by JWT (the Authorization header), log out,
 * a user's conversations (list, create), a conversation with its messages, send a message.
 * Run alone: {@code MessagingServer PORT}.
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
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        int status = 200;
        String reply;
        try {
            JSONObject answer = route(method, path, text.isEmpty() ? new JSONObject() : new JSONObject(text), auth);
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

    /** Routes by the path's fixed words (every other segment, the rest are ids): /apps/{app}/users/{user}/conversations. */
    private JSONObject route(String method, String[] p, JSONObject body, String auth) throws JSONException {
        StringBuilder route = new StringBuilder(method);
        for (int i = 0; i < p.length; i += 2) {
            route.append(' ').append(p[i]);
        }
        switch (route.toString()) {
            case "GET channels config":
                return new JSONObject().put("appId", appIds.computeIfAbsent(p[1], key -> "app_" + ++nextId))
                        .put("integrationId", "int_" + p[1]);
            case "POST apps login":
                if (!appIds.containsValue(p[1])) {
                    return null;
                }
                JSONObject loggedIn = login(p[1], auth == null ? "" : auth.replaceFirst("^Bearer ", ""));
                return new JSONObject().put("appUser", loggedIn).put("conversations", conversationsOf(loggedIn.getString("id")));
            case "POST apps users logout":
                JSONObject user = users.get(p[3]);
                if (user == null || !user.getBoolean("loggedIn")) {
                    return null;
                }
                user.put("loggedIn", false);
                return new JSONObject();
            case "GET apps users conversations":
                return users.containsKey(p[3]) ? new JSONObject().put("conversations", conversationsOf(p[3]))
                        .put("pagination", new JSONObject().put("hasMore", false)) : null;
            case "POST apps users conversations":
                if (!users.containsKey(p[3])) {
                    return null;
                }
                JSONObject conversation = new JSONObject().put("id", "conv_" + ++nextId).put("userId", p[3])
                        .put("displayName", "Support").put("type", body.optString("type", "personal")).put("isDefault", true);
                conversations.put(conversation.getString("id"), conversation);
                messages.put(conversation.getString("id"), new ArrayList<>());
                return conversationResponse(conversation);
            case "GET apps conversations":
                return conversations.containsKey(p[3]) ? conversationResponse(conversations.get(p[3])) : null;
            case "POST apps conversations messages":
                List<JSONObject> target = messages.get(p[3]);
                if (target == null) {
                    return null;
                }
                JSONObject author = body.getJSONObject("author");
                JSONObject content = body.getJSONObject("message");
                JSONObject message = new JSONObject().put("id", "msg_" + ++nextId)
                        .put("authorId", author.getString("appUserId")).put("role", author.getString("role"))
                        .put("received", System.currentTimeMillis() / 1000.0)
                        .put("type", content.getString("type")).put("text", content.getString("text"));
                target.add(message);
                return new JSONObject().put("messages", new JSONArray().put(message));
            default:
                return null;
        }
    }

    private JSONArray conversationsOf(String userId) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject conversation : conversations.values()) {
            if (conversation.getString("userId").equals(userId)) {
                list.put(conversation);
            }
        }
        return list;
    }

    private JSONObject conversationResponse(JSONObject conversation) throws JSONException {
        String userId = conversation.getString("userId");
        return new JSONObject().put("conversation", conversation)
                .put("messages", new JSONArray(messages.get(conversation.getString("id"))))
                .put("hasPrevious", false).put("appUser", new JSONObject().put("id", userId)).put("appUsers", new JSONObject());
    }

    /**
     * A JWT whose payload names no external_id, or whose exp (seconds) has passed, is refused; its
     * user is made on first log-in.
     */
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
        if (claims.has("exp") && claims.getLong("exp") < System.currentTimeMillis() / 1000) {
            throw new SecurityException("jwt_expired");
        }
        for (JSONObject user : users.values()) {
            if (user.getString("appId").equals(appId) && user.getString("userId").equals(externalId)) {
                return user.put("loggedIn", true);
            }
        }
        JSONObject user = new JSONObject().put("id", "user_" + ++nextId).put("userId", externalId)
                .put("appId", appId).put("loggedIn", true);
        users.put(user.getString("id"), user);
        return user;
    }

    public static void main(String[] args) throws IOException {
        MessagingServer server = new MessagingServer(Integer.parseInt(args[0]));
        System.out.println("messaging server at " + server.baseUrl());
    }
}
