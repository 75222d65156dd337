/*
 * Handles the "clearUserSession" channel call. It submits a ClearSessionAction for the consent
 * controller to the controller's task runner executor. It then attaches two DrawAction listeners,
 * wrapping ReadyCallbacks of type 1 for success and type 2 for failure, so the Flutter result is
 * answered from the task's outcome, not from this method.
 */
package app.banner;

import app.drawing.DrawAction;
import app.model2.LazyFactory;

import consentsdk.ClearSessionAction;
import consentsdk.ConsentContext;
import consentsdk.ConsentController;
import consentsdk.SdkTask;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class ClearUserSessionHandler implements MethodHandler {
    public static final ClearUserSessionCompanion Companion = new ClearUserSessionCompanion();

    @Override
    public final void handle(MethodCall call, MethodChannel.Result result) throws Throwable {
        "clearUserSession".equals(call.method);
        ConsentContext consentContext = LazyFactory.getInstance();
        app.banner.ReadyCallback succ = new app.banner.ReadyCallback(result, 1);
        app.banner.ReadyCallback error = new app.banner.ReadyCallback(result, 2);
        // The context from LazyFactory must be a ConsentController, or this cast throws
        // ClassCastException.
        ConsentController controller = (ConsentController) consentContext;
        controller.getClass();
        SdkTask schedule = controller.taskRunner.getExecutor().submit(new ClearSessionAction(controller, null));
        schedule.addOnSuccessListener(new DrawAction(5, controller, succ));
        schedule.addOnFailureListener(new DrawAction(6, controller, error));
    }

    @Override
    public final String getName() {
        return "clearUserSession";
    }
}
