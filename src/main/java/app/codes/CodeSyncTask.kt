package app.codes

import app.config.SdkParams
import app.sync.Subscription
import app.tryon.storage.DaoHolder
import com.zentenix.fashionsdk.tryon.compose.data.internal.database.AppDatabase

/**
 * Drops cached operations and images when a code was stored before, then stores the configured
 * code.
 */
class CodeSyncTask (
    val code: String?,
    val database: AppDatabase,
    val collector: DaoHolder,
    val params: SdkParams
){
    suspend operator fun invoke() {
        // A previously stored code means the cached data has to be cleared first
        if (code != null) {
            database.operationDao().deleteAll()
            database.imageDao().deleteAll()
            database.sourceImageDao().deleteAll()
        }
        // Also runs when nothing was stored yet, so the first launch records the configured code
        // too.
        collector.insert(Subscription(params.code))
    }
}
