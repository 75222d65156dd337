/*
 * Converts ExitEvent to and from a two-element kotlinx structure named "exitEvent", with pageId at
 * index 0 and productId at index 1. The static block builds the shared instance and then the
 * descriptor that receives it. Decoding gathers both values with a seen mask that ExitEvent's
 * constructor checks. Encoding writes both elements every time, nulls included, since neither is
 * optional.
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

public final class ExitEventSerializer
        implements GeneratedSerializer {

    public static final ExitEventSerializer instance;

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
        // Both elements are wrapped as nullable, matching the nullable reads and writes below.
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(ExitEvent.serializers[0]),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        KSerializer[] serializers = ExitEvent.serializers;
        boolean decodeSequentially = beginStructure.decodeSequentially();
        PageType pageType = null;
        int seen;
        String productId;
        // Sequential formats deliver both elements in order, so seen is set to 3 directly.
        if (decodeSequentially) {
            pageType = (PageType) beginStructure.decodeNullableSerializableElement(serialDesc, 0, serializers[0], null);
            productId = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, null);
            seen = 3;
        } else {
            boolean reading = true;
            productId = null;
            int decodedSeen = 0;
            // Reads elements in whatever order the format yields them until -1, with index 0
            // setting bit 1 and index 1 setting bit 2. Example: if only productId is present, seen
            // = 2, and the ExitEvent constructor throws for the missing pageId.
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    if (decodeElementIndex == 1) {
                        productId = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, productId);
                        decodedSeen |= 2;
                    } else {
                        // Any index other than 0 or 1 aborts decoding.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    pageType = (PageType) beginStructure.decodeNullableSerializableElement(serialDesc, 0, serializers[0], pageType);
                    decodedSeen |= 1;
                }
            }
            seen = decodedSeen;
        }
        // The structure is closed before construction, so the required-field check runs on fully
        // read input.
        beginStructure.endStructure(serialDesc);
        return new ExitEvent(
                seen,
                pageType,
                productId
        );
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ExitEvent exitEvent = (ExitEvent) value;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
        // No default query here: both elements are required, so a null pageId is still written.
        beginStructure.encodeNullableSerializableElement(serialDesc, 0, ExitEvent.serializers[0], exitEvent.pageId);
        beginStructure.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, exitEvent.productId);
        beginStructure.endStructure(serialDesc);
    }

    static {
        ExitEventSerializer exitEventSerializer = new ExitEventSerializer();
        instance = exitEventSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("exitEvent", exitEventSerializer, 2);
        // Both elements are marked non-optional, which is why decoding requires both mask bits.
        pluginGeneratedSerialDescriptor.addElement("pageId", false);
        pluginGeneratedSerialDescriptor.addElement("productId", false);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(4));
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
