/*
 * Holds rich-text styling blocks: own is required and link is optional with a null default. A null
 * own passed to the secondary constructor throws MissingFieldException.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

@Serializable(with = RichTextElementsSerializer::class)
data class RichTextElements(
    val own: List<BasicStateStylingBlock<RichTextStyle>>,
    val link: List<BasicStateStylingBlock<InLineTextStyle>>? = null
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, own: List<BasicStateStylingBlock<RichTextStyle>>?, link: List<BasicStateStylingBlock<InLineTextStyle>>?) : this(own ?: throw MissingFieldException("own", "com.raltetia.network.model.RichTextElements"), link)
}
