package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/** The kind of a message action; each action class passes its own. */
public enum ActionType {
    BUY, LINK, LOCATION_REQUEST, POSTBACK, REPLY, SHARE, WEBVIEW;

    public static final ModelCompanionC0 Companion = new ModelCompanionC0();

    static final Lazy serializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.messageActionTypeSerializer);
}
