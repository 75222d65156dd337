// Stand-in (stubs/) for the consent SDK's public consent model, with its minified member names.
package com.usercentrics.sdk

import consenttypes.ConsentType

/** A service's consent: a templateId, b status, c history, d type, e dataProcessor, f version, g isEssential, h category. */
class UsercentricsServiceConsent(
    @JvmField val a: String,
    @JvmField val b: Boolean,
    @JvmField val c: List<UsercentricsConsentHistoryEntry>,
    @JvmField val d: ConsentType?,
    @JvmField val e: String,
    @JvmField val f: String,
    @JvmField val g: Boolean,
    @JvmField val h: String,
)

/** One change of a consent: a status, b the action, c its time (ms). */
class UsercentricsConsentHistoryEntry(@JvmField val a: Boolean, @JvmField val b: consentsdk.ConsentAction, @JvmField val c: Long)

/** A user's decision on one service. */
class UserDecision(val serviceId: String, val consent: Boolean)
