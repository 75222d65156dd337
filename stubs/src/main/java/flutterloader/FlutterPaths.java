// Stand-in (stubs/): written from the app's callers.
package flutterloader;

/** Stand-in (stubs/): the engine loader's result, the app's files and cache paths. */
public final class FlutterPaths {
    public final String filesPath;
    public final String cachePath;

    public FlutterPaths(String filesPath, String cachePath) {
        this.filesPath = filesPath;
        this.cachePath = cachePath;
    }
}
