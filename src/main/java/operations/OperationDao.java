package operations;

import androidx.room.RoomDatabase;

/** The generated operations' DAO over its database. */
public final class OperationDao {
    public final RoomDatabase database;

    public OperationDao(RoomDatabase database) {
        this.database = database;
    }
}
