// Stand-in (stubs/): the web-view plug-in's instance manager, written from its callers.
package io.flutter.plugins.webviewflutter

import android.os.Handler
import android.os.Looper
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * Keeps the objects that Dart knows by an identifier: strongly until Dart lets one go, then weakly;
 * [releaseCollected] (posted now and every 3 s after) tells Dart of each one that was collected.
 */
class InstanceManager(val finalizationListener: FinalizationListener, releaseCollected: (InstanceManager) -> Runnable) {
    val weakInstances = HashMap<Long, WeakReference<Any>>()
    val strongInstances = HashMap<Long, Any>()
    val referenceQueue = ReferenceQueue<Any>()
    val weakReferencesToIdentifiers = HashMap<WeakReference<Any>, Long>()
    val handler = Handler(Looper.getMainLooper())
    @Volatile var hasFinalizationListenerStopped = false

    init {
        handler.postDelayed(releaseCollected(this), 3000L)
    }

    fun addDartCreatedInstance(instance: Any, identifier: Long) {
        val reference = WeakReference(instance, referenceQueue)
        weakInstances[identifier] = reference
        weakReferencesToIdentifiers[reference] = identifier
        strongInstances[identifier] = instance
    }

    /** Dart let the object go: only the weak reference stays. */
    fun remove(identifier: Long): Any? = strongInstances.remove(identifier)

    fun stopFinalizationListener() {
        hasFinalizationListenerStopped = true
    }
}

/** Holds the messenger on which the dispose messages of collected objects go to Dart. */
class FinalizationListener(val binaryMessenger: io.flutter.plugin.common.BinaryMessenger)
