/*
 * Serializer for MessageItemDto with seven elements at fixed indexes 0 to 6: title, description,
 * actions, size, metadata, mediaUrl and mediaType. The descriptor fixes those indexes.
 * childSerializers, deserialize and serialize all address elements by the same numbers, so the
 * four must change together. Decoding reads the elements either in order or by index until the end
 * marker, then builds the item. Encoding writes every element in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MessageItemDtoSerializer : GeneratedSerializer<MessageItemDto> {
	/**
	 * All seven elements are flagged not optional, and the count passed to the constructor must
	 * equal the number of addElement calls.
	 */
	override val descriptor: PluginGeneratedSerialDescriptor =
		PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.MessageItemDto", MessageItemDtoSerializer, 7).apply {
			addElement("title", false)
			addElement("description", false)
			addElement("actions", false)
			addElement("size", false)
			addElement("metadata", false)
			addElement("mediaUrl", false)
			addElement("mediaType", false)
		}

	/**
	 * Entry i serves element i. Actions and metadata use the serializers held at indexes 2 and 4
	 * of MessageItemDto.serializers, and only metadata is wrapped as nullable of the two. Title
	 * and actions are the only entries without a nullable wrapper.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val serializers = MessageItemDto.serializers
		return arrayOf(
			String.serializer(), String.serializer().nullable, serializers[2], String.serializer().nullable,
			serializers[4].nullable, String.serializer().nullable, String.serializer().nullable
		)
	}

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): MessageItemDto {
		val composite = decoder.beginStructure(descriptor)

		val serializers = MessageItemDto.serializers
		// Holders by index: decodeStringElement is title, decodeNullableSerializableElement is
		// description, and decodeSerializableElement is actions. The numbered names then hold
		// size, metadata, mediaUrl and mediaType in turn. Any element the input lacks stays null.
		var decodeStringElement: String? = null
		var decodeNullableSerializableElement: String? = null
		var decodeSerializableElement: Any? = null
		var decodeNullableSerializableElement2: String? = null
		var decodeNullableSerializableElement3: Any? = null
		var decodeNullableSerializableElement4: String? = null
		var decodeNullableSerializableElement5: String? = null
		// In sequential mode the decoder supplies all seven elements once, in index order, so each
		// is read directly with no previous value.
		if (composite.decodeSequentially()) {
			decodeStringElement = composite.decodeStringElement(descriptor, 0)
			decodeNullableSerializableElement = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
			decodeSerializableElement = composite.decodeSerializableElement(descriptor, 2, serializers[2], null)
			decodeNullableSerializableElement2 = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
			decodeNullableSerializableElement3 = composite.decodeNullableSerializableElement(descriptor, 4, serializers[4], null)
			decodeNullableSerializableElement4 = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
			decodeNullableSerializableElement5 = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
		} else {
			// Otherwise elements may come in any order: decodeElementIndex gives the next index,
			// and -1 ends the loop. Any index outside 0 to 6 throws UnknownFieldException. Each
			// read passes the value held so far as the previous value.
			loop@ while (true) {
				when (val decodeElementIndex = composite.decodeElementIndex(descriptor)) {
					-1 -> break@loop
					0 -> decodeStringElement = composite.decodeStringElement(descriptor, 0)
					1 -> decodeNullableSerializableElement =
						composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), decodeNullableSerializableElement)
					2 -> decodeSerializableElement = composite.decodeSerializableElement(descriptor, 2, serializers[2], decodeSerializableElement)
					3 -> decodeNullableSerializableElement2 =
						composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), decodeNullableSerializableElement2)
					4 -> decodeNullableSerializableElement3 =
						composite.decodeNullableSerializableElement(descriptor, 4, serializers[4], decodeNullableSerializableElement3)
					5 -> decodeNullableSerializableElement4 =
						composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), decodeNullableSerializableElement4)
					6 -> decodeNullableSerializableElement5 =
						composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), decodeNullableSerializableElement5)
					else -> throw UnknownFieldException(decodeElementIndex)
				}
			}
		}
		// Closes the structure opened by beginStructure; it must follow the last read.
		composite.endStructure(descriptor)
		// title and actions are forced non-null here; if either was not read, this throws a
		// NullPointerException. Other absent fields stay null.
		return MessageItemDto(
			decodeStringElement!!, decodeNullableSerializableElement, decodeSerializableElement as List<MessageActionDto>,
			decodeNullableSerializableElement2, decodeNullableSerializableElement3 as Map<String, Any>?, decodeNullableSerializableElement4,
			decodeNullableSerializableElement5
		)
	}

	/**
	 * Writes all seven elements in index order. Null values go through the nullable serializers,
	 * so whether they appear in the output is left to the format.
	 */
	override fun serialize(encoder: Encoder, value: MessageItemDto) {
		val composite = encoder.beginStructure(descriptor)

		val serializers = MessageItemDto.serializers
		composite.encodeStringElement(descriptor, 0, value.title)
		composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.description)
		composite.encodeSerializableElement(descriptor, 2, serializers[2], value.actions)
		composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.size)
		composite.encodeNullableSerializableElement(descriptor, 4, serializers[4], value.metadata)
		composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.mediaUrl)
		composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.mediaType)
		composite.endStructure(descriptor)
	}
}
