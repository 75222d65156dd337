/*
 * Buffer over a ByteBuffer: each create() wraps a new big-endian slice sharing its content, and
 * write ignores the instance, running transform on the buffer.
 */
package app.codec

import app.buffer.BufferBase
import app.chunk.Instance
import java.nio.ByteBuffer
import java.nio.ByteOrder

class ByteBufferSlice(
    val buffer: ByteBuffer,
    val transform: (ByteBuffer) -> Unit
) : BufferBase<Instance>() {
    override fun write(instance: Instance) { transform(buffer) }
    override fun create(): Instance = Instance(buffer.slice().order(ByteOrder.BIG_ENDIAN), null, this)
}
