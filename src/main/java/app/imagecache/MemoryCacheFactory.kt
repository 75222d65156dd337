/*
 * Sizes and builds a memory cache. The constructor picks a fraction of the app's memory class:
 * 0.2, or 0.15 on low-RAM devices. createCache multiplies that fraction by the memory class in
 * megabytes to get a byte size, then builds a ClipboardBridge of that size over a WeakCacheStore.
 * It falls back to LocalStore when the size is not positive, and returns the cache and the store
 * together in a ButtonLayout.
 */
package app.imagecache

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import app.bridge.ClipboardBridge
import app.compat.SystemServices
import app.identity.AnonymousIdFactory
import app.storage.LocalStore
import app.store.WeakCacheStore

/**
 * Builds the [ButtonLayout]: a strong cache sized from the app's memory class, backed by a weak cache.
 */
internal class MemoryCacheFactory(val context: Context) {

    val enabled = true
    val memoryFraction: Double
    val usePrimary = true

    init {
        var fraction = 0.2
        try {
            val manager = SystemServices.get(context, ActivityManager::class.java)!!
            // If the ActivityManager lookup throws, the exception is swallowed and the fraction
            // stays 0.2.
            if (manager.isLowRamDevice) {
                fraction = 0.15
            }
        } catch (e: Exception) {
        }
        memoryFraction = fraction
    }

    fun createCache(): ButtonLayout {
        val allocator: UiState = if (usePrimary) WeakCacheStore(4) else AnonymousIdFactory(8)

        val cache: MemoryCache
        if (enabled && memoryFraction > 0) {
            // Memory class in megabytes; 256 when it can't be read.
            var memoryClass = 256
            try {
                val manager = SystemServices.get(context, ActivityManager::class.java)!!
                // Apps that request a large heap are sized from largeMemoryClass instead of
                // memoryClass.
                memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                    manager.largeMemoryClass
                } else {
                    manager.memoryClass
                }
            } catch (e: Exception) {
            }
            // With the default 0.2 and 256 MB, the size is 0.2 * 268435456 = 53687091.2, which
            // truncates to 53687091 bytes.
            val size = (memoryFraction * memoryClass * 1024 * 1024).toInt()
            if (size > 0) {
                cache = ClipboardBridge(size, allocator)
            } else {
                cache = LocalStore(allocator)
            }
        } else {
            cache = LocalStore(allocator)
        }

        return ButtonLayout(cache, allocator)
    }
}
