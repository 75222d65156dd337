/*
 * Base for values tagged with a MessageType mode. Its companion hands out a serializer that is
 * built lazily on first use.
 */
package app.message;

import kotlin.LazyThreadSafetyMode;


public abstract class CapabilityState {

    public final MessageType mode;
    public static final ModelCompanionH0 Companion = new ModelCompanionH0();
    public static final Object lazySerializer = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.messageContentSerializer);


    /**
     * Without an argument the mode falls back to UNSUPPORTED.
     */
    public CapabilityState() {
        this.mode = MessageType.UNSUPPORTED;
    }

    public CapabilityState(MessageType messageType) {
        this.mode = messageType;
    }
}
