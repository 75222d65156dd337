package clipboard;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/** The onboarding checker's DAO: its database and the insertion adapter of its events. */
public final class ClipboardBridge {
    public final RoomDatabase database;
    public final EntityInsertionAdapter statements;

    public ClipboardBridge(RoomDatabase database, EntityInsertionAdapter statements) {
        this.database = database;
        this.statements = statements;
    }
}
