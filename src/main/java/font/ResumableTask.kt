package font

/** Work to continue when the app comes back to the foreground. */
interface ResumableTask {
    fun resume()
}
