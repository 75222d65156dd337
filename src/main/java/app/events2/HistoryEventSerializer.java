/*
 * Converts HistoryEvent to and from any kotlinx.serialization format under the serial name
 * historyEvent. The static block builds the descriptor once, and it names the three elements in
 * index order. serialize writes the elements in that order. deserialize reads them either in
 * sequence or by index, records which ones arrived in a bit mask, and hands the mask to the
 * HistoryEvent constructor, which throws on incomplete input. Child serializers come from
 * HistoryEvent.serializers, except productId, which uses StringSerializer.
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

public final class HistoryEventSerializer implements GeneratedSerializer {

    public static final HistoryEventSerializer INSTANCE = new HistoryEventSerializer();
    private static final SerialDescriptor descriptor;

    static {
        HistoryEventSerializer serializer = INSTANCE;
        // The element count 3 must match the addElement calls below. The indices 0 to 2 used in
        // serialize and deserialize follow the order of those calls.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("historyEvent", serializer, 3);
        // false marks each element as not optional, so each one must be present for the
        // constructor's mask check to pass.
        serialDescriptor.addElement("event", false);
        serialDescriptor.addElement("pageId", false);
        serialDescriptor.addElement("productId", false);
        // Adds a DiscriminatorAnnotation with argument 8 to the descriptor's class annotations.
        serialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(8));
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = HistoryEvent.serializers;
        // event is reported as non-null, while pageId and productId are wrapped as nullable to
        // match the nullable decode and encode calls used for elements 1 and 2.
        return new KSerializer[]{(KSerializer) kSerializerArr[0], BuiltinSerializersKt.getNullable((KSerializer) kSerializerArr[1]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        HistoryEventName historyEventName;
        PageType pageType;
        String str;
        int i;
        int i2;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = HistoryEvent.serializers;
        // Formats that supply elements in index order take this branch: each element is read once
        // and the mask is set to 7 directly.
        if (beginStructure.decodeSequentially()) {
            historyEventName = (HistoryEventName) beginStructure.decodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], null);
            PageType pageType2 = (PageType) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, kSerializerArr[1], null);
            str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, null);
            pageType = pageType2;
            i2 = 7;
        } else {
            boolean z = true;
            i = 0;
            HistoryEventName historyEventName2 = null;
            PageType pageType3 = null;
            String str2 = null;
            // decodeElementIndex returns -1 when the structure is done, and every other index sets
            // its bit (1, 2 or 4). Input with only event and productId ends with mask 5. The value
            // decoded so far is passed as the previous value, and a repeated key just sets its bit
            // again.
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    historyEventName2 = (HistoryEventName) beginStructure.decodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], historyEventName2);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    pageType3 = (PageType) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, kSerializerArr[1], pageType3);
                    i |= 2;
                } else if (decodeElementIndex == 2) {
                    str2 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str2);
                    i |= 4;
                } else {
                    // An index outside 0 to 2 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            i2 = i;
            pageType = pageType3;
            str = str2;
            historyEventName = historyEventName2;
        }
        // endStructure runs before the constructor, so a missing field is reported only after the
        // whole structure has been consumed.
        beginStructure.endStructure(serialDescriptor);
        return new HistoryEvent(i2, historyEventName, pageType, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        HistoryEvent value = (HistoryEvent) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = HistoryEvent.serializers;
        // All three elements are written every time, in descriptor order; pageId and productId may
        // be null.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], value.event);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, kSerializerArr[1], value.pageId);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.productId);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
