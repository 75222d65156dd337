/*
 * Continuation object for CoreUtils.saveProduct. invokeSuspend records the resumed result, sets
 * the top bit of state, and calls saveProduct again with null arguments and this object, which
 * also carries a StepResult and a PhotoRepository.
 */
package tryon.session;

import app.tryon.PhotoRepository;
import app.util.CoreUtils;

import tryon.coroutines.Continuation;
import tryon.coroutines.ContinuationCallback;
import tryon.steps.StepResult;

public final class SaveContinuation extends ContinuationCallback {

    public Object result;
    public int state;

    public StepResult stepResult;
    public PhotoRepository photoRepository;

    public SaveContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return CoreUtils.saveProduct(null, null, null, this);
    }
    
}
