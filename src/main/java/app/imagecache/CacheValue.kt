/*
 * Pairs a bitmap with an extras map as a cache value. Two values are equal, and hash alike, only
 * when both the bitmap and the extras are equal.
 */
package app.imagecache

import android.graphics.Bitmap

/**
 * The value for a bitmap in the memory cache.
 */
class CacheValue(
    val bitmap: Bitmap,
    val extras: Map<Any, Any?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheValue) return false
        return bitmap == other.bitmap && extras == other.extras
    }

    override fun hashCode(): Int {
        return bitmap.hashCode() * 31 + extras.hashCode()
    }

    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
