/*
 * Converts a Base64URL string into a bit string, six bits per character, via a character-to-index
 * lookup.
 */
package app.tcf.consent

import app.tcf.errors.TcfDecodeException

object Base64UrlDecoder {
    // Turns every character into its 6-bit binary form and joins them
    @Throws(TcfDecodeException::class)
    fun toBitString(str: String): String {
        return try {
            str.indices.fold("") { result, index ->
                val value = Base64UrlLookup.indices.value[str[index].toString()]
                    ?: throw TcfDecodeException("Invalid value on index $index", 0)
                val binary = value.toString(2).padStart(6, '0')
                result + binary
            }
        } catch (exception: Exception) {
            // Every failure, including an unknown character, surfaces as this generic error,
            // dropping the failing index.
            throw TcfDecodeException("Invalid encoded Base64URL string", false, 0)
        }
    }
}
