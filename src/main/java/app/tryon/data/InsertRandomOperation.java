/*
 * Creates an operation with a fresh random UUID string as its id and inserts it with the DAO's
 * insert statement. The insert runs inside one transaction. Unlike the Unit-returning lambdas,
 * invoke passes through invokeSuspend's result, so the caller receives the new OperationId.
 */
package app.tryon.data;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import internal.SuspendLambda;
import room.RoomDatabase;
import dao.OperationDao;
import functions.Function2;
import datasource.DataSourceHolder;
import sqlite.SqliteStatement;
import app.tryon.storage.GeneratedOperationStatements;
import app.model2.ReplayMappers;
import operation.OperationId;

import java.util.UUID;

import kotlinx.coroutines.CoroutineScope;

import lang.Unit;

public final class InsertRandomOperation extends SuspendLambda implements Function2 {
    public final DataSourceHolder dataSources;

    public InsertRandomOperation(DataSourceHolder dataSources, Continuation continuation) {
        super(2, continuation);
        this.dataSources = dataSources;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertRandomOperation(dataSources, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertRandomOperation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReplayMappers.throwIfFailed(obj);
        // A new UUID is generated on every run, so two runs insert two different ids.
        String uuid = UUID.randomUUID().toString();
        OperationId operationId = new OperationId(uuid);
        OperationDao operationDao = (OperationDao) dataSources.operations;
        RoomDatabase roomDatabase = operationDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            GeneratedOperationStatements insertStatement = (GeneratedOperationStatements) operationDao.insertStatement;
            SqliteStatement statement = insertStatement.acquire();
            // The inner finally returns the statement to the DAO even when the insert throws,
            // before the transaction closes.
            try {
                insertStatement.bindOperation(statement, operationId);
                statement.executeInsert();
            } finally {
                insertStatement.release(statement);
            }
            // Marked successful only after the insert and release succeed; an exception skips this
            // line and endTransaction rolls back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        // The same OperationId object that was bound is returned, so the caller holds the stored
        // key.
        return operationId;
    }
}
