/*
 * Appends a session entry for a settings ID and timestamp to the stored session buffer.
 */
package app.storage

import app.storage2.ConsentStorage
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry

class SessionEntryWriter(
    private val owner: SessionTimestampStore,
    private val timestamp: Long,
    private val settingsId: String
) {
    suspend fun write() {
        val storage = owner.storageInstance as ConsentStorage
        val buffer = storage.sessionBuffer
        // Copies the buffer into a mutable set before adding, so an equal existing entry is not
        // added twice.
        val newBuffer = buffer.toMutableSet().also {
            it.add(StorageSessionEntry(settingsId, timestamp))
        }
        storage.saveSessionBuffer(newBuffer)
    }

}
