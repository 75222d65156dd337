/*
 * Converts SupplementaryConsent to and from a two-element structure made of a string and a
 * boolean. The static block builds the single INSTANCE and its descriptor, whose element order
 * sets the indexes that serialize and deserialize use. Both elements are read and written with
 * primitive string and boolean calls, so neither is nullable. Decoding records each element it
 * reads in a bit mask, which the SupplementaryConsent constructor checks.
 */
package app.events2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SupplementaryConsentSerializer implements GeneratedSerializer {
    public static final SupplementaryConsentSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        SupplementaryConsentSerializer supplementaryConsentSerializer = new SupplementaryConsentSerializer();
        INSTANCE = supplementaryConsentSerializer;
        // Formats see the serial name given here as this structure's type name; it is built with
        // two elements.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zentenix.fashionsdk.internal.analytic.model.ZentenixSupplementaryConsent", supplementaryConsentSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("consentText", false);
        pluginGeneratedSerialDescriptor.addElement("isObtained", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Both children are plain, non-nullable serializers, matching the primitive encode and
        // decode calls below.
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        // bit mask of the elements that were read
        int i;
        String str;
        boolean zDecodeBooleanElement;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
        // Sequential formats give both elements in order, so each is read once and the mask is
        // fixed at 3.
        if (compositeDecoderBeginStructure.decodeSequentially()) {
            String strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(descriptor2, 0);
            zDecodeBooleanElement = compositeDecoderBeginStructure.decodeBooleanElement(descriptor2, 1);
            i = 3;
            str = strDecodeStringElement;
        } else {
            boolean z = true;
            str = null;
            // z2 starts as false; if the boolean never arrives, mask bit 2 stays clear and the
            // constructor throws instead of keeping this false.
            boolean z2 = false;
            int i2 = 0;
            while (z) {
                // The loop runs until -1, the end-of-structure index, and each index sets its own
                // bit.
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else if (iDecodeElementIndex == 0) {
                    str = compositeDecoderBeginStructure.decodeStringElement(descriptor2, 0);
                    i2 |= 1;
                } else {
                    if (iDecodeElementIndex != 1) {
                        // Only indexes 0 and 1 exist, so any other value aborts decoding.
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    z2 = compositeDecoderBeginStructure.decodeBooleanElement(descriptor2, 1);
                    i2 |= 2;
                }
            }
            i = i2;
            zDecodeBooleanElement = z2;
        }
        compositeDecoderBeginStructure.endStructure(descriptor2);
        // The mask from the loop is checked against 3 in the constructor; for example, 2 (only
        // isObtained arrived) fails.
        return new SupplementaryConsent(i, str, zDecodeBooleanElement);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object o) {
        SupplementaryConsent value = (SupplementaryConsent) o;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
        // Both elements are always written, in descriptor order.
        compositeEncoderBeginStructure.encodeStringElement(descriptor2, 0, value.consentText);
        compositeEncoderBeginStructure.encodeBooleanElement(descriptor2, 1, value.isObtained);
        compositeEncoderBeginStructure.endStructure(descriptor2);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer<?>[] typeParametersSerializers() {
        // SupplementaryConsent has no type parameters, so the library default is returned.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
