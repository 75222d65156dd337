/*
 * Converts TerminateEvent to and from kotlinx.serialization formats under the serial name
 * terminateEvent. Its two-element descriptor marks pageId optional and productId required.
 * serialize writes productId every time and pageId only when it is non-null or defaults are
 * forced. deserialize reads the elements in sequence or by index, builds a two-bit presence mask,
 * and lets the TerminateEvent constructor reject input without productId.
 */
package app.events2;

import app.bridge2.DiscriminatorAnnotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TerminateEventSerializer implements GeneratedSerializer {

    public static final TerminateEventSerializer INSTANCE = new TerminateEventSerializer();
    private static final SerialDescriptor descriptor;

    static {
        TerminateEventSerializer INSTANCE2 = INSTANCE;
        PluginGeneratedSerialDescriptor instance = new PluginGeneratedSerialDescriptor("terminateEvent", INSTANCE2, 2);
        // true makes pageId optional, matching the constructor's null fallback when bit 1 is
        // clear.
        instance.addElement("pageId", true);
        instance.addElement("productId", false);
        // Adds a DiscriminatorAnnotation with argument 12 to the descriptor's class annotations.
        instance.pushClassAnnotation(new DiscriminatorAnnotation(12));
        descriptor = instance;
    }

    public TerminateEventSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Both elements are exposed as nullable, matching the nullable decode and encode calls
        // below.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(TerminateEvent.serializers[0]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String str;
        PageType pageType;
        int i;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = TerminateEvent.serializers;

        // In-order formats read both elements and report mask 3, meaning both are present.
        if (beginStructure.decodeSequentially()) {
            pageType = (PageType) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, serializers[0], null);
            str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
            i = 3;
        } else {
            str = null;
            pageType = null;
            int i2 = 0;
            boolean z = true;

            // Loops until decodeElementIndex returns -1; pageId sets bit 1 and productId sets bit
            // 2. Input holding only productId ends with mask 2 and builds an event with a null
            // pageId. A repeated key passes the value decoded so far as the previous value and
            // leaves the mask as it was.
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    pageType = (PageType) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, serializers[0], pageType);
                    i2 |= 1;
                } else if (decodeElementIndex == 1) {
                    str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
                    i2 |= 2;
                } else {
                    // Any index other than 0 or 1 aborts with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            i = i2;
        }
        // The structure is closed before the constructor runs its mask check.
        beginStructure.endStructure(serialDescriptor);
        return new TerminateEvent(i, pageType, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TerminateEvent obj2 = (TerminateEvent) obj;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        TerminateEventCompanion companion = TerminateEvent.Companion;
        // pageId is optional and is written only when it is not the default
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || obj2.pageId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, TerminateEvent.serializers[0], obj2.pageId);
        }
        // productId is always written, possibly as null.
        beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, obj2.productId);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
