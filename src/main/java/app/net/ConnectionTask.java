/*
 * A two-argument suspend lambda with no suspension point. invoke builds a copy through create on
 * the given continuation and runs its body at once, returning Unit. The body reads a RestResponse
 * from the connection with ResponseReader.fromConnection and passes it to the callback on the
 * calling thread.
 */
package app.net;

import coroutine.Continuation;
import intrinsics.CoroutineState;
import http.ResponseCallback;
import http.RestResponse;
import suspending.SuspendLambda;
import functions.SuspendFunction2;
import app.model2.ReplayMappers;
import stdlib.UnitValue;
import java.net.HttpURLConnection;
import scheduling.CoroutineScope2;

// Reads the connection's response and hands it to the callback.
public final class ConnectionTask extends SuspendLambda implements SuspendFunction2 {

    public final ResponseCallback callback;
    public final ResponseReader reader;
    public final HttpURLConnection connection;

    public ConnectionTask(ResponseCallback responseCallback, ResponseReader responseReader, HttpURLConnection httpURLConnection, Continuation continuation) {
        super(2, continuation);
        this.callback = responseCallback;
        this.reader = responseReader;
        this.connection = httpURLConnection;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        HttpURLConnection httpURLConnection = this.connection;
        return new ConnectionTask(callback, reader, httpURLConnection, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ConnectionTask connectionTask = (ConnectionTask) create((CoroutineScope2) p1, (Continuation) p2);
        UnitValue unit = UnitValue.INSTANCE;
        // invoke returns Unit whatever invokeSuspend returns, and the body shown never returns the
        // suspension marker.
        connectionTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // The resume value goes through ReplayMappers.throwIfFailed before the connection is read.
        ReplayMappers.throwIfFailed(obj);
        HttpURLConnection httpURLConnection = this.connection;
        RestResponse response = ResponseReader.fromConnection(httpURLConnection);
        this.callback.invoke(response);
        return UnitValue.INSTANCE;
    }
}
