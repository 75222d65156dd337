/*
 * Reads and writes AnalyticEnvironment as a five-element structure. platform, sdkVersion and
 * hostId are plain strings, and hostVersion and installationId are nullable strings. The static
 * block builds the one INSTANCE and the descriptor whose element order fixes the indices 0 to 4
 * used by serialize, deserialize and childSerializers. Deserialize collects the values and a bit
 * mask of which elements were seen, then passes both to AnalyticEnvironment's mask-checking
 * constructor, so the missing-field check happens there rather than here.
 */
package analytics.model;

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

public final class AnalyticEnvironmentSerializer implements GeneratedSerializer {

    private static final SerialDescriptor descriptor;

    public static final AnalyticEnvironmentSerializer INSTANCE;

    static {
        AnalyticEnvironmentSerializer analyticEnvironmentSerializer =
                new AnalyticEnvironmentSerializer();
        INSTANCE = analyticEnvironmentSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor(
                        "com.zentenix.fashionsdk.internal.analytic.model.internal.AnalyticEnvironment",
                        analyticEnvironmentSerializer,
                        5);
        // All five elements are marked not optional, so even the nullable ones must appear in the
        // input, possibly as null.
        pluginGeneratedSerialDescriptor.addElement("platform", false);
        pluginGeneratedSerialDescriptor.addElement("sdkVersion", false);
        pluginGeneratedSerialDescriptor.addElement("hostId", false);
        pluginGeneratedSerialDescriptor.addElement("hostVersion", false);
        pluginGeneratedSerialDescriptor.addElement("installationId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The last two entries are wrapped as nullable, matching the nullable decode and encode
        // calls for indices 3 and 4.
        return new KSerializer[] {
            stringSerializer,
            stringSerializer,
            stringSerializer,
            BuiltinSerializersKt.getNullable(stringSerializer),
            BuiltinSerializersKt.getNullable(stringSerializer)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int i;
        String str;
        String str2;
        String str3;
        String str4;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // str5 first holds installationId inside the loop and is reused for sdkVersion after it,
        // so the reassignments below must keep the order shown.
        String str5 = null;
        // Sequential decoding reads every element in index order, starts the two nullable ones
        // from a null previous value, and sets the mask to 31 straight away.
        if (beginStructure.decodeSequentially()) {
            String decodeStringElement = beginStructure.decodeStringElement(serialDescriptor, 0);
            String decodeStringElement2 = beginStructure.decodeStringElement(serialDescriptor, 1);
            String decodeStringElement3 = beginStructure.decodeStringElement(serialDescriptor, 2);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            str = decodeStringElement;
            str2 = (String)beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
            str3 = (String)beginStructure.decodeNullableSerializableElement(
                    serialDescriptor, 4, stringSerializer, null);
            // Here str4 carries hostId and str5 carries sdkVersion, the same roles they have after
            // the loop, so both branches feed one constructor call.
            str4 = decodeStringElement3;
            str5 = decodeStringElement2;
            i = 31;
        } else {
            boolean z = true;
            String str6 = null;
            String str7 = null;
            String str8 = null;
            String str9 = null;
            i = 0;
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                // An index of -1 ends the structure; each known index sets its own bit: 1, 2, 4, 8
                // and 16 for indices 0 to 4.
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    str6 = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    str7 = beginStructure.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                } else if (decodeElementIndex == 2) {
                    str8 = beginStructure.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                } else if (decodeElementIndex == 3) {
                    // A nullable element may arrive as an explicit null and still sets its bit, so
                    // a null hostVersion counts as present.
                    str9 = (String)beginStructure.decodeNullableSerializableElement(
                            serialDescriptor, 3, StringSerializer.INSTANCE, str9);
                    i |= 8;
                } else if (decodeElementIndex == 4) {
                    str5 = (String)beginStructure.decodeNullableSerializableElement(
                            serialDescriptor, 4, StringSerializer.INSTANCE, str5);
                    i |= 16;
                } else {
                    // Indices beyond 4 are not in the descriptor and abort decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // Example: input with only platform and sdkVersion ends with mask 3. The values are
            // moved into the constructor's slots, and the constructor then throws because 3 & 31
            // is not 31.
            str = str6;
            String str10 = str8;
            str2 = str9;
            str3 = str5;
            str4 = str10;
            str5 = str7;
        }
        beginStructure.endStructure(serialDescriptor);
        // Argument order is platform, sdkVersion, mask, hostId, hostVersion, installationId, which
        // matches the six-argument constructor.
        return new AnalyticEnvironment(str, str5, i, str4, str2, str3);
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
        AnalyticEnvironment value = (AnalyticEnvironment)obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);

        // The three non-null strings go through encodeStringElement, and the two nullable ones
        // through the nullable-string path so null values can be written.
        beginStructure.encodeStringElement(serialDescriptor, 0, value.platform);
        beginStructure.encodeStringElement(serialDescriptor, 1, value.sdkVersion);
        beginStructure.encodeStringElement(serialDescriptor, 2, value.hostId);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        beginStructure.encodeNullableSerializableElement(
                serialDescriptor, 3, stringSerializer, value.hostVersion);
        beginStructure.encodeNullableSerializableElement(
                serialDescriptor, 4, stringSerializer, value.installationId);
        beginStructure.endStructure(serialDescriptor);
    }
}
