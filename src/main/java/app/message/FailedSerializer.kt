/*
 * Converts a FailedResult to and from a two-field structure named "failed", made of statusType and
 * failure. Serialization writes both fields in order with the serializers held in
 * FailedResult.childSerializers3. Deserialization reads the fields either in sequence or by index
 * lookup and records which ones arrived in a bit mask. That mask and the possibly null values then
 * go to the FailedResult constructor. The file-level suppression and opt-in give access to
 * GeneratedSerializer and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.message

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object FailedSerializer : GeneratedSerializer<FailedResult> {
	/**
	 * Indices 0 and 1 here must match the indices used in deserialize and serialize and the order
	 * of childSerializers3.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("failed", this, 2).apply {
		addElement("statusType", isOptional = false)
		addElement("failure", isOptional = false)
	}

	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(FailedResult.childSerializers3[0], FailedResult.childSerializers3[1])

	override fun deserialize(decoder: Decoder): FailedResult {
		val descriptor: SerialDescriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		val childSerializers3 = FailedResult.childSerializers3
		// One bit per decoded element, checked by the FailedResult constructor
		var bitMask: Int
		var statusType: MessageStatus?
		var failure: ErrorKind?
		if (composite.decodeSequentially()) {
			statusType = composite.decodeSerializableElement(descriptor, 0, childSerializers3[0], null) as MessageStatus
			failure = composite.decodeSerializableElement(descriptor, 1, childSerializers3[1], null) as ErrorKind
			bitMask = 3
		} else {
			var statusType2: MessageStatus? = null
			var failure2: ErrorKind? = null
			var elem = true
			var i = 0
			while (elem) {
				// -1 ends the structure; for example, input holding only failure leaves a mask of
				// 2 and a null statusType.
				val elem2 = composite.decodeElementIndex(descriptor)
				if (elem2 != -1) {
					if (elem2 != 0) {
						if (elem2 != 1) {
							// Only indices 0 and 1 are known, so any other index stops decoding.
							throw UnknownFieldException(elem2)
						}
						failure2 = composite.decodeSerializableElement(descriptor, 1, childSerializers3[1], failure2) as ErrorKind
						i = i or 2
					} else {
						statusType2 = composite.decodeSerializableElement(descriptor, 0, childSerializers3[0], statusType2) as MessageStatus
						i = i or 1
					}
				} else {
					elem = false
				}
			}
			statusType = statusType2
			failure = failure2
			bitMask = i
		}
		composite.endStructure(descriptor)
		return FailedResult(bitMask, statusType, failure)
	}

	override fun serialize(encoder: Encoder, value: FailedResult) {
		val descriptor: SerialDescriptor = descriptor
		val output = encoder.beginStructure(descriptor)
		output.encodeSerializableElement(descriptor, 0, FailedResult.childSerializers3[0], value.statusType)
		output.encodeSerializableElement(descriptor, 1, FailedResult.childSerializers3[1], value.failure)
		output.endStructure(descriptor)
	}
}
