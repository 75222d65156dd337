/*
 * Holds optional lists of fade-in and fade-out transitions and compares them by list content. A
 * null list differs from an empty one both in equals and in the hash, where null adds 0 and an
 * empty list adds 1.
 */
package rokt.model.style

class WhenTransition(
    val inTransition: List<FadeInTransition>?,
    val outTransition: List<FadeOutTransition>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhenTransition) return false

        if (inTransition != other.inTransition) return false
        if (outTransition != other.outTransition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = inTransition?.hashCode() ?: 0
        result = 31 * result + (outTransition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WhenTransition(inTransition=$inTransition, outTransition=$outTransition)"
    }
}
