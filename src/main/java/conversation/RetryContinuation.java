/*
 * Continuation for the store's dispatch call that keeps its locals between suspensions. Resuming
 * records the result, sets the sign bit of label and re-enters dispatch with null and itself.
 */
package conversation;

import continuation.Continuation;
import lambdas.ContinuationCallback;

public final class RetryContinuation extends ContinuationCallback {
    // values kept across suspension points
    public ConversationKitStore store;
    public ListSource listSource;
    public Object result;
    public int label;
    public final ConversationKitStore this$0;

    public RetryContinuation(ConversationKitStore conversationKitStore, Continuation continuation) {
        super(continuation);
        this.this$0 = conversationKitStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dispatch(null, this);
    }
}
