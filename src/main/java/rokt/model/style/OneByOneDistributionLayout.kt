package rokt.model.style

import app.timeline.PageBlock
import transition.TransitionSettings

/**
 * Shows the offers one at a time; its children are filled in as the offers arrive.
 */
data class OneByOneDistributionLayout(
    val properties: List<Property>,
    override val breakpoints: AttributeModel,
    override val order: Int,
    val containerProperties: List<ContainerProperties>,
    val transitionProperties: PageBlock?,
    val transition: TransitionSettings,
    override val children: ArrayList<LayoutState>,
) : ListLayoutState()
