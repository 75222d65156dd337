/*
 * Resolves placeholder text for PlacementBinding: replacer turns each placeholder match into a
 * literal option, and resolveTemplate inspects only the first placeholder for special keys.
 * Options inside a placeholder are separated by '|'.
 */
package app.layout2

import com.raltetia.core.model.placement.OfferLayout
import text.TextDefaults
import text.TextEmpty
import rokt.model.style.ButtonLayout as TextResult
import text.TextValue

class TemplateResolver(
    val value: String,
    val fallback: String?,
    val offerLayout: OfferLayout?
) {
    // Replaces one placeholder with its first literal option, or the fallback when every option is a data key.
    fun replacer(match: MatchResult): String {
        // Drops two delimiter characters from each end before splitting, so a 10-character match
        // keeps characters 2 through 7.
        val parts = match.value.substring(2, match.value.length - 2).split('|')
        return parts.firstOrNull { !TemplatePatterns.isDataKey(it) } ?: fallback.orEmpty()
    }

    companion object {
        /**
         * Scope 1 removes a leading "DATA.", scope 2 a leading "STATE.", and any other scope
         * throws NullPointerException.
         */
        fun stripScopePrefix(scope: Int, value: String): String = value.removePrefix("${(if (scope == 1) "DATA" else if (scope == 2) "STATE" else throw NullPointerException())}.")
        /**
         * After "DATA." is removed, only the text after the last dot remains, so "DATA.a.b"
         * becomes "b"; a string without a dot is kept whole.
         */
        fun stripDataPrefix(value: String): String = value.removePrefix("DATA.").let { it.substringAfterLast('.', it) }
    }

    // Looks at the first placeholder for a state key or the total-offers key.
    fun resolveTemplate(): TextResult {
        val placeholder = TemplatePatterns.placeholderPattern.find(value) ?: return TextDefaults.NotFound
        val keys = placeholder.value.substring(2, placeholder.value.length - 2).split('|')
        // Keys are checked in order; the first data key matching a state key returns empty text,
        // and one matching a total-offers key returns a fixed marker text.
        for (key in keys) {
            if (TemplatePatterns.isDataKey(key)) {
                val stripped = stripScopePrefix(2, key)
                if (TemplatePatterns.stateKeys.contains(stripped)) {
                    return TextEmpty()
                }
                if (TemplatePatterns.totalOffersKeys.contains(stripped)) {
                    return TextValue("%^TOTAL_OFFERS^%")
                }
            }
        }
        return TextDefaults.NotFound
    }
}
