/*
 * Converts ClientConfiguration to and from any kotlinx.serialization format under the keys
 * powered_by_sticker, feedback and size_and_fit_disclaimer. One shared instance and its descriptor
 * are built once in the static block. deserialize reads the elements either in fixed order or by
 * index, records which ones arrived in a bit mask, and passes that mask to the mask constructor of
 * ClientConfiguration. serialize writes an element only when it is non-null or the format asks for
 * defaults, so a missing key and a null field end up the same way.
 */
package tryon.config;

import tryon.model.Feedback;
import tryon.model.FeedbackSerializer;
import tryon.model.FitDisclaimerFeature;
import tryon.model.PoweredBySticker;
import tryon.model.PoweredByStickerSerializer;
import tryon.model.SizeAndFitDisclaimerSerializer;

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

public final class ClientConfigurationSerializer implements GeneratedSerializer {

    public static final ClientConfigurationSerializer instance;

    /**
     * Declares the three elements in index order 0 to 2. The indices used in deserialize and
     * serialize must follow this same order.
     */
    private static final SerialDescriptor descriptor;

    static {
        ClientConfigurationSerializer serializer = new ClientConfigurationSerializer();
        instance = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = 
            new PluginGeneratedSerialDescriptor("com.zentenix.fashionsdk.tryon.compose.data.internal.entity.remote.config.ClientConfiguration", 
            serializer, 3);
        // The true flag marks each element optional, so input that lacks any of the keys still
        // decodes instead of failing.
        pluginGeneratedSerialDescriptor.addElement("powered_by_sticker", true);
        pluginGeneratedSerialDescriptor.addElement("feedback", true);
        pluginGeneratedSerialDescriptor.addElement("size_and_fit_disclaimer", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Each child serializer is wrapped with getNullable so an explicit null is accepted for
        // any section. The array order matches the element indices.
        KSerializer powerBySticker = BuiltinSerializersKt.getNullable(PoweredByStickerSerializer.instance);
        KSerializer feedback = BuiltinSerializersKt.getNullable(FeedbackSerializer.instance);
        KSerializer sizeAndFitDisclaimer = BuiltinSerializersKt.getNullable(SizeAndFitDisclaimerSerializer.instance);
        return new KSerializer[]{
            powerBySticker,
            feedback,
            sizeAndFitDisclaimer
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Bit mask of the elements that were present in the input
        int i;
        Object poweredBySticker = null;
        Object feedback;
        Object sizeAndFitDisclaimer;
        // The sequential path reads all three elements in order, so the mask is set to 7, meaning
        // every bit is present.
        if (beginStructure.decodeSequentially()) {
            poweredBySticker = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, PoweredByStickerSerializer.instance, null);
            feedback = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, FeedbackSerializer.instance, null);
            sizeAndFitDisclaimer = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, SizeAndFitDisclaimerSerializer.instance, null);
            i = 7;
        } else {
            boolean decoding = true;
            i = 0;
            feedback = null;
            sizeAndFitDisclaimer = null;
            // Loops until decodeElementIndex returns -1 for the end of the structure. Each index
            // found ORs its bit into i, and a repeated key replaces the earlier value, which is
            // passed in as the previous value. For input holding only feedback, i ends as 2, so
            // only feedback survives in the built object.
            while (decoding) {
                int index = beginStructure.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    poweredBySticker = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, PoweredByStickerSerializer.instance, poweredBySticker);
                    i |= 1;
                } else if (index == 1) {
                    feedback = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, FeedbackSerializer.instance, feedback);
                    i |= 2;
                } else if (index != 2) {
                    // Any index that is neither -1 nor 0 to 2 stops decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
                } else {
                    sizeAndFitDisclaimer = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, SizeAndFitDisclaimerSerializer.instance, sizeAndFitDisclaimer);
                    i |= 4;
                }
            }
        }
        // endStructure is called after all reads and before the object is built, closing the
        // structure opened by beginStructure.
        beginStructure.endStructure(serialDescriptor);
        // The mask, not the decoded values, decides which fields are kept, so an element that was
        // read as null and one that never appeared both end up null.
        return new ClientConfiguration(i, (PoweredBySticker) poweredBySticker, (Feedback) feedback, (FitDisclaimerFeature) sizeAndFitDisclaimer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object self) {
        ClientConfiguration clientConfiguration = (ClientConfiguration) self;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // A null field is skipped unless the format requests defaults. In that case null is
        // written explicitly through the nullable element call.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || clientConfiguration.poweredBySticker != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, PoweredByStickerSerializer.instance, clientConfiguration.poweredBySticker);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || clientConfiguration.feedback != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, FeedbackSerializer.instance, clientConfiguration.feedback);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || clientConfiguration.sizeAndFitDisclaimer != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, SizeAndFitDisclaimerSerializer.instance, clientConfiguration.sizeAndFitDisclaimer);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // ClientConfiguration declares no type parameters, so the default implementation is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
    
}
