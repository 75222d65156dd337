/*
 * Converts TryOnEvent to and from a four-element structure named tryOnEvent. The static block
 * creates the single INSTANCE and its descriptor, marking only the error message as optional; the
 * element order fixes the indexes used everywhere else. Serialize and deserialize take the
 * event-type and page serializers from TryOnEvent.serializers and use the built-in string
 * serializer for both strings. Decoding gathers elements into a bit mask, and the TryOnEvent
 * constructor both rejects missing required elements and sets an absent error message to null.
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

public final class TryOnEventSerializer implements GeneratedSerializer {
    public static final TryOnEventSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        TryOnEventSerializer tryOnEventSerializer = new TryOnEventSerializer();
        INSTANCE = tryOnEventSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tryOnEvent", tryOnEventSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("event", false);
        // true marks errorMessage as optional, which is why serialize may skip it and the mask
        // check leaves out bit 2.
        pluginGeneratedSerialDescriptor.addElement("errorMessage", true);
        pluginGeneratedSerialDescriptor.addElement("pageId", false);
        pluginGeneratedSerialDescriptor.addElement("productId", false);
        // Attaches a DiscriminatorAnnotation to the descriptor so that formats which read class
        // annotations can find it.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(11));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer[] typeParametersSerializers = TryOnEvent.serializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Only the event type is non-null; the error message, page and product id are all wrapped
        // as nullable.
        return new KSerializer[]{typeParametersSerializers[0], BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(typeParametersSerializers[2]), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        // bit mask of the elements that were read
        int i;
        String str;
        Object objDecodeSerializableElement = null;
        Object nullableSerializableElement;
        Object nullableSerializableElement2;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] typeParametersSerializers = TryOnEvent.serializers;
        // Sequential formats deliver all four elements in order, so each is read once and the mask
        // is set to 15 (bits 1, 2, 4 and 8).
        if (compositeDecoderBeginStructure.decodeSequentially()) {
            objDecodeSerializableElement = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 0, typeParametersSerializers[0], null);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            nullableSerializableElement = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 1, stringSerializer, null);
            nullableSerializableElement2 = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 2, typeParametersSerializers[2], null);
            // Element 3, the product id, is stored in str and passed last to the constructor.
            str = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 3, stringSerializer, null);
            i = 15;
        } else {
            boolean z = true;
            i = 0;
            str = null;
            nullableSerializableElement = null;
            nullableSerializableElement2 = null;
            while (z) {
                // Non-sequential formats name each element's index; -1 ends the loop, and each
                // other index sets its matching bit.
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else if (iDecodeElementIndex == 0) {
                    objDecodeSerializableElement = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 0, typeParametersSerializers[0], objDecodeSerializableElement);
                    i |= 1;
                } else if (iDecodeElementIndex == 1) {
                    nullableSerializableElement = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, nullableSerializableElement);
                    i |= 2;
                } else if (iDecodeElementIndex == 2) {
                    nullableSerializableElement2 = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 2, typeParametersSerializers[2], nullableSerializableElement2);
                    i |= 4;
                } else {
                    if (iDecodeElementIndex != 3) {
                        // Indexes above 3 match no element, so decoding stops with an exception.
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    str = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, str);
                    i |= 8;
                }
            }
        }
        compositeDecoderBeginStructure.endStructure(descriptor2);
        // For example, input with event, pageId and productId but no errorMessage gives mask 13,
        // which passes the check, and errorMessage becomes null.
        return new TryOnEvent(i, (TryOnEventType) objDecodeSerializableElement, (String) nullableSerializableElement, (PageType) nullableSerializableElement2, str);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object o) {
        TryOnEvent value = (TryOnEvent) o;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
        KSerializer[] typeParametersSerializers = TryOnEvent.serializers;
        // The event type is always written, through the non-nullable path.
        compositeEncoderBeginStructure.encodeSerializableElement(descriptor2, 0, typeParametersSerializers[0], value.event);
        // the optional error message is written only when it is set or defaults are encoded
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.errorMessage != null) {
            // For a null message under a format that skips defaults, nothing is written for
            // element 1, and decoding it back leaves bit 2 clear.
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, value.errorMessage);
        }
        // The page and product id are written even when null, so readers always see elements 2 and
        // 3.
        compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 2, typeParametersSerializers[2], value.pageId);
        compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, value.productId);
        compositeEncoderBeginStructure.endStructure(descriptor2);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer<?>[] typeParametersSerializers() {
        // TryOnEvent has no type parameters, so the library default is returned.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
