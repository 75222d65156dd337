package app.layout2

/**
 * The placeholders a layout's texts hold: `%^` options separated by '|' `^%`, each option a
 * literal or a `DATA.`/`STATE.` key.
 */
object TemplatePatterns {
    val placeholderRegex = Regex("%\\^(.+?)\\^%")
    // A placeholder naming a STATE key, whose value only the drawn placement knows.
    val placeholderPattern = Regex("%\\^[^%]*STATE\\.[^%]*\\^%")
    val stateKeys = setOf("IndicatorPosition")
    val totalOffersKeys = setOf("TotalOffers")

    fun isDataKey(key: String) = key.startsWith("DATA.") || key.startsWith("STATE.")
}
