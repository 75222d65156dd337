package common

/** String building shared by log and debug texts. */
object DebugFormatter {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    @JvmStatic
    fun newBuilder(text: String): StringBuilder = StringBuilder(text)
}
