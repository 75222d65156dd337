package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * An enum written as its constant's name; a name that none of the entries has reads as the
 * default.
 */
open class EnumSerializerBase<T : Enum<T>>(private val entries: Array<T>, private val defaultValue: T) : KSerializer<T> {
    override val descriptor = PrimitiveSerialDescriptor(defaultValue.javaClass.name, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(value.name)

    override fun deserialize(decoder: Decoder): T = decoder.decodeString().let { name -> entries.firstOrNull { it.name == name } ?: defaultValue }
}
