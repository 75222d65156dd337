/*
 * Converts Overlay to and from a structure named "Overlay" with one required element, "node",
 * holding an OverlayModel parameterised by ModelBase and LayoutNode2. deserialize reads element 0
 * directly in sequential mode. Otherwise it loops over indices, rejects any index but 0, and
 * checks that "node" was seen before building Overlay and ending the structure. serialize passes
 * the open output and descriptor to BottomSheetNodeWriter.writeSelf before encoding "node".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UnknownNullness")
object OverlaySerializer : GeneratedSerializer<Overlay> {

	/**
	 * The structure has one element. Index 0 is "node", and it is not optional, so input lacking
	 * it is rejected.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("Overlay", this, 1)
			.also {
				it.addElement("node", isOptional = false)
			}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			OverlayModel.serializer<ModelBase, LayoutNode2>(ModelBase.serializer(), LayoutNode2.serializer()),
	)

	override fun deserialize(decoder: Decoder): Overlay {
		val dec = decoder.beginStructure(descriptor)
		// Sequential decoders give elements in descriptor order, so "node" is read at once with no
		// previous value.
		return Overlay(if (dec.decodeSequentially()) {
			dec.decodeSerializableElement(
					descriptor,
					0,
					OverlayModel.serializer<ModelBase, LayoutNode2>(ModelBase.serializer(), LayoutNode2.serializer()),
					null
			)
		} else {
			var node: OverlayModel<ModelBase, LayoutNode2>? = null
			var seen: Int = 0
			loop@ while (true) {
				when (val index = dec.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE   -> break@loop
					0 -> {
						// If "node" appears twice, the decoder receives the earlier value as the
						// previous value.
						node = dec.decodeSerializableElement(
								descriptor,
								0,
								OverlayModel.serializer<ModelBase, LayoutNode2>(ModelBase.serializer(), LayoutNode2.serializer()),
								node
						)
						// seen only becomes 1 here. A 0 after the loop triggers the missing-field
						// error, so node!! only runs once a value has been decoded.
						seen = 1
					}
					else -> throw UnknownFieldException(index)
				}
			}
			// "node" is a required element
			if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
			node!!
		}).also{
			dec.endStructure(descriptor)
		}
	}

	override fun serialize(encoder: Encoder, value: Overlay) {
		val output = encoder.beginStructure(descriptor)
		// The parent's writer runs before "node" is written.
		BottomSheetNodeWriter.writeSelf(value, output,
				descriptor
		)
		output.encodeSerializableElement(
				descriptor = descriptor,
				index = 0,
				serializer = OverlayModel.serializer<ModelBase, LayoutNode2>(ModelBase.serializer(), LayoutNode2.serializer()),
				value = value.node
		)
		output.endStructure(descriptor)
	}
}
