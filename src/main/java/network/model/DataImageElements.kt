/*
 * Holds the list of state styling blocks for a data image; the mask-taking constructor ignores the
 * mask and throws MissingFieldException when the list is null.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

@Serializable(with = DataImageElementsSerializer::class)
public data class DataImageElements(
    val own: List<BasicStateStylingBlock<DataImageStyles>>,
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, own: List<BasicStateStylingBlock<DataImageStyles>>?) : this(own ?: throw MissingFieldException("own", "com.raltetia.network.model.DataImageElements"))
}
