/*
 * Holds one mutable name, printed under a longer label by toString.
 */
package app.model2

data class ActionTarget(
    var name: String,
) {
    override fun toString(): String = "ActionEventActionTarget(name=$name)"
}
