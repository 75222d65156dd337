package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/** The kind of a message's content; each content class passes its own. */
public enum MessageType {
    TEXT, IMAGE, FILE, VIDEO, LOCATION, CAROUSEL, FORM, FORM_RESPONSE, UNSUPPORTED;

    public static final ModelCompanionC1 Companion = new ModelCompanionC1();

    static final Lazy serializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.messageTypeSerializer);
}
