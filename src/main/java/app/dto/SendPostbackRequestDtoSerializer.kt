/*
 * Serializer for SendPostbackRequestDto with two elements, author at index 0 and postback at index
 * 1, delegated to AuthorDtoSerializer and PostbackDtoSerializer. Decoding reads both either in
 * order or by index until the end marker, then casts them into the request. Encoding writes both
 * in the same order, so the indexes here, in childSerializers and in the descriptor must stay
 * aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SendPostbackRequestDtoSerializer : GeneratedSerializer<SendPostbackRequestDto> {
	/**
	 * Both elements are flagged not optional, and the element count of 2 must equal the number of
	 * addElement calls.
	 */
	override val descriptor: PluginGeneratedSerialDescriptor =
		PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.SendPostbackRequestDto", SendPostbackRequestDtoSerializer, 2).apply {
			addElement("author", false)
			addElement("postback", false)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AuthorDtoSerializer, PostbackDtoSerializer)

	override fun deserialize(decoder: Decoder): SendPostbackRequestDto {
		val composite = decoder.beginStructure(descriptor)

		var decodeSerializableElement: Any? = null
		var decodeSerializableElement2: Any? = null
		if (composite.decodeSequentially()) {
			decodeSerializableElement = composite.decodeSerializableElement(descriptor, 0, AuthorDtoSerializer, null)
			decodeSerializableElement2 = composite.decodeSerializableElement(descriptor, 1, PostbackDtoSerializer, null)
		} else {
			// Out-of-order decoding: -1 ends the loop, and any index other than 0 or 1 throws
			// UnknownFieldException. A repeated key passes the earlier value as the previous
			// value.
			loop@ while (true) {
				when (val decodeElementIndex = composite.decodeElementIndex(descriptor)) {
					-1 -> break@loop
					0 -> decodeSerializableElement = composite.decodeSerializableElement(descriptor, 0, AuthorDtoSerializer, decodeSerializableElement)
					1 -> decodeSerializableElement2 = composite.decodeSerializableElement(descriptor, 1, PostbackDtoSerializer, decodeSerializableElement2)
					else -> throw UnknownFieldException(decodeElementIndex)
				}
			}
		}
		composite.endStructure(descriptor)
		// If author or postback was never read, its holder is still null and the cast to a
		// non-null type throws.
		return SendPostbackRequestDto(decodeSerializableElement as AuthorDto, decodeSerializableElement2 as PostbackDto)
	}

	/**
	 * Author is always written before postback, matching indexes 0 and 1 in the descriptor.
	 */
	override fun serialize(encoder: Encoder, value: SendPostbackRequestDto) {
		val composite = encoder.beginStructure(descriptor)

		composite.encodeSerializableElement(descriptor, 0, AuthorDtoSerializer, value.author)
		composite.encodeSerializableElement(descriptor, 1, PostbackDtoSerializer, value.postback)
		composite.endStructure(descriptor)
	}
}
