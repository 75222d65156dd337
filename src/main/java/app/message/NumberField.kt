package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A field of a form that takes an e-mail address, with the address entered so far. */
@Serializable
@SerialName("email")
data class NumberField(
    override val id: String,
    override val name: String,
    override val label: String,
    val placeholder: String? = null,
    val email: String? = null,
) : Field()
