/*
 * Counts the rows in onboarding_checker. It runs a Room count query against the AppDatabase_Impl
 * held by the ClipboardBridge in the holder, through QueryRunner.executeCancellable with a fresh
 * CancellationSignal.
 */
package app.onboarding2

import android.os.CancellationSignal
import app.bridge.ClipboardBridge
import app.data.ObjectHolder
import app.query.QueryRunner
import app.tryon.storage.DatabaseTask
import androidx.room.RoomSQLiteQuery
import com.zentenix.fashionsdk.tryon.compose.data.internal.database.AppDatabase_Impl

internal suspend fun checkOnboardingCount(wrapperStore: ObjectHolder): Any? {
    val helper = wrapperStore.value as ClipboardBridge
    val statement = RoomSQLiteQuery.acquire("SELECT count(id) FROM onboarding_checker", 0)
    val signal = CancellationSignal()

    return QueryRunner.executeCancellable(
        helper.delegate as AppDatabase_Impl,
        signal,
        DatabaseTask(4, helper, statement)
    )
}
