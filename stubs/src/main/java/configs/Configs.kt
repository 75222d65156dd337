// Stand-in (stubs/): written from the app's callers.
package configs

import org.json.JSONArray
import org.json.JSONObject

/** Stand-in (stubs/): a remote-config snapshot: the values by key, the rollouts' metadata and the template's version. */
class ConfigSnapshot(
    @JvmField val configs: JSONObject,
    @JvmField val rolloutsMetadata: JSONArray,
    @JvmField val templateVersion: Long,
)

/** Stand-in (stubs/): holds the snapshot of one config source (active, defaults...), null before one is stored. */
class ConfigSourceHolder(private val snapshot: ConfigSnapshot?) {
    fun getSnapshot(): ConfigSnapshot? = snapshot
}
