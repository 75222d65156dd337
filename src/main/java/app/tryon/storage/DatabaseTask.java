/*
 * Runs one of several unrelated jobs chosen by kind, with target as the receiver and argument as
 * the input, both cast per case. Kinds 0 and 3 insert an entity inside a Room transaction. Kinds 1
 * and 5 read query rows into lists, and kinds 2 and 4 read a single count. Kind 6 loads the
 * Flutter native library and resolves app directories, kinds 7 and 8 read from an analytics
 * connection, and any other kind returns the app instance id only when consent allows it. The
 * fields are set once in the constructor, and finalize uses kind to release the query that kind 2
 * leaves open.
 */
package app.tryon.storage;

import tasks.DispatchRunnable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import clipboard.ClipboardBridge;

import operations.OperationDao;

import config.InternalConfig;

import subscriptions.Subscription;

import events.EventEntity;

import timestamps.TimestampEntry;

import flutterloader.FlutterPaths;
import flutterloader.Loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Trace;

import com.zentenix.fashionsdk.tryon.compose.data.internal.database.AppDatabase_Impl;

import androidx.core.util.Preconditions;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import tracing.TraceSection;

import analytics.AnalyticsService;
import analytics.AnalyticsStore;
import analytics.BundleWrapper;
import analytics.ConsentSettings;
import analytics.ConsentType;
import analytics.InstanceIdRequest;
import analytics.ServiceBridge;

import kotlin.Unit;

public final class DatabaseTask implements Callable {
    /**
     * Decides both the branch of call() and how target and argument are cast, so a kind paired
     * with the wrong objects fails with ClassCastException.
     */
    public final int kind;
    /**
     * Receiver of the work: a DAO holder, bridge, config, loader or service, depending on kind.
     */
    public final Object target;
    /**
     * Per-call input, such as an entity to insert, a prepared query, a Context or an id request.
     */
    public final Object argument;

    public DatabaseTask(int number, Object obj1, Object obj2) {
        kind = number;
        target = obj1;
        argument = obj2;
    }

    @Override
    public final Object call() {
        // Any kind outside 0 to 8 falls to the default branch, the consent-checked instance id
        // lookup.
        switch (kind) {
            case 0: {
                DaoHolder holder = (DaoHolder) target;

                RoomDatabase database = (AppDatabase_Impl) holder.database;
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached, so an insert that throws is rolled back.
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) holder.statements)
                            .insert((Subscription) argument);

                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // An insert yields no value here, so Unit.INSTANCE is the result.
                return Unit.INSTANCE;
            }
            case 1: {
                DaoHolder holder = (DaoHolder) target;

                AppDatabase_Impl database = (AppDatabase_Impl) holder.database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) argument;
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    // Throws before any row is read if the result has no subscriptionId column.
                    int idx = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionId");

                    // Sized from the row count, so an empty result gives an empty list rather than
                    // null.
                    ArrayList entries = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String value = cursor.getString(idx);
                        entries.add(new Subscription(value));
                    }
                    return entries;
                } finally {
                    // Runs on every path, including a throw while reading rows, so the cursor is
                    // closed and the query handed back.
                    cursor.close();
                    query.release();
                }
            }
            case 2: {
                OperationDao operationDao = (OperationDao) target;
                Cursor cursor =
                        DBUtil.query(
                                (AppDatabase_Impl) operationDao.database,
                                (RoomSQLiteQuery) argument,
                                false);
                try {
                    // Only column 0 of the first row is read, and an empty result counts as 0.
                    if (cursor.moveToFirst()) {
                        return Integer.valueOf(cursor.getInt(0));
                    } else {

                        return Integer.valueOf(0);
                    }
                } finally {
                    // The query is not released here, unlike kind 4; finalize releases it for this
                    // kind.
                    cursor.close();
                }
            }
            case 3: {
                ClipboardBridge clipboard = (ClipboardBridge) target;
                RoomDatabase database = (AppDatabase_Impl) clipboard.database;
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) clipboard.statements)
                            .insert((EventEntity) argument);

                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ClipboardBridge clipboard = (ClipboardBridge) target;
                RoomSQLiteQuery query = (RoomSQLiteQuery) argument;
                Cursor cursor =
                        DBUtil.query(
                                (AppDatabase_Impl) clipboard.database,
                                query,
                                false);
                try {
                    // Same single-count read as kind 2, except that this branch releases its own
                    // query.
                    if (cursor.moveToFirst()) {
                        return Integer.valueOf(cursor.getInt(0));
                    } else {

                        return Integer.valueOf(0);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 5: {
                InternalConfig internalConfig = (InternalConfig) target;
                Cursor cursor =
                        DBUtil.query(
                                (AppDatabase_Impl) internalConfig.database,
                                (RoomSQLiteQuery) argument,
                                false);
                try {
                    // Both lookups throw if a column is missing, before any entry is built.
                    int keyIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "timestampKey");
                    int valueIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");

                    ArrayList entries = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String key = cursor.getString(keyIndex);
                        String value = cursor.getString(valueIndex);
                        // Each row becomes one TimestampEntry, with key and value both read as
                        // strings.
                        entries.add(new TimestampEntry(key, value));
                    }
                    return entries;
                } finally {
                    cursor.close();
                    ((RoomSQLiteQuery) argument).release();
                }
            }
            case 6: {
                Context context = (Context) argument;
                Loader loader = (Loader) target;
                // Ended exactly once, either in the catch block on failure or just before the
                // return on success.
                TraceSection.beginSection("FlutterLoader initTask");
                FlutterPaths paths;
                try {
                    loader.getClass();

                    FlutterJNI flutterJni = loader.flutterJni;
                    try {
                        // Must succeed before the refresh-rate update and the directory lookups
                        // below run.
                        flutterJni.loadLibrary(context);
                    } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
                        // Only the two messages meaning that libflutter.so is absent get the
                        // detailed report; any other link error is rethrown unchanged.
                        if (!unsatisfiedLinkError
                                .toString()
                                .contains("couldn't find \"libflutter.so\"")
                                && !unsatisfiedLinkError
                                .toString()
                                .contains("dlopen failed: library \"libflutter.so\" not found")) {
                            throw unsatisfiedLinkError;
                        } else {
                            // The message combines the os.arch value, the absolute native library
                            // directory path and either its file listing or a note that it does
                            // not exist, and the original error is kept as the cause.
                            String arch = System.getProperty("os.arch");
                            String libDir = (String) loader.settings.nativeLibraryDir;
                            File file = new File(libDir);
                            // list() can return null when the directory is missing, but the
                            // listing is only printed when exists() is true.
                            String[] fileNames = file.list();
                            StringBuilder builder = new StringBuilder();
                            StringBuilder withIntro =
                                    builder.append(
                                            "Could not load libflutter.so this is possibly "
                                                    + "because the application is running on an architecture that Flutter Android does not support (e.g. x86)"
                                                    + " see https://docs.flutter.dev/deployment/android#what-are-the-supported-target-architectures for "
                                                    + "more detail.\n");
                            StringBuilder withArchLabel =
                                    withIntro.append("App is using cpu architecture: ");
                            StringBuilder withArch =
                                    withArchLabel.append(arch);
                            StringBuilder withDirLabel =
                                    withArch.append(
                                            ", and the native libraries directory (with path ");
                            String dirPath = file.getAbsolutePath();
                            StringBuilder withDirPath = withDirLabel.append(dirPath);
                            StringBuilder withParen = withDirPath.append(") ");
                            String listing =
                                    file.exists()
                                            ? "contains the following files: " + Arrays.toString(fileNames)
                                            : "does not exist.";

                            StringBuilder withListing =
                                    withParen.append(listing);
                            String message = withListing.toString();

                            throw new UnsupportedOperationException(
                                    message, unsatisfiedLinkError);
                        }
                    }

                    // Called only after the library has loaded, because it goes through the JNI
                    // object.
                    flutterJni.updateRefreshRate();
                    // Queues follow-up work on the loader's executor, passing this task with the
                    // code 18.
                    loader.executor.execute(new DispatchRunnable(this, 18));
                    File filesDir = context.getFilesDir();
                    // Each directory falls back when the Context returns null: files to
                    // dataDir/files, and the code cache first to the cache dir and then to
                    // dataDir/cache.
                    if (filesDir == null) {
                        filesDir = new File(context.getDataDir().getPath(), "files");
                    }
                    String filesPath = filesDir.getPath();

                    File cacheDir = context.getCodeCacheDir();
                    if (cacheDir == null) {
                        cacheDir = context.getCacheDir();
                    }
                    if (cacheDir == null) {
                        cacheDir = new File(context.getDataDir().getPath(), "cache");
                    }
                    String cachePath = cacheDir.getPath();

                    // getDir creates the directory if it is absent; its path is resolved here but
                    // not placed in the returned paths.
                    File flutterDir = context.getDir("flutter", Context.MODE_PRIVATE);
                    if (flutterDir == null) {
                        flutterDir = new File(context.getDataDir().getPath(), "app_flutter");
                    }
                    flutterDir.getPath();

                    // Only the files path and the cache path are carried in the result.
                    paths = new FlutterPaths(
                            filesPath, cachePath);
                } catch (Throwable throwable) {
                    // Ends the trace section as a closed resource would, keeping the original failure.
                    try {
                        Trace.endSection();
                    } catch (Throwable endFailure) {
                        throwable.addSuppressed(endFailure);
                    }
                    // Rethrows the original throwable, so callers see the load or path failure and
                    // not a trace error.
                    throw throwable;
                }
                Trace.endSection();
                return paths;
            }
            case 7: {

                ServiceBridge bridge = (ServiceBridge) target;
                // The connection is ensured before its store is read, and a null store fails the
                // check before fetch runs.
                bridge.connection.ensureConnected();

                AnalyticsStore store = bridge.connection.store;
                AnalyticsService.checkNotNull(store);

                return store.fetch((String) argument);
            }
            case 8: {

                ServiceBridge bridge = (ServiceBridge) target;
                bridge.connection.ensureConnected();

                // Fetches the bundle for the request's appId and returns it wrapped.
                Bundle bundle = bridge.connection.fetchBundle(((InstanceIdRequest) argument).appId);

                return new BundleWrapper(bundle);
            }
            default: {

                InstanceIdRequest request = (InstanceIdRequest) argument;
                String appId = request.appId;
                // A null appId fails here, before any consent is read.
                Preconditions.checkNotNull(appId);

                AnalyticsService service = (AnalyticsService) target;

                ConsentSettings storedConsent = service.getConsentSettings(appId);
                ConsentType storageType = ConsentType.ANALYTICS_STORAGE;
                // Both the stored consent for the app and the consent built from the request
                // source with value 100 must grant analytics storage; if either denies it, the
                // same message is logged and null is returned.
                if (storedConsent.hasConsent(storageType)) {
                    ConsentSettings requestConsent = ConsentSettings.create(100, request.source);
                    if (requestConsent.hasConsent(storageType)) {
                        String instanceId = service.getAppInstanceIdentity(request).getId();
                        return instanceId;
                    }
                    else {
                        service.getLogger().info.log("Analytics storage consent denied. Returning null app instance id");

                        return null;
                    }
                }
                else {
                    service.getLogger().info.log("Analytics storage consent denied. Returning null app instance id");

                    return null;
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kind 2 releases its query and returns without calling super.finalize; every other kind
        // only runs the superclass finalize.
        switch (kind) {
            default: {
                super.finalize();
                return;
            }
            case 2: {
                // The count query is released only once the task is collected.
                RoomSQLiteQuery query = (RoomSQLiteQuery) argument;
                query.release();
                return;
            }
        }
    }
}
