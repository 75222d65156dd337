package network.model

import kotlinx.serialization.Serializable

/**
 * Both style groups are optional. A missing key decodes as null.
 */
@Serializable
internal data class SlideStateTriggerLabelStyles(
    val text: TextStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
)
