/*
 * Generic serializable icon model with optional layout styles, whose transitions are conditioned
 * on Predicates, and a required iconKey. Its internal mask-taking constructor throws
 * MissingFieldException when iconKey arrives null.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is this fixed qualified string, whatever the Kotlin package.
 */
@SerialName("com.raltetia.network.model.DataIconModel")
@Serializable
data class DataIconModel<Predicates>(
    val styles: LayoutStyle<DataIconElements, ConditionalStyleTransition<DataIconTransitions, Predicates>>? = null,
    val iconKey: String,
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, styles: LayoutStyle<DataIconElements, ConditionalStyleTransition<DataIconTransitions, Predicates>>?, iconKey: String?) : this(styles, iconKey ?: throw MissingFieldException("iconKey", "com.raltetia.network.model.DataIconModel"))
}
