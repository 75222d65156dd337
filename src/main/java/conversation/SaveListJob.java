/*
 * Two-argument suspend block that takes the current items from a captured ListSource and emits
 * them through the store. invoke creates a fresh copy for the given scope and continuation, runs
 * it straight through and returns Unit. Items are read when the job runs, not when it is built, so
 * the emitted list is whatever the source holds at that moment.
 */
package conversation;

import continuation.Continuation;
import core.UnitValue;
import functions.SuspendFunction2;
import intrinsics.CoroutineState;
import lambdas.SuspendLambda;
import app.model2.ReplayMappers;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class SaveListJob extends SuspendLambda implements SuspendFunction2 {
    public final ConversationKitStore $this_scope;
    public final ListSource $listSource;

    public SaveListJob(ConversationKitStore conversationKitStore, ListSource listSource, Continuation continuation) {
        super(2, continuation);
        this.$this_scope = conversationKitStore;
        this.$listSource = listSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveListJob(this.$this_scope, this.$listSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveListJob saveListJob = (SaveListJob) create((CoroutineScope) obj, (Continuation) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        saveListJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ReplayMappers.throwIfFailed(obj);
        // getItems is called once per run, and the list it returns goes directly to emitEvents.
        List list = this.$listSource.getItems();
        ConversationKitStore conversationKitStore = this.$this_scope;
        conversationKitStore.emitEvents(list);
        return UnitValue.INSTANCE;
    }
}
