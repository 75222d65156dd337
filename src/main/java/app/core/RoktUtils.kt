package app.core

import android.content.Context
import java.io.File

/** The SDK's file and name helpers, as WidgetUtils.kt has them (that file is not in the build yet). */
object RoktUtils {
    fun getWidgetFile(context: Context, name: String): File =
        File(context.filesDir, "rokt_widget").apply { mkdir() }.let { File(it, name) }

    fun withUniqueSuffix(name: String): String = "${name}_${System.nanoTime()}"
}
