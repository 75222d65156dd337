/*
 * Inserts one source-image row in a transaction and returns the stored row read back by its SQLite
 * rowid. The row holds an id, an operation id and an image URL. The read runs outside the
 * transaction, after the insert has been committed. If no row matches the returned rowid, for
 * instance after a failed insert that yields -1, the result is null. invoke returns this value
 * instead of Unit.
 */
package app.tryon.data;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import internal.SuspendLambda;
import room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import room.SharedSQLiteStatement;
import dao.SourceImageDao;
import functions.Function2;
import datasource.DataSourceHolder;
import sqlite.SqliteStatement;
import images.SourceImageRow;
import dbutil.RoomDbUtil;
import app.tryon.storage.GeneratedOperationStatements;
import app.model2.ReplayMappers;
import common.CommonUtilsKt;

import android.database.Cursor;

import kotlinx.coroutines.CoroutineScope;

import lang.Unit;

public final class LoadSourceImageByRowId extends SuspendLambda implements Function2 {
    public final String id;
    public final String operationId;
    public final String imageUrl;
    public final DataSourceHolder dataSources;

    public LoadSourceImageByRowId(String id, String operationId, String imageUrl, DataSourceHolder dataSources, Continuation continuation) {
        super(2, continuation);
        this.id = id;
        this.operationId = operationId;
        this.imageUrl = imageUrl;
        this.dataSources = dataSources;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadSourceImageByRowId(id, operationId, imageUrl, dataSources, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadSourceImageByRowId) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Inserts the source image, then reads the stored row back by its row id.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReplayMappers.throwIfFailed(obj);
        String operationId = this.operationId;
        String imageUrl = this.imageUrl;
        String id = this.id;
        SourceImageDao sourceImageDao = (SourceImageDao) dataSources.sourceImages;
        RoomDatabase roomDatabase = sourceImageDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        long rowId;
        try {
            // The shared insert statement comes from the DAO, and its placeholders are filled by
            // position below.
            SharedSQLiteStatement insertStatement = (GeneratedOperationStatements) sourceImageDao.insertStatement;
            SqliteStatement statement = insertStatement.acquire();
            try {
                // Binding order must match the statement's column order: 1 is the id, 2 the
                // operation id and 3 the image URL.
                statement.bindString(1, id);
                statement.bindString(2, operationId);
                statement.bindString(3, imageUrl);
                // executeInsert gives the new row's SQLite rowid, which the query below uses as
                // its lookup key.
                rowId = statement.executeInsert();
            } finally {
                insertStatement.release(statement);
            }
            // Skipped if binding or the insert throws, in which case endTransaction rolls the
            // insert back and the exception propagates.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        // The 1 is the count of bind arguments, matching the single placeholder filled with rowId.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM source_images WHERE rowid = ? LIMIT 1", 1);
        query.bindLong(1, rowId);
        RoomDatabase queryDatabase = sourceImageDao.database;
        queryDatabase.assertNotSuspendingTransaction();
        // Runs after the transaction has ended, so the read sees the committed row.
        Cursor cursor = RoomDbUtil.query(queryDatabase, query, false);
        SourceImageRow row;
        try {
            // Each index lookup throws if its column is absent, before the row is read.
            int idIndex = CommonUtilsKt.getColumnIndexOrThrow("id", cursor);
            int operationIdIndex = CommonUtilsKt.getColumnIndexOrThrow("operationId", cursor);
            int imageUrlIndex = CommonUtilsKt.getColumnIndexOrThrow("imageUrl", cursor);
            if (cursor.moveToFirst()) {
                row = new SourceImageRow(cursor.getString(idIndex), cursor.getString(operationIdIndex), cursor.getString(imageUrlIndex));
            } else {
                row = null;
            }
        } finally {
            // Closing the cursor and releasing the query happen even if reading a column throws.
            cursor.close();
            query.release();
        }
        return row;
    }
}
