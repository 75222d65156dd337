/*
 * Carries the list of per-state ProgressControlStyle blocks, read and written through
 * ProgressControlElementsSerializer.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * The mask constructor throws MissingFieldException when own is null, so the list is required.
 */
@Serializable(with = ProgressControlElementsSerializer::class)
public data class ProgressControlElements(
    val own: List<BasicStateStylingBlock<ProgressControlStyle>>
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, own: List<BasicStateStylingBlock<ProgressControlStyle>>?) : this(own ?: throw MissingFieldException("own", "com.raltetia.network.model.ProgressControlElements"))
}
