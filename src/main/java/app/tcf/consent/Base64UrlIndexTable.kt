package app.tcf.consent

// Maps characters to their 6-bit index in the Base64URL table
object Base64UrlIndexTable : () -> Map<String, Int> {
    override fun invoke(): Map<String, Int> {
        // Linked map keeps alphabet order. For example, "A" maps to 0 and "_" maps to 63.
        val reverseTable = LinkedHashMap<String, Int>()
        val base64Url = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"

        for ((index, character) in base64Url.withIndex()) {
            reverseTable[character.toString()] = index
        }
        return reverseTable
    }
}
