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
 * a user's conversations (list, create), a conversation with its messages, send a message or an
 * activity. Realtime: a Bayeux long-polling channel at {@code /faye} (handshake, subscribe to a
 * logged-in user's channel {@code /apps/{app}/users/{user}}, connect, disconnect) that
 * delivers each message and activity of the user's conversations.
 * Run alone: {@code MessagingServer PORT}.
 */
public final class MessagingServer {
    private final HttpServer server;
    private final Map<String, String> appIds = new HashMap<>();
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, JSONObject> conversations = new HashMap<>();
    private final Map<String, List<JSONObject>> messages = new HashMap<>();
    private final Map<String, List<String>> subscriptions = new HashMap<>();
    private final Map<String, JSONArray> pending = new HashMap<>();
    private int nextId;

    public MessagingServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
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
            if (path[0].equals("faye")) {
                send(exchange, 200, faye(new JSONArray(text)).toString());
                return;
            }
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
        send(exchange, status, reply);
    }

    private static void send(HttpExchange exchange, int status, String reply) throws IOException {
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
                // Every conversation comes back in one page and hasMore is always false here,
                // while the real service pages a long list and sets hasMore when more remain.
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
                publish(p[3], new JSONObject().put("type", "message").put("message", message));
                return new JSONObject().put("messages", new JSONArray().put(message));
            case "POST apps conversations activity":
                if (!conversations.containsKey(p[3])) {
                    return null;
                }
                JSONObject by = body.getJSONObject("author");
                JSONObject activity = body.getJSONObject("activity");
                publish(p[3], new JSONObject().put("type", "activity").put("activity", new JSONObject()
                        .put("role", by.getString("role")).put("appUserId", by.optString("appUserId", null))
                        .put("type", activity.getString("type")).put("data", activity.optJSONObject("data") == null
                                ? new JSONObject() : activity.getJSONObject("data"))));
                return new JSONObject();
            default:
                return null;
        }
    }

    /** Queues the event of a conversation for every client subscribed to its user's channel. */
    private void publish(String conversationId, JSONObject event) throws JSONException {
        JSONObject conversation = conversations.get(conversationId);
        String channel = "/apps/" + users.get(conversation.getString("userId")).getString("appId")
                + "/users/" + conversation.getString("userId");
        event.put("conversation", new JSONObject().put("_id", conversationId));
        for (Map.Entry<String, List<String>> client : subscriptions.entrySet()) {
            if (client.getValue().contains(channel)) {
                pending.get(client.getKey()).put(new JSONObject().put("channel", channel)
                        .put("data", new JSONObject().put("events", new JSONArray().put(event))));
            }
        }
        notifyAll();
    }

    /**
     * Answers the Bayeux messages of one request; a connect waits up to 5 s for events (the lock is
     * released meanwhile) and answers with those queued for its client.
     */
    private JSONArray faye(JSONArray messages) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            String channel = message.getString("channel");
            String clientId = message.optString("clientId");
            JSONObject reply = new JSONObject().put("channel", channel).put("successful", true);
            if (message.has("id")) {
                reply.put("id", message.get("id"));
            }
            out.put(reply);
            if (channel.equals("/meta/handshake")) {
                String id = "client_" + ++nextId;
                subscriptions.put(id, new ArrayList<>());
                pending.put(id, new JSONArray());
                reply.put("clientId", id).put("version", "1.0")
                        .put("supportedConnectionTypes", new JSONArray().put("long-polling"));
            } else if (!subscriptions.containsKey(clientId)) {
                reply.put("successful", false).put("error", "401:" + clientId + ":Unknown client")
                        .put("advice", new JSONObject().put("reconnect", "handshake"));
            } else if (channel.equals("/meta/subscribe")) {
                String subscription = message.getString("subscription");
                String[] parts = subscription.split("/");
                JSONObject user = parts.length == 5 ? users.get(parts[4]) : null;
                reply.put("clientId", clientId).put("subscription", subscription);
                if (user == null || !user.getBoolean("loggedIn") || !subscription.equals("/apps/" + user.getString("appId") + "/users/" + parts[4])) {
                    reply.put("successful", false).put("error", "403:" + subscription + ":Forbidden channel");
                } else {
                    subscriptions.get(clientId).add(subscription);
                }
            } else if (channel.equals("/meta/unsubscribe")) {
                subscriptions.get(clientId).remove(message.getString("subscription"));
                reply.put("clientId", clientId).put("subscription", message.getString("subscription"));
            } else if (channel.equals("/meta/connect")) {
                long end = System.currentTimeMillis() + 5000;
                while (pending.containsKey(clientId) && pending.get(clientId).length() == 0 && System.currentTimeMillis() < end) {
                    try {
                        wait(Math.max(1, end - System.currentTimeMillis()));
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                JSONArray events = pending.put(clientId, new JSONArray());
                reply.put("clientId", clientId).put("advice", new JSONObject().put("reconnect", "retry").put("timeout", 5000));
                for (int e = 0; events != null && e < events.length(); e++) {
                    out.put(events.get(e));
                }
            } else if (channel.equals("/meta/disconnect")) {
                subscriptions.remove(clientId);
                pending.remove(clientId);
                notifyAll();
            } else {
                reply.put("successful", false).put("error", "405:" + channel + ":Publishing is not allowed");
            }
        }
        return out;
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
        // Every stored message is returned at once and hasPrevious is always false here, while the
        // real service returns a page of the latest messages and sets hasPrevious when older ones
        // remain.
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
            // Only the payload segment is decoded, and the signature is never checked here, unlike
            // the real service, which refuses a JWT that is not signed with the app's secret key.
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
