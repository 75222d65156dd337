package app.foreground;

import android.app.Notification;
import android.app.Service;

public abstract class ForegroundCompat {
    /**
     * Starts the service as a foreground service. See
     * {@link Service#startForeground(int, Notification, int)}.
     */
    public static void startForeground(Service service, int id, Notification notification, int foregroundServiceType) {
        // No catch here: a refused foreground start throws straight to the caller.
        // ForegroundSafeStarter catches it instead.
        service.startForeground(id, notification, foregroundServiceType);
    }
}
