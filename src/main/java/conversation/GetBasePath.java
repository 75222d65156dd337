/*
 * Single-argument suspend block that builds a path string from the captured EventBuilder's
 * transport name. invoke makes a fresh copy bound to the given continuation and runs its body at
 * once. Each call therefore returns the finished string rather than suspending.
 */
package conversation;

import continuation.Continuation;
import intrinsics.CoroutineState;
import lambdas.SuspendLambda;
import functions.ConfigBlock;
import app.model2.ReplayMappers;
import events.EventBuilder;
import core.UnitValue;

public final class GetBasePath extends SuspendLambda implements ConfigBlock {
    public final EventBuilder $current;

    public GetBasePath(EventBuilder eventBuilder, Continuation continuation) {
        super(1, continuation);
        this.$current = eventBuilder;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new GetBasePath(this.$current, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        GetBasePath getBasePath = (GetBasePath) create((Continuation) obj);
        return getBasePath.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // The resume value goes to throwIfFailed before any work is done.
        ReplayMappers.throwIfFailed(obj);
        EventBuilder eventBuilder = this.$current;
        // getClass() on a null builder throws NullPointerException, so the body stops here before
        // the concatenation.
        eventBuilder.getClass();
        // transportName must be a String or the cast throws; a name of chat yields
        // android/conversation-kit/chat.
        return "android/conversation-kit/" + ((String) eventBuilder.transportName);
    }
}
