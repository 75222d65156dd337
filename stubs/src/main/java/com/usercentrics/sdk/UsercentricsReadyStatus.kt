// Stand-in (stubs/) for the consent SDK's ready status.
package com.usercentrics.sdk

/** Each service's consent once the SDK is ready. */
class UsercentricsReadyStatus(val consents: List<UsercentricsServiceConsent>)
