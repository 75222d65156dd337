package app.launch;

/**
 * The companion of LaunchConfig: one shared instance.
 */
public final class LaunchConfigCompanion {
    public static final LaunchConfigCompanion INSTANCE = new LaunchConfigCompanion();
}
