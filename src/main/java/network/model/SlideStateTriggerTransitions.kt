package network.model

import kotlinx.serialization.Serializable

@Serializable
public data class SlideStateTriggerTransitions(
    val own: SlideStateTriggerOwnStyles? = null,
    val thumb: SlideStateTriggerThumbStyles? = null,
    val label: SlideStateTriggerLabelStyles? = null,
    val fill: SlideStateTriggerFillStyles? = null
) {
    // used by the serializer, which passes its seen-fields mask; all four are optional
    internal constructor(seen0: Int, own: SlideStateTriggerOwnStyles?, thumb: SlideStateTriggerThumbStyles?, label: SlideStateTriggerLabelStyles?, fill: SlideStateTriggerFillStyles?) : this(own, thumb, label, fill)
}
