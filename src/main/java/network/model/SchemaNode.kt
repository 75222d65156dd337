package network.model

/**
 * A node of any of the schema's layout hierarchies; each wraps its model as node.
 */
interface SchemaNode {
    val node: Any
}
