/*
 * Tracks camera permission for an activity and seeds the state field with the permission status
 * read at construction time.
 */
package permission.camera;

import W.S_2;
import W.e0_2;

import android.app.Activity;
import android.content.Context;

import q1.f_2;

import r1.g_2;

public final class CameraPermissionController {
    public e.c_2 permissionLauncher;
    public final Context context;
    public final Activity activity;
    public final e0_2 state;

    public CameraPermissionController(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        // The initial state reflects the permission only as it stood when the controller was
        // created.
        this.state = W.d_2.G(currentPermissionState(), S_2.f);
    }

    public final PermissionState currentPermissionState() {
        // A check result of 0 gives the shared Granted instance. Any other result gives a Denied
        // that carries the boolean returned by f_2.f for the activity.
        return g_2.a(this.context, "android.permission.CAMERA") == 0 ? Granted.INSTANCE : new Denied(f_2.f(this.activity, "android.permission.CAMERA"));
    }
}
