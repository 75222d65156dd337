package app.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import java.io.File

/** The SDK's file, name and activity helpers, as WidgetUtils.kt has them (that file is not in the build yet). */
object RoktUtils {
    fun getWidgetFile(context: Context, name: String): File =
        File(context.filesDir, "rokt_widget").apply { mkdir() }.let { File(it, name) }

    fun withUniqueSuffix(name: String): String = "${name}_${System.nanoTime()}"

    fun getActivity(context: Context): Activity {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        throw IllegalStateException("Permissions should be called in the context of an Activity")
    }
}
