package style

import app.timeline.PageBlock
import rokt.model.style.AttributeModel
import rokt.model.style.BottomSheetSettings
import rokt.model.style.BottomSheetWrapper
import rokt.model.style.ContainerPropertiesBlockState
import rokt.model.style.LayoutState
import rokt.model.style.Property

/**
 * A bottom sheet: its styles, settings, transition, the wrapper around it and the offers it shows
 * sorted by order.
 */
data class ExtraHolder(
    val properties: List<Property>,
    override val breakpoints: AttributeModel,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesBlockState>,
    val settings: BottomSheetSettings,
    val transitionProperties: PageBlock?,
    val wrapper: BottomSheetWrapper?,
    val children: List<LayoutState>,
) : LayoutState()
