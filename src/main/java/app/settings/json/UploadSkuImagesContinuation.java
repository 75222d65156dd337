package app.settings.json;

import app.http2.CommonUtils;

public final class UploadSkuImagesContinuation extends Ei.c_2 {
    /**
     * path and savedInt keep local state across a suspension so createBackendError can resume
     * where it stopped.
     */
    public String path;
    public int savedInt;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function that it is being resumed.
        this.label |= 0x80000000;
        return CommonUtils.createBackendError(null, this);
    }

    public UploadSkuImagesContinuation(Ci.e_2 continuation) {
        super(continuation);
    }
}
