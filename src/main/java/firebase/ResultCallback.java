/*
 * Adapts task outcomes to a Flutter MethodChannel.Result, with callbackType choosing the report
 * format in onComplete. Type 0 replies success with null, whatever the task did. Types 4 and 5
 * pass on the task result, or an error coded "firebase_analytics" or "firebase_crashlytics". Any
 * other type reports remote config outcomes with a detail map. onFailure replies success with null
 * and drops the exception, and sendError passes a code and message with no details.
 */
package firebase;

import app.network.error.CompletionListener;
import app.network.error.FailureListener;
import app.network.error.TaskResult;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import remoteconfig.RolloutParseException;
import remoteconfig.ServerException;
import remoteconfig.ThrottledException;

public final class ResultCallback implements FailureListener, CompletionListener {
    /**
     * Selects the onComplete branch; 0, 4 and 5 have their own cases, and every other value falls
     * to the remote config branch.
     */
    private final int callbackType;
    private final MethodChannel.Result result;

    public ResultCallback(MethodChannel.Result result, int callbackType) {
        this.callbackType = callbackType;
        this.result = result;
    }

    @Override
    public void onFailure(Exception exception) {
        // The exception is dropped, so a failure reaches the Dart side as a null success, not as
        // an error.
        this.result.success(null);
    }

    public void sendError(String code, String message) {
        this.result.error(code, message, null);
    }

    @Override
    public void onComplete(TaskResult taskSnapshot) {
        switch (this.callbackType) {
            case 0:
                this.result.success(null);
                return;
            case 4:
                boolean analyticsSuccess = taskSnapshot.isSuccessful();
                MethodChannel.Result analyticsResult = this.result;
                if (analyticsSuccess) {
                    analyticsResult.success(taskSnapshot.getResult());
                    return;
                } else {
                    Throwable analyticsError = taskSnapshot.getException();
                    // A task that failed without an exception gets the fixed "An unknown error
                    // occurred" message.
                    analyticsResult.error("firebase_analytics", analyticsError != null ? analyticsError.getMessage() : "An unknown error occurred", null);
                    return;
                }
            case 5:
                boolean crashlyticsSuccess = taskSnapshot.isSuccessful();
                MethodChannel.Result crashlyticsResult = this.result;
                if (crashlyticsSuccess) {
                    crashlyticsResult.success(taskSnapshot.getResult());
                    return;
                } else {
                    Throwable crashlyticsError = taskSnapshot.getException();
                    crashlyticsResult.error("firebase_crashlytics", crashlyticsError != null ? crashlyticsError.getMessage() : "An unknown error occurred", null);
                    return;
                }
            default:
                boolean configSuccess = taskSnapshot.isSuccessful();
                MethodChannel.Result configResult = this.result;
                if (configSuccess) {
                    configResult.success(taskSnapshot.getResult());
                    return;
                }
                Throwable exception = taskSnapshot.getException();
                // Details carry a code and message. Exception types are checked in order and the
                // first match sets them; the "unknown" case also covers a null exception.
                HashMap<String, String> details = new HashMap<>();
                if (exception instanceof ThrottledException) {
                    details.put("code", "throttled");
                    details.put("message", "frequency of requests exceeds throttled limits");
                } else if (exception instanceof RolloutParseException) {
                    details.put("code", "internal");
                    details.put("message", "internal remote config fetch error");
                } else {
                    if (exception instanceof ServerException) {
                        details.put("code", "remote-config-server-error");
                        details.put("message", exception.getMessage());
                        Throwable cause = exception.getCause();
                        // For example, a ServerException whose cause says "403 Forbidden" ends
                        // with code "forbidden", while the message stays the server exception's
                        // own.
                        if (cause != null && cause.getMessage() != null && cause.getMessage().contains("Forbidden")) {
                            details.put("code", "forbidden");
                        }
                    } else {
                        details.put("code", "unknown");
                        details.put("message", "unknown remote config error");
                    }
                }
                // The top-level message is the exception's message, or null when there is no
                // exception; the specific code appears only in the details map.
                configResult.error("firebase_remote_config", exception != null ? exception.getMessage() : null, details);
                return;
        }
    }
}
