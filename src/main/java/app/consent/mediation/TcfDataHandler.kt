/*
 * Acts as a callback that passes received TCF data to the controller for the given template IDs.
 * For every kind it builds a ConsentContext from the data's b and f fields and the current
 * CCPA-enabled flag, and applies it. Kind 0 then also applies the data's g field together with the
 * controller's access level.
 */
package app.consent.mediation

import app.signals.ConsentContext
import com.usercentrics.sdk.services.tcf.interfaces.TCFData

class TcfDataHandler(
    private val manager: ConsentController,
    private val templateIds: ArrayList<String>,
    private val kind: Int
) : (TCFData) -> Unit {

    override fun invoke(value: TCFData) {
        when (kind) {
            0 -> {
                val ccpaOpt = manager.serviceLocator.consentFeatures.value.ccpaOptions.isEnabled()
                val purposes = value.f
                val vendors = value.b
                val tcb = ConsentContext(vendors, purposes, ccpaOpt)
                manager.applyConsentContext(templateIds, tcb)

                val level = manager.accessLevel()
                manager.applyTcfData(templateIds, value.g, level.value)
            }
            else -> {
                val ccpaOpt2 = manager.serviceLocator.consentFeatures.value.ccpaOptions.isEnabled()
                val purposes = value.f
                val vendors = value.b
                val tcb = ConsentContext(vendors, purposes, ccpaOpt2)
                manager.applyConsentContext(templateIds, tcb)
            }
        }
    }
}
