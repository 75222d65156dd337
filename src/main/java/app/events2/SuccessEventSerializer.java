/*
 * Converts SuccessEvent (a page type, a product id and four double durations) to and from
 * kotlinx.serialization formats under the serial name successEvent. The static block builds a
 * six-element descriptor in which only pageId is optional. serialize writes the elements in index
 * order, leaving pageId out when it is null and defaults are not forced. deserialize reads them in
 * sequence or by index, collects a six-bit presence mask, and passes it with the values to the
 * SuccessEvent constructor.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SuccessEventSerializer implements GeneratedSerializer {

    public static final SuccessEventSerializer INSTANCE = new SuccessEventSerializer();
    private static final SerialDescriptor descriptor;

    static {
        SuccessEventSerializer serializer = INSTANCE;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("successEvent", serializer, 6);
        // true marks pageId as optional, so input may leave it out; the other five elements are
        // required.
        serialDescriptor.addElement("pageId", true);
        serialDescriptor.addElement("productId", false);
        serialDescriptor.addElement("uploadDuration", false);
        serialDescriptor.addElement("tryOnDuration", false);
        serialDescriptor.addElement("downloadDuration", false);
        serialDescriptor.addElement("totalDuration", false);
        // Adds a DiscriminatorAnnotation with argument 12 to the descriptor's class annotations.
        serialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(12));
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // pageId and productId are nullable, while the four durations are plain doubles, matching
        // the decodeDoubleElement and encodeDoubleElement calls.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(SuccessEvent.serializers[0]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PageType pageType;
        String str;
        double d;
        double d2;
        double d3;
        int i;
        double d4;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = SuccessEvent.serializers;
        // In-order formats read all six elements and report mask 63 (binary 111111), meaning every
        // element arrived.
        if (beginStructure.decodeSequentially()) {
            PageType pageType2 = (PageType) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, kSerializerArr[0], null);
            String str2 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
            // The local names do not follow index order: d4 holds uploadDuration, d2
            // tryOnDuration, d downloadDuration and d3 totalDuration. The constructor receives
            // them in that element order.
            d4 = beginStructure.decodeDoubleElement(serialDescriptor, 2);
            d2 = beginStructure.decodeDoubleElement(serialDescriptor, 3);
            d = beginStructure.decodeDoubleElement(serialDescriptor, 4);
            d3 = beginStructure.decodeDoubleElement(serialDescriptor, 5);
            str = str2;
            pageType = pageType2;
            i = 63;
        } else {
            boolean z = true;
            // Durations absent from the input stay 0.0 here; their clear bits in the mask carry
            // that fact to the constructor.
            double d5 = 0.0d;
            PageType pageType3 = null;
            String str3 = null;
            double d6 = 0.0d;
            double d7 = 0.0d;
            double d8 = 0.0d;
            int i2 = 0;
            // Each index sets its own bit, from 1 for pageId up to 32 for totalDuration. Input
            // with every element but pageId ends with mask 62, and -1 ends the loop.
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        z = false;
                        break;
                    case 0:
                        pageType3 = (PageType) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, kSerializerArr[0], pageType3);
                        i2 |= 1;
                        break;
                    case 1:
                        str3 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str3);
                        i2 |= 2;
                        break;
                    case 2:
                        d5 = beginStructure.decodeDoubleElement(serialDescriptor, 2);
                        i2 |= 4;
                        break;
                    case 3:
                        d6 = beginStructure.decodeDoubleElement(serialDescriptor, 3);
                        i2 |= 8;
                        break;
                    case 4:
                        d7 = beginStructure.decodeDoubleElement(serialDescriptor, 4);
                        i2 |= 16;
                        break;
                    case 5:
                        d8 = beginStructure.decodeDoubleElement(serialDescriptor, 5);
                        i2 |= 32;
                        break;
                    default:
                        // Indices beyond 5 abort with UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            d4 = d5;
            int i3 = i2;
            pageType = pageType3;
            str = str3;
            d3 = d8;
            d2 = d6;
            d = d7;
            i = i3;
        }
        // The structure is closed before the SuccessEvent is built from the mask and values.
        beginStructure.endStructure(serialDescriptor);
        return new SuccessEvent(i, pageType, str, d4, d2, d, d3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SuccessEvent value = (SuccessEvent) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        SuccessEventCompanion successEvent = SuccessEvent.Companion;
        // pageId is optional and is written only when it is not the default
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || value.pageId != null) {
            // With a format that omits defaults, a null pageId leaves no key, and decoding that
            // output later leaves bit 1 clear in the mask.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, SuccessEvent.serializers[0], value.pageId);
        }
        // The remaining five elements are written every time; productId may be written as null.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.productId);
        beginStructure.encodeDoubleElement(serialDescriptor, 2, value.uploadDuration);
        beginStructure.encodeDoubleElement(serialDescriptor, 3, value.tryOnDuration);
        beginStructure.encodeDoubleElement(serialDescriptor, 4, value.downloadDuration);
        beginStructure.encodeDoubleElement(serialDescriptor, 5, value.totalDuration);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
