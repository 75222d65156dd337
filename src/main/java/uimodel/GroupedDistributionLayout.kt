package uimodel

import app.timeline.PageBlock
import network.model.IndicatorStyles
import rokt.model.style.AttributeModel
import rokt.model.style.ContainerProperties
import rokt.model.style.GroupedSettingsModel
import rokt.model.style.ListLayoutState
import rokt.model.style.Property

/**
 * Shows the offers in groups of the viewable counts; its children are filled in as they arrive.
 */
data class GroupedDistributionLayout(
    val properties: List<Property>,
    override val breakpoints: AttributeModel,
    override val order: Int,
    val containerProperties: List<ContainerProperties>,
    val transitionProperties: PageBlock?,
    val settings: GroupedSettingsModel,
    override val children: MutableList<IndicatorStyles>,
) : ListLayoutState()
