package app.imagecache

import android.text.TextUtils
import androidx.recyclerview.widget.A0_2
import app.bridge.ClipboardBridge
import app.checks.Checks
import app.collections.MapHolder
import app.measurement.ConfigRepository
import com.google.android.gms.internal.measurement.V0_2
import com.google.android.gms.internal.measurement.v_2
import java.util.LinkedHashMap

/**
 * LRU cache with two uses: sized bitmap entries that move into the weak cache when removed,
 * or measurement configs that are loaded on a cache miss.
 */
internal class CacheEntryAdapter : A0_2 {
    val kind: Int
    val target: Any
    /**
     * Kind 0 holds sized bitmap entries for the given owner.
     */
    constructor(maxSize: Int, owner: ClipboardBridge) : super(maxSize) { kind = 0; target = owner }
    /**
     * Kind 1 holds configs, capped at 20 entries.
     */
    constructor(repository: ConfigRepository) : super(20) { kind = 1; target = repository }

    /**
     * For kind 1, a miss returns a cached config only for a non-empty app id whose config is not
     * loaded yet or has n() non-zero. Otherwise it returns null and nothing is cached.
     */
    override fun c(key: Any?): Any? {
        when (kind) {
            1 -> {
                val appId = key as String
                Checks.requireNotEmpty(appId)
                val repository = target as ConfigRepository
                repository.checkThread()
                Checks.requireNotEmpty(appId)
                if (!TextUtils.isEmpty(appId)) {
                    val config = repository.configs[appId] as V0_2?
                    if (config == null || config.n() != 0) {
                        // An already stored config is applied again. Otherwise it is loaded.
                        if (repository.configs.containsKey(appId) && repository.configs[appId] != null) {
                            repository.applyConfig(appId, repository.configs[appId] as V0_2)
                        } else {
                            repository.loadConfig(appId)
                        }
                        val configCache = repository.configCache
                        // Copy the cached entries under the cache's lock.
                        val copy = synchronized(configCache.g) {
                            val entries = (configCache.f as MapHolder).map.entries
                            val snapshot = LinkedHashMap<Any?, Any?>(entries.size)
                            for ((entryKey, entryValue) in (configCache.f as MapHolder).map.entries) {
                                snapshot[entryKey] = entryValue
                            }
                            snapshot
                        }
                        return copy[appId] as v_2?
                    }
                }
                return null
            }
            else -> return super.c(key)
        }
    }

    /**
     * For kind 0, a removed entry is handed to the weak cache with its size, so it stays reachable
     * while still referenced.
     */
    override fun d(key: Any?, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> {
                key as CacheKey
                oldValue as StoredValue
                val weakCache = (target as ClipboardBridge).delegate as UiState
                weakCache.put(key, oldValue.bitmap, oldValue.extras, oldValue.size)
            }
            else -> super.d(key, oldValue, newValue)
        }
    }

    /**
     * For kind 0, the entry's own size is its weight, so maxSize is counted in the same units.
     */
    override fun o(key: Any?, value: Any?): Int {
        when (kind) {
            0 -> {
                value as StoredValue
                return value.size
            }
            else -> return super.o(key, value)
        }
    }
}
