/*
 * Converts AnalyticCompletedEvent to and from kotlinx.serialization formats as a structure of
 * three required elements: the event data, its AnalyticEnvironment and a local date-time string.
 * The static block builds one shared INSTANCE and one descriptor. getDescriptor, serialize and
 * deserialize all use that descriptor, so element indices 0, 1 and 2 must match the addElement
 * order. Decoding records which elements arrived in a bit mask and rejects the structure unless
 * all three were seen. The env element goes to AnalyticEnvironmentSerializer, and the data element
 * to the first entry of AnalyticCompletedEvent.CHILD_SERIALIZERS.
 */
package analytics.model;

import app.events2.Event;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AnalyticCompletedEventSerializer implements GeneratedSerializer {

    private static final SerialDescriptor descriptor;

    public static final AnalyticCompletedEventSerializer INSTANCE;

    static {
        // The serializer object must exist first because the descriptor below is constructed with
        // it as its owner; the count 3 is the number of elements added next.
        AnalyticCompletedEventSerializer analyticCompletedEventSerializer =
                new AnalyticCompletedEventSerializer();
        INSTANCE = analyticCompletedEventSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor(
                        "com.zentenix.fashionsdk.internal.analytic.model.internal.AnalyticCompletedEvent",
                        analyticCompletedEventSerializer,
                        3);
        // Each element is registered as not optional (false), so input lacking any of them fails
        // the missing-field check; the position of each addElement call is the index used in
        // serialize and deserialize.
        pluginGeneratedSerialDescriptor.addElement("data", false);
        pluginGeneratedSerialDescriptor.addElement("env", false);
        pluginGeneratedSerialDescriptor.addElement("localDateTime", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow the descriptor indices: data, env, localDateTime.
        return new KSerializer[] {
            AnalyticCompletedEvent.CHILD_SERIALIZERS[0], AnalyticEnvironmentSerializer.INSTANCE, StringSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int i;
        Event event;
        AnalyticEnvironment analyticEnvironment;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = AnalyticCompletedEvent.CHILD_SERIALIZERS;
        Event event2 = null;
        String str = null;
        // When the decoder cannot promise index order, elements are read by index as they arrive,
        // and each sets one mask bit: data 1, env 2, localDateTime 4.
        if (!beginStructure.decodeSequentially()) {
            boolean z = true;
            int i2 = 0;
            AnalyticEnvironment analyticEnvironment2 = null;
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                // An index of -1 marks the end of the structure and stops the loop.
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    // A repeated index overwrites the earlier value, which is passed in as the
                    // previous value.
                    event2 = (Event)beginStructure.decodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], event2);
                    i2 |= 1;
                } else if (decodeElementIndex == 1) {
                    analyticEnvironment2 = (AnalyticEnvironment)beginStructure.decodeSerializableElement(
                            serialDescriptor, 1, AnalyticEnvironmentSerializer.INSTANCE, analyticEnvironment2);
                    i2 |= 2;
                } else if (decodeElementIndex == 2) {
                    str = beginStructure.decodeStringElement(serialDescriptor, 2);
                    i2 |= 4;
                } else {
                    // Any index outside 0 to 2 is an element this descriptor does not define, so
                    // decoding aborts.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            i = i2;
            analyticEnvironment = analyticEnvironment2;
            event = event2;
        } else {
            // Sequential decoding reads all three elements in index order, so the mask is set
            // straight to 7.
            Event event3 = (Event)beginStructure.decodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], null);
            AnalyticEnvironment analyticEnvironment3 = (AnalyticEnvironment)beginStructure.decodeSerializableElement(
                    serialDescriptor, 1, AnalyticEnvironmentSerializer.INSTANCE, null);
            event = event3;
            analyticEnvironment = analyticEnvironment3;
            str = beginStructure.decodeStringElement(serialDescriptor, 2);
            i = 7;
        }
        beginStructure.endStructure(serialDescriptor);
        // Example: input with data and env but no localDateTime leaves the mask at 3; 3 & 7 is not
        // 7, so the missing-field exception is thrown using the descriptor's element names.
        if ((i & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, serialDescriptor);
        }
        // The decoded values are handed to the constructor.
        return new AnalyticCompletedEvent(event, analyticEnvironment, str);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException for anything other than AnalyticCompletedEvent; all
        // three elements are always written, in index order.
        AnalyticCompletedEvent value = (AnalyticCompletedEvent)obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);

        KSerializer[] kSerializerArr = AnalyticCompletedEvent.CHILD_SERIALIZERS;
        beginStructure.encodeSerializableElement(
                serialDescriptor, 0, kSerializerArr[0], value.getData());
        beginStructure.encodeSerializableElement(
                serialDescriptor, 1, AnalyticEnvironmentSerializer.INSTANCE, value.getEnvironment());
        beginStructure.encodeStringElement(serialDescriptor, 2, value.getLocalDateTime());
        beginStructure.endStructure(serialDescriptor);
    }
}
