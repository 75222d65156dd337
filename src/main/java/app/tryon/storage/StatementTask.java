/*
 * Runs a small job chosen by kind and also serves as a Mapper whose apply ignores its input and
 * returns target. Kinds 0 to 4 each run a pooled delete statement inside a transaction, each on a
 * different DAO. Kind 5 runs a wrapped Callable, logs any failure and turns it into null. Kind 6
 * returns target, and kind 7 wraps a service result value. Any other kind disconnects an analytics
 * client and always throws.
 */
package app.tryon.storage;

import roomdb.RoomDatabase;
import roomdb.RoomStatementPool;

import sqlite.SqliteStatement;

import app.imagedb.ActionModel;

import clientconfig.dao.ClientConfigDao;

import com.adjust.sdk.AdjustFactory;
import com.zentenix.fashionsdk.tryon.compose.data.internal.database.AppDatabase_Impl;
import com.google.android.gms.internal.measurement.m2_2;

import functions.Mapper;

import java.util.concurrent.Callable;

import operations.OperationDao;
import operations.SourceImageDao;

import analytics.AnalyticsService;
import analytics.ServiceBridge;
import analytics.ServiceCallback;
import analytics.ServiceClient;
import analytics.ServiceResult;
import analytics.ServiceStub;

import values.UnitValue;

public final class StatementTask implements Callable, Mapper {
    public final int kind;
    /**
     * Not final, and the no-argument constructor leaves it null.
     */
    public Object target;

    public StatementTask(Object obj1, int number) {
        kind = number;
        target = obj1;
    }

    public StatementTask() {
        kind = 7;
    }

    /**
     * Only the bridge is kept, with kind 8; response and name are not stored.
     */
    public StatementTask(ServiceBridge target, ServiceCallback response, String name) {
        kind = 8;
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        return target;
    }


    @Override
    public final Object call() {
        switch (kind) {
            case 0: {

                DaoHolder holder = (DaoHolder) target;
                DeleteStatements deleteStatements = (DeleteStatements) holder.deleteStatements;
                RoomDatabase database = (AppDatabase_Impl) holder.database;
                // Acquired before the transaction and released in the outer finally, so the
                // statement goes back to the pool even if begin, execute or commit throws.
                SqliteStatement statement = deleteStatements.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // The affected-row count is discarded, and the task returns UnitValue
                        // instead.
                        statement.executeUpdateDelete();

                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatements.release(statement);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {

                ClientConfigDao dao = (ClientConfigDao) target;

                // Same acquire, transaction and release order as kind 0, here on the client config
                // DAO's pool.
                RoomStatementPool pool = ((DeleteStatements) dao.pool);
                RoomDatabase database = (AppDatabase_Impl) dao.database;
                SqliteStatement statement = pool.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();

                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    pool.release(statement);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ActionModel model = (ActionModel) target;
                // Same delete pattern again, here using the pool and database held by the model.
                RoomStatementPool pool = (DeleteStatements) model.pool;

                RoomDatabase database = (AppDatabase_Impl) model.database;
                SqliteStatement statement = pool.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();

                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {

                    pool.release(statement);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                OperationDao operationDao = (OperationDao) target;
                RoomDatabase database = (AppDatabase_Impl) operationDao.database;
                // Same pattern on the operation DAO, which reads its database before it acquires
                // the statement.
                RoomStatementPool pool = ((DeleteStatements) operationDao.pool);

                SqliteStatement statement = pool.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();

                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    pool.release(statement);
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                // Same pattern on the source image DAO.
                SourceImageDao dao = (SourceImageDao) target;
                RoomDatabase database = (AppDatabase_Impl) dao.database;
                RoomStatementPool pool = (DeleteStatements) dao.pool;
                SqliteStatement statement = pool.acquire();


                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();

                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    pool.release(statement);
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                Callable runnable =
                        (Callable) target;
                try {
                    // Any Throwable, errors included, is logged and then mapped to null, so a
                    // caller cannot tell a failure from a null result.
                    return runnable.call();
                } catch (Throwable throwable) {

                    String message = throwable.getMessage();
                    // getCanonicalName can be null for anonymous or local classes, and then the
                    // log shows null as the type.
                    String typeName = throwable.getClass().getCanonicalName();
                    AdjustFactory.getLogger()
                            .error("Callable error [%s] of type [%s]", message, typeName);
                    return null;
                }
            }
            case 6: {
                return target;
            }
            case 7: {

                // Wraps the value field of the ServiceResult held in target.
                return new m2_2(((ServiceResult) target).value);
            }
            default: {

                ServiceBridge bridge = (ServiceBridge) target;
                // The connection is ensured and the client is disconnected before the throw, so
                // this kind never returns a value.
                bridge.connection.ensureConnected();

                ServiceClient client = bridge.connection.client;
                AnalyticsService.checkNotNull(client);

                client.disconnect();
                ((ServiceStub) client.stub).getClass();
                throw new IllegalStateException("Unexpected call on client side");
            }
        }
    }

}
