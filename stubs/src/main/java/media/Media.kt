// Stand-in (stubs/): written from the app's callers.
package media

/** Stand-in (stubs/): the format of a track, as far as the sources read it. */
class FormatInfo(
    @JvmField val id: String?,
    @JvmField val sampleMimeType: String?,
    @JvmField val selectionFlags: Int,
    @JvmField val language: String?,
    @JvmField val accessibilityChannel: Int,
    @JvmField val initializationData: List<ByteArray>,
)

/** Stand-in (stubs/): builds a format. */
class FormatBuilder {
    @JvmField var id: String? = null
    @JvmField var sampleMimeType: String? = null
    @JvmField var selectionFlags = 0
    @JvmField var language: String? = null
    @JvmField var accessibilityChannel = -1
    @JvmField var initializationData: List<ByteArray> = emptyList()

    fun build() = FormatInfo(id, sampleMimeType, selectionFlags, language, accessibilityChannel, initializationData)
}

/** Stand-in (stubs/): MIME types in one spelling: trimmed, lower case. */
object MimeTypeUtil {
    @JvmStatic
    fun normalize(mimeType: String?): String? = mimeType?.trim()?.lowercase()
}
