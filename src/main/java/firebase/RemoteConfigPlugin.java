/*
 * Answers Dart's remote-config calls. Setting the fetch interval and reading all values reply at
 * once, fetch-and-activate replies when its task completes, and any other method gets
 * notImplemented.
 */
package firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The remote-config plug-in: ResultCallback (type 1) answers a fetch, mapping its failures. */
public final class RemoteConfigPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "plugins.flutter.io/firebase_remote_config");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Looked up on each call; no instance is kept between calls.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        switch (call.method) {
            case "RemoteConfig#setConfigSettings":
                // Read as a Number because the codec may decode a Dart int as either Integer or
                // Long; a missing argument throws a NullPointerException at longValue.
                Number interval = call.argument("minimumFetchInterval");
                remoteConfig.setMinimumFetchIntervalInSeconds(interval.longValue());
                result.success(null);
                return;
            case "RemoteConfig#fetchAndActivate":
                // ResultCallback holds the result and answers it when the task completes.
                remoteConfig.fetchAndActivate().addOnCompleteListener(new ResultCallback(result, 1));
                return;
            case "RemoteConfig#getAll":
                result.success(remoteConfig.getAll());
                return;
            default:
                result.notImplemented();
        }
    }
}
