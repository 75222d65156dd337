/*
 * Converts StartTryOnProcessEvent to and from kotlinx.serialization formats with a three-element
 * descriptor named startTryOnProcessEvent. deserialize reads pageId, productId and the
 * TryOnDetails origin either in declaration order or by index, tracks them in a bit mask and
 * passes the mask to the StartTryOnProcessEvent constructor. serialize writes the same three
 * elements, storing the event's tryOn field under origin. It leaves pageId out when it is null,
 * unless the encoder requests defaults.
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

public final class StartTryOnProcessEventSerializer implements GeneratedSerializer {
	public static final StartTryOnProcessEventSerializer INSTANCE = new StartTryOnProcessEventSerializer();
	private static final SerialDescriptor descriptor;

	static {
		PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("startTryOnProcessEvent", INSTANCE,
				3);
		// pageId is the only optional element; productId and origin are declared required.
		serialDescriptor.addElement("pageId", true);
		serialDescriptor.addElement("productId", false);
		serialDescriptor.addElement("origin", false);
		serialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(12));
		descriptor = serialDescriptor;
	}

	@Override
	public final KSerializer[] childSerializers() {
		KSerializer[] serializers = StartTryOnProcessEvent.serializers;
		// The origin serializer is used as is, while pageId and productId are wrapped as nullable.
		return new KSerializer[]{BuiltinSerializersKt.getNullable(serializers[0]),
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), serializers[2]};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		SerialDescriptor descriptor = StartTryOnProcessEventSerializer.descriptor;
		CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
		KSerializer[] serializers = StartTryOnProcessEvent.serializers;
		boolean decodeSequentially = compositeDecoder.decodeSequentially();
		PageType pageId = null;
		String productId;
		TryOnDetails origin;
		// Bit mask of the elements that were present in the input
		int seenMask;
		// In sequential mode all three elements are read in order, and the mask becomes 7 (bits 0
		// to 2).
		if (decodeSequentially) {
			pageId = (PageType) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, serializers[0], null);
			productId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
			origin = (TryOnDetails) compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2], null);
			seenMask = 7;
		} else {
			boolean decoding = true;
			seenMask = 0;
			productId = null;
			origin = null;
			while (decoding) {
				// Each index sets its own bit, 0 for pageId, 1 for productId and 2 for origin, and
				// -1 ends the loop.
				int index = compositeDecoder.decodeElementIndex(descriptor);
				if (index != -1) {
					if (index != 0) {
						if (index != 1) {
							if (index != 2) {
								// Any index above 2 is rejected with UnknownFieldException.
								throw new UnknownFieldException(index);
							}
							// origin is decoded as non-null, with the earlier value passed as the
							// old value.
							origin = (TryOnDetails) compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2], origin);
							seenMask |= 4;
							continue;
						}
						productId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, productId);
						seenMask |= 2;
						continue;
					}
					pageId = (PageType) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, serializers[0], pageId);
					seenMask |= 1;
					continue;
				}
				decoding = false;
			}
		}
		compositeDecoder.endStructure(descriptor);
		// E.g. input with productId and origin but no pageId gives mask 6, so the constructor
		// receives bit 0 clear.
		return new StartTryOnProcessEvent(seenMask, pageId, productId, origin);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(Encoder encoder, Object value) {
		StartTryOnProcessEvent event = (StartTryOnProcessEvent) value;
		SerialDescriptor descriptor = StartTryOnProcessEventSerializer.descriptor;
		CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
		StartTryOnProcessEventCompanion companion = StartTryOnProcessEvent.Companion;
		// The encoder's policy on defaults for element 0 decides whether a null pageId is still
		// written.
		boolean shouldEncodeElementDefault = compositeEncoder.shouldEncodeElementDefault(descriptor, 0);
		KSerializer[] serializers = StartTryOnProcessEvent.serializers;
		// The page id is skipped when it holds its default value
		if (shouldEncodeElementDefault || event.pageId != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 0, serializers[0], event.pageId);
		}
		compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, event.productId);
		// The tryOn field fills the element declared as origin at index 2.
		compositeEncoder.encodeSerializableElement(descriptor, 2, serializers[2], event.tryOn);
		compositeEncoder.endStructure(descriptor);
	}

	@Override
	public final KSerializer[] typeParametersSerializers() {
		return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
	}
}
