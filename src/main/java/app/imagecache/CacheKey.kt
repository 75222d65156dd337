/*
 * Identifies a memory-cache entry by a string key plus a map of string extras. Equality and
 * hashing cover both fields, and the key writes itself to a Parcel as the key string, then the
 * extras count, then each extras pair in the map's iteration order.
 */
package app.imagecache

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import app.util5.EmptyMaps

/**
 * The key to a bitmap in the memory cache.
 */
class CacheKey @JvmOverloads constructor(
    val key: String,
    val extras: Map<String, String> = EmptyMaps.EMPTY
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        return key == other.key && extras == other.extras
    }

    override fun hashCode(): Int {
        // With key hash 2 and extras hash 5, the result is 2 * 31 + 5 = 67.
        return key.hashCode() * 31 + extras.hashCode()
    }

    override fun toString(): String = "Key(key=$key, extras=$extras)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // The count goes first so that a reader knows how many key/value string pairs follow.
        dest.writeInt(extras.size)
        for ((k, v) in extras) {
            dest.writeString(k)
            dest.writeString(v)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = ParcelCreator(7)
    }
}
