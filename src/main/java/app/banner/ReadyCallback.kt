package app.banner

import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import io.flutter.plugin.common.MethodChannel.Result as MethodResult

/**
 * Answers a consent call once its data arrives; [kind] 3 answers the TCF data. Kinds 1, 2
 * (clearUserSession) and 4, 5 (isReady) come with those handlers, which are not in the build yet.
 */
class ReadyCallback(val result: MethodResult, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                val data = value as TCFData
                result.success(
                    mapOf(
                        "purposes" to data.f.map { mapOf("id" to it.id, "name" to it.name, "consent" to it.consent, "legitimateInterestConsent" to it.legitimateInterestConsent) },
                        "vendors" to data.b.map { mapOf("id" to it.id, "name" to it.name, "consent" to it.consent, "legitimateInterestConsent" to it.legitimateInterestConsent) },
                        "tcString" to data.g,
                    )
                )
            }
        }
    }
}
