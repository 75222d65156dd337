package rokt.model.style

/**
 * One entry of a layout node's style properties.
 */
interface Property
