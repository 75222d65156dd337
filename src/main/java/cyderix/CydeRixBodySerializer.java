/*
 * Converts CydeRixBody to and from any kotlinx.serialization format as a one-element structure. A
 * single descriptor, built once in the static initializer, serves both beginStructure and
 * endStructure. serialize always writes value.detail at index 0. deserialize reads it either in
 * one sequential call or through an index loop, then passes the list and a presence mask to the
 * CydeRixBody constructor. Every method takes the element serializer from
 * CydeRixBody.CHILD_SERIALIZERS[0].
 */
package cyderix;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * kotlinx.serialization serializer for CydeRixBody with one required element, detail, handled
 * by CydeRixBody.CHILD_SERIALIZERS[0].
 */
public final class CydeRixBodySerializer implements GeneratedSerializer<CydeRixBody> {
    /**
     * It is created in the static block before the descriptor, which takes it as its owner.
     */
    public static final CydeRixBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CydeRixBodySerializer cydeRixBodySerializer = new CydeRixBodySerializer();
        INSTANCE = cydeRixBodySerializer;
        // The serial name and the element count of 1 must stay in step with CydeRixBody;
        // index 0 is detail.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zentenix.fashionsdk.network.internal.models.CydeRixBody", cydeRixBodySerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("detail", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{CydeRixBody.CHILD_SERIALIZERS[0]};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public CydeRixBody deserialize(Decoder decoder) {
        int i;
        List list;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = CydeRixBody.CHILD_SERIALIZERS;
        // Without sequential mode, indices are read until -1 marks the end. Index 0 decodes
        // detail, and any other index throws UnknownFieldException.
        if (!beginStructure.decodeSequentially()) {
            boolean z = true;
            list = null;
            i = 0;
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // The list decoded so far is passed as the previous value, so a repeated
                    // detail key is decoded with the earlier list handed to the child serializer.
                    list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], list);
                    // Bit 0 of i marks detail as seen. If the key never appears, the constructor
                    // receives i as 0 and list as null.
                    i = 1;
                }
            }
        } else {
            // Sequential decoding reads element 0 once with no previous value and sets the mask to
            // 1 unconditionally.
            list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], null);
            i = 1;
        }
        beginStructure.endStructure(serialDescriptor);
        return new CydeRixBody(i, list);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, CydeRixBody value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0, CydeRixBody.CHILD_SERIALIZERS[0], value.detail);
        beginStructure.endStructure(serialDescriptor);
    }
}
