/*
 * Serializes a value to JSON through the given Gson type adapter into an in-memory buffer, then
 * wraps those bytes in a request body tagged with the JSON media type and UTF-8 charset.
 */
package app.data

import bytes.BufferOutputStream
import bytes.SegmentBuffer
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import converter.BodyConverter
import converter.ByteStringRequestBody
import http.ContentType
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import mediatypes.MediaTypeParser

class GsonRequestBodyConverter<T>(
    @JvmField val gson: Gson,
    @JvmField val adapter: TypeAdapter<T>,
) : BodyConverter<T, Any> {
    override fun readFrom(value: T): Any {
        val buffer = SegmentBuffer();
        val writer = OutputStreamWriter(BufferOutputStream(buffer, 0), UTF_8);
        val jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JSON writer flushes the OutputStreamWriter, so every encoded character
        // reaches the buffer before its bytes are read out below.
        jsonWriter.close();
        return ByteStringRequestBody(MEDIA_TYPE, buffer.readBytes(buffer.size));
    }

    companion object {
        @JvmField val MEDIA_TYPE: ContentType = MediaTypeParser.parse("application/json; charset=UTF-8")
        @JvmField val UTF_8: Charset = Charset.forName("UTF-8")
    }
}
