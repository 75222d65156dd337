package app.core3

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.Preference

/**
 * Room's generated statements of the work database, by kind; kind 7 inserts a preference, replacing
 * the row of its key.
 */
class GeneratedOperationStatements(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Preference>(database) {
    override fun createQuery(): String = when (kind) {
        7 -> "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"
        else -> throw IllegalArgumentException("kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Preference) {
        statement.bindString(1, entity.key)
        val value = entity.value
        if (value == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, value)
        }
    }
}
