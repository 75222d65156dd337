/*
 * Effect that carries a chosen response option and its link target, compared by value on both
 * fields.
 */
package rokt.plugin

import app.viewmodel.ResponseModel
import app.viewmodel.Strings
import util.HashUtils

internal class ResponseSelected(
    val responseOption: ResponseModel,
    val linkTarget: Int
) : LinkSelection() {

    override fun toString(): String {
        return "ResponseSelected(responseOption=" + responseOption + ", linkTarget=" + Strings.linkTargetName(linkTarget) + ")"
    }
    /**
     * The hash is the option's hash times 31 plus ordinalHash of linkTarget, so two objects that
     * are equal under equals always hash alike.
     */
    override fun hashCode(): Int = responseOption.hashCode() * 31 + HashUtils.ordinalHash(linkTarget)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseSelected) return false
        if (responseOption != other.responseOption) return false
        if (linkTarget != other.linkTarget) return false
        return true
    }
}
