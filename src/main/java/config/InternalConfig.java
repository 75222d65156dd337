package config;

import androidx.room.RoomDatabase;

/** The stored timestamps' DAO over its database. */
public final class InternalConfig {
    public final RoomDatabase database;

    public InternalConfig(RoomDatabase database) {
        this.database = database;
    }
}
