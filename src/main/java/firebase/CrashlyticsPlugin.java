/*
 * Answers Dart's crash-report calls. Checking for unsent reports and deleting them both reply when
 * their task completes, through a ResultCallback built on the caller's result; any other method
 * gets notImplemented.
 */
package firebase;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The crash-report plug-in: ResultCallback answers the report check (type 5) and the deletion (type 0). */
public final class CrashlyticsPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    private Context context;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // Kept for FirebaseCrashlytics.getInstance, which each call uses.
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "plugins.flutter.io/firebase_crashlytics");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // After this the channel's calls go unhandled, though the channel and context stay
        // referenced.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance(context);
        switch (call.method) {
            case "Crashlytics#checkForUnsentReports":
                crashlytics.checkForUnsentReports().addOnCompleteListener(new ResultCallback(result, 5));
                // Each case returns right after adding its listener, so the default branch never
                // answers a handled call.
                return;
            case "Crashlytics#deleteUnsentReports":
                crashlytics.deleteUnsentReports().addOnCompleteListener(new ResultCallback(result, 0));
                return;
            default:
                result.notImplemented();
        }
    }
}
