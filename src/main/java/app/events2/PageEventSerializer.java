/*
 * Converts PageEvent2 to and from kotlinx.serialization formats through a two-element descriptor
 * named pageEvent, which the static block builds once. deserialize reads pageId and productId
 * either in declaration order or by index and records each element it sees in a bit mask. It then
 * passes that mask to the PageEvent2 constructor, which rejects input missing either element.
 * serialize always writes both elements in index order.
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

public final class PageEventSerializer implements GeneratedSerializer {
	public static final PageEventSerializer INSTANCE = new PageEventSerializer();
	private static final SerialDescriptor descriptor;

	static {
		PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("pageEvent", INSTANCE, 2);
		// The false flag marks each element as not optional, so both must be present in the input.
		serialDescriptor.addElement("pageId", false);
		serialDescriptor.addElement("productId", false);
		serialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(6));
		descriptor = serialDescriptor;
	}

	@Override
	public final KSerializer[] childSerializers() {
		// Both elements are reported as nullable, matching the nullable decode and encode calls
		// below.
		return new KSerializer[]{BuiltinSerializersKt.getNullable(PageEvent2.serializers[0]),
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		SerialDescriptor descriptor = PageEventSerializer.descriptor;
		CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
		KSerializer[] serializers = PageEvent2.serializers;
		// When the decoder reports sequential mode, elements arrive in declaration order and no
		// indexes are read.
		boolean decodeSequentially = compositeDecoder.decodeSequentially();
		PageType pageId = null;
		String productId;
		// Bit mask of the elements that were present in the input
		int seenMask;
		if (decodeSequentially) {
			pageId = (PageType) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, serializers[0], null);
			productId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
			// Sequential reading cannot skip an element, so bits 0 and 1 are both set.
			seenMask = 3;
		} else {
			boolean decoding = true;
			seenMask = 0;
			productId = null;
			while (decoding) {
				// Returns -1 once the structure has no more elements, which ends the loop.
				int index = compositeDecoder.decodeElementIndex(descriptor);
				if (index != -1) {
					if (index != 0) {
						if (index != 1) {
							// Any index other than 0 or 1 stops decoding with an error.
							throw new UnknownFieldException(index);
						}
						// The value read so far is passed as the old value, so a repeated key is
						// decoded against it.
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
		// endStructure runs before construction, so the decoder finishes the structure before the
		// mask check in PageEvent2 runs.
		compositeDecoder.endStructure(descriptor);
		// E.g. input with only productId yields mask 2, which the constructor rejects because 2 &
		// 3 is not 3.
		return new PageEvent2(seenMask, pageId, productId);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(Encoder encoder, Object value) {
		PageEvent2 event = (PageEvent2) value;
		SerialDescriptor descriptor = PageEventSerializer.descriptor;
		CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
		compositeEncoder.encodeNullableSerializableElement(descriptor, 0, PageEvent2.serializers[0], event.pageId);
		compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, event.productId);
		compositeEncoder.endStructure(descriptor);
	}

	@Override
	public final KSerializer[] typeParametersSerializers() {
		// The class has no type parameters, so the library default is used.
		return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
	}
}
