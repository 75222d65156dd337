package app.bridge

import app.core.LayerDisplay
import app.data.SourceImageDao
import consentsdk.ConsentSdkImpl

/** One-argument lambda whose behaviour is selected by [kind]; kind 2 shows the second layer once the SDK is ready. */
class MultiCaseLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = (first as SourceImageDao).show(second as LayerDisplay, arg as ConsentSdkImpl)
}
