package app.consent.mediation

import provider.ConsentSdkProvider
import resterrors.SessionException

/**
 * The consent SDK's readiness: hands each waiting action a Result of the SDK once it has loaded,
 * or its failure to load as the SDK's session error.
 */
object ConsentState {
    fun whenReady(action: (Any?) -> Any?) = ConsentSdkProvider.whenReady { sdk ->
        action(sdk.recoverCatching { throw it as? SessionException ?: SessionException(it.message ?: "", it) })
    }
}
