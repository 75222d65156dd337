package app.message;

import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public abstract class Action2 {
    public static final ModelCompanionD0 Companion = new ModelCompanionD0();
    /**
     * Index 0 holds the type's serializer; writeSelf relies on this slot matching element 0.
     */
    public static final KSerializer[] childSerializers = {ActionType.Companion.serializer()};
    public static final Object cachedDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.messageActionSerializer);
    public final ActionType type;

    /**
     * For the serialization plugin, which builds decoded subclasses through a constructor without
     * parameters; type is then null, and decoded values are told apart by their class.
     */
    protected Action2() {
        this.type = null;
    }

    public Action2(ActionType actionType) {
        this.type = actionType;
    }

    public Action2(ActionType actionType, int flags) {
        this.type = actionType;
    }

    /**
     * Encodes only the type, as element 0; fields declared in subclasses are not written here.
     */
    public static final void writeSelf(Action2 self, CompositeEncoder encoder, SerialDescriptor serialDesc) {
        encoder.encodeSerializableElement(serialDesc, 0, childSerializers[0], self.type);
    }

    public abstract String getTitle();
}
