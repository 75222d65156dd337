package network.model

import kotlinx.serialization.Serializable

@Serializable
data class RichTextElements(
    val own: List<CreativeNodeStylePropsMatchers>,
    val link: List<CreativeNodeStylePropsMatchers>? = null
)
