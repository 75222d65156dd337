// Stand-in (stubs/) for the consent SDK's device storage: consents, session settings, TCF and CCPA
// state kept in the app's SharedPreferences, so they outlive the activity and the engine.
package devicestorage

import android.content.Context
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

@Serializable
class StorageConsent(val templateId: String, val status: Boolean, val version: String, val history: List<StorageConsentHistory>)

@Serializable
class StorageConsentHistory(val action: String, val type: String, val status: Boolean, val timestamp: Long)

class StorageSettings(val id: String, val controllerId: String, val language: String)

/** TCF state: a the TC string, b vendor id to consent. */
class TcfStorage(@JvmField val a: String, @JvmField val b: Map<Int, Boolean>)

class DeviceStorageImpl(context: Context, private val settingsId: String, private val language: String) {
    private val prefs = context.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE)
    private val consentsSerializer = ListSerializer(StorageConsent.serializer())
    private val decisionsSerializer = MapSerializer(Int.serializer(), Boolean.serializer())

    fun storedConsents(): List<StorageConsent> =
        prefs.getString("consents", null)?.let { Json.decodeFromString(consentsSerializer, it) } ?: emptyList()

    fun saveConsents(consents: List<StorageConsent>) =
        prefs.edit().putString("consents", Json.encodeToString(consentsSerializer, consents)).apply()

    /** Forgets everything stored: consents, controller id, TCF, CCPA and A/B test state. */
    fun clear() = prefs.edit().clear().apply()

    /** The controller id is made once per storage. */
    val storedSettings: StorageSettings
        get() {
            val controllerId = prefs.getString("controllerId", null)
                ?: java.util.UUID.randomUUID().toString().replace("-", "").also { prefs.edit().putString("controllerId", it).apply() }
            return StorageSettings(settingsId, controllerId, language)
        }

    /** TCF decisions by kind ("purposes", "specialFeatures", "vendors", "adTechProviders"): id to consent. */
    fun tcfDecisions(kind: String): Map<Int, Boolean> =
        prefs.getString("tcf.$kind", null)?.let { Json.decodeFromString(decisionsSerializer, it) } ?: emptyMap()

    fun saveTcfDecisions(kind: String, decisions: Map<Int, Boolean>) =
        prefs.edit().putString("tcf.$kind", Json.encodeToString(decisionsSerializer, decisions)).apply()

    var tcString: String
        get() = prefs.getString("tcString", "")!!
        set(value) = prefs.edit().putString("tcString", value).apply()

    val tcfStorage: TcfStorage
        get() = TcfStorage(tcString, tcfDecisions("vendors"))

    var cmpId: Int
        get() = prefs.getInt("cmpId", 0)
        set(value) = prefs.edit().putInt("cmpId", value).apply()

    var abTestingVariant: String?
        get() = prefs.getString("variant", null)
        set(value) = prefs.edit().putString("variant", value).apply()

    /** The CCPA opt-out, null while none was saved. */
    var ccpaOptedOut: Boolean?
        get() = if (prefs.contains("ccpa.optedOut")) prefs.getBoolean("ccpa.optedOut", false) else null
        set(value) = prefs.edit().putBoolean("ccpa.optedOut", value!!).putLong("ccpa.timestamp", System.currentTimeMillis()).apply()

    fun ccpaTimestamp(): Long? = if (prefs.contains("ccpa.timestamp")) prefs.getLong("ccpa.timestamp", 0) else null
}
