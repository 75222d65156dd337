package app.message;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

public abstract class MessageRecord {

    public final MessageStatus status;

    /**
     * Obtains the MessageStatus serializer eagerly, when this class initializes.
     */
    public static final KSerializer[] $childSerializers = {MessageStatus.Companion.serializer()};

    public static final ErrorMapper Companion = new ErrorMapper();
    public static final Object serializerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.messageStatusSerializer);

    /**
     * For the serialization plugin, which builds decoded subclasses through a constructor without
     * parameters; status is then null, and decoded values are told apart by their class.
     */
    protected MessageRecord() {
        this.status = null;
    }

    public MessageRecord(MessageStatus messageStatus) {
        this.status = messageStatus;
    }

    /**
     * The int argument is ignored, and status is set exactly as in the other constructor.
     */
    public MessageRecord(MessageStatus messageStatus, int i) {
        this.status = messageStatus;
    }
}
