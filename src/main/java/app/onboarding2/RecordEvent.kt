/*
 * Writes an event by passing a DatabaseTask, built from the holder's ClipboardBridge and the
 * event, to QueryRunner.execute against that bridge's AppDatabase_Impl.
 */
package app.onboarding2

import app.bridge.ClipboardBridge
import app.data.ObjectHolder
import app.events.EventEntity
import app.query.QueryRunner
import app.tryon.storage.DatabaseTask
import com.zentenix.fashionsdk.tryon.compose.data.internal.database.AppDatabase_Impl

internal suspend fun recordEvent(wrapperStore: ObjectHolder, event: EventEntity) {
    val helper = wrapperStore.value as ClipboardBridge

    QueryRunner.execute(
        helper.delegate as AppDatabase_Impl,
        DatabaseTask(3, helper, event)
    )
}
