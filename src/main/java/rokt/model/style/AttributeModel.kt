package rokt.model.style

/**
 * A layout node's breakpoints, by device class.
 */
typealias AttributeModel = Map<DeviceClass, Any?>
