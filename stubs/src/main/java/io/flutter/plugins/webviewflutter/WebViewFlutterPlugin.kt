// Stand-in (stubs/): the web-view plug-in, only the part that keeps Dart's objects.
package io.flutter.plugins.webviewflutter

import io.flutter.embedding.engine.plugins.FlutterPlugin

/** Creates the instance manager on the engine's messenger; [releaseCollected] is its clean-up task. */
class WebViewFlutterPlugin(private val releaseCollected: (InstanceManager) -> Runnable) : FlutterPlugin {
    var instanceManager: InstanceManager? = null
        private set

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        instanceManager = InstanceManager(FinalizationListener(binding.binaryMessenger), releaseCollected)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        instanceManager?.stopFinalizationListener()
        instanceManager = null
    }
}
