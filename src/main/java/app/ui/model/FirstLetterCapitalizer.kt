package app.ui.model

import java.util.Locale

/**
 * Title-cases the first character of the given value using the default locale.
 */
class FirstLetterCapitalizer : (String) -> String {

    override fun invoke(value: String): String = value.replaceFirstChar {
        // Only a lowercase first char changes; titlecase may give several chars. Empty input stays
        // empty.
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }

    companion object {
        /**
         * One shared instance, since the capitalizer holds no state.
         */
        val CAPITALIZER = FirstLetterCapitalizer()
    }
}
