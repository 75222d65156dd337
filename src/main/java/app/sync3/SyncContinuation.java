/*
 * Keeps the settings, context and state of AppUtils.fetchAndStoreToken while it is suspended; on
 * resume it records the result, sets a flag in labelBits and calls the function again with null
 * arguments.
 */
package app.sync3;

import app.actions.MainState;
import app.model2.AppUtils;

public final class SyncContinuation extends Ei.c_2 {
    public MainState settings;
    public Object context;
    public Object state;
    public Object result;
    public int labelBits;

    public SyncContinuation(Ci.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return AppUtils.fetchAndStoreToken(null, null, null, null, this);
    }
}
