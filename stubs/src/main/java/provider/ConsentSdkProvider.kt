// Stand-in (stubs/): hands out the consent SDK once it has been initialised.
package provider

import android.content.Context
import consentsdk.ConsentSdkImpl

object ConsentSdkProvider {
    private var context: Context? = null
    private var sdk: Result<ConsentSdkImpl>? = null

    /**
     * Loads the settings for an application; a later call for the same application keeps the SDK.
     * A failure to load is kept and thrown by instance().
     */
    @Synchronized
    fun initialize(context: Context) {
        if (this.context === context.applicationContext) return
        this.context = context.applicationContext
        sdk = runCatching { ConsentSdkImpl.load(context.applicationContext) }
        waiting.toList().also { waiting.clear() }.forEach { it(sdk!!) }
    }

    /** Initialises with the SDK's options (the stand-in takes none of them). */
    fun initialize(options: com.usercentrics.sdk.UsercentricsOptions, context: Context) = initialize(context)

    /** The SDK's components, null before it has loaded. */
    fun componentsOrNull() = sdk?.getOrNull()?.components

    private val waiting = mutableListOf<(Result<ConsentSdkImpl>) -> Any?>()

    /** Hands [callback] the SDK, or its failure to load, once initialise() has run: at once if it has. */
    fun whenReady(callback: (Result<ConsentSdkImpl>) -> Any?) {
        val ready = synchronized(this) { sdk ?: null.also { waiting += callback } }
        if (ready != null) callback(ready)
    }

    fun instance(): ConsentSdkImpl = sdk?.getOrThrow() ?: throw IllegalStateException("The consent SDK is not initialised")
}
