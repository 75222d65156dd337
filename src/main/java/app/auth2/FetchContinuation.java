/*
 * Holds the suspended state of the host's b method, with slots for a source and a d_2 deferred
 * value. On resume it stores the result, sets the sign bit of label and calls b again with this
 * continuation.
 */
package app.auth2;

import Ei.c_2;

import Gh.d_2;

import app.auth2.h_2;

public final class FetchContinuation extends c_2 {
    public Object result;
    public int label;
    public final h_2 host;
    public h_2 source;
    public d_2 deferred;

    public FetchContinuation(h_2 host, c_2 completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.b(null, this);
    }
}
