package uimodel

import app.timeline.PageBlock
import com.raltetia.core.model.placement.ResponseOption
import rokt.model.style.AttributeModel
import rokt.model.style.ContainerPropertiesBlockState
import rokt.model.style.LayoutBase
import rokt.model.style.LayoutState
import rokt.model.style.Property

/**
 * A response button: its children, the response option it answers with and whether that answer
 * is positive (1) or not (2).
 */
class CreativeResponseUiModel(
    properties: List<Property>,
    breakpoints: AttributeModel,
    order: Int,
    containerProperties: List<ContainerPropertiesBlockState>,
    transitionProperties: PageBlock?,
    children: List<LayoutState>,
    val responseOption: ResponseOption?,
    val action: Int,
) : LayoutBase(properties, breakpoints, order, containerProperties, transitionProperties, children)
