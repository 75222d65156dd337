// Stand-in (stubs/): written from the app's callers.
package com.google.firebase.crashlytics;

import android.content.Context;
import app.network.error.TaskResult;
import java.io.File;

/** Stand-in (stubs/) for the crash-report SDK: the unsent reports are the files of its report folder. */
public final class FirebaseCrashlytics {
    private final File reports;

    private FirebaseCrashlytics(File reports) {
        this.reports = reports;
    }

    public static FirebaseCrashlytics getInstance(Context context) {
        return new FirebaseCrashlytics(new File(context.getFilesDir(), ".crashlytics/reports"));
    }

    public TaskResult<Boolean> checkForUnsentReports() {
        return TaskResult.call(() -> {
            String[] names = reports.list();
            return names != null && names.length > 0;
        });
    }

    public TaskResult<Void> deleteUnsentReports() {
        return TaskResult.call(() -> {
            File[] files = reports.listFiles();
            for (File file : files == null ? new File[0] : files) {
                file.delete();
            }
            return null;
        });
    }
}
