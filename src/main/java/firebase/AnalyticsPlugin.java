/*
 * Answers Dart's analytics calls. Each supported call becomes a TaskResult, and a single
 * completion listener reports it, so every supported method replies only when its task finishes;
 * an unknown method is answered notImplemented at once.
 */
package firebase;

import android.content.Context;
import android.os.Bundle;

import app.network.error.TaskResult;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/** The analytics plug-in: each call runs as a task whose outcome ResultCallback (type 4) answers. */
public final class AnalyticsPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    private Context context;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // Kept for FirebaseAnalytics.getInstance, which runs on each call.
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "plugins.flutter.io/firebase_analytics");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        TaskResult task;
        switch (call.method) {
            case "Analytics#logEvent":
                // Wrapping the synchronous logEvent in a task lets it share the listener below.
                task = TaskResult.call(() -> {
                    analytics.logEvent(call.argument("eventName"), toBundle(call.argument("parameters")));
                    return null;
                });
                break;
            case "Analytics#getAppInstanceId":
                task = analytics.getAppInstanceId();
                break;
            default:
                result.notImplemented();
                // Returns before the listener is added, so the result is answered only once.
                return;
        }
        task.addOnCompleteListener(new ResultCallback(result, 4));
    }

    private static Bundle toBundle(Map<String, Object> parameters) {
        Bundle bundle = new Bundle();
        // A missing parameter map gives an empty bundle.
        if (parameters != null) {
            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                Object value = entry.getValue();
                // Double is tested before Number, so 2.5 stays 2.5 while an Integer 3 becomes the
                // long 3; a Float would lose its fraction.
                if (value instanceof Double) {
                    bundle.putDouble(entry.getKey(), (Double) value);
                } else if (value instanceof Number) {
                    bundle.putLong(entry.getKey(), ((Number) value).longValue());
                } else if (value != null) {
                    bundle.putString(entry.getKey(), value.toString());
                }
            }
        }
        return bundle;
    }
}
