// Stand-in (stubs/) for the consent SDK's ready status.
package com.usercentrics.sdk

/** Whether no decision is stored yet, and each service's consent. */
class UsercentricsReadyStatus(val shouldCollectConsent: Boolean, val consents: List<UsercentricsServiceConsent>)
