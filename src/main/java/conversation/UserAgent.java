/*
 * Single-argument suspend block that formats the HostAppInfo payload of the captured EventBuilder
 * into one user-agent style string. invoke copies the block onto the given continuation and runs
 * it straight away, so the string is returned directly.
 */
package conversation;

import continuation.Continuation;
import intrinsics.CoroutineState;
import lambdas.SuspendLambda;
import functions.ConfigBlock;
import app.model2.ReplayMappers;
import events.EventBuilder;
import core.UnitValue;

public final class UserAgent extends SuspendLambda implements ConfigBlock {
    public final EventBuilder $current;

    public UserAgent(EventBuilder eventBuilder, Continuation continuation) {
        super(1, continuation);
        this.$current = eventBuilder;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new UserAgent(this.$current, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        UserAgent userAgent = (UserAgent) create((Continuation) obj);
        return userAgent.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ReplayMappers.throwIfFailed(obj);
        // The payload must be a HostAppInfo, or this cast throws ClassCastException.
        HostAppInfo hostAppInfo = (HostAppInfo) this.$current.encodedPayload;
        String str = hostAppInfo.appName;
        String str2 = hostAppInfo.appVersion;
        String str3 = hostAppInfo.deviceManufacturer;
        String str4 = hostAppInfo.deviceModel;
        String str5 = hostAppInfo.deviceOperatingSystemVersion;
        StringBuilder sb = new StringBuilder();
        // Appends name, slash, version, space and opening parenthesis, so name Shop and version
        // 2.1 start the string as Shop/2.1 (; a null field appends as the text null.
        sb.append(str);
        sb.append("/");
        sb.append(str2);
        sb.append(" (");
        sb.append(str3);
        // Model and OS version, with their separator texts, go through this helper call before the
        // closing parenthesis is added.
        com.adjust.sdk.network.a_2.w(sb, " ", str4, "; Android ", str5);
        sb.append(")");
        return sb.toString();
    }
}
