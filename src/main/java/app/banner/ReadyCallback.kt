package app.banner

import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import serializers.ConsentMapper
import sessions.SessionFailure

/**
 * Answers a consent call once its data arrives; [kind] 3 answers the TCF data, 4 isReady's ready
 * status and 5 its failure, 1 and 2 the same for clearUserSession; a failure is coded with the
 * method's name as the plug-in codes a handler's error.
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
            1, 4 -> {
                val status = value as UsercentricsReadyStatus
                result.success(mapOf("consents" to status.consents.map { ConsentMapper.toMap(it) }))
            }
            2 -> result.error("clearUserSession", (value as SessionFailure).exception.toString(), null)
            5 -> result.error("isReady", (value as SessionFailure).exception.toString(), null)
        }
    }
}
