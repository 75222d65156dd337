/*
 * Copies an input stream into a named widget file. Both streams are closed, and any exception
 * makes it return false instead of throwing.
 */
package app.core

import android.content.Context
import java.io.InputStream

internal class StreamFileWriter(val context: Context) {

    fun writeStream(name: String, input: InputStream): Boolean {
        return try {
            RoktUtils.getWidgetFile(context, name).outputStream().use { output ->
                input.use {
                    it.copyTo(output, 1024)
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
