package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A free-text field of a form, with the text entered so far. */
@Serializable
@SerialName("text")
data class TextField(
    override val id: String,
    override val name: String,
    override val label: String,
    val placeholder: String? = null,
    val minSize: Int = 1,
    val maxSize: Int = 128,
    val text: String? = null,
) : Field()
