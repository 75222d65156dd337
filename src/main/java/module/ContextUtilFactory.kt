package module

import android.content.Context
import app.core.SdkPreferences
import app.core.StreamFileWriter
import javax.inject.Provider

/** Builds the preference util (kind 1) or the asset util (kind 0) on the context. */
class ContextUtilFactory(private val context: Provider<Context>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = if (kind == 1) SdkPreferences(context.get()) else StreamFileWriter(context.get())
}
