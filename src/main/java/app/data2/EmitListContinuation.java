/*
 * Holds the resume data for MappingCollector.emit and drives it again from invokeSuspend with this
 * same object.
 */
package app.data2;

import app.coroutine.ContinuationCallback;

import app.coroutine.Continuation;

import app.flow.mapping.MappingCollector;

// Suspension state for MappingCollector.emit.
public final class EmitListContinuation extends ContinuationCallback {
    public Object result;
    public int label;
    public final MappingCollector outer;

    public EmitListContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.outer = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit keeps the resume point stored in the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null because the resumed value is carried in result.
        return this.outer.emit(null, this);
    }
}
