package permission.camera;

/**
 * A single shared instance stands for a granted permission and carries no data.
 */
public final class Granted implements PermissionState {
    public static final Granted INSTANCE = new Granted();
}
