/*
 * Converts BasicText4 to and from a structure named "BasicText" with one required element, "node",
 * which holds a BasicTextModel of LayoutNode2. deserialize reads that element directly when the
 * decoder is sequential. Otherwise it scans element indices until done, then builds BasicText4 and
 * ends the structure. serialize calls BaseSerialModel.writeSelf on the open output before writing
 * "node".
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
object BasicTextSerializer6 : GeneratedSerializer<BasicText4> {

	/**
	 * The structure has one element. Index 0 is "node", and because it is not optional, decoding
	 * input without it fails.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("BasicText", this, 1)
			.also {
				it.addElement("node", isOptional = false)
			}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			BasicTextModel.serializer<LayoutNode2>(LayoutNode2.serializer()),
	)

	override fun deserialize(decoder: Decoder): BasicText4 {
		val dec = decoder.beginStructure(descriptor)
		// In sequential mode the decoder yields elements in descriptor order, so element 0 is read
		// at once with no previous value.
		return BasicText4(if (dec.decodeSequentially()) {
			dec.decodeSerializableElement(
					descriptor,
					0,
					BasicTextModel.serializer<LayoutNode2>(LayoutNode2.serializer()),
					null
			)
		} else {
			var node: BasicTextModel<LayoutNode2>? = null
			var seen: Int = 0
			loop@ while (true) {
				when (val index = dec.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE   -> break@loop
					0 -> {
						node = dec.decodeSerializableElement(
								descriptor,
								0,
								BasicTextModel.serializer<LayoutNode2>(LayoutNode2.serializer()),
								node
						)
						// seen stays 0 until "node" is read. After the loop, 0 means the key never
						// appeared and the missing-field error is thrown, so node!! only runs on a
						// decoded value.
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

	override fun serialize(encoder: Encoder, value: BasicText4) {
		val output = encoder.beginStructure(descriptor)
		BaseSerialModel.writeSelf(value, output,
				descriptor
		)
		output.encodeSerializableElement(
				descriptor = descriptor,
				index = 0,
				serializer = BasicTextModel.serializer<LayoutNode2>(LayoutNode2.serializer()),
				value = value.node
		)
		output.endStructure(descriptor)
	}
}
