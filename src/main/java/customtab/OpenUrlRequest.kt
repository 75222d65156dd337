package customtab

/** A link to open in a custom tab; [moveToNextOffer] comes back when the tab closes. */
data class OpenUrlRequest(val url: String, val moveToNextOffer: Boolean)
