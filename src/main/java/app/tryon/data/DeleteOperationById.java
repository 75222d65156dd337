/*
 * Deletes rows for one id from two tables through their DAOs' shared delete statements. Each table
 * gets its own transaction. The operation row goes first, then the source images, and both
 * statements bind the same id at parameter 1. Because the transactions are separate, a failure in
 * the second leaves the first committed. invoke runs the body at once and returns Unit.
 */
package app.tryon.data;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import internal.SuspendLambda;
import room.RoomDatabase;
import room.SharedSQLiteStatement;
import dao.OperationDao;
import dao.SourceImageDao;
import functions.Function2;
import datasource.DataSourceHolder;
import sqlite.SqliteStatement;
import app.tryon.storage.DeleteStatements;
import app.model2.ReplayMappers;

import kotlinx.coroutines.CoroutineScope;

import lang.Unit;

public final class DeleteOperationById extends SuspendLambda implements Function2 {
    public final DataSourceHolder dataSources;
    public final String id;

    public DeleteOperationById(DataSourceHolder dataSources, String id, Continuation continuation) {
        super(2, continuation);
        this.dataSources = dataSources;
        this.id = id;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteOperationById(dataSources, id, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteOperationById deleteOperationById = (DeleteOperationById) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deleteOperationById.invokeSuspend(unit);
        return unit;
    }

    // Deletes the operation and then its source images.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReplayMappers.throwIfFailed(obj);
        DataSourceHolder dataSourceHolder = dataSources;
        OperationDao operationDao = (OperationDao) dataSourceHolder.operations;
        RoomDatabase roomDatabase = operationDao.database;
        // Runs the DAO's own check before touching the database; the same check runs again before
        // the second delete.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = (DeleteStatements) operationDao.deleteStatement;
        SqliteStatement statement = deleteStatement.acquire();
        String id2 = this.id;
        // The id is bound before the transaction opens; the outer finally still returns the
        // statement if anything below throws.
        statement.bindString(1, id2);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Reached only if the delete did not throw; otherwise endTransaction runs without
                // it and the change is rolled back.
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Release runs on both success and failure so the shared statement can be acquired
            // again.
            deleteStatement.release(statement);
        }
        SourceImageDao sourceImageDao = (SourceImageDao) dataSourceHolder.sourceImages;
        RoomDatabase roomDatabase2 = sourceImageDao.database;
        roomDatabase2.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement2 = (DeleteStatements) sourceImageDao.deleteStatement;
        SqliteStatement statement2 = deleteStatement2.acquire();
        // The same id value is reused, so the source images are removed by the key that removed
        // the operation.
        statement2.bindString(1, id2);
        try {
            roomDatabase2.beginTransaction();
            try {
                statement2.executeUpdateDelete();
                roomDatabase2.setTransactionSuccessful();
            } finally {
                roomDatabase2.endTransaction();
            }
        } finally {
            // Returned even if the second transaction failed, matching the first delete's cleanup.
            deleteStatement2.release(statement2);
        }
        return Unit.INSTANCE;
    }
}
