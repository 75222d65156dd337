package com.zentenix.fashionsdk.tryon.compose.data.internal.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import app.images.ImageRecord;

/** The try-on's database; Room makes AppDatabase_Impl from it. */
@Database(entities = {ImageRecord.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract GeneratedImagesDao generatedImagesDao();
}
