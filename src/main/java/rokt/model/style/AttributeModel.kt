package rokt.model.style

/**
 * A layout node's breakpoints, by name.
 */
typealias AttributeModel = Map<String, Any?>
