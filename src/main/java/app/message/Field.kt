package app.message

import kotlinx.serialization.KSerializer

/** A field of a form: its id, name and label; the kinds are [TextField], [ChoiceField], [NumberField]. */
abstract class Field {
    abstract val id: String
    abstract val name: String
    abstract val label: String
}

/** Reads a field through the serializer table. */
object FieldSerializer : KSerializer<Field> by (SerializerProvider(5)() as KSerializer<Field>)
