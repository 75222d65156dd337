/*
 * Holds the suspended state of the host's a method. On resume it stores the incoming result, sets
 * the sign bit of label and calls a again with this continuation.
 */
package app.auth2;

import Ei.c_2;

import app.auth2.h_2;

public final class CheckContinuation extends c_2 {
    public Object result;
    public int label;
    public final h_2 host;
    public h_2 source;

    public CheckContinuation(h_2 host, c_2 completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.a(null, this);
    }
}
