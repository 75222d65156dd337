/*
 * Converts CreateSKUOperationResponse to and from kotlinx.serialization formats through one shared
 * instance. Its descriptor lists three elements in a fixed index order: details, errors and
 * operation_id. deserialize reads them either strictly in order or by key in any order, and
 * records each element it finds as one bit of a mask that goes to the response constructor with
 * the values. serialize writes the elements back in the same index order and leaves out a null
 * details unless the format asks for defaults. The errors serializer always comes from the
 * response's fieldSerializers array at index 1.
 */
package app.sku.model;

import java.util.List;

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

public final class CreateSkuOperationResponseSerializer implements GeneratedSerializer {

    /**
     * Shared singleton, which the static block passes into the descriptor so that the descriptor
     * refers back to this serializer.
     */
    public static final CreateSkuOperationResponseSerializer INSTANCE = new CreateSkuOperationResponseSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zentenix.fashionsdk.tryon.core.data.datasource.operation.models.CreateSKUOperationResponse", INSTANCE, 3);
        // Only details is marked optional; errors and operation_id are required elements.
        pluginGeneratedSerialDescriptor.addElement("details", true);
        pluginGeneratedSerialDescriptor.addElement("errors", false);
        pluginGeneratedSerialDescriptor.addElement("operation_id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = CreateSKUOperationResponse.fieldSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the element indices: a nullable string for details at 0, the
        // response's own errors serializer at 1, and a plain string for operation_id at 2.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), kSerializerArr[1], stringSerializer};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = CreateSKUOperationResponse.fieldSerializers;
        String str = null;
        List list = null;
        String str2 = null;
        int i = 0;
        // When the decoder supports strictly ordered decoding, all three elements are read by
        // index without calling decodeElementIndex.
        if (beginStructure.decodeSequentially()) {
            str = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, null);
            list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], null);
            str2 = beginStructure.decodeStringElement(serialDescriptor, 2);
            // 7 is binary 111, with bits 1, 2 and 4 for details, errors and operation_id, so every
            // element is marked present.
            i = 7;
        } else {
            boolean z = true;

            while (z) {
                // Returns the index of the next element found in the input, or -1
                // (CompositeDecoder.DECODE_DONE) once the structure has no more elements.
                int iDecodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else if (iDecodeElementIndex == 0) {
                    str = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                    // Mask bits accumulate per element; input with errors and operation_id but no
                    // details ends with a mask of 2 | 4 = 6, and the details bit stays unset.
                    i |= 1;
                } else if (iDecodeElementIndex == 1) {
                    list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], list);
                    i |= 2;
                } else {
                    if (iDecodeElementIndex != 2) {
                        // Any index other than 0, 1 or 2 has no matching element and aborts
                        // decoding with UnknownFieldException.
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    str2 = beginStructure.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                }
            }
        }
        // Closes the structure after the last element is read and before the response is built.
        beginStructure.endStructure(serialDescriptor);
        // Constructor arguments follow the element index order: mask, details, errors,
        // operation_id.
        return new CreateSKUOperationResponse(i, str, list, str2);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        CreateSKUOperationResponse createSKUOperationResponse = (CreateSKUOperationResponse) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        CreateSkuOperationResponseCompanion createSkuOperationResponseCompanion = CreateSKUOperationResponse.Companion;
        // details is written only if it is non-null or the encoder asks for default values;
        // otherwise a null details is omitted from the output.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || createSKUOperationResponse.details != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, createSKUOperationResponse.details);
        }
        // errors and operation_id are always written in index order, and errors uses the same
        // fieldSerializers entry as decoding.
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 1, CreateSKUOperationResponse.fieldSerializers[1], createSKUOperationResponse.errors);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 2, createSKUOperationResponse.operationId);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
