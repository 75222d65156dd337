/*
 * Holds a list of nullable string ids, printed under the label Action.
 */
package app.model2

data class ActionRecord(
    val ids: List<String?>,
) {
    override fun toString(): String = "Action(id=$ids)"
}
