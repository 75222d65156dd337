// Stand-in (stubs/): written from the app's callers.
package crashreports

import android.content.Context
import crashfiles.CrashFileCleaner
import crashfiles.CrashFileSet
import java.io.File
import java.io.FilenameFilter
import java.util.concurrent.Executor
import tasks.TaskSource

/**
 * Stand-in (stubs/) for the crash reporter's controller, as far as the sources read it: the folder
 * of cached reports, the cleaner of the report sets, the task told when reports are handled, the
 * data-collection token and the worker that sends.
 */
class CrashReportController(root: File, executor: Executor) {
    @JvmField val fileStore = FileStore(root)
    @JvmField val reportCoordinator = ReportCoordinator(CrashFileCleaner(CrashFileSet(root)))
    @JvmField val reportsHandled = TaskSource()
    @JvmField val dataCollection = DataCollection()
    @JvmField val worker = Worker(executor)

    class FileStore(@JvmField val directory: File)

    class ReportCoordinator(@JvmField val fileCleaner: CrashFileCleaner)

    class DataCollection {
        @JvmField val tokenSource = TaskSource()
    }

    class Worker(@JvmField val executor: Executor)

    companion object {
        /** The cached crash reports of the file store: its files (not its folders). */
        @JvmField
        val crashFileFilter = FilenameFilter { dir, name -> File(dir, name).isFile }
    }
}

/** Stand-in (stubs/): looks up a resource of the app by name and type; 0 where there is none. */
object ResourceHelper {
    @JvmStatic
    fun getResourceId(context: Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)
}
