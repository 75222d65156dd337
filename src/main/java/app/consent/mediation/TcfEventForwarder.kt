/*
 * Forwards a callback's outcome to the CMP repository as a DispatchLambda. Kind 0 treats the value
 * as a Throwable and sends event code 21; any other kind treats it as TCFData and sends code 23.
 */
package app.consent.mediation

import consent2.DispatchLambda
import com.usercentrics.sdk.services.tcf.interfaces.TCFData

class TcfEventForwarder(
    private val manager: ConsentController,
    private val callback: Function1<*, *>,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A value of any other type throws ClassCastException here, before anything is
                // dispatched.
                val error = value as Throwable
                val event = DispatchLambda(21, callback, error)
                manager.serviceLocator.getCmpRepository().dispatch(event)
            }
            else -> {
                val data = value as TCFData
                val event = DispatchLambda(23, callback, data)
                manager.serviceLocator.getCmpRepository().dispatch(event)
            }
        }
    }
}
