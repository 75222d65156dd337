/*
 * Converts SessionEvent to and from a kotlinx structure named "sessionEvent", with pageId,
 * productId and flow at indexes 0 to 2. The static block creates the shared instance and then its
 * descriptor, which getDescriptor, deserialize and serialize share. Decoding records which
 * elements appeared in a seen mask and passes it with the values to SessionEvent's mask
 * constructor. Encoding always writes productId and flow, and writes pageId only when it is
 * non-null or the format asks for defaults.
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

public final class SessionEventSerializer
        implements GeneratedSerializer {

    public static final SessionEventSerializer instance;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // pageId and productId are wrapped as nullable; the flow serializer at slot 2 is used
        // unchanged.
        KSerializer[] serializers = SessionEvent.serializers;
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(serializers[0]),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                serializers[2],
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        KSerializer[] serializers = SessionEvent.serializers;
        boolean decodeSequentially = beginStructure.decodeSequentially();
        PageType pageType = null;
        SessionFlow sessionFlow;
        int seen;
        String productId;
        // Sequential formats deliver elements in index order, so all three are read and seen
        // becomes 7.
        if (decodeSequentially) {
            pageType = (PageType) beginStructure.decodeNullableSerializableElement(serialDesc, 0, serializers[0], null);
            productId = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, null);
            sessionFlow = (SessionFlow) beginStructure.decodeSerializableElement(serialDesc, 2, serializers[2], null);
            seen = 7;
        } else {
            boolean reading = true;
            SessionFlow decodedFlow = null;
            String decodedProductId = null;
            int decodedSeen = 0;
            // General path: reads until decodeElementIndex returns -1, setting bit 1, 2 or 4 for
            // indexes 0, 1 and 2. Each read is handed the value held so far. Example: productId
            // followed by flow gives seen = 6, with pageId left null. A second productId element
            // is read again with the first passed as the previous value, and its bit stays set.
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    if (decodeElementIndex == 1) {
                        decodedProductId = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, decodedProductId);
                        decodedSeen |= 2;
                    } else if (decodeElementIndex == 2) {
                        decodedFlow = (SessionFlow) beginStructure.decodeSerializableElement(serialDesc, 2, serializers[2], decodedFlow);
                        decodedSeen |= 4;
                    } else {
                        // Unknown indexes abort decoding instead of being skipped.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    pageType = (PageType) beginStructure.decodeNullableSerializableElement(serialDesc, 0, serializers[0], pageType);
                    decodedSeen |= 1;
                }
            }
            productId = decodedProductId;
            sessionFlow = decodedFlow;
            seen = decodedSeen;
        }
        // Closes the structure before SessionEvent is constructed from the collected values.
        beginStructure.endStructure(serialDesc);
        return new SessionEvent(
                seen,
                pageType,
                productId,
                sessionFlow
        );
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SessionEvent sessionEvent = (SessionEvent) value;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
        boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(serialDesc, 0);
        KSerializer[] serializers = SessionEvent.serializers;
        // pageId is optional and skipped while it holds its null default
        if (shouldEncodeElementDefault || sessionEvent.pageId != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 0, serializers[0], sessionEvent.pageId);
        }
        // productId is always written, null included, because the descriptor marks it required.
        beginStructure.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, sessionEvent.productId);
        // The element named "flow" in the descriptor is taken from the field target; the wire name
        // comes from the descriptor, not from the Java field.
        beginStructure.encodeSerializableElement(serialDesc, 2, serializers[2], sessionEvent.target);
        beginStructure.endStructure(serialDesc);
    }

    static {
        SessionEventSerializer sessionEventSerializer = new SessionEventSerializer();
        instance = sessionEventSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("sessionEvent", sessionEventSerializer, 3);
        // Only pageId is optional, which is what lets serialize omit it when null.
        pluginGeneratedSerialDescriptor.addElement("pageId", true);
        pluginGeneratedSerialDescriptor.addElement("productId", false);
        pluginGeneratedSerialDescriptor.addElement("flow", false);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(12));
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
