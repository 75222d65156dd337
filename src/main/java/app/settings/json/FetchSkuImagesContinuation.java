package app.settings.json;

import app.http2.CommonUtils;

public final class FetchSkuImagesContinuation extends Ei.c_2 {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value must be stored before re-entry so the call can pick it up from this
        // continuation.
        this.result = obj;
        // Sign bit tells the suspend function that it is being resumed.
        this.label |= 0x80000000;
        return CommonUtils.fetchErrorMessages(null, this);
    }

    public FetchSkuImagesContinuation(Ci.e_2 continuation) {
        super(continuation);
    }
}
