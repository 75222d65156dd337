// Stand-in (stubs/): written from the app's callers.
package mediautil

/** Stand-in (stubs/): argument checks of the media reader. */
object ArgChecks {
    @JvmStatic
    fun check(message: String, condition: Boolean) {
        require(condition) { message }
    }
}

/** Stand-in (stubs/): reads big-endian values from a sample's bytes, from its position on. */
class ByteReader(private val data: ByteArray) {
    private var position = 0

    fun bytesLeft(): Int = data.size - position

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    fun readInt(): Int = (readUnsignedByte() shl 24) or (readUnsignedByte() shl 16) or (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readBytes(count: Int): ByteArray = data.copyOfRange(position, position + count).also { position += count }
}
