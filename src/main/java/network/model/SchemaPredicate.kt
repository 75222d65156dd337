package network.model

/**
 * A condition of any of the schema's predicate hierarchies; each wraps its predicate.
 */
interface SchemaPredicate {
    val predicate: Any
}
