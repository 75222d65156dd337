/*
 * A Room DAO for the generated_images table: batch inserts that replace, a newest-first listing,
 * and deletion by id.
 */
package com.zentenix.fashionsdk.tryon.compose.data.internal.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import app.images.ImageRecord;
import java.util.List;

@Dao
public interface GeneratedImagesDao {
    /**
     * REPLACE overwrites a row whose key clashes instead of failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ImageRecord> records);

    /** Newest first. */
    @Query("SELECT * FROM generated_images ORDER BY rowid DESC")
    List<ImageRecord> all();

    @Query("DELETE FROM generated_images WHERE id IN (:ids)")
    void delete(List<String> ids);
}
