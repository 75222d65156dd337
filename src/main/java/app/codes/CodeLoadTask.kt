/*
 * Checks on each call whether the stored subscription code still matches the configured one and,
 * if not, runs CodeSyncTask inside one Room transaction, so clearing cached tables and saving the
 * new code commit together.
 */
package app.codes

import androidx.room.withTransaction
import app.config.SdkParams
import com.zentenix.fashionsdk.tryon.compose.data.internal.database.AppDatabase

class CodeLoadTask(
    val params: SdkParams
) {
    suspend operator fun invoke() {
        val database= AppDatabase.getInstance(params.context)
        val collector=database.codesDao()
        // firstOrNull gives null when no row is stored; CodeSyncTask then skips the deletes and
        // only inserts the configured code.
        val subscription=collector.getCodes().firstOrNull()
        val code=subscription?.code

        // The stored data is reset whenever the configured code changes
        if(code!=params.code){
            database.withTransaction {
                CodeSyncTask(
                    code = code,
                    database = database,
                    params = params,
                    collector = collector
                )()
            }
        }
    }
}
