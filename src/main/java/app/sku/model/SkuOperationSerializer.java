/*
 * Converts SKUOperation to and from kotlinx.serialization formats through one shared instance. Its
 * descriptor lists four elements: error, generated_images, id and status. The generated_images and
 * status serializers come from SKUOperation's fieldSerializers array at indices 1 and 3, both in
 * childSerializers and on the decode and encode paths. deserialize fills a presence mask with one
 * bit per element found and passes it with the four values, in index order, to the SKUOperation
 * constructor. serialize writes the elements in the same order and skips a null error unless
 * defaults are requested.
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

public final class SkuOperationSerializer implements GeneratedSerializer {

    /**
     * Shared singleton that the static block hands to the descriptor.
     */
    public static final SkuOperationSerializer INSTANCE = new SkuOperationSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zentenix.fashionsdk.tryon.core.data.datasource.operation.models.SKUOperation", INSTANCE, 4);
        // error is the only optional element; generated_images, id and status are required.
        pluginGeneratedSerialDescriptor.addElement("error", true);
        pluginGeneratedSerialDescriptor.addElement("generated_images", false);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("status", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = SKUOperation.fieldSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index order is a nullable string for error, fieldSerializers[1] for generated_images, a
        // plain string for id and fieldSerializers[3] for status.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), kSerializerArr[1], stringSerializer, kSerializerArr[3]};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = SKUOperation.fieldSerializers;
        // Read once up front; true means the decoder supports strictly ordered decoding, so every
        // element is read by index without calling decodeElementIndex.
        boolean zDecodeSequentially = compositeDecoderBeginStructure.decodeSequentially();
        String strDecodeNullableSerializableElement = null;
        List list = null;
        SkuOperationStatus skuOperationStatus = null;
        String strDecodeStringElement = null;
        int i = 0;
        if (zDecodeSequentially) {
            strDecodeNullableSerializableElement = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, null);
            list = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], null);
            strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
            skuOperationStatus = (SkuOperationStatus) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 3, kSerializerArr[3], null);
            // 15 is binary 1111, with one bit each for error (1), generated_images (2), id (4) and
            // status (8).
            i = 15;
        } else {
            boolean z = true;
            while (z) {
                // Returns the index of the next element in the input, or -1 once no more elements
                // remain.
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else if (iDecodeElementIndex == 0) {
                    strDecodeNullableSerializableElement = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, strDecodeNullableSerializableElement);
                    // Bits accumulate as elements arrive; input carrying generated_images, id and
                    // status but no error gives a mask of 2 | 4 | 8 = 14.
                    i |= 1;
                } else if (iDecodeElementIndex == 1) {
                    list = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], list);
                    i |= 2;
                } else if (iDecodeElementIndex == 2) {
                    strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                } else {
                    if (iDecodeElementIndex != 3) {
                        // Any index outside 0 to 3 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    skuOperationStatus = (SkuOperationStatus) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 3, kSerializerArr[3], skuOperationStatus);
                    i |= 8;
                }
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // The values follow the mask in element index order (error, generated_images, id, status),
        // even though the locals were declared in a different order. Any element that was never
        // read stays null.
        return new SKUOperation(i, strDecodeNullableSerializableElement, list, strDecodeStringElement, skuOperationStatus);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        SKUOperation sKUOperation = (SKUOperation) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        SkuOperationCompanion skuOperationCompanion = SKUOperation.Companion;
        // A null error is left out of the output unless the encoder asks for default values; a
        // non-null error is always written.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || sKUOperation.error != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, sKUOperation.error);
        }
        KSerializer[] kSerializerArr = SKUOperation.fieldSerializers;
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], sKUOperation.generatedImages);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 2, sKUOperation.id);
        // status is encoded with the same fieldSerializers entry that decodes it, so both
        // directions use one serializer.
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 3, kSerializerArr[3], sKUOperation.status);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
