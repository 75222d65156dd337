// Stand-in (stubs/): written from the app's callers.
package zendesk.android;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Stand-in (stubs/): the messaging SDK's facade. Each call goes to the messaging server whose base
 * address the system property {@code messaging.base.url} names, on a background thread, and answers
 * its callback on the main thread; logging in goes through the app's {@link ConversationKit}.
 */
public final class Zendesk {
    /** The activity that {@link Messaging#showMessaging} opens. */
    public static final String CONVERSATION_ACTIVITY =
            "zendesk.messaging.android.internal.conversationscreen.ConversationActivity";

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static Zendesk instance;
    private static ConversationKit kit;

    private final String baseUrl;
    private final String appId;
    private ZendeskUser user;

    private Zendesk(String baseUrl, String appId) {
        this.baseUrl = baseUrl;
        this.appId = appId;
    }

    public static Zendesk getInstance() {
        return instance;
    }

    /** The app's conversation kit, which initialising configures and logging in goes through. */
    public static void setConversationKit(ConversationKit conversationKit) {
        kit = conversationKit;
    }

    public static void initialize(Context context, String channelKey, SuccessCallback<Zendesk> success,
                                  FailureCallback<Throwable> failure) {
        // Unlike the real SDK, which reaches its own service from the channel key, this stub
        // ignores the context and finds the server only through the messaging.base.url system
        // property. If that property is unset, initialising fails with an IOException. The kit
        // must also be set through setConversationKit before this call.
        String baseUrl = System.getProperty("messaging.base.url");
        run(() -> {
            if (baseUrl == null) {
                throw new IOException("no messaging server: messaging.base.url is not set");
            }
            JSONObject config = request(baseUrl, "GET", "/channels/" + channelKey + "/config", null);
            instance = new Zendesk(baseUrl, config.getString("appId"));
            kit.configure(baseUrl, instance.appId, config.getString("integrationId"));
            return instance;
        }, success, failure);
    }

    public void loginUser(String jwt, SuccessCallback<ZendeskUser> success, FailureCallback<Throwable> failure) {
        run(() -> {
            // Unlike the real SDK, which signs the user in with its own service, this stub passes
            // the JWT to the app's ConversationKit and keeps whatever user the kit returns.
            user = kit.loginUser(jwt);
            return user;
        }, success, failure);
    }

    public void logoutUser(SuccessCallback<Unit> success, FailureCallback<Throwable> failure) {
        ZendeskUser current = user;
        run(() -> {
            if (current == null) {
                throw new IllegalStateException("no user is logged in");
            }
            kit.logoutUser();
            user = null;
            return Unit.INSTANCE;
        }, success, failure);
    }

    public Messaging getMessaging() {
        return new Messaging();
    }

    public String getAppId() {
        return appId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public ZendeskUser getUser() {
        return user;
    }

    /** The messaging screens. */
    public final class Messaging {
        public void showMessaging(Context context) {
            Intent intent = new Intent().setClassName(context, CONVERSATION_ACTIVITY);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /** Sends a JSON request; a status of 400 or more throws with the server's error. */
    public static JSONObject request(String baseUrl, String method, String path, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        connection.disconnect();
        if (status >= 400) {
            throw new IOException("HTTP " + status + ": " + text);
        }
        return new JSONObject(text.isEmpty() ? "{}" : text);
    }

    private interface Call<T> {
        T run() throws Exception;
    }

    private static <T> void run(Call<T> call, SuccessCallback<T> success, FailureCallback<Throwable> failure) {
        WORKER.execute(() -> {
            try {
                T value = call.run();
                new Handler(Looper.getMainLooper()).post(() -> success.onSuccess(value));
            } catch (Exception e) {
                new Handler(Looper.getMainLooper()).post(() -> failure.onFailure(e));
            }
        });
    }
}
