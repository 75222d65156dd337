/*
 * Serializes a feedback event as a five-element structure. Elements 0 and 3 use serializers from
 * FeedbackEvent's child serializer array; the others are nullable Int or String. deserialize
 * accepts elements in any order the decoder yields them and records each index as a bit in seen.
 * It then passes that mask with the values to FeedbackEvent's mask-taking constructor. serialize
 * writes feedbackType, page and productId unconditionally; it skips rating and comment when they
 * are null, unless defaults are to be encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.events2

import app.bridge2.DiscriminatorAnnotation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for FeedbackEvent under "feedbackEvent", with elements feedbackType, rating, comment,
 * pageId and productId at indexes 0 to 4; rating and comment may be absent.
 */
object FeedbackEventSerializer : GeneratedSerializer<FeedbackEvent> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("feedbackEvent", FeedbackEventSerializer, 5).apply {
        addElement("feedbackType", false)
        addElement("rating", true)
        addElement("comment", true)
        addElement("pageId", false)
        addElement("productId", false)
        pushClassAnnotation(DiscriminatorAnnotation(12))
    }

    /**
     * Only entries 0 and 3 are read from this array, each with !!, so those two must be non-null.
     */
    @Suppress("UNCHECKED_CAST")
    private val serializers = FeedbackEvent.`$childSerializers` as Array<KSerializer<Any?>?>

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        serializers[0]!!, Int.serializer().nullable, String.serializer().nullable, serializers[3]!!, String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): FeedbackEvent {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        var feedbackType: Any? = null
        var rating: Int? = null
        var comment: String? = null
        var page: Any? = null
        var productId: String? = null
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                // Passing the previous value lets the decoder merge or replace a repeated element.
                0 -> feedbackType = composite.decodeSerializableElement(descriptor, 0, serializers[0]!!, feedbackType)
                1 -> rating = composite.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), rating)
                2 -> comment = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), comment)
                3 -> page = composite.decodeSerializableElement(descriptor, 3, serializers[3]!!, page)
                4 -> productId = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), productId)
                else -> throw UnknownFieldException(index)
            }
            // Only indexes 0 to 4 get here, because DECODE_DONE breaks and other indexes throw.
            // Index 3 sets bit 8, and with all five elements present seen is 31.
            seen = seen or (1 shl index)
        }
        composite.endStructure(descriptor)
        // Values read through the untyped shared serializers are cast back to their enum types
        // here.
        return FeedbackEvent(seen, feedbackType as FeedbackType?, rating, comment, page as PageType?, productId)
    }

    override fun serialize(encoder: Encoder, value: FeedbackEvent) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, serializers[0]!!, value.feedbackType)
        // For example, a null rating with a format that does not encode defaults leaves the rating
        // key out entirely instead of writing null.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.rating != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.rating)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.comment != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.comment)
        }
        composite.encodeSerializableElement(descriptor, 3, serializers[3]!!, value.page)
        // productId is written even when null, unlike rating and comment.
        composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.productId)
        composite.endStructure(descriptor)
    }
}
