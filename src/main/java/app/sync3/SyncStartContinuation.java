package app.sync3;

import app.actions.MainState;
import app.model2.AppUtils;

import result2.SuccessResult;

/**
 * Keeps settings, repository and lastSyncTime across suspension points of AppUtils.downloadResult,
 * which is re-entered with nulls and this object.
 */
public final class SyncStartContinuation extends Ei.c_2 {
    public long lastSyncTime;
    public MainState settings;
    public SuccessResult repository;
    public int labelBits;
    public Object result;

    public SyncStartContinuation(Ci.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function restores its saved state.
        this.labelBits |= Integer.MIN_VALUE;
        return AppUtils.downloadResult(null, null, this);
    }
}
