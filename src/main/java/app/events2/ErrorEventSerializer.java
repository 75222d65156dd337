/*
 * Converts ErrorEvent to and from a kotlinx structure named "errorEvent" with pageId, productId
 * and error at indexes 0, 1 and 2. The static block creates the shared instance before the
 * descriptor. getDescriptor, deserialize and serialize all use that descriptor, so element indexes
 * must follow the addElement order. Decoding collects values plus a mask of seen elements and
 * leaves the required-field check to ErrorEvent's mask constructor. Encoding writes productId and
 * error every time, and pageId only when it is non-null or the format asks for defaults.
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

public final class ErrorEventSerializer
        implements GeneratedSerializer {

    public static final ErrorEventSerializer instance;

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
        // pageId and productId are wrapped as nullable because either may be null; error uses the
        // ErrorDetail serializer unchanged.
        KSerializer[] serializers = ErrorEvent.serializers;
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
        KSerializer[] serializers = ErrorEvent.serializers;
        // A sequential format supplies every element in index order, so this path reads all three
        // and reports seen = 7.
        boolean decodeSequentially = beginStructure.decodeSequentially();
        PageType pageType = null;
        ErrorDetail errorDetail;
        int seen;
        String productId;
        if (decodeSequentially) {
            pageType = (PageType) beginStructure.decodeNullableSerializableElement(serialDesc, 0, serializers[0], null);
            productId = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, null);
            errorDetail = (ErrorDetail) beginStructure.decodeSerializableElement(serialDesc, 2, serializers[2], null);
            seen = 7;
        } else {
            boolean reading = true;
            ErrorDetail decodedError = null;
            String decodedProductId = null;
            int decodedSeen = 0;
            // Otherwise elements arrive in any order until decodeElementIndex returns -1. Each
            // read is passed the value already held, and each index ORs its bit into the mask.
            // Example: productId then error gives 2 | 4 = 6, which ErrorEvent accepts with a null
            // pageId. Input with only pageId gives 1, and the constructor throws.
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    if (decodeElementIndex == 1) {
                        decodedProductId = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, decodedProductId);
                        decodedSeen |= 2;
                    } else if (decodeElementIndex == 2) {
                        decodedError = (ErrorDetail) beginStructure.decodeSerializableElement(serialDesc, 2, serializers[2], decodedError);
                        decodedSeen |= 4;
                    } else {
                        // An index beyond the three declared elements aborts decoding rather than
                        // being skipped.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    pageType = (PageType) beginStructure.decodeNullableSerializableElement(serialDesc, 0, serializers[0], pageType);
                    decodedSeen |= 1;
                }
            }
            productId = decodedProductId;
            errorDetail = decodedError;
            seen = decodedSeen;
        }
        // Closes the structure opened by beginStructure; the required-field check runs only
        // afterwards, inside the ErrorEvent constructor.
        beginStructure.endStructure(serialDesc);
        return new ErrorEvent(
                seen,
                pageType,
                productId,
                errorDetail
        );
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ErrorEvent errorEvent = (ErrorEvent) value;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
        boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(serialDesc, 0);
        KSerializer[] serializers = ErrorEvent.serializers;
        // pageId is optional and skipped while it holds its null default
        if (shouldEncodeElementDefault || errorEvent.pageId != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 0, serializers[0], errorEvent.pageId);
        }
        // productId is written even when null, since the descriptor marks it as required.
        beginStructure.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, errorEvent.productId);
        beginStructure.encodeSerializableElement(serialDesc, 2, serializers[2], errorEvent.error);
        beginStructure.endStructure(serialDesc);
    }

    static {
        ErrorEventSerializer errorEventSerializer = new ErrorEventSerializer();
        instance = errorEventSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("errorEvent", errorEventSerializer, 3);
        // The optional flag here matches the bit-0 exemption in ErrorEvent's mask check and the
        // conditional write in serialize; the other two elements are required.
        pluginGeneratedSerialDescriptor.addElement("pageId", true);
        pluginGeneratedSerialDescriptor.addElement("productId", false);
        pluginGeneratedSerialDescriptor.addElement("error", false);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(12));
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
