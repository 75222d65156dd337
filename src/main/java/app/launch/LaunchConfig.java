/*
 * Exposes the LaunchConfigCompanion singleton as the interface constant DEFAULT_SETTINGS.
 */
package app.launch;

public interface LaunchConfig {
    public static final LaunchConfigCompanion DEFAULT_SETTINGS = LaunchConfigCompanion.INSTANCE;
}
