// Stand-in (stubs/): written from the app's callers.
package storage

/** Stand-in (stubs/): an event's bytes and its metadata's, as the log writer stores them. */
class EventPayload(@JvmField val data: ByteArray, @JvmField val metadata: ByteArray) {
    companion object {
        @JvmField
        val defaultMetadata = ByteArray(0)
    }
}

/** Stand-in (stubs/): the log's writer of batches: true where the payload was written. */
interface EventWriterBuilder {
    fun write(payload: EventPayload, eventType: Int): Boolean
}

/** Stand-in (stubs/): writes one element of the log through a batch writer. */
interface EventWriter {
    fun writeEvent(writer: EventWriterBuilder, element: Any?, eventType: Int): Boolean
}
