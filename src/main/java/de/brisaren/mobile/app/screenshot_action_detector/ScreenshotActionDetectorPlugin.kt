/*
 * Reports probable screenshots to Flutter by pairing two signals: focus changes of the host
 * activity's window and changes under the external images MediaStore collection. Each focus change
 * stores (hasFocus, time) in lastWindowFocusChangedInfo. The content observer, registered by the
 * "initialize" method call, sends "onScreenshot" over the channel when a new image URI arrives
 * less than a second after focus was lost. "dispose" unregisters the observer, and the
 * ActivityAware callbacks move the focus listener from one activity to the next across config
 * changes. onAttachedToEngine must run before "initialize", because it sets channel and
 * applicationContext.
 */
package de.brisaren.mobile.app.screenshot_action_detector

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewTreeObserver

import androidx.annotation.NonNull

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import kotlin.math.abs

class ScreenshotActionDetectorPlugin :
    FlutterPlugin,
    MethodChannel.MethodCallHandler,
    ActivityAware,
    ViewTreeObserver.OnWindowFocusChangeListener {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private lateinit var channel: MethodChannel

    /// for observe change on file system
    private var contentObserver: ContentObserver? = null
    /**
     * Set in onAttachedToEngine; used to register and unregister the content observer.
     */
    private lateinit var applicationContext: Context
    /**
     * Most recent focus state paired with its wall-clock time in milliseconds; null until the
     * first focus change, which makes every media change go unreported.
     */
    private var lastWindowFocusChangedInfo: Pair<Boolean, Long>? = null
    /**
     * Written only after a report, so later callbacks for the same URI are dropped, while a URI
     * rejected by the timing check can still be reported by a later callback.
     */
    private var lastProcessedUri: Uri? = null
    private var activity: Activity? = null
    private var binding: FlutterPlugin.FlutterPluginBinding? = null

    /**
     * Builds the observer and registers it before returning it; the caller must keep the result to
     * unregister it later.
     */
    private fun registerImagesContentObserver(contentResolver: ContentResolver): ContentObserver {
        val observer =
            object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(
                    selfChange: Boolean,
                    uri: Uri?,
                ) {
                    super.onChange(selfChange, uri)

                    // Skip an image that was already reported
                    if (lastProcessedUri == uri || uri == null) {
                        return
                    }

                    // Report only media changes that follow a recent loss of window focus
                    if (validateScreenshotsWasTaken()) {
                        lastProcessedUri = uri
                        channel.invokeMethod("onScreenshot", null, null)
                    }
                }
            }
        // notifyForDescendants is true, so changes to individual image URIs under the collection
        // also reach onChange.
        contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            observer,
        )
        return observer
    }

    /** Determining a weather screenshot was taken or some media action was done
     *  by observing last windows focus change state and elapsed time
     */
    private fun validateScreenshotsWasTaken(): Boolean {
        // With no recorded focus change this block is skipped and the method returns false.
        lastWindowFocusChangedInfo?.let {
            // A change while the window still has focus is not taken as a screenshot
            if (it.first) return false

            // Example: focus lost at 10000 ms and a change at 10600 gives 600, below 1000, so
            // true; a change at 11200 gives 1200, so false. abs treats a backward clock jump like
            // a forward gap of the same size.
            val elapsedTime = abs(System.currentTimeMillis() - it.second)
            if (elapsedTime < 1000L) {
                return true
            }
        }

        return false
    }

    /**
     * Called for focus gained and lost alike; only the latest state is kept.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        lastWindowFocusChangedInfo = Pair(hasFocus, System.currentTimeMillis())
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.getActivity()
        // The listener is attached to the activity's decor view, so focus is tracked only while an
        // activity is attached.
        activity?.window?.decorView?.viewTreeObserver?.addOnWindowFocusChangeListener(this)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // Removed before activity is cleared, because the removal needs the activity's view tree.
        activity?.window?.decorView?.viewTreeObserver?.removeOnWindowFocusChangeListener(this)
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // A fresh activity after a config change needs the listener added again.
        activity = binding.getActivity()
        activity?.window?.decorView?.viewTreeObserver?.addOnWindowFocusChangeListener(this)
    }

    override fun onDetachedFromActivity() {
        activity?.window?.decorView?.viewTreeObserver?.removeOnWindowFocusChangeListener(this)
        activity = null
    }

    override fun onAttachedToEngine(
        @NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding,
    ) {
        // Channel name must match the one used on the Dart side.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "de.brisaren.mobile.app.screenshot_action_detector")
        channel.setMethodCallHandler(this)
        binding = flutterPluginBinding
        applicationContext = flutterPluginBinding.applicationContext
    }

    override fun onMethodCall(
        @NonNull call: MethodCall,
        @NonNull result: MethodChannel.Result,
    ) {
        when (call.method) {
            "initialize" -> {
                // Repeated "initialize" calls keep the one existing observer instead of
                // registering another.
                if (contentObserver == null) {
                    contentObserver = registerImagesContentObserver(applicationContext.contentResolver)
                }
                result.success(null)
            }
            "dispose" -> {
                // Safe to call before "initialize": with no observer nothing is unregistered, and
                // success is still returned.
                contentObserver?.let { applicationContext.contentResolver.unregisterContentObserver(it) }
                contentObserver = null
                result.success(null)
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    override fun onDetachedFromEngine(
        @NonNull binding: FlutterPlugin.FlutterPluginBinding,
    ) {
        channel.setMethodCallHandler(null)

        // Unregisters any observer still active so it stops firing once the engine is gone.
        contentObserver?.let {
            applicationContext.contentResolver.unregisterContentObserver(it)
        }
    }
}
