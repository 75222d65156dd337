package app.message;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class MessageRecord {

    public final MessageStatus status;

    /**
     * Obtains the MessageStatus serializer eagerly, when this class initializes.
     */
    public static final KSerializer[] $childSerializers = {MessageStatus.Companion.serializer()};

    public static final ErrorMapper Companion = new ErrorMapper();
    public static final Object serializerLazy = pa.a0_2.j(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.messageStatusSerializer);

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
