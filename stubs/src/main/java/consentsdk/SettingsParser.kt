// Stand-in (stubs/): reads the consent settings file into the settings model.
package consentsdk

import org.json.JSONArray
import org.json.JSONObject

private fun JSONArray?.objects() = this?.let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.orEmpty()

/**
 * Keys: settingsId, version, language, categories [{slug, label, description, isEssential}],
 * services [{templateId, version, name, category, isEssential}], tcf2 {purposes, vendors,
 * adTechProviders: [{id, name, privacyPolicyUrl?}]} (TCF on when present), ccpa {} (CCPA on when
 * present), location {countryCode, regionCode}, translations {key: text}.
 */
fun parseSettings(json: JSONObject): SettingsData {
    val settings = UsercentricsSettings().apply {
        c = json.getString("version")
        d = json.getString("language")
        j = json.getString("settingsId")
        n = json.has("tcf2")
        t = if (n) TCF2Settings() else null
        s = if (json.has("ccpa")) CCPASettings().apply { h = true } else null
        H = json.optJSONArray("categories").objects().map {
            ServiceCategory().apply { a = it.getString("slug"); b = it.getString("label"); c = it.optString("description"); d = it.optBoolean("isEssential") }
        }
    }
    val services = json.optJSONArray("services").objects().map {
        UsercentricsService().apply {
            a = it.getString("templateId"); b = it.getString("version"); e = it.getString("name")
            A = it.getString("category"); U = it.optBoolean("isEssential")
        }
    }
    return SettingsData(settings, services, json)
}
