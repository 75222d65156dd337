// Stand-in (stubs/) for the consent SDK's banner response.
package com.usercentrics.sdk.ui

import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.UsercentricsUserInteraction

/** What the user did on a consent layer, with the consents that followed. */
class PredefinedUIResponse(
    val userInteraction: UsercentricsUserInteraction,
    val consents: List<UsercentricsServiceConsent>,
    val controllerId: String,
)
