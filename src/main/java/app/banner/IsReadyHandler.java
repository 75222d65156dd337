/*
 * Answers the "isReady" channel call by wrapping the Flutter result in a success callback (type 4)
 * and an error callback (type 5), bundling both into one DrawAction and handing it to the shared
 * ConsentState through whenReady.
 */
package app.banner;

import app.consent.mediation.ConsentState;
import app.drawing.DrawAction;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class IsReadyHandler implements MethodHandler {
    public static final IsReadyCompanion Companion = new IsReadyCompanion();

    @Override
    public final void handle(MethodCall call, MethodChannel.Result result) {
        "isReady".equals(call.method);
        app.banner.ReadyCallback succ = new app.banner.ReadyCallback(result, 4);
        app.banner.ReadyCallback error = new app.banner.ReadyCallback(result, 5);
        DrawAction drawAction = new DrawAction(3, succ, error);
        ConsentState.INSTANCE.whenReady(drawAction);
    }

    @Override
    public final String getName() {
        return "isReady";
    }
}
