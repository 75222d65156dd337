package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * Child nodes, kept in the order received.
 */
@Serializable(with = ColumnElementsSerializer::class)
data class ColumnElements(val own: List<BasicStateStylingBlock<ColumnStyle>>) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, own: List<BasicStateStylingBlock<ColumnStyle>>?) : this(own ?: throw MissingFieldException("own", "com.raltetia.network.model.ColumnElements"))
}
