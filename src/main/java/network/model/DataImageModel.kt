/*
 * Holds an image key plus optional styles whose transitions are generic over Predicates; the
 * plugin-built serializer fills it through the secondary constructor, which raises
 * MissingFieldException when imageKey is absent.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fully qualified serial name identifies this type in encoded form.
 */
@SerialName("com.raltetia.network.model.DataImageModel")
@Serializable
public data class DataImageModel<Predicates>(
    val styles: LayoutStyle<DataImageElements, ConditionalStyleTransition<DataImageTransitions, Predicates>>? = null,
    val imageKey: String
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, styles: LayoutStyle<DataImageElements, ConditionalStyleTransition<DataImageTransitions, Predicates>>?, imageKey: String?) : this(styles, imageKey ?: throw MissingFieldException("imageKey", "com.raltetia.network.model.DataImageModel"))
}
