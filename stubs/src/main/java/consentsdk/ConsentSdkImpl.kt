// Stand-in (stubs/) for the consent SDK's core: the settings come from the JSON file that the
// system property "consent.settings" names, else from the stand-in's own consent/settings.json
// (no server is asked); consents, TCF and CCPA decisions
// are kept in the device storage and read back from it.
package consentsdk

import abtesting.VariantServiceImpl
import android.content.Context
import android.util.Base64
import com.usercentrics.sdk.UserDecision
import com.usercentrics.sdk.UsercentricsConsentHistoryEntry
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import config.UsercentricsLocation
import consent.tcf.TCFUserDecisions
import consenttypes.ConsentType
import devicestorage.DeviceStorageImpl
import devicestorage.StorageConsent
import devicestorage.StorageConsentHistory
import org.json.JSONObject
import serialization.JsonProvider
import tcfservice.ConsentLayer
import tcfservice.TcfService
import java.io.File

enum class ConsentAction { ACCEPT_ALL, DENY_ALL, UPDATE, OPT_OUT }

enum class AnalyticsEvent { CMP_SHOWN, ACCEPT_ALL_FIRST_LAYER, DENY_ALL_FIRST_LAYER, SAVE_FIRST_LAYER, ACCEPT_ALL_SECOND_LAYER, DENY_ALL_SECOND_LAYER, SAVE_SECOND_LAYER, IMPRINT_LINK, MORE_INFORMATION_LINK, PRIVACY_POLICY_LINK }

/** The settings file: the settings, its services, and the raw JSON for TCF lists, location and translations. */
class SettingsData(val settings: UsercentricsSettings, val services: List<UsercentricsService>, val json: JSONObject) {
    val tcf: JSONObject? get() = json.optJSONObject("tcf2")
}

class SettingsService(@JvmField var current: SettingsData?)

class Translations(@JvmField var localization: LegalBasisLocalization?)

class LocationService(val location: UsercentricsLocation)

class Logger {
    fun log(message: String, throwable: Throwable?) = android.util.Log.i("ConsentSdk", message, throwable)

    fun debug(message: String, throwable: Throwable?) = android.util.Log.d("ConsentSdk", message, throwable)

    fun warning(message: String, throwable: Throwable?) = android.util.Log.w("ConsentSdk", message, throwable)
}

/** An ad tech provider: a id, b name, c privacy policy URL, d consent. */
class AdTechProviderData(@JvmField val a: Int, @JvmField val b: String, @JvmField val c: String, @JvmField val d: Boolean)

class AdditionalConsentModeData(val acString: String, val adTechProviders: List<AdTechProviderData>)

/** CCPA data: a version, b notice given, c opted out, d LSPA covered; a() the US privacy string. */
class CCPAData(@JvmField val a: Int, @JvmField val b: Boolean?, @JvmField val c: Boolean?, @JvmField val d: Boolean?) {
    fun a(): String = "$a${flag(b)}${flag(c)}${flag(d)}"

    private fun flag(value: Boolean?) = when (value) { null -> "-"; true -> "Y"; false -> "N" }
}

class CcpaService(private val storage: DeviceStorageImpl) {
    fun getCcpaData() = CCPAData(1, storage.ccpaOptedOut?.let { true }, storage.ccpaOptedOut, false)

    val usp = UspApi(this)
}

class UspApi(private val ccpa: CcpaService) {
    fun uspString() = ccpa.getCcpaData().a()
}

class Components(context: Context, val settingsFile: SettingsData, val tracked: MutableList<AnalyticsEvent> = mutableListOf()) {
    private val settingsService = SettingsService(settingsFile)
    private val logger = Logger()
    val deviceStorage = lazy { DeviceStorageImpl(context, settingsFile.settings.j as String, settingsFile.settings.d as String) }
    val translations = lazy { Translations(LegalBasisLocalization().apply { c = settingsFile.json.optJSONObject("translations")?.let { t -> t.keys().asSequence().associateWith { t.getString(it) } } }) }
    val variants = lazy { VariantServiceImpl(settingsFile.settings) }
    val location = lazy { LocationService(settingsFile.json.getJSONObject("location").let { UsercentricsLocation(it.getString("countryCode"), it.getString("regionCode")) }) }
    val ccpa = lazy { CcpaService(deviceStorage.value) }
    val tcfService = lazy { TcfService(deviceStorage.value) }

    fun settingsService() = settingsService
    fun logger() = logger
    fun json() = JsonProvider.json
}

class ConsentSdkImpl(val components: Components) {
    private val storage get() = components.deviceStorage.value
    private val data get() = components.settingsService().current!!

    fun isTcfEnabled() = data.settings.n

    fun isCcpaEnabled() = data.settings.s?.h == true

    fun tcf(): Any = components.tcfService.value

    val controller by lazy { ConsentController(this) }

    fun clearUserSession() = storage.clear()

    fun getControllerId() = storage.storedSettings.controllerId

    fun getAbTestingVariant() = storage.abTestingVariant

    fun setAbTestingVariant(variant: String) {
        storage.abTestingVariant = variant
    }

    /** The ready status: the consents. */
    fun l() = com.usercentrics.sdk.UsercentricsReadyStatus(getConsents())

    fun track(event: AnalyticsEvent) {
        components.tracked.add(event)
    }

    /** Each service's consent: the stored one, else essential services on and the rest off. */
    fun getConsents(): List<UsercentricsServiceConsent> {
        val stored = storage.storedConsents().associateBy { it.templateId }
        return data.services.map { service ->
            val consent = stored[service.a]
            UsercentricsServiceConsent(
                service.a as String,
                consent?.status ?: service.U,
                consent?.history.orEmpty().map { UsercentricsConsentHistoryEntry(it.status, ConsentAction.valueOf(it.action), it.timestamp) },
                consent?.history?.lastOrNull()?.let { ConsentType.valueOf(it.type) },
                service.e as String,
                service.b as String,
                service.U,
                service.A as String,
            )
        }
    }

    fun acceptAll(type: ConsentType) = save(ConsentAction.ACCEPT_ALL, type) { true }

    fun denyAll(type: ConsentType) = save(ConsentAction.DENY_ALL, type) { it.U }

    fun saveDecisions(decisions: List<UserDecision>, type: ConsentType): List<UsercentricsServiceConsent> {
        val byId = decisions.associateBy { it.serviceId }
        val current = getConsents().associateBy { it.a }
        return save(ConsentAction.UPDATE, type) { byId[it.a]?.consent ?: current.getValue(it.a as String).b }
    }

    fun acceptAllForTcf(fromLayer: ConsentLayer, type: ConsentType): List<UsercentricsServiceConsent> {
        for (kind in TCF_KINDS) storage.saveTcfDecisions(kind, tcfIds(kind).associateWith { true })
        updateTcString()
        return acceptAll(type)
    }

    fun denyAllForTcf(fromLayer: ConsentLayer, type: ConsentType): List<UsercentricsServiceConsent> {
        for (kind in TCF_KINDS) storage.saveTcfDecisions(kind, tcfIds(kind).associateWith { false })
        updateTcString()
        return denyAll(type)
    }

    /** A decision with no consent keeps what was stored. */
    fun saveDecisionsForTcf(
        decisions: TCFUserDecisions,
        fromLayer: ConsentLayer,
        serviceDecisions: List<UserDecision>,
        type: ConsentType,
    ): List<UsercentricsServiceConsent> {
        merge("purposes", decisions.purposes.map { it.id to it.consent })
        merge("vendors", decisions.vendors.map { it.id to it.consent })
        merge("adTechProviders", decisions.adTechProviders.map { it.id to it.consent })
        updateTcString()
        return saveDecisions(serviceDecisions, type)
    }

    fun saveOptOutForCcpa(isOptedOut: Boolean, type: ConsentType): List<UsercentricsServiceConsent> {
        storage.ccpaOptedOut = isOptedOut
        return save(ConsentAction.OPT_OUT, type) { !isOptedOut || it.U }
    }

    fun getTcfData(callback: (TCFData) -> Unit) {
        val purposes = storage.tcfDecisions("purposes")
        val vendors = storage.tcfDecisions("vendors")
        callback(
            TCFData(
                tcfEntries("vendors").map { (id, name) -> TCFVendor(id, name, vendors[id], null) },
                tcfEntries("purposes").map { (id, name) -> TCFPurpose(id, name, purposes[id], null) },
                storage.tcString,
            )
        )
    }

    fun getAdditionalConsentModeData(): AdditionalConsentModeData {
        val decisions = storage.tcfDecisions("adTechProviders")
        val providers = tcfList("adTechProviders").map {
            AdTechProviderData(it.getInt("id"), it.getString("name"), it.optString("privacyPolicyUrl"), decisions[it.getInt("id")] == true)
        }
        return AdditionalConsentModeData("2~${providers.filter { it.d }.joinToString(".") { it.a.toString() }}~dv.", providers)
    }

    private fun save(action: ConsentAction, type: ConsentType, status: (UsercentricsService) -> Boolean): List<UsercentricsServiceConsent> {
        val stored = storage.storedConsents().associateBy { it.templateId }
        val now = System.currentTimeMillis()
        storage.saveConsents(data.services.map { service ->
            val value = status(service)
            val history = stored[service.a]?.history.orEmpty() + StorageConsentHistory(action.name, type.name, value, now)
            StorageConsent(service.a as String, value, service.b as String, history)
        })
        return getConsents()
    }

    private fun merge(kind: String, decisions: List<Pair<Int, Boolean?>>) {
        val stored = storage.tcfDecisions(kind).toMutableMap()
        for ((id, consent) in decisions) if (consent != null) stored[id] = consent
        storage.saveTcfDecisions(kind, stored)
    }

    private fun tcfList(kind: String) = data.tcf?.optJSONArray(kind)?.let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.orEmpty()

    private fun tcfEntries(kind: String) = tcfList(kind).map { it.getInt("id") to it.getString("name") }

    private fun tcfIds(kind: String) = tcfList(kind).map { it.getInt("id") }

    /** The TC string: the CMP id (2 bytes), the consent bits of purposes 1-24, then of vendors 1-n, URL-safe Base64. */
    private fun updateTcString() {
        // The string built here does not follow the IAB TCF v2 core-string layout. It has no
        // version, dates, CMP version, language or vendor-list fields, and its purpose bits are
        // not at the spec offsets. Decoders of real TC strings therefore will not read it; only
        // this stub's own bit layout holds.
        val purposes = storage.tcfDecisions("purposes")
        val vendors = storage.tcfDecisions("vendors")
        val maxVendor = vendors.keys.maxOrNull() ?: 0
        val bits = java.util.BitSet()
        // Counting from the top bit of byte 0, purpose n sets bit 15+n and vendor n sets bit 39+n.
        // Purpose 1 is bit 16, the top bit of byte index 2, and vendor 1 is bit 40, the top bit of
        // byte index 5. Purposes outside 1..24 are dropped.
        for ((id, consent) in purposes) if (consent && id in 1..24) bits.set(16 + id - 1)
        for ((id, consent) in vendors) if (consent) bits.set(40 + id - 1)
        // Five bytes hold the 16-bit CMP id and the 24 purpose bits. Vendors add one bit each up
        // to the highest stored vendor id, whether that vendor is true or false, rounded up to
        // whole bytes. Ids up to 10 give (10 + 7) / 8 = 2, so 7 bytes.
        val bytes = ByteArray(5 + (maxVendor + 7) / 8)
        val cmpId = storage.cmpId
        for (i in 0 until bytes.size * 8) {
            // The first 16 bits are the low 16 bits of the stored CMP id, most significant first;
            // cmpId is 0 until set.
            val set = if (i < 16) (cmpId shr (15 - i)) and 1 == 1 else bits[i]
            if (set) bytes[i / 8] = (bytes[i / 8].toInt() or (0x80 shr (i % 8))).toByte()
        }
        storage.tcString = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    companion object {
        private val TCF_KINDS = listOf("purposes", "specialFeatures", "vendors", "adTechProviders")

        /** Reads the settings file named by the system property "consent.settings", else the stand-in's own. */
        fun load(context: Context): ConsentSdkImpl {
            val text = System.getProperty("consent.settings")?.let { File(it).readText() }
                ?: ConsentSdkImpl::class.java.getResource("/consent/settings.json")!!.readText()
            return ConsentSdkImpl(Components(context, parseSettings(JSONObject(text))))
        }
    }
}
