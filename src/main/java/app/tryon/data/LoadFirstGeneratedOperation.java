/*
 * Reads the lowest-id row of generated_operation together with its images, all inside one
 * transaction. A map keyed by each row's id is built and handed to the DAO's attachImages. The
 * first row then becomes a GeneratedOperationWithImages using the list stored for that id. An
 * empty table yields null. invoke returns this result, not Unit.
 */
package app.tryon.data;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import internal.SuspendLambda;
import room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import dao.OperationDao;
import functions.Function2;
import datasource.DataSourceHolder;
import dbutil.RoomDbUtil;
import operation.GeneratedOperationWithImages;
import operation.OperationId;
import app.model2.ReplayMappers;
import common.CommonUtilsKt;
import collection.ArrayMap;

import android.database.Cursor;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import lang.Unit;

public final class LoadFirstGeneratedOperation extends SuspendLambda implements Function2 {
    public final DataSourceHolder dataSources;

    public LoadFirstGeneratedOperation(DataSourceHolder dataSources, Continuation continuation) {
        super(2, continuation);
        this.dataSources = dataSources;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFirstGeneratedOperation(dataSources, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadFirstGeneratedOperation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReplayMappers.throwIfFailed(obj);
        OperationDao operationDao = (OperationDao) dataSources.operations;
        operationDao.getClass();
        // The query has no bind arguments, so it is acquired with a count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM generated_operation ORDER BY id ASC LIMIT 1", 0);
        RoomDatabase roomDatabase = operationDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            Cursor cursor = RoomDbUtil.query(roomDatabase, query, true);
            try {
                // Throws if the result has no id column, before any row is read.
                int idIndex = CommonUtilsKt.getColumnIndexOrThrow("id", cursor);
                // Collects an empty image list per operation id, filled in by the DAO.
                ArrayMap arrayMap = new ArrayMap(0);
                while (cursor.moveToNext()) {
                    String string = cursor.getString(idIndex);
                    // A repeated id keeps its first list instead of being replaced.
                    if (!arrayMap.containsKey(string)) {
                        arrayMap.put(string, new ArrayList());
                    }
                }
                // Rewinds to before the first row after the scan; the result line below then moves
                // to the first row itself.
                cursor.moveToPosition(-1);
                operationDao.attachImages(arrayMap);
                // Example: a table with ids 2 and 5 yields only id 2 because of the LIMIT 1,
                // paired with the list under key 2.
                GeneratedOperationWithImages result = cursor.moveToFirst() ? new GeneratedOperationWithImages(new OperationId(cursor.getString(idIndex)), (ArrayList) arrayMap.get(cursor.getString(idIndex))) : null;
                // The transaction is marked successful only after the result is built; any
                // exception above leaves it to roll back.
                roomDatabase.setTransactionSuccessful();
                return result;
            } finally {
                // Cursor and query are closed and released before the outer finally ends the
                // transaction.
                cursor.close();
                query.release();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
