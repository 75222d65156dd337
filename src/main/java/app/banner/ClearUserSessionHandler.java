package app.banner;

import app.consent.mediation.ClearSessionAction;
import app.consent.mediation.ConsentContext;
import app.consent.mediation.ConsentController;
import app.core3.FontCacheStore;
import app.drawing.DrawAction;
import app.model2.LazyFactory;

import channel.MethodResult;

import common.LocalStore;

public final class ClearUserSessionHandler implements MethodHandler {
    public static final ClearUserSessionCompanion Companion = new ClearUserSessionCompanion();

    @Override
    public final void handle(LocalStore call, MethodResult result) throws Throwable {
        "clearUserSession".equals(call.getMethod());
        ConsentContext consentContext = LazyFactory.getInstance();
        // The success and error paths get separate callbacks on the same result. The second
        // argument tells them apart.
        app.banner.ReadyCallback succ = new app.banner.ReadyCallback(result, 1);
        app.banner.ReadyCallback error = new app.banner.ReadyCallback(result, 2);
        ConsentController controller = (ConsentController) consentContext;
        controller.getClass();
        // Clearing runs on the controller's executor, and handle returns before it finishes. The
        // result is answered later by the success or the failure listener.
        FontCacheStore schedule = controller.taskRunner.getExecutor().submit(new ClearSessionAction(controller, null));
        schedule.addOnSuccessListener(new DrawAction(5, controller, succ));
        schedule.addOnFailureListener(new DrawAction(6, controller, error));
    }

    @Override
    public final String getName() {
        return "clearUserSession";
    }
}
