/*
 * Single-argument suspend block that returns the host app name carried by the captured
 * EventBuilder. invoke makes a copy bound to the given continuation and runs its body immediately,
 * so the name comes back directly.
 */
package conversation;

import continuation.Continuation;
import lambdas.SuspendLambda;
import functions.ConfigBlock;
import events.EventBuilder;
import app.model2.ReplayMappers;
import intrinsics.CoroutineState;
import core.UnitValue;

public final class SelectFirstField extends SuspendLambda implements ConfigBlock {
    public final EventBuilder $current;

    public SelectFirstField(EventBuilder eventBuilder, Continuation continuation) {
        super(1, continuation);
        this.$current = eventBuilder;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SelectFirstField(this.$current, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        SelectFirstField selectFirstField = (SelectFirstField) create((Continuation) obj);
        return selectFirstField.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ReplayMappers.throwIfFailed(obj);
        // encodedPayload must hold a HostAppInfo; any other type throws ClassCastException, and a
        // null payload throws NullPointerException on the field read.
        return ((HostAppInfo) this.$current.encodedPayload).appName;
    }
}
