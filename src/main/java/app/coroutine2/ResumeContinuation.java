/*
 * A continuation for a suspended call on a Font: it saves the resume value in result, sets
 * stateBits' top bit, then calls the target's load again with itself.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Font source;
    public int stateBits;
    public final Font target;
    public Object result;
    public ResumeContinuation(Font graph, Continuation completion) {
        super(completion);
        this.target = graph;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the suspend function it is being resumed
        this.stateBits |= 0x80000000;
        return this.target.load(this);
    }
}
