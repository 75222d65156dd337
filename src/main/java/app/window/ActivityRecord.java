/*
 * Pairs an activity with its callback, plus a mutable state field that WindowCallbackRegistry sets
 * when it replays a known state.
 */
package app.window;

import Tg.y_2;

import android.app.Activity;

public final class ActivityRecord {

    public final Activity activity;

    public final y_2 callback;

    public d4.j state;

    public ActivityRecord(Activity activity, E3.c_2 executor, y_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
