/*
 * Converts ToggleButtonStateTriggerElements to and from a structure with one required element,
 * "own". That element is a list of GenericWrapper values, each encoded by
 * ToggleButtonStateTriggerStyleSerializer inside an ArrayListSerializer. deserialize reads the
 * list directly in sequential mode or loops over element indices otherwise, then constructs the
 * object and ends the structure. serialize writes only "own", with no writer call before it.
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
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UnknownNullness")
object ToggleButtonStateTriggerElementsSerializer : GeneratedSerializer<ToggleButtonStateTriggerElements> {

	/**
	 * Unlike the short names such as "Overlay" used alongside it, this serial name is a fully
	 * qualified string. The structure declares one element.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
			"com.raltetia.network.model.ToggleButtonStateTriggerElements",
			this,
			1
	)
			.also {
				it.addElement("own", isOptional = false)
			}

	/**
	 * Entries follow element order, so index 0 is the list serializer for "own".
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			ArrayListSerializer<GenericWrapper<ToggleButtonStateTriggerStyle>>(GenericWrapper.serializer(ToggleButtonStateTriggerStyleSerializer)),
	)

	override fun deserialize(decoder: Decoder): ToggleButtonStateTriggerElements {
		val dec = decoder.beginStructure(descriptor)
		// Sequential decoders deliver elements in descriptor order, so the list is read at once
		// with no previous value.
		return ToggleButtonStateTriggerElements(if (dec.decodeSequentially()) {
			dec.decodeSerializableElement(
					descriptor,
					0,
					ArrayListSerializer<GenericWrapper<ToggleButtonStateTriggerStyle>>(GenericWrapper.serializer(
							ToggleButtonStateTriggerStyleSerializer)),
					null
			)
		} else {
			// An empty list still counts as present. seen records whether the key appeared, not
			// how many items the list held.
			var own: List<GenericWrapper<ToggleButtonStateTriggerStyle>>? = null
			var seen: Int = 0
			loop@ while (true) {
				when (val index = dec.decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE   -> break@loop
					0 -> {
						// If "own" repeats, the decoder is handed the earlier list as the previous
						// value.
						own = dec.decodeSerializableElement(
								descriptor,
								0,
								ArrayListSerializer<GenericWrapper<ToggleButtonStateTriggerStyle>>(GenericWrapper.serializer(
										ToggleButtonStateTriggerStyleSerializer)),
								own
						)
						// If seen is still 0 after the loop, the missing-field error is thrown, so
						// own!! only runs on a decoded list.
						seen = 1
					}
					else -> throw UnknownFieldException(index)
				}
			}
			// "own" is a required element
			if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
			own!!
		})
				.also { dec.endStructure(descriptor) }
	}

	override fun serialize(encoder: Encoder, value: ToggleButtonStateTriggerElements) {
		val output = encoder.beginStructure(descriptor)
		output.encodeSerializableElement(
				descriptor = descriptor,
				index = 0,
				serializer = ArrayListSerializer<GenericWrapper<ToggleButtonStateTriggerStyle>>(GenericWrapper.serializer(ToggleButtonStateTriggerStyleSerializer)),
				value = value.own
		)
		output.endStructure(descriptor)
	}
}
