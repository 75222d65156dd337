/*
 * Starts a service in the foreground and absorbs only ForegroundServiceStartNotAllowedException.
 * That case is logged as a warning under WorkManager's SystemForegroundService tag, while any
 * other exception still reaches the caller.
 */
package app.foreground;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import app.work.WorkLogger;

public abstract class ForegroundSafeStarter {

    public static void startForeground(Service service, int id, Notification notification, int foregroundServiceType) {
        try {
            service.startForeground(id, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException e) {
            WorkLogger logger = WorkLogger.get();
            String tag = SystemForegroundService.TAG;
            // only log when the configured level lets warnings through
            if (logger.loggingLevel <= 5) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        }
    }

}
