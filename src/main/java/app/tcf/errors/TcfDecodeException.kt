package app.tcf.errors

/** A TC string that cannot be decoded, with the decoder's error code. */
class TcfDecodeException(message: String, val code: Int) : Exception(message) {
    constructor(message: String, @Suppress("UNUSED_PARAMETER") flag: Boolean, code: Int) : this(message, code)
}
