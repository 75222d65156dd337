/*
 * Converts ResultsEvent to and from any kotlinx.serialization format as a three-element structure
 * named resultsEvent. A single INSTANCE, created in the static block, carries the descriptor that
 * every encode and decode call hands to the format. Both directions take the event and page
 * serializers from ResultsEvent.serializers, so they agree on element order and types. Decoding
 * records which elements arrived in a bit mask and leaves it to the ResultsEvent constructor to
 * reject incomplete input.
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

public final class ResultsEventSerializer implements GeneratedSerializer {
    public static final ResultsEventSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        ResultsEventSerializer resultsEventSerializer = new ResultsEventSerializer();
        INSTANCE = resultsEventSerializer;
        // Three elements; the order of the addElement calls fixes indexes 0, 1 and 2, which
        // serialize and deserialize below rely on.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("resultsEvent", resultsEventSerializer, 3);
        // false marks the element as not optional, so the mask check in ResultsEvent requires its
        // bit.
        pluginGeneratedSerialDescriptor.addElement("event", false);
        pluginGeneratedSerialDescriptor.addElement("pageId", false);
        pluginGeneratedSerialDescriptor.addElement("productId", false);
        // Attaches a DiscriminatorAnnotation to the descriptor so that formats which inspect class
        // annotations can read it.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(10));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer[] typeParametersSerializers = ResultsEvent.serializers;
        // The page and product id are wrapped as nullable, so a null in either survives encoding
        // and decoding; the event stays non-null.
        return new KSerializer[]{typeParametersSerializers[0], BuiltinSerializersKt.getNullable(typeParametersSerializers[1]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        // bit mask of the elements that were read
        int i;
        Object objDecodeSerializableElement = null;
        Object nullableSerializableElement;
        Object nullableSerializableElement2;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] typeParametersSerializers = ResultsEvent.serializers;
        // Sequential formats supply every element in index order, so all three are read directly
        // and the mask is set to 7 without tracking.
        if (compositeDecoderBeginStructure.decodeSequentially()) {
            objDecodeSerializableElement = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 0, typeParametersSerializers[0], null);
            nullableSerializableElement = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 1, typeParametersSerializers[1], null);
            nullableSerializableElement2 = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, null);
            i = 7;
        } else {
            boolean z = true;
            i = 0;
            nullableSerializableElement = null;
            nullableSerializableElement2 = null;
            while (z) {
                // Other formats report element indexes in any order; -1 means the structure has
                // ended.
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else if (iDecodeElementIndex == 0) {
                    // The earlier value is passed in so a repeated element can be merged with or
                    // replace what was already read.
                    objDecodeSerializableElement = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 0, typeParametersSerializers[0], objDecodeSerializableElement);
                    i |= 1;
                } else if (iDecodeElementIndex == 1) {
                    nullableSerializableElement = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 1, typeParametersSerializers[1], nullableSerializableElement);
                    i |= 2;
                } else {
                    if (iDecodeElementIndex != 2) {
                        // An index outside 0..2 matches no element, so decoding fails here.
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    nullableSerializableElement2 = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, nullableSerializableElement2);
                    i |= 4;
                }
            }
        }
        // endStructure has to follow the last element so the decoder can consume the end of the
        // structure.
        compositeDecoderBeginStructure.endStructure(descriptor2);
        // The mask is checked in the constructor; for example, input with only the event gives
        // mask 1, which fails against 7.
        return new ResultsEvent(i, (EventType) objDecodeSerializableElement, (PageType) nullableSerializableElement, (String) nullableSerializableElement2);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object o) {
        ResultsEvent value = (ResultsEvent) o;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
        KSerializer[] typeParametersSerializers = ResultsEvent.serializers;
        // All three elements are written unconditionally, the nullable ones through the nullable
        // path, so the output always contains every element.
        compositeEncoderBeginStructure.encodeSerializableElement(descriptor2, 0, typeParametersSerializers[0], value.event);
        compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 1, typeParametersSerializers[1], value.pageId);
        compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, value.productId);
        compositeEncoderBeginStructure.endStructure(descriptor2);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer<?>[] typeParametersSerializers() {
        // ResultsEvent has no type parameters, so the library default is returned.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
