package de.brisaren.mobile.app

import android.content.Intent
import android.net.Uri
import android.app.Activity
import android.os.Looper
import com.selviren.server.PaymentServer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.zentenix.fashionsdk.tryon.compose.domain.internal.share.utils.ShareBroadcastReceiver
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import io.flutter.plugin.common.MethodCall
import io.flutter.plugins.webviewflutter.InstanceManager
import io.flutter.plugins.webviewflutter.WebViewFlutterPlugin
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowViewRootImpl
import kotlin.system.exitProcess

/**
 * The example: does the Dart side's part. It starts MainActivity under Robolectric with an
 * intent from its arguments (`ACTION [DATA] [KEY=VALUE ...]`, string extras), then reads lines
 * `<channel> <method> [json arguments]` from standard input, sends each as Dart would, and prints
 * each reply and each message that the plug-ins send towards Dart, and what each activity that a
 * plug-in starts shows. Lines `android ...` play Android's part instead (see [android]), lines
 * `answer ...` set Dart's answers; a line `wait <ms>` waits for answers that come from other
 * threads. The payment servers' stand-in runs on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val words = System.getProperty("example.args").orEmpty().split(" ").filter { it.isNotBlank() }
        val intent = Intent(words.firstOrNull() ?: Intent.ACTION_MAIN)
        for (word in words.drop(1)) {
            if ('=' in word) intent.putExtra(word.substringBefore('='), word.substringAfter('=')) else intent.data = Uri.parse(word)
        }
        PaymentServer.start()
        // Robolectric's job scheduler runs no jobs: WorkManager's test driver runs the app's work at once
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(), Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val dart = Dart(activity.flutterEngine.dartExecutor, answers) { channel, message ->
            if (message is MethodCall) {
                println("to Dart: $channel ${message.method} ${json(message.arguments)}")
            } else {
                println("to Dart: $channel ${json(message)}")
            }
        }
        for (line in generateSequence(::readLine)) {
            val parts = line.trim().split(" ", limit = 3)
            if (parts[0] == "wait") {
                // `wait <ms>`: lets answers that come from other threads arrive
                repeat((parts.getOrNull(1)?.toIntOrNull() ?: 500) / 20) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
                    Thread.sleep(20)
                }
                openStarted(activity)
                continue
            }
            if (parts.size < 2) continue
            if (parts[0] == "android") {
                android(activity, parts[1], parts.getOrNull(2))
                continue
            }
            if (parts[0] == "answer") {
                // `answer METHOD-OR-TYPE JSON`: what Dart answers from now on
                answers[parts[1]] = parts.getOrNull(2)?.let { fromJson(JSONTokener(it).nextValue()) }
                continue
            }
            val arguments = parts.getOrNull(2)?.let { fromJson(JSONTokener(it).nextValue()) }
            val reply = dart.call(parts[0], parts[1], arguments, waitMillis = 2_000) { println("later, to ${parts[1]}: ${describe(it)}") }
            shadowOf(Looper.getMainLooper()).idle()
            println(describe(reply))
            openStarted(activity)
        }
    }

    /** What Dart answers, by method or message type (`answer` lines). */
    private val answers = mutableMapOf<String, Any?>()

    /** Android starts the activities that a plug-in started; print what each shows. */
    private fun openStarted(activity: Activity) {
        for (started in generateSequence { shadowOf(activity).nextStartedActivity }) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(started.component!!.className) as Class<Activity>
            val opened = Robolectric.buildActivity(type, started).setup().get().also { this.opened = it }
            shadowOf(Looper.getMainLooper()).idle()
            println("opened: ${type.simpleName} ${json(texts(opened.window.decorView))}")
        }
    }

    /** The last activity that a plug-in opened. */
    private var opened: Activity? = null

    /** The texts on a screen, from its views and its Compose semantics. */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun describe(reply: Any?) = when {
        reply === Dart.NO_REPLY -> "no reply"
        reply == null -> "not implemented"
        (reply as List<*>).size == 1 -> "reply: ${json(reply[0])}"
        else -> "error: ${reply[0]} ${reply[1]} ${json(reply[2])}"
    }

    /**
     * `android focus true|false`, `android change URI`: the window's focus or a content change, as
     * Android reports them; `android click ID`: a click on the view of that id name in the dialog on top;
     * `android loader`: prints the paths that the engine's loader set at start.
     * on the last opened screen (else the app's activity), `android texts` prints what it shows now, `android tap TEXT` clicks, `android pick FILE` answers the photo
     * picker; `android chosen PACKAGE`: the share chooser reports the app picked; `android release ID`:
     * the web-view plug-in keeps an object for Dart under ID, Dart lets it go, and it is collected.
     */
    private fun android(activity: MainActivity, event: String, value: String?) {
        when (event) {
            "focus" -> Shadow.extract<ShadowViewRootImpl>(activity.window.decorView.viewRootImpl).callWindowFocusChanged(value.toBoolean())
            "change" -> activity.contentResolver.notifyChange(Uri.parse(value), null)
            "click" -> ShadowDialog.getLatestDialog().requireViewById<View>(activity.resources.getIdentifier(value, "id", activity.packageName)).performClick()
            "loader" -> activity.flutterEngine.flutterLoader.ensureInitializationComplete().let { println("loader: ${it.filesPath} ${it.cachePath}") }
            "texts" -> println("shows: ${json(texts((opened ?: activity).window.decorView))}")
            "tap" -> tap((opened!!.window.decorView as ViewGroup).getChildAt(0).let { find(it) }!!.semanticsOwner.rootSemanticsNode, value!!)
            "pick" -> shadowOf(opened).receiveResult(shadowOf(opened).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(java.io.File(value!!))))
            "chosen" -> android.app.PendingIntent.getBroadcast(activity, 0, Intent(activity, ShareBroadcastReceiver::class.java), android.app.PendingIntent.FLAG_NO_CREATE or android.app.PendingIntent.FLAG_MUTABLE)!!
                .send(activity, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, android.content.ComponentName(value!!, "Share")))
            "release" -> (activity.flutterEngine.plugins.get(WebViewFlutterPlugin::class.java) as WebViewFlutterPlugin).instanceManager!!.let { manager ->
                keep(manager, value!!.toLong())
                manager.remove(value.toLong())
                // until the clean-up task (every 3 s) has seen it collected
                for (round in 1..50) {
                    if (manager.weakInstances[value.toLong()] == null) break
                    System.gc()
                    Thread.sleep(20)
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
                }
            }
        }
        // what the opened screen started (a share's chooser)
        for (started in generateSequence { opened?.let { shadowOf(it).nextStartedActivity } }) {
            val shared = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            println("started: ${started.action} ${shared ?: ""}")
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun keep(manager: InstanceManager, identifier: Long) = manager.addDartCreatedInstance(Any(), identifier)

    private fun find(view: View): ViewRootForTest? = view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /** `android tap TEXT`: a click on the element of the opened screen that shows TEXT. */
    private fun tap(node: SemanticsNode, text: String): Boolean =
        if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && node.config.getOrNull(SemanticsActions.OnClick) != null) {
            node.config[SemanticsActions.OnClick].action!!.invoke()
        } else {
            node.children.any { tap(it, text) }
        }

    private fun json(value: Any?) = JSONObject.wrap(value).toString().replace("\\/", "/")

    private fun fromJson(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { fromJson(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { fromJson(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("example.args", args.joinToString(" "))
            exitProcess(if (JUnitCore.runClasses(Example::class.java).wasSuccessful()) 0 else 1)
        }
    }
}
