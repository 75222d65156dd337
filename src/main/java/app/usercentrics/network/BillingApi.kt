package app.usercentrics.network

/** Reports a consent session of a settings id to the billing service; throws when it fails. */
interface BillingApi {
    fun reportSession(settingsId: String)
}
