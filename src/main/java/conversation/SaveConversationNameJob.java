/*
 * Two-argument suspend block that stores a conversation's name in the repository. invoke builds a
 * fresh copy bound to the given scope and continuation, runs its body synchronously and returns
 * Unit, ignoring what the body returned. The body reads the name from the captured VisitKind and
 * writes it through the repository's delegate under the property reference at index 2 of the
 * shared properties array.
 */
package conversation;

import continuation.Continuation;
import core.UnitValue;
import intrinsics.CoroutineState;
import lambdas.SuspendLambda;
import functions.SuspendFunction2;
import app.message.VisitKind;
import app.model2.ReplayMappers;
import app.http2.PropertyReference;

import kotlinx.coroutines.CoroutineScope;

public final class SaveConversationNameJob extends SuspendLambda implements SuspendFunction2 {
    public final ConversationRepository this$0;
    public final VisitKind $conversation;

    public SaveConversationNameJob(ConversationRepository conversationRepository, VisitKind visitKind, Continuation continuation) {
        super(2, continuation);
        this.this$0 = conversationRepository;
        this.$conversation = visitKind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveConversationNameJob(this.this$0, this.$conversation, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveConversationNameJob saveConversationNameJob = (SaveConversationNameJob) create((CoroutineScope) obj, (Continuation) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        saveConversationNameJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // The resume value is handed to throwIfFailed first, before the name is read.
        ReplayMappers.throwIfFailed(obj);
        String name = this.$conversation.name();
        PropertyReference[] propertyReferenceArr = ConversationRepository.properties;
        ConversationRepository conversationRepository = this.this$0;
        conversationRepository.getClass();
        // Index 2 selects the third property reference, so the properties array must hold at least
        // three entries or this throws ArrayIndexOutOfBoundsException.
        PropertyReference propertyReference = ConversationRepository.properties[2];
        // The delegate receives the owning repository and the chosen reference along with the new
        // name.
        conversationRepository.delegate.setValue(conversationRepository, propertyReference, name);
        return UnitValue.INSTANCE;
    }
}
