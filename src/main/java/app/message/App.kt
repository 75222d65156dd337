/*
 * Holds app details; equals stays generated while hashing and text output are written by hand.
 */
package app.message

/** App info. */
data class App(
    val id: String,
    val status: String,
    val isMultiConvoEnabled: Boolean,
    val name: String
) {
    // Hashing and text list name before isMultiConvoEnabled.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + name.hashCode()
        // The hash covers all four fields that equals compares, so equal apps hash alike.
        return 31 * result + isMultiConvoEnabled.hashCode()
    }

    override fun toString(): String =
        "App(id=$id, status=$status, name=$name, isMultiConvoEnabled=$isMultiConvoEnabled)"
}
