package rokt.model.style

/**
 * One entry of a layout node's style properties: a StatefulContainerStyle, or a StatelessStylingBlock for
 * the nodes without interaction states.
 */
interface Property
