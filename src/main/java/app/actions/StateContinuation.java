/*
 * Holds the suspended state of StateHelpers.refreshSelectedImage: resuming stores the value in
 * result, marks label and calls refreshSelectedImage again with null and this continuation. L$0 is
 * a ColorHolder slot not written in this class.
 */
package app.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public ColorHolder L$0;
    public Object result;
    public int label;

    public StateContinuation(Continuation c) {
        super(c);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object outcome = StateHelpers.INSTANCE.refreshSelectedImage(null, this);
        return outcome;
    }
}
