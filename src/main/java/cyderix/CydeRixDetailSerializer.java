/*
 * Converts CydeRixDetail to and from kotlinx.serialization formats as a two-string structure, msg
 * then type. Both directions share one descriptor built in the static initializer. serialize
 * writes both strings in index order. deserialize collects the strings and a bitmask of the ones
 * it saw, then passes all three to the CydeRixDetail constructor.
 */
package cyderix;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * kotlinx.serialization serializer for CydeRixDetail with two required string elements, msg
 * at index 0 and type at index 1.
 */
public final class CydeRixDetailSerializer implements GeneratedSerializer<CydeRixDetail> {
    public static final CydeRixDetailSerializer INSTANCE;
    /**
     * The element names and their order fix the keys and indices that both serialize and
     * deserialize use.
     */
    private static final SerialDescriptor descriptor;

    static {
        CydeRixDetailSerializer cydeRixDetailSerializer = new CydeRixDetailSerializer();
        INSTANCE = cydeRixDetailSerializer;
        // The serial name and the element count of 2 must stay in step with CydeRixDetail;
        // element order fixes the indices.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zentenix.fashionsdk.network.internal.models.CydeRixBody.Detail", cydeRixDetailSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("msg", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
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
        // One StringSerializer instance serves both elements, in the order of the descriptor's
        // indices.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public CydeRixDetail deserialize(Decoder decoder) {
        String str;
        String str2;
        int i;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // In sequential mode both strings are read in order, and the mask is 3, meaning both are
        // present.
        if (beginStructure.decodeSequentially()) {
            str = beginStructure.decodeStringElement(serialDescriptor, 0);
            str2 = beginStructure.decodeStringElement(serialDescriptor, 1);
            i = 3;
        } else {
            // str and str3 start as null, so an absent key reaches the constructor as null with
            // its mask bit clear.
            str = null;
            String str3 = null;
            boolean z = true;
            int i2 = 0;
            while (z) {
                // The loop runs until decodeElementIndex returns -1. Index 0 sets bit 1 and index
                // 1 sets bit 2, while any other index throws UnknownFieldException. For example,
                // input holding only type ends with mask 2 and msg null, and a repeated key keeps
                // its last value.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i2 |= 1;
                } else if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    str3 = beginStructure.decodeStringElement(serialDescriptor, 1);
                    i2 |= 2;
                }
            }
            str2 = str3;
            i = i2;
        }
        beginStructure.endStructure(serialDescriptor);
        // The mask ranges from 0, when nothing was read, to 3, when both strings were read.
        return new CydeRixDetail(i, str, str2);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, CydeRixDetail value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Writes msg and type directly from the value's fields at indices 0 and 1, matching the
        // descriptor order.
        beginStructure.encodeStringElement(serialDescriptor, 0, value.msg);
        beginStructure.encodeStringElement(serialDescriptor, 1, value.type);
        beginStructure.endStructure(serialDescriptor);
    }
}
