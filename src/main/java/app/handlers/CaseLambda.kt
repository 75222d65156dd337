package app.handlers

import app.core.LayerDisplay
import app.data.SourceImageDao
import consentsdk.ConsentSdkImpl

/**
 * One-argument lambda whose behaviour is selected by [kind]; kind 19 shows the first layer (laid
 * out as [first]) through the dialog holder [second] on the display [third] once the SDK is ready.
 */
class CaseLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = (second as SourceImageDao).show(third as LayerDisplay, arg as ConsentSdkImpl)
}
