/*
 * Reports a session to billing and records its timestamp. When anything fails, it buffers the
 * session through SessionEntryWriter on the task runner instead.
 */
package app.storage

import app.storage2.ConsentRepository
import app.storage2.ConsentStorage
import app.usercentrics.network.BillingApi
import scheduling.TaskRunner

class SessionTimestampStore(
    private val dispatcher: TaskRunner,
    internal val storageInstance: ConsentRepository,
    private val billingApi: BillingApi
) {
    companion object

    @Suppress("TooGenericExceptionCaught")
    fun saveSessionTimestamp(settingsId: String, timestamp: Long) {
        // A failure in the cast or the prefs write after a successful report also lands in the
        // catch.
        try {
            billingApi.reportSession(settingsId)
            // If there is no exception, we can move forward
            val storage = storageInstance as ConsentStorage
            storage.tcfPrefs.put("session_timestamp", timestamp.toString())
        } catch (billingException: Throwable) { // Keep the entry in the session buffer instead
            dispatcher.startAsync {
                SessionEntryWriter(this@SessionTimestampStore, timestamp, settingsId).write()
            }
        }
    }
}
