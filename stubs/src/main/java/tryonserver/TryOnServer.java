// Stand-in (stubs/): written from the app's callers.
package tryonserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Stand-in (stubs/) for the try-on server, on loopback: takes uploaded photos, runs each
 * operation through the states waiting, in_progress and done (one per poll), and serves as result
 * the uploaded photo mirrored. An operation on a photo that is no image fails. Keeps the analytics
 * events posted to it. Requests without an api key or a bearer token are refused.
 */
public final class TryOnServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> results = new ConcurrentHashMap<>();
    private final Map<String, Operation> operations = new ConcurrentHashMap<>();
    /** The credentials of each request, in order ("X-Api-Key ..." or "Bearer ..."). */
    public final List<String> credentials = new CopyOnWriteArrayList<>();
    /** The analytics events received, in order, as posted. */
    public final List<String> analyticsEvents = new CopyOnWriteArrayList<>();
    /** Whether each analytics event is also printed (the stand-in run on its own prints them). */
    public boolean printEvents;

    private static final class Operation {
        final String uploadId;
        int polls;
        Operation(String uploadId) { this.uploadId = uploadId; }
    }

    public TryOnServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String apiKey = exchange.getRequestHeaders().getFirst("X-Api-Key");
            String bearer = exchange.getRequestHeaders().getFirst("Authorization");
            String path = exchange.getRequestURI().getPath();
            boolean image = exchange.getRequestMethod().equals("GET") && (path.startsWith("/uploaded_images/") || path.startsWith("/generated_images/"));
            if (!image) {
                if (apiKey == null && (bearer == null || !bearer.startsWith("Bearer "))) {
                    reply(exchange, 401, "{\"errors\":[\"unauthorized\"]}");
                    return;
                }
                credentials.add(apiKey != null ? "X-Api-Key " + apiKey : bearer);
            }
            route(exchange, exchange.getRequestMethod() + " " + path, exchange.getRequestBody().readAllBytes());
        } catch (RuntimeException e) {
            reply(exchange, 500, "{\"errors\":[" + quote(String.valueOf(e.getMessage())) + "]}");
        }
    }

    private void route(HttpExchange exchange, String request, byte[] body) throws IOException {
        Matcher m;
        if (request.equals("POST /uploaded_images")) {
            String id = UUID.randomUUID().toString();
            uploads.put(id, body);
            reply(exchange, 201, "{\"id\":" + quote(id) + ",\"url\":" + quote(baseUrl() + "uploaded_images/" + id) + "}");
        } else if ((m = Pattern.compile("GET /(uploaded|generated)_images/([\\w-]+)").matcher(request)).matches()) {
            byte[] bytes = (m.group(1).equals("uploaded") ? uploads : results).get(m.group(2));
            if (bytes == null) reply(exchange, 404, "{\"errors\":[\"no such image\"]}");
            else send(exchange, 200, "image/jpeg", bytes);
        } else if (request.equals("POST /sku_images_operations")) {
            String uploadId = field(new String(body, StandardCharsets.UTF_8), "uploaded_image_id");
            if (uploadId == null || !uploads.containsKey(uploadId)) {
                reply(exchange, 422, "{\"errors\":[\"unknown uploaded_image_id\"]}");
                return;
            }
            String id = UUID.randomUUID().toString();
            operations.put(id, new Operation(uploadId));
            reply(exchange, 201, "{\"errors\":[],\"operation_id\":" + quote(id) + "}");
        } else if ((m = Pattern.compile("GET /sku_images_operations/([\\w-]+)").matcher(request)).matches()) {
            Operation operation = operations.get(m.group(1));
            if (operation == null) {
                reply(exchange, 404, "{\"errors\":[\"no such operation\"]}");
                return;
            }
            int poll = operation.polls++;
            String state = poll == 0 ? "waiting" : poll == 1 ? "in_progress" : "done";
            String images = "[]";
            String error = "";
            if (state.equals("done")) {
                byte[] result = mirror(uploads.get(operation.uploadId));
                if (result == null) {
                    state = "failed";
                    error = ",\"error\":\"the uploaded photo is no image\"";
                } else {
                    String resultId = m.group(1) + "-1";
                    results.put(resultId, result);
                    images = "[{\"id\":" + quote(resultId) + ",\"url\":" + quote(baseUrl() + "generated_images/" + resultId) + "}]";
                }
            }
            reply(exchange, 200, "{\"id\":" + quote(m.group(1)) + ",\"status\":" + quote(state) + ",\"generated_images\":" + images + error + "}");
        } else if (request.equals("POST /analytics_events")) {
            String event = new String(body, StandardCharsets.UTF_8);
            if (!event.contains("\"data\"")) {
                reply(exchange, 422, "{\"errors\":[\"no event data\"]}");
                return;
            }
            analyticsEvents.add(event);
            if (printEvents) System.out.println("analytics event: " + event);
            reply(exchange, 201, "{}");
        } else {
            reply(exchange, 404, "{\"errors\":[\"no such path\"]}");
        }
    }

    /** The photo mirrored left to right, as JPEG; null when it is no image. */
    private static byte[] mirror(byte[] photo) throws IOException {
        BufferedImage in = ImageIO.read(new ByteArrayInputStream(photo));
        if (in == null) return null;
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) out.setRGB(in.getWidth() - 1 - x, y, in.getRGB(x, y));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "jpeg", bytes);
        return bytes.toByteArray();
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the stand-in on the given port (default 8731) until the process ends. */
    public static void main(String[] args) throws IOException {
        TryOnServer server = new TryOnServer(args.length > 0 ? Integer.parseInt(args[0]) : 8731);
        server.printEvents = true;
        System.out.println("try-on stand-in at " + server.baseUrl());
    }
}
