package app.tcf.consent

/** The Base64URL index table, built on first use. */
object Base64UrlLookup {
    val indices = lazy(Base64UrlIndexTable)
}
