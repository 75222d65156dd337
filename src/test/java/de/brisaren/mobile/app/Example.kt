package de.brisaren.mobile.app

import android.content.Context
import android.content.ContextWrapper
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
import androidx.compose.ui.text.AnnotatedString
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
 * each reply and each message that the plug-ins send towards Dart, and what each activity of the app
 * that a plug-in starts shows (another app's, as `started: ACTION URI`). Lines `android ...` play
 * Android's part instead (see [android]; `android intent ACTION [URI]` hands the running MainActivity
 * a new intent, as for a link opened while the app runs), lines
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
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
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
            if (parts[0] == "android" && parts[1] == "intent") {
                // `android intent ACTION [URI]`: Android hands the running (singleTop) MainActivity a new intent
                val (action, uri) = parts[2].split(" ").let { it[0] to it.getOrNull(1) }
                controller.newIntent(Intent(action, uri?.let(Uri::parse)))
                shadowOf(Looper.getMainLooper()).idle()
                continue
            }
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

    /**
     * Android starts the activities of the app that a plug-in or an opened screen started; print what
     * each shows. Another app's (a browser, the share chooser) is printed as `started: ACTION URI`.
     */
    private fun openStarted(activity: Activity) {
        for (started in generateSequence { shadowOf(activity).nextStartedActivity }) {
            if (started.component?.packageName != activity.packageName) {
                val shared = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                println("started: ${started.action} ${started.data ?: shared ?: ""}")
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(started.component!!.className) as Class<Activity>
            val opened = Robolectric.buildActivity(type, started).setup().get().also { this.opened = it }
            shadowOf(Looper.getMainLooper()).idle()
            println("opened: ${type.simpleName} ${json(texts(opened.window.decorView))}")
        }
    }

    /** The last activity that a plug-in opened. */
    private var opened: Activity? = null

    /** The texts on a screen, from its views and its Compose semantics (laid out now: Robolectric draws no frames). */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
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
     * On the screen on top (the last opened screen, else the app's activity, or a dialog that shows on it),
     * `android texts` prints what it shows now, `android tap TEXT` clicks, `android type TEXT` types
     * into its text field, `android pick FILE` answers the photo
     * picker; `android chosen PACKAGE`: the share chooser reports the app picked; `android release ID`:
     * the web-view plug-in keeps an object for Dart under ID, Dart lets it go, and it is collected.
     */
    private fun android(activity: MainActivity, event: String, value: String?) {
        when (event) {
            "focus" -> Shadow.extract<ShadowViewRootImpl>(activity.window.decorView.viewRootImpl).callWindowFocusChanged(value.toBoolean())
            "change" -> activity.contentResolver.notifyChange(Uri.parse(value), null)
            "click" -> ShadowDialog.getLatestDialog().requireViewById<View>(activity.resources.getIdentifier(value, "id", activity.packageName)).performClick()
            "loader" -> activity.flutterEngine.flutterLoader.ensureInitializationComplete().let { println("loader: ${it.filesPath} ${it.cachePath}") }
            "texts" -> println("shows: ${json(texts(top(activity)))}")
            "tap" -> top(activity).let { root -> find(root)?.let { tap(it.semanticsOwner.rootSemanticsNode, value!!) } ?: tap(root, value!!) }
            "type" -> find(top(activity))!!.semanticsOwner.rootSemanticsNode.let { type(it, value.orEmpty()) }
            "pick" -> shadowOf(opened ?: activity).let { it.receiveResult(it.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(java.io.File(value!!)))) }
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
        shadowOf(Looper.getMainLooper()).idle()
        // what the screen started (a share's chooser)
        openStarted(activity)
    }

    /** The screen on top: the last opened screen, else the app's activity, or a dialog that shows on it. */
    private fun top(activity: Activity): View {
        val screen = opened ?: activity
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && owner(it.context) === screen }
        return (dialog?.window ?: screen.window).decorView
    }

    private fun owner(context: Context): Context = if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    private fun keep(manager: InstanceManager, identifier: Long) = manager.addDartCreatedInstance(Any(), identifier)

    private fun find(view: View): ViewRootForTest? = view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /** `android tap TEXT` on a screen of views: a click on the view that shows TEXT. */
    private fun tap(view: View, text: String): Boolean =
        if (view is TextView && view.text.toString() == text && view.isClickable) {
            view.performClick()
        } else {
            view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), text) }
        }

    /** `android type TEXT`: TEXT typed into the text field of the screen. */
    private fun type(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) ?: node.children.any { type(it, text) }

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
            val result = JUnitCore.runClasses(Example::class.java)
            // a run that fails prints why
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
