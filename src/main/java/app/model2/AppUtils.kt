/*
 * Collects helpers around the try-on main state together with unrelated numeric, JSON, file and
 * URI utilities. Incoming Result values go through handleActionState: message results are upserted
 * into state.results by key(), success results are handed to handleSuccess on state.workScope, and
 * failure results reset loading state, pick a dialog or action, then replace their entry by key.
 * The JsonObject parsers read Gson fields and rethrow common read failures as JsonParseException
 * with the original cause attached. The stream and file helpers leave the caller's input stream
 * open but always close what they open themselves.
 */
package app.model2

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.StrictMode
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import app.actions.MainState
import app.actions.SingleActionPair
import app.actions.StateHelpers
import app.compat.HandlerApi28
import app.config.AppConfig
import app.dialog.DialogState
import app.model.RequestInfo
import app.dialog.hideDialog
import app.enums.EnumOrdinals
import app.events2.ErrorDetail
import app.events2.ErrorEvent
import app.events2.PageType
import app.events2.TryOnDetails
import app.events2.TryOnEvent
import app.events2.TryOnEventType
import app.handler.ActionHandler
import app.metrics.reportTryOnTiming
import app.preconditions.ClientConfigRepository
import app.primitives.IntArrayView
import app.runtime.ElapsedClock
import app.runtime.elapsedSince
import app.sync3.SyncAction
import app.text.lenientFormat
import app.tryon.storage.DaoHolder
import app.ui.UiModel
import app.util4.KeyValue
import app.util4.TokenRequired
import app.webview.ConfiguredWebView
import app.webview.WebViewPlugin
import app.webview.plugins.JsBridgePlugin
import app.webview.plugins.LifecyclePlugin
import app.webview.plugins.NavigationPlugin
import imageloading.ImageLoader
import imageloading.request.RequestBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import okio.Buffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.atomic.AtomicLong
import java.io.Closeable
import operation.model.OperationError
import operation.model.OperationErrorType
import operation.model.GeneratedOperationUIModel
import result2.FailureResult
import result2.LoadState
import result2.MessageResult
import result2.Result
import result2.SuccessResult

/**
 * Overwrites in place every entry of state.results whose key() equals result.key(), so duplicates
 * are all replaced; when nothing matches, the list is left unchanged and nothing is appended.
 */
fun replaceItemByKey(state: MainState, result: Result) {
    state.results.forEachIndexed { index, item ->
        if (item.key() == result.key()) {
            state.results[index] = result
        }
    }
}

@Composable
fun rememberConfiguredWebView(vararg plugins: WebViewPlugin): ConfiguredWebView {
    val context = LocalContext.current
    return rememberSaveable(
        *plugins,
        saver = Saver(
            save = { it.saveState() },
            restore = { createConfiguredWebView(context).apply { restoreState(it) } },
        ),
    ) { createConfiguredWebView(context) }
        .also {
            // This also block runs on every recomposition, not only when the view is created, so
            // addPlugin is called again each time with the passed plugins.
            plugins.forEach { plugin ->
                it.plugins.addPlugin(plugin)
            }
        }
}

    /**
     * Narrows by saturating instead of wrapping: 3_000_000_000 gives Int.MAX_VALUE (2147483647),
     * -3_000_000_000 gives Int.MIN_VALUE, and in-range values pass through unchanged.
     */
    internal fun Long.toIntClamped(): Int = when {
    this > Int.MAX_VALUE.toLong() -> Int.MAX_VALUE
    this < Int.MIN_VALUE.toLong() -> Int.MIN_VALUE
    else -> this.toInt()
}

    /**
     * Cancels the previous scope first, so only the newest SyncAction launched here keeps running;
     * SupervisorJob keeps one failing child from cancelling the scope, and Main.immediate runs the
     * body at once when already on the main thread.
     */
    public fun relaunchScope(state: MainState, actionHandler: ActionHandler, context: Context,
                             dialogState: DialogState, uiModel: UiModel, params: TryOnDetails) {
    state.scope?.cancel()
    // The new scope is stored in state before launch so that the next call can cancel it.
    CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { state.scope = it }.launch {
        SyncAction(actionHandler, context, dialogState, uiModel, state, params).invoke()
    }
}

    /**
     * An IntArrayView copies only its [start, end) slice, for example start 2 and end 5 give three
     * ints; any other collection is unboxed element by element with toInt, so 2.9 becomes 2 and a
     * null element fails checkNotNull.
     */
    internal fun Collection<Number>.toIntArray(): IntArray {
    if (this is IntArrayView) {
        return array.copyOfRange(start, end)
    }
    val boxedArray = toTypedArray()
    val length = boxedArray.size
    val array = IntArray(length)
    for (i in 0 until length) {
        array[i] = checkNotNull(boxedArray[i]).toInt()
    }
    return array
}

    /**
     * Returns true once the items are persisted and the timing is reported; any Exception instead
     * records an error event plus a TRY_ON_ERROR event for the active operation and returns false.
     */
    internal suspend fun downloadResult(state: MainState, result: SuccessResult): Boolean = try {
    val startNs = ElapsedClock.elapsedNanos()

    state.actionModel.persist(result.items)

    // The elapsed time covers only the persist call, measured from startNs.
    val nativeLoadMillis = elapsedSince(startNs)
    reportTryOnTiming(state, result.meta, nativeLoadMillis)
    true
} catch (e: Exception) {
    state.analytics.trackEvent(ErrorEvent(state.activeOperation.value.id, ErrorDetail.DOWNLOAD_RESULT_FAILED))
    val errorEvent = TryOnEvent(
        event = TryOnEventType.TRY_ON_ERROR,
        description = "Failed to download result",
        pageType = PageType.LOADING,
        operationId = state.activeOperation.value.id,
    )
    state.analytics.trackEvent(errorEvent)
    false
}

    /**
     * Every view starts with the bridge, lifecycle and navigation plugins; JsBridgePlugin is given
     * the view's own plugin registry.
     */
    internal fun createConfiguredWebView(context: Context) = ConfiguredWebView(context).also {
    it.plugins.addPlugin(JsBridgePlugin(it.plugins))
    it.plugins.addPlugin(LifecyclePlugin())
    it.plugins.addPlugin(NavigationPlugin())
}

    /**
     * Works only while tokenState is TokenRequired, and returns early when the selected operation
     * already carries the fetched token; otherwise it starts an image load of result.body and
     * selects a model keyed by the token holding the single (id, body) pair.
     */
    suspend fun fetchAndStoreToken(state: MainState, appContext: Context, daoHolder: DaoHolder, result: SuccessResult) {
    if (state.tokenState.value !is TokenRequired) {
        return
    }

    val config = AppConfig(appContext)
    val operationId = result.id
    val token = daoHolder.fetchToken(operationId)
    val uiState = state.selectedOperation

    if (uiState.value?.operationId == token) {
        return
    }
    val imageList = listOf(KeyValue(result.id, result.body))

    val request = RequestBuilder(config.context).withBody(result.body).build()
    ImageLoader[config.context].load(request)

    StateHelpers.setSelectedImage(
        state, GeneratedOperationUIModel(
    operationId = token,
    resultImages = imageList
))
}

    suspend fun handleActionState(
        daoHolder: DaoHolder,
        state: MainState,
        dialogState: DialogState,
        context: Context,
        uiModel: UiModel,
        actionHandler: ActionHandler,
        result: Result
    ) {
    when (result) {
        is MessageResult -> {
            // A message never moves the state back from SUCCESS; any other state becomes LOADING.
            if (state.loadState.value != LoadState.SUCCESS) {
                state.loadState.value = LoadState.LOADING
            }
            // Upserts by key: with result keys [a, b], a message keyed b replaces index 1, while
            // one keyed c is appended.
            state.results.indexOfFirst { it.key() == result.key() }
                .takeIf { it != -1 }
                ?.also { state.results[it] = result } ?: state.results.add(result)
        }

        is SuccessResult -> {
            // Success is handled asynchronously, so this function returns before handleSuccess
            // finishes.
            state.workScope.launch {
                handleSuccess(daoHolder, state, dialogState, context, uiModel, actionHandler, result)
            }
        }

        is FailureResult -> {
            // Processing and load state are reset before the error path is chosen, on both
            // branches.
            state.isProcessing.value = false
            state.loadState.value = LoadState.IDLE
            val error = result.error
            // Only an OPERATION_ABORTED_FAILED operation error shows the error dialog, whose
            // dismiss action hides it; every other failure goes to setIfUnset with a
            // SingleActionPair.
            if (error is OperationError && error.type == OperationErrorType.OPERATION_ABORTED_FAILED) {
                StateHelpers.refreshSelectedImage(state)
                val errorDialog = RequestInfo(
                    null,
                    uiModel.errorTitle(),
                    uiModel.errorDescription(),
                    dialogState::hideDialog,
                    null
                )
                dialogState.dialog.value = errorDialog
            } else {
                StateHelpers.setIfUnset(state, SingleActionPair(actionHandler, context, state, dialogState, uiModel))
            }
            // A failure only replaces an existing entry with the same key; a failure with a new
            // key is not added.
            replaceItemByKey(state, result)
        }
    }
}

/**
 * Compare-and-set loop: it stops once the value reaches Long.MAX_VALUE, otherwise it tries to
 * store the saturated sum and retries if another thread changed the value in between.
 */
public fun AtomicLong.addSaturated(delta: Long) {
    while (true) {
        val current = get()
        if (current == Long.MAX_VALUE) {
            return
        }
        if (compareAndSet(current, current.saturatedAdd(delta))) {
            return
        }
    }
}

/**
 * A negative sum maps to Long.MAX_VALUE: Long.MAX_VALUE + 1 wraps negative and gives MAX_VALUE,
 * and 5.saturatedAdd(-10) gives MAX_VALUE as well.
 */
fun Long.saturatedAdd(delta: Long): Long {
    val result = this + delta
    return if (result < 0L) Long.MAX_VALUE else result
}

        /**
         * The vararg array itself is passed as the backing array of a view over [0, size); no
         * arguments give emptyList().
         */
        internal fun asIntList(vararg values: Int): List<Int> {
    if (values.isEmpty()) {
        return emptyList()
    }
    return IntArrayView(0, values.size, values)
}

/**
 * Validates by round trip: 2147483648L.toInt() is -2147483648, which differs from the input, so
 * checkArgument receives false along with the "Out of range" message.
 */
public fun Long.checkedToInt(): Int {
    val result = toInt()
    ClientConfigRepository.checkArgument(this, "Out of range: %s", result.toLong() == this)
    return result
}

    /**
     * A null receiver does nothing; an IOException from close is swallowed, while any other
     * exception propagates.
     */
    public fun Closeable?.closeQuietly() {
    if (this != null) {
        try {
            close()
        } catch (_: IOException) {
        }
    }
}

    /**
     * Clamps into [min, 1073741823]: 5.clampSize(16) gives 16 and 2_000_000_000.clampSize(16)
     * gives 1073741823; a min above that bound fails require with IllegalArgumentException.
     */
    public fun Int.clampSize(min: Int): Int {
    require(min <= 1073741823) {
        lenientFormat("min (%s) must be less than or equal to max (%s)", min, 1073741823)
    }
    return Math.min(Math.max(this, min), 1073741823)
}

    /**
     * toIndex equal to size is accepted, since it is treated as an exclusive end.
     */
    fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}

    /**
     * The raw resource stream is closed in finally even if copying throws; the Boolean comes from
     * copyStreamToFile.
     */
    fun copyRawResourceToFile(file: File, resources: Resources, resId: Int): Boolean {
    var inputStream: InputStream? = null
    try {
        inputStream = resources.openRawResource(resId)
        return copyStreamToFile(file, inputStream)
    } finally {
        inputStream.closeQuietly()
    }
}

    /**
     * Truncates the file (append is false) and copies in 1024-byte chunks until read returns -1.
     * Disk writes are allowed on this thread only for the copy; the old StrictMode policy is
     * restored in finally, including after the early false return. The input stream is not closed
     * here.
     */
    fun copyStreamToFile(file: File, inputStream: InputStream): Boolean {
    val oldPolicy = StrictMode.allowThreadDiskWrites()
    var fos: FileOutputStream? = null
    try {
        fos = FileOutputStream(file, false)
        val buffer = ByteArray(1024)
        var size: Int
        while (inputStream.read(buffer).also { size = it } != -1) {
            fos.write(buffer, 0, size)
        }
    } catch (e: IOException) {
        // Only IOException is caught: it is logged and turned into false.
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: ${e.message}")
        return false
    } finally {
        fos.closeQuietly()
        StrictMode.setThreadPolicy(oldPolicy)
    }

    return true
}

/**
 * On API 28 and above this delegates to HandlerApi28; below that it reflectively calls
 * Handler(Looper, Callback, boolean) with a null callback and async set to true.
 */
fun Handler(looper: Looper): android.os.Handler {
    return if (Build.VERSION.SDK_INT >= 28) {
        HandlerApi28.create(looper)
    } else {
        try {
            Handler::class.java
                .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                .newInstance(looper, null, true)
        } catch (e: IllegalAccessException) {
            // Reflection access, instantiation and lookup failures each log a warning and fall
            // back to a plain Handler on the same looper.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            android.os.Handler(looper)
        } catch (e: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            android.os.Handler(looper)
        } catch (e: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            android.os.Handler(looper)
        } catch (e: InvocationTargetException) {
            // An exception thrown inside the constructor is unwrapped: a RuntimeException or Error
            // is rethrown as is, and anything else is wrapped in RuntimeException.
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            throw RuntimeException(cause)
        }
    }
}

    /**
     * Reads the first four bytes as a signed big-endian int and ignores any extra bytes. Byte 0
     * keeps its sign for the top bits, and the others are masked with 0xFF to stop sign extension:
     * [01, 02, 03, 04] gives 16909060, and [FF, FF, FF, FE] gives -2.
     */
    fun ByteArray.readBigEndianInt(): Int {
    if (size < 4) {
        throw IllegalArgumentException(lenientFormat("array too small: %s < %s", size, 4))
    }
    return this[0].toInt() shl 24 or
            ((this[1].toInt() and 0xFF) shl 16) or
            ((this[2].toInt() and 0xFF) shl 8) or
            (this[3].toInt() and 0xFF)
}

/**
 * name, version and version_major are required, while build may be absent; a missing required key
 * makes the chained call throw NullPointerException, which is wrapped like the other two caught
 * exceptions.
 */
fun JsonObject.parseOs(): ImageSource =
    try {
        val name = get("name").asString
        val version = get("version").asString
        val build = get("build")?.asString
        val versionMajor = get("version_major").asString
        ImageSource(name, version, build, versionMajor)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    }

/**
 * format_version must be exactly 2, and the failing check's IllegalStateException is itself caught
 * and rewrapped; because the nested session and configuration objects are parsed first, their
 * errors surface before a version mismatch.
 */
fun JsonObject.parseSessionInfo(): SessionInfo =
    try {
        val formatVersion = get("format_version").asLong
        val session = get("session")?.let { it.asJsonObject.parseSessionRecord() }
        val configuration = get("configuration")?.let { it.asJsonObject.parseConfigurationRecord() }
        val browserSdkVersion = get("browser_sdk_version")?.asString
        check(formatVersion == 2L)
        SessionInfo(session, configuration, browserSdkVersion)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    }

fun JsonObject.parseCiTest(): CiTestInfo =
    try {
        val testExecutionId = get("test_execution_id").asString
        CiTestInfo(testExecutionId)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    }

/**
 * id must be a JSON array, and each element is read as a string in array order.
 */
fun JsonObject.parseActions(): ActionList =
    try {
        ActionList(get("id").asJsonArray.map { it.asString })
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Action", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Action", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Action", e)
    }

/**
 * The type name is matched through jsonPropertyName against the ordinals from ordinalsOf(14); an
 * unknown name makes first throw NoSuchElementException, which is wrapped.
 */
fun JsonObject.parseProvider(): Provider =
    try {
        val domain = get("domain")?.asString
        val name = get("name")?.asString
        // 0 stands for an absent type
        val type = get("type")?.asString?.let { typeName ->
            EnumOrdinals.ordinalsOf(14).first { HashUtils.jsonPropertyName(it) == typeName }
        }
        Provider(type ?: 0, domain, name)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Provider", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Provider", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Provider", e)
    } catch (e: NoSuchElementException) {
        throw JsonParseException("Unable to parse json into type Provider", e)
    }

/**
 * Copies every entry unconverted, as JsonElement values, keeping the source order in a
 * LinkedHashMap.
 */
fun JsonObject.parseContext(): ContextData =
    try {
        val additionalProperties = LinkedHashMap<String, Any?>()
        for (entry in entrySet()) {
            additionalProperties[entry.key] = entry.value
        }
        ContextData(additionalProperties)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Context", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Context", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Context", e)
    }

/**
 * state is required and must match one of the ordinals from ordinalsOf(5) through stateJsonName,
 * otherwise NoSuchElementException is wrapped; start is read as a Long.
 */
fun JsonObject.parsePageState(): PageStateInfo =
    try {
        val stateName: String = get("state").asString
        val state = EnumOrdinals.ordinalsOf(5).first { HashUtils.stateJsonName(it) == stateName }
        val start = get("start").asLong
        PageStateInfo(state, start)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type PageState", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type PageState", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type PageState", e)
    } catch (e: NoSuchElementException) {
        throw JsonParseException("Unable to parse json into type PageState", e)
    }

    /**
     * Tries prefix0 through prefix99 in cacheDir; the prefix includes the process and thread ids,
     * and createNewFile returns false for an existing name. An IOException moves on to the next
     * index. The result is null after 100 misses or when there is no cacheDir.
     */
    internal fun createTempFontFile(context: Context): File? {
    val filesDir = context.cacheDir ?: return null
    val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
    for (i in 0 until 100) {
        val file = File(filesDir, "$prefix$i")
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (_: IOException) {
        }
    }
    return null
}

/**
 * Scans [start, end) in order and returns the first matching index, or -1 when there is none.
 */
public fun IntArray.indexOfInRange(value: Int, start: Int, end: Int): Int {
    for (index in start until end) if (this[index] == value) return index
    return -1
}

public fun Buffer.isPrintableText(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = this.size.coerceAtMost(64L)
        this.copyTo(prefix, 0, byteCount)
        repeat(16) {
            if (prefix.exhausted()) {
                return true
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (_: EOFException) {
        return false
    }
}

    /**
     * Maps the whole content read-only from offset 0; null results when the resolver returns no
     * descriptor or an IOException occurs. The use blocks close the stream and descriptor on
     * return, while the returned mapping stays valid after its channel is closed.
     */
    public fun mapContentUri(context: Context, uri: Uri): MappedByteBuffer? {
    try {
        val parcelFileDescriptor: ParcelFileDescriptor = context
            .contentResolver
            .openFileDescriptor(uri, "r", null) ?: return null

        parcelFileDescriptor.use { pFD ->
            val assetFileDescriptor = pFD.fileDescriptor
            FileInputStream(assetFileDescriptor).use { inputStream ->
                val fileChannel = inputStream.channel
                return fileChannel.map(
                    FileChannel.MapMode.READ_ONLY, 0, fileChannel.size(),
                )
            }
        }
    } catch (e: IOException) {
        return null
    }
}
