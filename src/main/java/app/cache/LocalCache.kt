package app.cache

import android.content.Context
import java.io.File

/** The try-on's files on the device: prepared photos and downloaded results. */
class LocalCache(context: Context) {
    val photos = File(context.cacheDir, "zentenix/photos").apply { mkdirs() }
    val results = File(context.filesDir, "zentenix/results").apply { mkdirs() }
}
