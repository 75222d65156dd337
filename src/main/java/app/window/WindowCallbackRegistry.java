/*
 * Keeps per-activity callback records and forwards activities to a g4.i host: method a registers a
 * callback and method b unregisters one. For a context that is not an Activity, or when there is
 * no host, a answers the callback at once with a d4.j built from zi.y_2.a. The first callback for
 * an activity passes the activity's window token to windowHost.g, or waits for the decor view to
 * attach. A later callback for the same activity receives the stored state of the earlier record.
 * Method b drops every record of a callback and calls windowHost.f for each activity left with no
 * record.
 */
package app.window;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowCallbackRegistry implements e4.a_2 {

    /**
     * The lock is static, so calls to a and b on different instances also run one at a time.
     */
    public static final ReentrantLock lock = new ReentrantLock();

    public final g4.i windowHost;

    /**
     * Copy-on-write, so the loops read a snapshot. Several records may hold the same activity, one
     * per callback.
     */
    public final CopyOnWriteArrayList<ActivityRecord> entries;

    public static volatile WindowCallbackRegistry instance;

    public WindowCallbackRegistry(g4.i windowHost) {
        this.windowHost = windowHost;
        this.entries = new CopyOnWriteArrayList<>();

        // The host is handed a wrapper of this only when it exists. With a null host, a answers
        // with the fallback state and b returns at once.
        if (windowHost != null) {
            windowHost.h(new a6.b_2(this));
        }
    }

    @Override
    public void a(Context context, E3.c_2 executor, Tg.y_2 callback) {
        // Any other Context is not tracked and gets the fallback state at the end.
        Activity activity = (context instanceof Activity) ? (Activity) context : null;
        // This stays null unless the activity branch completes, and that null is what selects the
        // fallback answer below.
        Object resultUnit = null;

        if (activity != null) {
            lock.lock();
            try {
                if (windowHost == null) {
                    callback.accept(new d4.j(zi.y_2.a));
                    // The finally still releases the lock, and returning here skips the fallback
                    // at the end, so the callback is answered only once.
                    return;
                }

                // The check runs before the new record is added, because afterwards the loop would
                // always find the activity.
                boolean alreadyExists = false;
                if (!entries.isEmpty()) {
                    for (ActivityRecord record : entries) {
                        if (record.activity.equals(activity)) {
                            alreadyExists = true;
                            break;
                        }
                    }
                }

                ActivityRecord newRecord = new ActivityRecord(activity, executor, callback);
                entries.add(newRecord);

                if (alreadyExists) {
                    // Hand the known state of an already tracked activity to the new callback
                    ActivityRecord existing = null;
                    // The first match is the earliest record for this activity. It is never
                    // newRecord, which was appended after it.
                    for (Object e : entries) {
                        if (activity.equals(((ActivityRecord) e).activity)) {
                            existing = (ActivityRecord) e;
                            break;
                        }
                    }
                    d4.j state = existing != null ? existing.state : null;
                    // If the earlier record has no state yet, the new callback is not called here.
                    if (state != null) {
                        newRecord.state = state;
                        newRecord.callback.accept(state);
                    }
                } else {
                    Window window = activity.getWindow();
                    IBinder token = null;
                    if (window != null) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        if (params != null) {
                            token = params.token;
                        }
                    }
                    // A token read from the window attributes lets the host be told at once,
                    // together with the activity.
                    if (token != null) {
                        windowHost.g(token, activity);
                    } else {
                        // No window token yet: wait until the decor view is attached
                        I0.Z0_2 listener = new I0.Z0_2(windowHost, activity);
                        activity.getWindow().getDecorView().addOnAttachStateChangeListener(listener);
                    }
                }
            } finally {
                lock.unlock();
            }
            resultUnit = yi.F_2.a;
        }

        if (resultUnit == null) {
            callback.accept(new d4.j(zi.y_2.a));
        }
    }

    @Override
    public void b(Tg.y_2 callback) {
        lock.lock();
        try {
            if (windowHost == null) {
                return;
            }

            // Callbacks match by reference, so only records holding this exact object are
            // collected. They are then removed in one removeAll.
            ArrayList<ActivityRecord> toRemove = new ArrayList<>();
            for (ActivityRecord record : entries) {
                if (record.callback == callback) {
                    toRemove.add(record);
                }
            }

            entries.removeAll(toRemove);

            // Each removed record's activity is checked against the records that remain, so an
            // activity still used by another callback stays registered with the host.
            for (ActivityRecord record : toRemove) {
                Activity activity = record.activity;
                boolean hasListener = false;

                if (!entries.isEmpty()) {
                    for (ActivityRecord r : entries) {
                        if (r.activity.equals(activity)) {
                            hasListener = true;
                            break;
                        }
                    }
                }

                // If two removed records share an activity, f is called for it once per record.
                if (!hasListener && windowHost != null) {
                    windowHost.f(activity);
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
