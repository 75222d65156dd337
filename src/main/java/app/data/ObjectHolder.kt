/*
 * Adapts one untyped value to many converter, callback and image interfaces: each method casts
 * value to the type it needs and delegates to it, so the value must be set to a matching type
 * before that method is called, or the cast throws ClassCastException. The constructors either
 * take the value directly or build one from a kind code. Besides value, the only shared state is
 * the FileDescriptorCounter fields, which hasBitmapCapacity reads and updates while synchronized
 * on that object.
 */
package app.data

import actions.LocalActionProcessor
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import android.widget.ImageView
import androidx.lifecycle.ListenerDefinition
import channels.BufferMessageHandler
import channels.MessageCodec
import checkers.SizeRule
import checks.Assertions
import collapsing.CollapsingTextController
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import converter.BodyConverter
import decoding.decodeParameters
import density.DensityKind
import density.DensityScale
import fonts.TypefaceApplier
import graphics.FontFamilyImpl
import graphics.OutlinePath
import graphics.OutlineShape
import graphics.ShapeOutline
import handles.HandleType
import hosts.ChannelOwner
import http.CharsetReader
import http.ResponseContent
import images.ImageTarget
import imageutil.BitmapCapacityCheck
import imageutil.FileDescriptorCounter
import imageutil.requestManager
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger
import jsonio.JsonInput
import json.JsonObject2
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.withContext
import paging.ItemPage
import params.ParameterValues
import params.ValuesBuilder
import params.decodeUrlQueryComponent
import params.encodeUrlParameter
import ranges.TextRanges
import registry.DefinitionRegistry
import replies.MessageReply
import requests.RequestDisposable
import sessions.SessionListener
import settings.LockObject
import settingsdata.SettingsData
import sizing.ImageSize
import sizing.PixelDimension
import support.FrameRenderedRunnable
import support.IoUtils
import textfield.RenderController
import textvalue.TextFieldValueChange
import ticketing.TicketFieldsSource
import transforms.AnonymousIdFactory
import values.StringValueSet
import video.FrameCallbacks
import video.VideoCodecRenderer
import zendesk.logger.Logger
import zendesk.messaging.R

class ObjectHolder : BodyConverter<Any?, Any?>, OutlineShape, FrameCallbacks, ParameterValues, ImageTarget,
    BitmapCapacityCheck, TypefaceApplier, SizeRule, BufferMessageHandler, RequestDisposable, SessionListener {

    /**
     * Mutable and untyped; every interface method reinterprets it, so one instance serves only the
     * methods that match what it holds.
     */
    var value: Any? = null

    constructor() : this(null)

    constructor(value: Any?) {
        this.value = value
    }

    /**
     * Builds the initial value from a kind code; kind 20 picks by platform, using LockObject on
     * API level 28 or higher, and any code not listed falls back to a DefinitionRegistry.
     */
    constructor(kind: Int) : this(null as Any?) {
        this.value = when (kind) {
            6 -> AtomicInteger(0)
            19 -> ItemPage(emptyList<Any>(), 0, 0, 0)
            20 -> if (Build.VERSION.SDK_INT >= 28) LockObject() else AnonymousIdFactory(15)
            27 -> SparseArray<Any>(10)
            else -> DefinitionRegistry()
        }
    }

    constructor(encodedParametersBuilder: ValuesBuilder) : this(encodedParametersBuilder as Any?)

    override fun handleBuffer(buffer: ByteBuffer, reply: MessageReply) {
        MessageCodec.decode(buffer)
        value as ChannelOwner
    }

    /**
     * The name is encoded with the false flag before lookup, and each stored value is decoded
     * treating plus as a space, so callers pass and receive plain text.
     */
    override fun getHeaderValues(name: String): List<String?>? {
        val s: String = name.encodeUrlParameter(false)
        return (value as ValuesBuilder).getHeaderValues(s)?.map { it.decodeUrlQueryComponent(plusIsSpace = true) }
    }

    fun removeListener(definition: ListenerDefinition) {
        // A null head skips the walk entirely.
        val node = (value as DefinitionRegistry).headFor(definition) as LockFreeLinkedListHead?
        if (node != null) {
            // Walks the list once until it returns to the head; the walk has no effect.
            var current = node.next as LockFreeLinkedListNode
            while (current != node) {
                current = current.nextNode
            }
        }
    }

    /**
     * Expects value to be a File; a missing file returns null without reading, and any failure
     * while reading or parsing is logged and also yields null.
     */
    fun readCachedSettings(): JsonObject2? {
        if (Log.isLoggable(LOG_TAG, 3)) {
            Log.d(LOG_TAG, "Checking for cached settings...", null)
        }
        var fileInputStream: FileInputStream? = null
        var settings: JsonObject2? = null
        try {
            val extracted = value as File
            if (!extracted.exists()) {
                if (Log.isLoggable(LOG_TAG, 2)) {
                    Log.v(LOG_TAG, "Settings file does not exist.", null)
                }
                return null
            }
            fileInputStream = FileInputStream(extracted)
            val string: String = IoUtils.streamToString(fileInputStream)
            settings = JsonObject2(string)
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Failed to fetch cached settings", e)
        } finally {
            // Runs on every path, including the early return where the stream is still null.
            IoUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.")
        }
        return settings
    }

    /**
     * Names use the false encoding flag and values the true flag, matching how getHeaderValues and
     * names decode them.
     */
    override fun setValues(name: String, values: Iterable<String>) {
        val s: String = name.encodeUrlParameter(false)
        (value as ValuesBuilder).setValues(s, values.map { it.encodeUrlParameter(true) })
    }

    override fun clearPending() {
        (value as VideoCodecRenderer).updateDroppedCounters(0, 1)
    }

    /**
     * Loads ticket fields and then tags one after the other on the source's dispatcher. For
     * example fields {"7": "a"} and tags ["x", "y"] give {"zen:ticket_field:7": "a",
     * "zen:ticket:tags": "x,y"}; null or empty inputs add nothing, and an all-empty result returns
     * null.
     */
    suspend fun buildTicketFields(): Map<String?, Any?>? {
        val source = value as TicketFieldsSource
        val ticketFields = withContext(source.dispatcher) { source.loadTicketFields() }
        val tags = withContext(source.dispatcher) { source.loadTags() }
        val hashMap = LinkedHashMap<String?, Any?>()
        ticketFields?.takeIf { it.isNotEmpty() }?.let { map ->
            val hashMap2 = LinkedHashMap<String?, Any?>()
            for ((key, obj) in map) {
                hashMap2[String.format("zen:ticket_field:%s", key)] = obj
            }
            hashMap.putAll(hashMap2)
        }
        tags?.takeIf { it.isNotEmpty() }?.let { collection ->
            val hashMap3 = LinkedHashMap<String?, Any?>()
            if (collection.isNotEmpty()) {
                hashMap3["zen:ticket:tags"] = collection.joinToString(",")
            }
            hashMap.putAll(hashMap3)
        }
        return hashMap.takeIf { it.isNotEmpty() }
    }

    /**
     * Returns true only when the freshly built map is non-null and differs from the given one, so
     * a source with no fields or tags never counts as changed.
     */
    suspend fun hasChanged(map: Map<String?, Any?>?): Boolean {
        val buildTicketFields = buildTicketFields() ?: return false
        return if (buildTicketFields.isNotEmpty() && buildTicketFields != map) {
            true
        } else {
            false
        }
    }

    /**
     * Reuses the reader cached on the response if there is one; otherwise it creates a reader with
     * the content type's charset, defaulting to UTF-8, and stores it back so later reads share the
     * same reader.
     */
    override fun readFrom(body: Any?): Any? {
        val responseContent = body as ResponseContent
        var reader = responseContent.reader
        if (reader == null) {
            val source = responseContent.source()
            val contentType = responseContent.contentType()
            val charset = contentType?.charsetOr(Charsets.UTF_8) ?: Charsets.UTF_8
            reader = CharsetReader(source, charset)
            responseContent.reader = reader
        }
        val jsonReader = JsonInput(reader)
        jsonReader.setStrictnessLevel(2)
        try {
            val result = (value as TypeAdapter<*>).read(jsonReader)
            // Any token code other than 10 left after the adapter's read fails the conversion, so
            // trailing content is rejected; the finally block closes the response whether the read
            // succeeds or throws.
            if (jsonReader.peekToken() != 10) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            responseContent.close()
        }
    }

    override fun applyTypeface(typeface: Typeface?) {
        val controller = value as CollapsingTextController
        // Layout is recalculated only when setCollapsedTypeface reports true.
        if (controller.setCollapsedTypeface(typeface)) {
            controller.recalculate(false)
        }
    }

    override fun applyLogo(drawable: Drawable?) {
        val materialToolbar = value as MaterialToolbar
        materialToolbar.setLogo(drawable)
        // The logo's content description comes from a string resource looked up through the
        // toolbar's own context.
        materialToolbar.setLogoDescription(materialToolbar.context.getString(R.string.zuia_conversation_header_logo))
    }

    /**
     * A null value is allowed here; it only suppresses the log line when capacity runs out.
     */
    override fun hasBitmapCapacity(): Boolean {
        val logger = value as ListenerDefinition?
        synchronized(FileDescriptorCounter) {
            // The post-increment compares the old count, so starting from 0 the call that sees 30
            // (the 31st) triggers a recheck, as does any call more than 30000 ms after the last
            // one; both counters reset on a recheck.
            if (FileDescriptorCounter.decoderCount++ >= 30 || SystemClock.uptimeMillis() > FileDescriptorCounter.lastCheckTime + 30000) {
                FileDescriptorCounter.decoderCount = 0
                FileDescriptorCounter.lastCheckTime = SystemClock.uptimeMillis()
                val stringArray = FileDescriptorCounter.fileDescriptorDirectory.list()
                val length: Int = (stringArray ?: arrayOf()).size
                // Counts entries in the file descriptor directory; 799 or fewer means capacity is
                // available, and a null listing counts as zero entries.
                FileDescriptorCounter.hasAvailableFileDescriptors = length < 800
                if (!FileDescriptorCounter.hasAvailableFileDescriptors && logger != null) {
                    Logger.i("FileDescriptorCounter", "Unable to allocate more hardware bitmaps. Number of used file descriptors: $length")
                }
            }
            return FileDescriptorCounter.hasAvailableFileDescriptors
        }
    }

    /**
     * Decoding keys can merge two encoded keys into one name, since the result is collected into a
     * set.
     */
    override fun names(): Set<String?> {
        return (value as ValuesBuilder).values.keys.map {
            it.decodeUrlQueryComponent()
        }.toSet()
    }

    override fun createSource(long: Long, scale: DensityScale, kind: DensityKind): ShapeOutline {
        return FontFamilyImpl(value as OutlinePath)
    }

    fun doNothing() {}

    /**
     * Only settings_version 3 selects AnonymousIdFactory(11); any other version is logged and
     * falls back to LockObject, and both build from the LockObject held in value.
     */
    fun transformSettings(json: JsonObject2): SettingsData {
        val version: Int = json.getInt("settings_version")
        return (if (version != 3) {
            Log.e(LOG_TAG, "Could not determine SettingsJsonTransform for settings version $version. Using default settings values.", null)
            LockObject()
        } else {
            AnonymousIdFactory(11)
        }).buildFromJson(value as LockObject, json)
    }

    fun setSelectionMode(change: TextFieldValueChange, offset: Long, isStart: Boolean, processor: LocalActionProcessor) {
        // A collapsed selection range after the update shows a cursor handle; any other range
        // shows selection handles.
        val handle = if (TextRanges.isCollapsed((value as RenderController).updateSelection(change, offset, isStart, false, processor, false))) HandleType.Cursor else HandleType.Selection
        (value as RenderController).setHandleState(handle)
    }

    override fun onPlaceholderSet(drawable: Drawable?) {}

    /**
     * The frame-rendered event is posted only when the dispatcher has a handler, but
     * renderedFirstFrame is set either way; checkNotNull fails first if there is no output
     * surface.
     */
    override fun markFrameRendered() {
        val renderer = value as VideoCodecRenderer
        Assertions.checkNotNull(renderer.outputSurface)
        val surface = renderer.outputSurface
        val dispatcher = renderer.eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(
                FrameRenderedRunnable(dispatcher, surface, SystemClock.elapsedRealtime())
            )
        }
        renderer.renderedFirstFrame = true
    }

    override fun onErrorSet(drawable: Drawable?) {}
    override fun dispose() {
        val manager = requestManager(value as ImageView)
        // Only the request manager's current disposable may dispose it; the check runs under the
        // manager's lock, and an outdated holder returns without touching the manager.
        val isDisposed = synchronized(manager) { this != manager.currentDisposable }
        if (isDisposed) {
            return
        }
        requestManager(value as ImageView).dispose()
    }
    /**
     * A dimension that is not a PixelDimension counts as Int.MAX_VALUE. Both sides must exceed 100
     * px, so 200x50 is not large, while 200 by an unset height is.
     */
    override fun isLargeSize(size: ImageSize): Boolean {
        val w = size.width
        val w2 = size.height
        if ((if (w is PixelDimension) w.px else Int.MAX_VALUE) > 100) {
            if ((if (w2 is PixelDimension) w2.px else Int.MAX_VALUE) > 100) {
                return true
            }
        }
        return false
    }
    override fun getEntries(): Set<Map.Entry<String?, Any?>?> {
        return (decodeParameters(value as ValuesBuilder) as StringValueSet).entries()
    }
    /**
     * Forwards the event to the first two listeners in the array, in order; the array needs at
     * least two entries or the second call fails with ArrayIndexOutOfBoundsException.
     */
    override fun onSessionChanged(sessionId: String, isNewSession: Boolean) {
        var index: Int = 0
        val listeners = value as Array<SessionListener>
        while (index < 2) {
            listeners[index].onSessionChanged(sessionId, isNewSession)
            ++index
        }
    }

    companion object {
        private const val LOG_TAG = "FirebaseCrashlytics"
    }
}
