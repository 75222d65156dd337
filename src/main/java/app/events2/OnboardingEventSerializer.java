/*
 * Converts OnboardingEvent to and from a kotlinx structure named "onboardingEvent", with event,
 * pageId, productId and supplementaryConsents at indexes 0 to 3. The static block builds the
 * shared instance and its descriptor, whose element order every index-based call here follows.
 * Decoding accumulates values with a seen mask and hands both to OnboardingEvent's mask
 * constructor, which enforces the first three elements. Encoding writes the first three elements
 * unconditionally, and the consent list only when it is non-null or defaults are requested.
 */
package app.events2;

import app.bridge2.DiscriminatorAnnotation;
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

public final class OnboardingEventSerializer
        implements GeneratedSerializer {

    public static final OnboardingEventSerializer instance;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Only the step at index 0 is non-nullable; the page, product id and consent list
        // serializers are wrapped as nullable.
        KSerializer[] serializers = OnboardingEvent.serializers;
        return new KSerializer[]{
                serializers[0],
                BuiltinSerializersKt.getNullable(serializers[1]),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(serializers[3]),
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        KSerializer[] serializers = OnboardingEvent.serializers;
        boolean decodeSequentially = beginStructure.decodeSequentially();
        OnboardingStep onboardingStep = null;
        List list;
        int seen;
        String productId;
        PageType pageType;
        // Sequential formats supply all four elements in order, so seen = 15 marks every element
        // present, the optional list included.
        if (decodeSequentially) {
            onboardingStep = (OnboardingStep) beginStructure.decodeSerializableElement(serialDesc, 0, serializers[0], null);
            pageType = (PageType) beginStructure.decodeNullableSerializableElement(serialDesc, 1, serializers[1], null);
            productId = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, null);
            list = (List) beginStructure.decodeNullableSerializableElement(serialDesc, 3, serializers[3], null);
            seen = 15;
        } else {
            boolean reading = true;
            list = null;
            String decodedProductId = null;
            PageType decodedPageType = null;
            int decodedSeen = 0;
            // Out-of-order path: loops until decodeElementIndex returns -1, ORing 1, 2, 4 or 8
            // into the mask for indexes 0 to 3. Each read is passed the value held so far.
            // Example: a message with event, pageId and productId only yields seen = 7, accepted
            // with a null consent list. Dropping pageId gives 5, and the constructor throws.
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    onboardingStep = (OnboardingStep) beginStructure.decodeSerializableElement(serialDesc, 0, serializers[0], onboardingStep);
                    decodedSeen |= 1;
                } else if (decodeElementIndex == 1) {
                    decodedPageType = (PageType) beginStructure.decodeNullableSerializableElement(serialDesc, 1, serializers[1], decodedPageType);
                    decodedSeen |= 2;
                } else if (decodeElementIndex == 2) {
                    decodedProductId = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, decodedProductId);
                    decodedSeen |= 4;
                } else if (decodeElementIndex == 3) {
                    list = (List) beginStructure.decodeNullableSerializableElement(serialDesc, 3, serializers[3], list);
                    decodedSeen |= 8;
                } else {
                    // Indexes past 3 are rejected as unknown fields instead of being skipped.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            seen = decodedSeen;
            pageType = decodedPageType;
            productId = decodedProductId;
        }
        // The structure is closed before the event is built; the mask check happens afterwards in
        // the constructor.
        beginStructure.endStructure(serialDesc);
        return new OnboardingEvent(
                seen,
                onboardingStep,
                pageType,
                productId,
                list
        );
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OnboardingEvent onboardingEvent = (OnboardingEvent) value;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
        KSerializer[] serializers = OnboardingEvent.serializers;
        // Elements are written in index order. event uses the non-null encoder call, and pageId
        // and productId are written even when null.
        beginStructure.encodeSerializableElement(serialDesc, 0, serializers[0], onboardingEvent.event);
        beginStructure.encodeNullableSerializableElement(serialDesc, 1, serializers[1], onboardingEvent.pageId);
        beginStructure.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, onboardingEvent.productId);
        // The default query is made for index 3 only, as that is the one optional element.
        boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(serialDesc, 3);
        List supplementaryConsents = onboardingEvent.supplementaryConsents;
        // supplementaryConsents is optional and skipped while it holds its null default
        if (shouldEncodeElementDefault || supplementaryConsents != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 3, serializers[3], supplementaryConsents);
        }
        beginStructure.endStructure(serialDesc);
    }

    static {
        // The instance is assigned first because the descriptor takes it as its serializer
        // argument.
        OnboardingEventSerializer onboardingEventSerializer = new OnboardingEventSerializer();
        instance = onboardingEventSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("onboardingEvent", onboardingEventSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("event", false);
        pluginGeneratedSerialDescriptor.addElement("pageId", false);
        pluginGeneratedSerialDescriptor.addElement("productId", false);
        // True marks the list optional, matching its exemption from the mask check and its
        // conditional write.
        pluginGeneratedSerialDescriptor.addElement("supplementaryConsents", true);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(5));
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
