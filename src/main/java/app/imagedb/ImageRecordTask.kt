/*
 * Runs one database job for generated images as a Callable. Mode 0 inserts a list of ImageRecord
 * items through the model's insertion adapter in a transaction. Any other mode builds one DELETE
 * with an IN list sized to the ids, binds every id, and then executes it in a transaction.
 */
package app.imagedb

import app.debug.DebugFormatter
import app.model.EventSerializer
import com.zentenix.fashionsdk.tryon.compose.data.internal.database.AppDatabase_Impl
import java.util.concurrent.Callable

// Mode 0 inserts the given records; any other mode deletes the generated images with the given ids.
class ImageRecordTask(
    private val model: ActionModel,
    private val value: ArrayList<*>?,
    private val mode: Int
) : Callable<Unit> {
    override fun call() {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (model.database as AppDatabase_Impl).runInTransaction {
                    // value must be non-null here, because the cast to a non-null List type throws
                    // otherwise.
                    model.insertionAdapter!!.insert(value as List<ImageRecord>)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val lst = value as List<String>
                val builder = DebugFormatter.newBuilder("DELETE FROM generated_images WHERE id in (")
                // The placeholder count is lst.size, which matches the loop below that binds one
                // id per position, so three ids give three slots.
                EventSerializer.appendPlaceholders(lst.size, builder)
                builder.append(")")

                val statement = (model.database as AppDatabase_Impl).compileStatement(builder.toString())
                // Statement bind positions are 1-based, so the first id goes to index 1.
                var index = 1
                for (id in lst) {
                    statement.bindString(index, id)
                    index++
                }
                (model.database as AppDatabase_Impl).runInTransaction {
                    // Only execution runs in the transaction, because compiling and binding happen
                    // before it starts.
                    statement.executeUpdateDelete()
                }
            }
        }
    }
}
