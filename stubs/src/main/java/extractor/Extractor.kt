// Stand-in (stubs/): written from the app's callers.
package extractor

import media.FormatInfo
import mediautil.ByteReader

/** Stand-in (stubs/): a track that a reader writes: its format, then its samples. */
interface TrackOutput {
    fun format(format: FormatInfo)

    fun sampleData(timeUs: Long, data: ByteArray)
}

/** Stand-in (stubs/): where a reader creates its tracks, by id and type. */
interface ExtractorOutput {
    fun track(id: Int, type: Int): TrackOutput
}

/** Stand-in (stubs/): hands a caption payload, the rest of the sample, to each caption track there is. */
object CaptionPayloadParser {
    @JvmStatic
    fun consume(timeUs: Long, data: ByteReader, outputs: Array<TrackOutput?>) {
        val payload = data.readBytes(data.bytesLeft())
        for (output in outputs) {
            output?.sampleData(timeUs, payload)
        }
    }
}
