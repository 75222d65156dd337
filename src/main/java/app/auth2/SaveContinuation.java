/*
 * Holds the suspended state of FontCacheStore.save, with slots for a source store and a
 * CompletableDeferred. Resuming stores the incoming result, sets the sign bit of label and calls
 * save again with this object as its continuation.
 */
package app.auth2;

import kotlinx.coroutines.CompletableDeferred;

import app.core3.FontCacheStore;

import Ei.c_2;

public final class SaveContinuation extends c_2 {
    public Object result;
    public int label;
    public final FontCacheStore host;
    public FontCacheStore source;
    public CompletableDeferred deferred;

    public SaveContinuation(FontCacheStore host, c_2 completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.save(null, this);
    }
}
