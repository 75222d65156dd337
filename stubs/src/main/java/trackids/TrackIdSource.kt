// Stand-in (stubs/): written from the app's callers.
package trackids

/** Stand-in (stubs/): numbers tracks in turn; the format id is the prefix and the track id. */
class TrackIdSource(private val prefix: String) {
    var trackId = -1
        private set
    var formatId: String? = null
        private set

    fun generateNewId() {
        trackId++
        formatId = prefix + trackId
    }

    fun ensureInitialized() {
        check(trackId >= 0) { "generateNewId() must be called first" }
    }
}
