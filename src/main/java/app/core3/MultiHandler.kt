/*
 * One class stands in for many unrelated callbacks and helpers, and the integer kind set by each
 * constructor decides which of them an instance serves. The two untyped slots, primary and
 * secondary, hold that kind's operands, and every method casts them to the types it expects, so a
 * method only works on an instance built by the matching constructor. The roles include resuming a
 * coroutine from an OkHttp callback, holding a cross-process file lock, reading and writing Room
 * preference rows, and creating and then feeding closed-caption tracks. Others pick a transport
 * backend factory from manifest metadata, build rollout assignments from two config snapshots, and
 * map conversation request failures to effects. Some kinds need calls in order: setupCaptionTracks
 * must fill the output array before onMetadataSample reads it, and an instance from acquireFidLock
 * must later be passed through release2.
 */
package app.core3

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.database.Cursor
import android.os.BaseBundle
import android.os.Handler
import android.util.Log
import android.util.LongSparseArray
import androidx.work.impl.WorkDatabase_Impl
import calls.ApiCall
import calls.CallInterceptor
import app.browser.DelegatingAdapter
import calls.RequestFailure
import channels.ConfigQueue
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.OnEventTrackingSucceededListener
import com.adjust.sdk.flutter.AdjustSdk
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import common.DebugFormatter
import common.LogElement
import config.InternalConfig
import configs.ConfigSnapshot
import configs.ConfigSourceHolder
import app.conversation.ConversationRepository
import app.conversation.cache
import app.conversation.client
import app.message.ConfigResponse
import crashfiles.CrashFileCleaner
import crashfiles.CrashFileSet
import crashreports.CrashReportController
import crashreports.ResourceHelper
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as queryDatabase
import androidx.work.impl.model.Preference as PreferenceEntry
import app.dispatch3.DispatchRunnable
import conversation.Effect
import conversation.ErrorResult
import conversation.FailureResult
import app.usercentrics.network.ServiceUrlResolver
import errors.ApiException
import events.EventTrigger
import extractor.CaptionPayloadParser
import extractor.ExtractorOutput
import extractor.TrackOutput
import helpers.EncoderHelper
import okhttp3.Call as HttpCall
import okhttp3.Callback as HttpCallback
import okhttp3.Response as HttpResponse
import ids.IdGenerator
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.PriorityQueue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import kotlinx.coroutines.CancellableContinuation
import lambdas.IndexedContinuation
import listeners.ListenerRegistry
import faye.activity.LockHolder
import logging.InternalContext
import media.FormatBuilder
import media.FormatInfo
import media.MimeTypeUtil
import mediautil.ArgChecks
import mediautil.ByteReader
import options.ListenerOptions
import org.json.JSONException
import org.json.JSONObject
import remoteconfig.RolloutParseException
import reports.ReportSink
import requests.RequestData
import rest.RestClient
import rest.RestResponse
import resterrors.SessionException
import results.ConversationKitResult
import results.EmptyWrapper
import results.ThrowableWrapper
import rollouts.RolloutAssignment
import rollouts.RolloutAssignmentBuilder
import rollouts.RolloutsState
import app.model.EventSerializer
import settings.ConfigGeneration
import solver.LevelData
import storage.EventPayload
import storage.EventWriter
import storage.EventWriterBuilder
import streams.StreamIOException
import taskutil.TaskFactory
import app.network.error.DeferredTask
import app.network.error.TaskListener
import tasks.TaskSource
import app.viewmodel.Strings
import app.http.RequestBuilder
import app.http.RequestConstants
import app.http.RequestParams
import trackids.TrackIdSource

/**
 * Each interface override reads primary and secondary with fixed casts, so calling it on an
 * instance whose constructor stored other types throws ClassCastException.
 */
class MultiHandler :
    HttpCallback,
    TaskListener,
    CallInterceptor,
    EventWriter,
    OnEventTrackingSucceededListener,
    ReportSink {

    // Selects which of the merged behaviours this instance serves.
    @JvmField
    val kind: Int

    /**
     * Second operand. Depending on kind it holds a continuation, a lock, an executor, a statement
     * helper, a cached backend map or a track array.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * First operand. It is paired with secondary by each constructor, and the kind 8 and kind 16
     * constructors set it to nothing.
     */
    @JvmField
    var primary: Any? = null

    /**
     * First goes into secondary and second into primary, which is the reverse of the overload
     * below.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        secondary = first
        primary = second
    }

    /**
     * Stores first into primary and second into secondary; flag only selects this overload.
     * acquireFidLock uses it so that primary is the channel and secondary is the lock, the order
     * release2 reads them in.
     */
    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        primary = first
        secondary = second
    }

    /**
     * Only secondary is set, so primary stays null.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        secondary = value
    }

    /**
     * Kind 13, used by fetchLanguages, which reads the client from primary and the URL resolver
     * from secondary.
     */
    constructor(restClient: RestClient, networkResolver: ServiceUrlResolver) {
        kind = 13
        primary = restClient
        secondary = networkResolver
    }

    /**
     * Kind 7, used by writeEvent, which passes both values to the serializer.
     */
    constructor(config: InternalConfig?, internalLogger: InternalContext) {
        kind = 7
        primary = config
        secondary = internalLogger
    }

    /**
     * Kind 0, used by getLongPreference and insertPreference. The statement helper is built over
     * the same database so inserts run on its connection.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        primary = database
        secondary = GeneratedOperationStatements(database, 7)
    }

    /**
     * Kind 8 gets a sparse array and a priority queue, kind 16 leaves both slots null, and every
     * other kind gets an IdGenerator in secondary.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                primary = LongSparseArray<Any>()
                secondary = PriorityQueue<Any>()
            }
            16 -> {
            }
            else -> secondary = IdGenerator()
        }
    }

    /**
     * Kind 1. onFailure and onResponse resume this continuation, and onFailure uses the request to
     * word timeout errors.
     */
    constructor(requestData: RequestData, continuation: CancellableContinuation<HttpResponse>) {
        kind = 1
        primary = requestData
        secondary = continuation
    }

    /**
     * Kind 18. The output array starts as all nulls with one slot per format, so index i of the
     * array matches format i of the list.
     */
    constructor(formats: List<*>) {
        kind = 18
        primary = formats
        secondary = arrayOfNulls<TrackOutput>(formats.size)
    }

    /**
     * Kind 20 stores the label and the block as given.
     */
    constructor(label: String, block: () -> Any?) {
        kind = 20
        primary = label
        secondary = block
    }

    /**
     * Kind 6. secondary stays null so that createBackendFactory builds and caches the backend map
     * on its first call.
     */
    constructor(context: Context) {
        kind = 6
        primary = context
    }

    /**
     * Kind 2 works out the development platform. A Unity version string resource wins first, then
     * the presence of a Flutter asset, and otherwise both slots end up null.
     */
    constructor(holder: ExtraHolder) {
        kind = 2
        val context = holder.appContext as Context
        // A nonzero id means the string resource exists in the app, so its value is taken as the
        // Unity version.
        val resourceId = ResourceHelper.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string")
        if (resourceId != 0) {
            primary = "Unity"
            val version = context.resources.getString(resourceId)
            secondary = version
            val text = DebugFormatter.concat("Unity Editor version is: ", version)
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", text, null)
            }
        } else {
            // Stays true unless opening the asset throws. The stream is closed at once because
            // only the asset's existence matters.
            var opened = true
            if (context.assets != null) {
                try {
                    val stream: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                } catch (e: IOException) {
                    opened = false
                }
                if (opened) {
                    primary = "Flutter"
                    secondary = null
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                    }
                    // The early return keeps the null assignments below from overwriting the
                    // Flutter result.
                    return
                }
            }
            // Reached when the context has no assets or the Flutter asset is missing.
            primary = null
            secondary = null
        }
    }

    /**
     * Kind 19 keeps the registry and the target. options is accepted but not stored.
     */
    constructor(listeners: ListenerRegistry, options: ListenerOptions, target: CallbackTarget) {
        kind = 19
        primary = listeners
        secondary = target
    }

    companion object {
        @JvmField
        var instance: MultiHandler? = null

        /**
         * Opens or creates the lock file in filesDir, then blocks in FileChannel.lock until this
         * process holds the exclusive lock. On success the open channel and lock are returned in a
         * kind 11 instance. On failure the error is logged, anything already acquired is undone
         * and null is returned, so the caller carries on without the lock.
         */
        @JvmStatic
        fun acquireFidLock(context: Context): MultiHandler? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            var error: Throwable? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                val openedChannel = RandomAccessFile(file, "rw").channel
                channel = openedChannel
                val acquiredLock = openedChannel.lock()
                lock = acquiredLock
                // The branch never runs; it only lets the IOException catch below compile.
                if (false) {
                    throw null as IOException
                }
                return MultiHandler(11, openedChannel, acquiredLock, false)
            } catch (e: IOException) {
                error = e
            } catch (e: Error) {
                error = e
            } catch (e: OverlappingFileLockException) {
                error = e
            }
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error)
            // Cleanup runs in reverse order of acquisition, and errors while releasing or closing
            // are swallowed so that null is still returned.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            return null
        }
    }

    /**
     * Returns primary as the response type, which only works for instances whose primary holds a
     * Type.
     */
    override fun responseType(): Type? {
        return primary as Type?
    }

    /**
     * Resumes the waiting coroutine with an exception derived from the I/O failure, unless that
     * coroutine was already cancelled.
     */
    override fun onFailure(call: HttpCall, exception: IOException) {
        var error: Throwable = exception
        val continuation = secondary as CancellableContinuation<HttpResponse>
        if (continuation.isCancelled) {
            return
        }
        val cause: Throwable?
        if (exception is StreamIOException) {
            cause = exception.cause
            if (cause != null) {
                error = cause
            }
        } else if (exception is SocketTimeoutException) {
            val message = exception.message
            val request = primary as RequestData
            // A timeout whose message contains "connect" in any case gets a connect-timeout
            // ApiException; any other socket timeout is built by
            // RequestBuilder.socketTimeoutError.
            if (message == null || !message.contains("connect", true)) {
                error = RequestBuilder.socketTimeoutError(request, exception)
            } else {
                val logger = RequestBuilder.logger
                val builder = StringBuilder("Connect timeout has expired [url=").append(request.url)
                    .append(", connect_timeout=")
                val timeoutKey = RequestConstants.timeoutKey
                val params = request.timeoutParams() as RequestParams?
                var timeout: Any? = null
                // The also call stores connectTimeout into timeout before the null test. With a
                // timeout of 10000 the text reads "Connect timeout has expired [url=<url>,
                // connect_timeout=10000 ms]", and with no params it reads "connect_timeout=unknown
                // ms".
                if (params == null || params.connectTimeout.also { timeout = it } == null) {
                    timeout = "unknown"
                }
                val text = builder.append(timeout).append(" ms]").toString()
                val wrapped = ApiException(text, exception)
                error = wrapped
            }
        }
        // Any IOException matching neither branch is passed on unchanged.
        continuation.resumeWith(Result.failure(error))
    }

    /**
     * Wraps the call so it runs through the stored executor; without one the call is returned as
     * it is.
     */
    override fun adaptExecutor(call: ApiCall): Any {
        val executor = secondary as Executor?
        return if (executor != null) DelegatingAdapter(executor, call) else call
    }

    /**
     * Returns false and writes nothing when serialization yields null, and otherwise returns
     * whatever the writer reports.
     */
    override fun writeEvent(writer: EventWriterBuilder, element: Any?, eventType: Int): Boolean {
        val logElement = element as LogElement
        val bytes = EventSerializer.serialize(primary as InternalConfig?, logElement, secondary as InternalContext)
        val written: Boolean
        if (bytes == null) {
            written = false
        } else {
            // Locking on this keeps concurrent writeEvent calls on one instance from interleaving
            // their writes.
            written = synchronized(this) {
                writer.write(EventPayload(bytes, EventPayload.defaultMetadata), eventType)
            }
        }
        return written
    }

    /**
     * Parses one metadata sample header and passes matching caption data to the tracks that
     * setupCaptionTracks created.
     */
    fun onMetadataSample(timestamp: Long, data: ByteReader) {
        // The header needs 9 bytes: two 4-byte ints plus one unsigned byte. Shorter samples are
        // ignored before any read.
        if (data.bytesLeft() < 9) {
            return
        }
        val providerCode = data.readInt()
        val userIdentifier = data.readInt()
        val userDataType = data.readUnsignedByte()
        // 1195456820 is the user data identifier "GA94"
        if (providerCode == 434 && userIdentifier == 1195456820 && userDataType == 3) {
            CaptionPayloadParser.consume(timestamp, data, secondary as Array<TrackOutput?>)
        }
    }

    /**
     * Removes this instance's config generation from the shared queue once a reply arrives, and
     * logs an error if nothing is left queued.
     */
    override fun removeConfigGeneration(reply: Any?) {
        val configQueue = secondary as ConfigQueue
        val queue = configQueue.queue as ConcurrentLinkedQueue<*>
        val generation = primary as ConfigGeneration
        queue.remove(generation)
        if (queue.isEmpty()) {
            Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + generation.generation)
        }
    }

    /**
     * Checks whether the HTTP call was cancelled, not the continuation, then resumes with the raw
     * response. The status code is not examined here.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        if (!call.isCanceled()) {
            (secondary as CancellableContinuation<HttpResponse>).resumeWith(Result.success(response))
        }
    }

    /**
     * Creates one caption track per format and stores it at the same index in secondary. With two
     * formats, outputs[0] and outputs[1] are filled and the loop returns when index reaches 2.
     */
    fun setupCaptionTracks(output: ExtractorOutput, idSource: TrackIdSource) {
        var index = 0
        while (true) {
            val outputs = secondary as Array<TrackOutput?>
            if (index >= outputs.size) {
                return
            }
            // A fresh id is generated for each track before the track and the format id are read
            // from the source.
            idSource.generateNewId()
            idSource.ensureInitialized()
            val trackOutput = output.track(idSource.trackId, 3)
            val format = (primary as List<*>)[index] as FormatInfo
            val mimeType = format.sampleMimeType
            val isCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            // Only the CEA-608 and CEA-708 caption MIME types pass; any other type is reported
            // through ArgChecks with the offending type in the message.
            ArgChecks.check("Invalid closed caption MIME type provided: " + mimeType, isCaption)
            val builder = FormatBuilder()
            idSource.ensureInitialized()
            builder.id = idSource.formatId
            builder.sampleMimeType = MimeTypeUtil.normalize(mimeType)
            builder.selectionFlags = format.selectionFlags
            builder.language = format.language
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initializationData = format.initializationData
            EncoderHelper.applyFormat(builder, trackOutput)
            outputs[index] = trackOutput
            index++
        }
    }

    /**
     * With false, deletes every cached crash report, resolves reportsHandled with null and returns
     * an already-finished task. With true, sets the data collection token and chains the
     * continuation onto the task in primary, on the controller's worker executor.
     */
    override fun sendCachedCrashReports(value: Any?): DeferredTask {
        val booleanValue = value as Boolean
        val controller = secondary as CrashReportController
        val task: DeferredTask
        if (!booleanValue) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val filter = CrashReportController.crashFileFilter
            // Only files in the store's directory that match the crash file filter are deleted
            // here; the three report directories below are emptied in full.
            for (file in CrashFileSet.toFileList((controller.fileStore.directory as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val fileSet = (controller.reportCoordinator.fileCleaner as CrashFileCleaner).fileSet
            CrashFileCleaner.deleteFiles(CrashFileSet.toFileList((fileSet.reportsDir as File).listFiles()))
            CrashFileCleaner.deleteFiles(CrashFileSet.toFileList((fileSet.priorityReportsDir as File).listFiles()))
            CrashFileCleaner.deleteFiles(CrashFileSet.toFileList((fileSet.nativeReportsDir as File).listFiles()))
            controller.reportsHandled.trySetValue(null)
            task = TaskFactory.forValue(null)
        } else {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
            }
            val dataCollection = controller.dataCollection
            if (!booleanValue) {
                throw IllegalStateException("An invalid data collection token was used.")
            }
            (dataCollection.tokenSource as TaskSource).trySetValue(null)
            val executor = controller.worker.executor
            val continuation = IndexedContinuation(this, 22)
            task = (primary as DeferredTask).continueOnSuccess(executor, continuation)
        }
        return task
    }

    /**
     * Posts the trigger to the handler in primary. When no handler is set, the event is dropped
     * without error.
     */
    fun postEvent(trigger: EventTrigger) {
        synchronized(trigger) {}
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(DispatchRunnable(11, this, trigger))
        }
    }

    /**
     * Kind 15 prints the first nine strengths of the LevelData followed by the object itself. If
     * primary is null, the prefix stays "[ " with no strengths. Other kinds use the default text.
     */
    override fun toString(): String {
        return when (kind) {
            15 -> {
                val variable = primary as LevelData?
                var text = "[ "
                if (variable != null) {
                    for (index in 0 until 9) {
                        text = DebugFormatter.newBuilder(text).append((primary as LevelData).strengths[index]).append(" ").toString()
                    }
                }
                Strings.builderWith(text, "] ").append(primary as LevelData?).toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Runs the request and maps failures by status code: 401 goes to fallbackRequest, 403 goes to
     * retryWithRefresh, and any other RequestFailure is rethrown. Other exception types are not
     * caught.
     */
    suspend fun fetchRemoteResult(block: suspend () -> Effect): Effect {
        try {
            return block.invoke()
        } catch (failure: RequestFailure) {
            val code = failure.code
            if (code != 401) {
                if (code != 403) {
                    throw failure
                }
                return this.retryWithRefresh(failure)
            }
            return this.fallbackRequest(failure)
        }
    }

    /**
     * On the first call, reads the TransportBackendDiscovery service metadata and caches a map
     * from backend name to factory class name in secondary. Later calls reuse that map, even when
     * it is empty, then instantiate the named factory.
     */
    fun createBackendFactory(name: String): CctBackendFactory? {
        if (secondary == null) {
            val context = primary as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // 128 is PackageManager.GET_META_DATA, without which metaData would not be
                    // filled in.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<*, *>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.emptyMap<String, String>()
            } else {
                val backends = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val entry = bundle.get(key)
                    // Only string values under keys starting with "backend:" count. Key
                    // "backend:a.B" with value "cct, alt" adds cct→a.B and alt→a.B, since
                    // substring(8) drops the prefix and blank names are skipped. A name listed
                    // under two keys keeps whichever key is iterated last.
                    if (entry is String && key.startsWith("backend:")) {
                        val names = entry.split(",")
                        for (part in names) {
                            val trimmed = part.trim()
                            if (!trimmed.isEmpty()) {
                                backends[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            secondary = map
        }
        // An unknown name returns null without any reflection.
        val className = (secondary as Map<*, *>)[name] as String? ?: return null
        // Requires a no-argument constructor. Each reflection failure below is logged and leads to
        // the null return.
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Forwards the tracking result to the method channel under the method name held in primary.
     * jsonResponse is sent as a string and only when present, and nothing is sent while the
     * channel is null.
     */
    override fun onEventTrackingSucceeded(success: AdjustEventSuccess) {
        val map = HashMap<String, Any?>()
        map["message"] = success.message
        map["timestamp"] = success.timestamp
        map["adid"] = success.adid
        map["eventToken"] = success.eventToken
        map["callbackId"] = success.callbackId
        val jsonResponse: JSONObject? = success.jsonResponse
        if (jsonResponse != null) {
            map["jsonResponse"] = jsonResponse.toString()
        }
        val sdk = secondary as AdjustSdk
        if (sdk.channel != null) {
            sdk.channel.invokeMethod(primary as String, map, null)
        }
    }

    /**
     * Builds one assignment per rollout. Any JSONException in the rollout structure aborts the
     * whole parse as a RolloutParseException.
     */
    @Throws(RolloutParseException::class)
    fun parseRolloutsState(source: ConfigSnapshot): RolloutsState {
        val rollouts = source.rolloutsMetadata
        val templateVersion = source.templateVersion
        val set = HashSet<RolloutAssignment>()
        var index = 0
        while (index < rollouts.length()) {
            try {
                val rollout = rollouts.getJSONObject(index)
                val rolloutId = rollout.getString("rolloutId")
                val keys = rollout.getJSONArray("affectedParameterKeys")
                if (keys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        "Rollout has multiple affected parameter keys."
                            + "Only the first key will be included in RolloutsState. rolloutId: "
                            + rolloutId + ", affectedParameterKeys: " + keys
                    )
                }
                // Only the first affected key is used, falling back to "" when the array is empty.
                val parameterKey = keys.optString(0, "")
                val snapshot = (primary as ConfigSourceHolder).getSnapshot()
                var fallbackValue: String? = null
                val activeValue: String?
                if (snapshot != null) {
                    // A missing key in the active configs only yields null here and does not stop
                    // the parse.
                    activeValue = try {
                        snapshot.configs.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    activeValue = null
                }
                // The value comes from the primary holder's snapshot, then from the secondary
                // holder's, and otherwise is the empty string.
                var resolved = activeValue
                if (resolved == null) {
                    val fallbackSnapshot = (secondary as ConfigSourceHolder).getSnapshot()
                    if (fallbackSnapshot != null) {
                        try {
                            fallbackValue = fallbackSnapshot.configs.getString(parameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    resolved = if (fallbackValue != null) fallbackValue else ""
                }
                val typeTag = RolloutAssignment.typeTag
                val builder = RolloutAssignmentBuilder()
                builder.rolloutId = rolloutId
                builder.variantId = rollout.getString("variantId")
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = resolved
                builder.templateVersion = templateVersion
                builder.setFlags = builder.setFlags or 1
                set.add(builder.build())
                index++
            } catch (jsonEx: JSONException) {
                throw RolloutParseException("Exception parsing rollouts metadata to create RolloutsState.", jsonEx)
            }
        }
        return RolloutsState(set)
    }

    /**
     * The URL is built from the base, for example settingsId "abc" and version "1.0" give
     * "<base>/settings/abc/1.0/languages.json". A 403 is turned into a SessionException, and every
     * other response is returned unchanged.
     */
    suspend fun fetchLanguages(settingsId: String, version: String, headers: Map<*, *>): Any? {
        val url = (secondary as ServiceUrlResolver).resolveBaseUrl() + "/settings/" + settingsId + "/" + version + "/languages.json"
        val response = (primary as RestClient).get(url, headers)
        if ((response as RestResponse).statusCode == 403) {
            throw SessionException("Unable to find available languages, please make sure your settingsID and version are correct.", null)
        }
        return response
    }

    /**
     * Returns null both when no row matches and when long_value is SQL NULL, so callers cannot
     * tell the two apart.
     */
    fun getLongPreference(key: String): Long? {
        val pool = RoomSQLiteQuery.queryPool
        val query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        query.bindString(1, key)
        val database = primary as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = queryDatabase(database, query, false)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Wraps the insert in a transaction. It is marked successful only after the insert returns, so
     * an exception leaves it unmarked and endTransaction rolls it back.
     */
    fun insertPreference(preference: PreferenceEntry) {
        val database = primary as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (secondary as GeneratedOperationStatements).insert(preference)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * If the client's status check passes, goes straight to the fallback. Otherwise sets the
     * client flag, resets the lock, clears the cache and fetches config, returning an ErrorResult
     * when the response carries error text and the fallback when it does not.
     */
    suspend fun retryWithRefresh(failure: RequestFailure): Effect {
        val checked = (primary as ConversationRepository).client.checkStatus()
        if (checked as Boolean) {
            return this.fallbackRequest(failure)
        }
        val repository = primary as ConversationRepository
        repository.client.setFlag(true)
        (secondary as LockHolder).reset()
        (primary as ConversationRepository).cache.clear()
        val currentRepository = primary as ConversationRepository
        val response = currentRepository.client.fetchConfig() as ConfigResponse
        val errorText = response.errorText
        if (errorText != null) {
            return ErrorResult(errorText)
        }
        return this.fallbackRequest(failure)
    }

    /**
     * Frees the cross-process lock from acquireFidLock; the lock is released before its channel is
     * closed.
     */
    fun release2() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Resets the lock and clears the cache before wrapping the cause, or Unit when there is no
     * cause, in a FailureResult.
     */
    suspend fun fallbackRequest(cause: Throwable?): Effect {
        (secondary as LockHolder).reset()
        (primary as ConversationRepository).cache.clear()
        val result: ConversationKitResult = if (cause != null) ThrowableWrapper(cause) else EmptyWrapper(Unit)
        return FailureResult(result)
    }

}
