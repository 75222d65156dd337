package app.tryon.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/** The subscriptions' DAO: its database and the insertion adapter of its rows. */
public final class DaoHolder {
    public final RoomDatabase database;
    public final EntityInsertionAdapter statements;

    public DaoHolder(RoomDatabase database, EntityInsertionAdapter statements) {
        this.database = database;
        this.statements = statements;
    }
}
