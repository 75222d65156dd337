/*
 * Checks how the Flutter loader starts: the paths it reports after initialisation, the fallback
 * when the context has no code cache dir, and how native library load errors come out. Each test
 * starts a Loader with a FlutterJNI and a DatabaseTask. ensureInitializationComplete then either
 * returns the paths or throws, and cause unwraps the error it throws.
 */
package app.tryon.storage

import android.content.Context
import android.content.ContextWrapper
import de.brisaren.mobile.app.MainActivity
import flutterloader.Loader
import io.flutter.embedding.engine.FlutterJNI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class LoaderStartTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * A loader whose JNI throws the given link error from loadLibrary, so initialisation fails in
     * a controlled way.
     */
    private fun failingLoad(error: UnsatisfiedLinkError) = Loader(object : FlutterJNI() {
        override fun loadLibrary(context: Context) = throw error
    })

    /**
     * The failure surfaces as an IllegalStateException around an ExecutionException; this returns
     * the error inside both, and throws AssertionError if nothing failed.
     */
    private fun cause(loader: Loader): Throwable =
        try {
            loader.ensureInitializationComplete()
            throw AssertionError("initialisation did not fail")
        } catch (e: IllegalStateException) {
            (e.cause as ExecutionException).cause!!
        }

    @Test
    fun startSetsTheAppsFilesAndCodeCachePaths() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // This is the app's own engine loader, already started by MainActivity.
        val paths = activity.flutterEngine.flutterLoader.ensureInitializationComplete()

        assertEquals(app.filesDir.path, paths.filesPath)
        assertEquals(app.codeCacheDir.path, paths.cachePath)
    }

    @Test
    fun withoutACodeCacheTheCacheDirIsUsed() {
        val noCodeCache = object : ContextWrapper(app) {
            // A null code cache dir forces the fallback to the cache dir.
            override fun getCodeCacheDir() = null
        }
        val loader = Loader(FlutterJNI())
        loader.startInitialization(noCodeCache, DatabaseTask(6, loader, noCodeCache))

        assertEquals(app.cacheDir.path, loader.ensureInitializationComplete().cachePath)
    }

    @Test
    fun aMissingLibflutterIsReportedWithTheLibraryDirAndOtherLinkErrorsPassUnchanged() {
        // the device's native library dir, here one without libflutter.so
        val libDir = File(app.dataDir, "lib")
        // The lib dir under dataDir is never created, so the report must call it missing.
        app.applicationInfo.nativeLibraryDir = libDir.path
        val missing = UnsatisfiedLinkError("dlopen failed: library \"libflutter.so\" not found")
        val loader = failingLoad(missing)
        loader.startInitialization(app, DatabaseTask(6, loader, app))
        val report = cause(loader)
        // A missing libflutter.so becomes an UnsupportedOperationException that keeps the original
        // error as its cause and names the CPU architecture and the library dir.
        assertEquals(UnsupportedOperationException::class.java, report.javaClass)
        assertSame(missing, report.cause)
        assertTrue(report.message!!.endsWith("cpu architecture: ${System.getProperty("os.arch")}, and the native libraries directory (with path ${libDir.path}) does not exist."))

        val other = UnsatisfiedLinkError("no symbol")
        val otherLoader = failingLoad(other)
        otherLoader.startInitialization(app, DatabaseTask(6, otherLoader, app))
        // Any other link error is passed on as the very same object.
        assertSame(other, cause(otherLoader))
    }
}
