/*
 * Converts ShareEvent to and from kotlinx.serialization formats using a four-element descriptor
 * named shareEvent, which the static block builds once. deserialize reads pageId, productId,
 * result and target either in declaration order or by index and tracks the elements present in a
 * bit mask. It passes that mask to the ShareEvent constructor, which checks the required elements
 * and defaults the result. serialize writes the elements in index order and may leave out a result
 * equal to SUCCEEDED, which decoding then restores.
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

public final class ShareEventSerializer implements GeneratedSerializer {
	public static final ShareEventSerializer INSTANCE = new ShareEventSerializer();
	private static final SerialDescriptor descriptor;

	static {
		PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("shareEvent", INSTANCE, 4);
		serialDescriptor.addElement("pageId", false);
		serialDescriptor.addElement("productId", false);
		// Only result is marked optional, matching the default the ShareEvent constructor sets
		// when its bit is absent.
		serialDescriptor.addElement("result", true);
		serialDescriptor.addElement("target", false);
		serialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(12));
		descriptor = serialDescriptor;
	}

	@Override
	public final KSerializer[] childSerializers() {
		KSerializer[] serializers = ShareEvent.serializers;
		KSerializer nullablePageId = BuiltinSerializersKt.getNullable(serializers[0]);
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		// The result serializer is not wrapped as nullable, because result is decoded and encoded
		// with the non-null element calls.
		return new KSerializer[]{nullablePageId, BuiltinSerializersKt.getNullable(stringSerializer), serializers[2],
				BuiltinSerializersKt.getNullable(stringSerializer)};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		SerialDescriptor descriptor = ShareEventSerializer.descriptor;
		CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
		KSerializer[] serializers = ShareEvent.serializers;
		boolean decodeSequentially = compositeDecoder.decodeSequentially();
		PageType pageId = null;
		ShareResult result;
		String target;
		String productId;
		// Bit mask of the elements that were present in the input
		int seenMask;
		if (decodeSequentially) {
			pageId = (PageType) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, serializers[0], null);
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			productId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
			// Result uses the non-nullable decode, unlike the other three elements.
			result = (ShareResult) compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2], null);
			target = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
			// Sequential mode reads all four elements, so mask 15 sets bits 0 to 3.
			seenMask = 15;
		} else {
			boolean decoding = true;
			seenMask = 0;
			productId = null;
			result = null;
			target = null;
			while (decoding) {
				// -1 ends the loop; indexes 0 to 3 each select one element and set its bit.
				int index = compositeDecoder.decodeElementIndex(descriptor);
				if (index != -1) {
					if (index != 0) {
						if (index != 1) {
							if (index != 2) {
								if (index != 3) {
									// An index beyond the four declared elements fails with
									// UnknownFieldException.
									throw new UnknownFieldException(index);
								}
								target = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE,
										target);
								seenMask |= 8;
								continue;
							}
							result = (ShareResult) compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2], result);
							// Bit 2 is the only optional bit; when it stays unset, the constructor
							// uses SUCCEEDED.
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
		// E.g. seeing pageId, productId and target gives 1|2|8 = 11, which passes the constructor
		// check with result SUCCEEDED; dropping target gives 3, which fails.
		return new ShareEvent(seenMask, pageId, productId, result, target);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(Encoder encoder, Object value) {
		ShareEvent event = (ShareEvent) value;
		SerialDescriptor descriptor = ShareEventSerializer.descriptor;
		CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
		KSerializer[] serializers = ShareEvent.serializers;
		compositeEncoder.encodeNullableSerializableElement(descriptor, 0, serializers[0], event.pageId);
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		compositeEncoder.encodeNullableSerializableElement(descriptor, 1, stringSerializer, event.productId);
		// When the encoder asks for defaults, result is written even when it is SUCCEEDED;
		// otherwise only other values are written, and decoding restores SUCCEEDED.
		boolean shouldEncodeElementDefault = compositeEncoder.shouldEncodeElementDefault(descriptor, 2);
		ShareResult result = event.result;
		// The result is skipped when it holds its default value
		if (shouldEncodeElementDefault || result != ShareResult.SUCCEEDED) {
			compositeEncoder.encodeSerializableElement(descriptor, 2, serializers[2], result);
		}
		// Target is always written, even when it is null, because it is a required element.
		compositeEncoder.encodeNullableSerializableElement(descriptor, 3, stringSerializer, event.target);
		compositeEncoder.endStructure(descriptor);
	}

	@Override
	public final KSerializer[] typeParametersSerializers() {
		return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
	}
}
