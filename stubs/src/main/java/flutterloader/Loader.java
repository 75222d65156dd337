// Stand-in (stubs/): written from the app's callers.
package flutterloader;

import android.content.Context;
import io.flutter.embedding.engine.FlutterJNI;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in (stubs/) for the engine's loader: its start-up task runs on the loader's executor,
 * and the engine waits for its paths.
 */
public final class Loader {
    public static final class Settings {
        public final Object nativeLibraryDir;

        Settings(Context context) {
            nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
        }
    }

    public final FlutterJNI flutterJni;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Settings settings;
    private Future<?> initResult;

    public Loader(FlutterJNI flutterJni) {
        this.flutterJni = flutterJni;
    }

    public void startInitialization(Context context, Callable<?> initTask) {
        if (initResult == null) {
            settings = new Settings(context);
            initResult = executor.submit(initTask);
        }
    }

    public FlutterPaths ensureInitializationComplete() {
        try {
            return (FlutterPaths) initResult.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
