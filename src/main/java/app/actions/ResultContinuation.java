/*
 * Holds the suspended state of RoomDbUtil.execute: on resume it stores the value in result, marks
 * label, and passes itself back into execute with a null first argument.
 */
package app.actions;

import data.RoomDbUtil;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ResultContinuation(Continuation c) {
        super(c);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object outcome = RoomDbUtil.execute(null, this);
        return outcome;
    }
}
