// Stand-in (stubs/): written from the app's callers.
package crashfiles

import java.io.File

/** Stand-in (stubs/): the crash reporter's report folders: reports, priority reports and native reports. */
class CrashFileSet(root: File) {
    @JvmField val reportsDir = File(root, "reports")
    @JvmField val priorityReportsDir = File(root, "priority")
    @JvmField val nativeReportsDir = File(root, "native")

    companion object {
        /** A folder's listing as a list, empty where there is none. */
        @JvmStatic
        fun toFileList(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
    }
}

/** Stand-in (stubs/): deletes the reports of a file set. */
class CrashFileCleaner(@JvmField val fileSet: CrashFileSet) {
    companion object {
        @JvmStatic
        fun deleteFiles(files: List<File>) {
            files.forEach { it.delete() }
        }
    }
}
