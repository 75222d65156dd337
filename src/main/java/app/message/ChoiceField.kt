package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A field of a form whose value is picked among options (name, label); select holds the picks. */
@Serializable
@SerialName("select")
data class ChoiceField(
    override val id: String,
    override val name: String,
    override val label: String,
    val placeholder: String? = null,
    val options: List<FieldOption>,
    val select: List<FieldOption> = emptyList(),
) : Field()

@Serializable
data class FieldOption(val name: String, val label: String)
