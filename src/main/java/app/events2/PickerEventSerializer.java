/*
 * Converts PickerEvent to and from kotlinx.serialization formats under the serial name
 * pickerEvent. The static block builds a three-element descriptor, and serialize writes event,
 * pageId and productId in that index order. deserialize reads them in sequence or by index, tracks
 * which arrived in a bit mask, and passes the mask to the PickerEvent constructor, which throws if
 * any is missing.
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

public final class PickerEventSerializer implements GeneratedSerializer {

    public static final PickerEventSerializer INSTANCE = new PickerEventSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PickerEventSerializer INSTANCE2 = INSTANCE;
        PluginGeneratedSerialDescriptor instance = new PluginGeneratedSerialDescriptor("pickerEvent", INSTANCE2, 3);
        instance.addElement("event", false);
        instance.addElement("pageId", false);
        instance.addElement("productId", false);
        // Adds a DiscriminatorAnnotation with argument 9 to the descriptor's class annotations.
        instance.pushClassAnnotation(new DiscriminatorAnnotation(9));
        descriptor = instance;
    }

    public PickerEventSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only element 0 is non-nullable; the other two are wrapped nullable to match the nullable
        // decode and encode calls.
        return new KSerializer[]{PickerEvent.serializers[0], BuiltinSerializersKt.getNullable(PickerEvent.serializers[1]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        AnalyticsEvent2 analyticsEvent;
        PageType pageType;
        String str;
        int i;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = PickerEvent.serializers;
        // In-order formats read all three elements in sequence and report mask 7, meaning every
        // field is present.
        if (beginStructure.decodeSequentially()) {
            analyticsEvent = (AnalyticsEvent2) beginStructure.decodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], null);
            pageType = (PageType) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, kSerializerArr[1], null);
            str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, null);
            i = 7;
        } else {
            str = null;
            PageType pageType2 = null;
            AnalyticsEvent2 analyticsEvent2 = null;
            int i2 = 0;
            boolean z = true;
            // Loops until decodeElementIndex returns -1, setting bit 1, 2 or 4 for each element
            // read. Input holding only pageId and productId ends with mask 6, which the
            // constructor rejects. Each call receives the value decoded so far as the previous
            // value, and a repeated key leaves the mask unchanged.
            while (z) {
                int i3 = beginStructure.decodeElementIndex(serialDescriptor);
                if (i3 == -1) {
                    z = false;
                } else if (i3 == 0) {
                    analyticsEvent2 = (AnalyticsEvent2) beginStructure.decodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], analyticsEvent2);
                    i2 |= 1;
                } else if (i3 == 1) {
                    pageType2 = (PageType) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, kSerializerArr[1], pageType2);
                    i2 |= 2;
                } else if (i3 == 2) {
                    str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str);
                    i2 |= 4;
                } else {
                    // Indices beyond 2 abort with UnknownFieldException.
                    throw new UnknownFieldException(i3);
                }
            }
            analyticsEvent = analyticsEvent2;
            pageType = pageType2;
            i = i2;
        }
        // The structure is closed before construction, so the mask check runs on fully consumed
        // input.
        beginStructure.endStructure(serialDescriptor);
        return new PickerEvent(i, analyticsEvent, pageType, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PickerEvent obj2 = (PickerEvent) obj;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        KSerializer[] kSerializerArr = PickerEvent.serializers;
        // No element is skipped: all three are written on every call, and pageId and productId may
        // be null.
        beginStructure.encodeSerializableElement(descriptor2, 0, kSerializerArr[0], obj2.event);
        beginStructure.encodeNullableSerializableElement(descriptor2, 1, kSerializerArr[1], obj2.pageId);
        String str = obj2.productId;
        beginStructure.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, str);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
