/*
 * Keeps one of several kinds of state in four untyped public fields and casts them to whatever
 * type the calling method expects, so each method works only on an instance set up for its role.
 * The conversation methods lock the Mutex in owner, read and replace entries in the conversation
 * map in state, and mirror changes into the UserProfile in subject; mergeAndStore and storeSorted
 * form the shared write path that keeps messages ordered by timestamp. The cache-editor methods
 * lock their cache, mark which file indexes were written, and use flag to close the editor so that
 * any reuse fails its check. Other roles build job requests, cache a preference string, relay
 * stream events, run queued callbacks once, queue key-map writes to disk, diff table observation
 * states and ask the platform spatializer about a track format.
 */
package app.store

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.Spatializer
import android.net.Uri
import audio.AudioUtil
import cache.FileCache
import cache.FileCacheEntry
import callbacks.EditorCallback
import checks.Checks
import com.google.android.gms.internal.measurement.b2_2
import disposables.SwappableDisposable
import errors.ConversationNotFoundException
import errors.DuplicateMessageException
import java.io.FileNotFoundException
import java.time.Duration
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import jobs.JobConstraints
import jobs.JobData
import jobs.JobRequest
import keys.LimitedKeyMap
import kotlin.concurrent.withLock
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mapping.MessageMapping
import media.PlaybackAudioAttributes
import media.TrackFormat
import message.AttachmentContent
import app.message.Author
import app.message.Conversation
import app.message.FailedResult
import app.message.FileContent
import app.message.HandoverStatus
import app.message.MessageRecord
import app.message.PendingStatus
import message.RoutingEvent
import message.RoutingUpdate
import app.message.SentStatus
import message.UserProfile
import metadata.UserMetadataStore
import observers.StreamObserver
import prefs.PreferenceSource
import sources.Stream
import specs.JobSpec
import streams.DataSink
import streams.DiscardingSink
import streams.FilePath
import streams.Sinks
import subscriptions.Subscription
import tasks.DeferredTask
import util.IoUtils
import workers.BackgroundWorkers

/**
 * Serves several unrelated roles; the meaning of the four fields depends on the
 * constructor that created the instance.
 */
@Suppress("UNCHECKED_CAST")
class WorkStore : StreamObserver {
    /**
     * Depending on the constructor, this holds the preference key, the Uri, a plain object, the
     * job UUID, the marked key-map reference or the cache entry. The conversation methods read it
     * as the UserProfile, the stream methods as the downstream StreamObserver, tablesToSync as a
     * LongArray of observer counts, and canBeSpatialized as the Spatializer.
     */
    @JvmField
    var subject: Any? = null

    /**
     * Depending on the constructor, this holds the cached preference string, a ReentrantLock or
     * list, the JobSpec, the reference to the queued write task, or the per-index written markers.
     * The conversation methods read it as the map from conversation id to Conversation, complete()
     * as the Stream to subscribe to, and tablesToSync as the last observed state of each table.
     */
    @JvmField
    var state: Any? = null

    /**
     * Holds the PreferenceSource, the callback queue, the job tag set, the UserMetadataStore or
     * the cache. The conversation methods lock it as a Mutex, subscribed hands subscriptions to it
     * as a SwappableDisposable, and tablesToSync fills it as an IntArray of changes.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Meaning depends on the role: the preference string was already read, an editor is closed,
     * the callbacks already ran, the key map is large, table changes are pending, the next
     * completion should subscribe to the Stream, or the conversation store's enabled setting. In
     * build it makes a device-idle spec fail with the backoff-criteria error.
     */
    @JvmField
    var flag: Boolean = false

    /**
     * Preference role, used by readString and writeString; the key must not be empty.
     */
    constructor(source: PreferenceSource, key: String) {
        owner = source
        Checks.requireNotEmpty(key)
        subject = key
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(uri: Uri, first: String, second: String, enabled: Boolean, marker: Boolean) {
        // Keeps only the Uri, the two strings and enabled; marker is not stored.
        subject = uri
        state = first
        owner = second
        flag = enabled
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, marker: Boolean) {
        // Kind 10 sets up the state runCallbacksOnce needs: no subject, a ReentrantLock in state
        // and the callback queue in owner. Every other kind gets a plain object, two empty lists
        // and flag set to true.
        when (kind) {
            10 -> {
                subject = null
                state = ReentrantLock()
                owner = ArrayList<Any?>()
            }
            else -> {
                subject = Any()
                state = ArrayList<Any?>()
                owner = ArrayList<Any?>()
                flag = true
            }
        }
    }

    /**
     * Job-request role: a random UUID, a JobSpec naming the worker class, and a tag set that
     * starts with the class name.
     */
    constructor(workerClass: Class<*>) {
        val id = UUID.randomUUID()
        subject = id
        val idText = (subject as UUID).toString()
        val name = workerClass.name
        state = JobSpec(idText, workerClassName = name)
        owner = mutableSetOf(workerClass.name)
    }

    constructor(metadata: UserMetadataStore, large: Boolean) {
        owner = metadata
        state = AtomicReference<Any?>(null)
        flag = large
        // The size passed to the key map is 8192 when large and 1024 otherwise.
        val keys = LimitedKeyMap(if (large) 8192 else 1024)
        // The mark starts false; setKey sets it after a successful change.
        subject = AtomicMarkableReference(keys, false)
    }

    constructor(cache: BlobCache, entry: BlobEntry) {
        owner = cache
        subject = entry
        // Two markers, one each for file indexes 0 and 1.
        state = BooleanArray(2)
    }

    constructor(cache: FileCache, entry: FileCacheEntry) {
        owner = cache
        subject = entry
        // A readable entry gets no markers, and newSink then skips marking; an entry that is not
        // yet readable gets two.
        state = if (entry.readable) null else BooleanArray(2)
    }

    /**
     * Leaves every field null and flag false. No constructor stores a Mutex, so the conversation
     * role relies on the public fields being assigned after this one runs.
     */
    constructor()

    @Throws(ConversationNotFoundException::class)
    suspend fun updateTimestamp(conversationId: String, time: LocalDateTime): Conversation =
        (owner as Mutex).withLock {
            // A missing id throws ConversationNotFoundException rather than creating a
            // conversation.
            val conversation = (state as Map<String, Conversation>)[conversationId]
                ?: throw ConversationNotFoundException()
            // mergeAndStore keeps locally pending and failed messages and re-sorts them, so readAt
            // is the only real change.
            mergeAndStore(conversation.copy(readAt = time))
        }

    @Throws(ConversationNotFoundException::class, DuplicateMessageException::class)
    suspend fun appendMessages(conversationId: String, messages: List<MessageRecord>, hasMore: Boolean): Conversation =
        (owner as Mutex).withLock {
            val conversation = (state as Map<String, Conversation>)[conversationId]
                ?: throw ConversationNotFoundException()
            val existing = conversation.messages
            // Any id shared between a stored message and an added one rejects the whole batch
            // before anything changes. Every pair is compared, so the cost grows with both list
            // sizes.
            if (existing.any { old -> messages.any { added -> old.id == added.id } }) {
                throw DuplicateMessageException()
            }
            // Each added message is tied to this conversation before it is appended.
            val attached = messages.map { MessageMapping.withConversation(it, conversation) }
            val updated = conversation.copy(messages = existing + attached, hasMore = hasMore)
            syncProfileConversation(updated)
            // Unlike mergeAndStore, this path does not carry stored createdAt or clientId over; it
            // only sorts the combined list by timestamp.
            storeSorted(updated)
        }

    suspend fun updateMetadata(conversation: Conversation, metadata: Map<String, Any?>) {
        (owner as Mutex).withLock {
            // The profile and the map both take the conversation as passed, not the stored copy.
            // The map entry is replaced without merging or sorting.
            syncProfileMetadata(conversation, metadata)
            val updated = conversation.copy(metadata = metadata)
            (state as MutableMap<String, Conversation>)[conversation.id] = updated
        }
    }

    @Throws(ConversationNotFoundException::class)
    suspend fun markMemberRead(conversationId: String, memberId: String, time: LocalDateTime): Conversation =
        (owner as Mutex).withLock {
            val conversation = (state as Map<String, Conversation>)[conversationId]
                ?: throw ConversationNotFoundException()
            val members = conversation.members
            // Only the member with the matching id gets the new time. An unknown memberId leaves
            // members unchanged and sets currentMember to null.
            val updatedMembers = members.map { if (it.id == memberId) it.copy(lastReadAt = time) else it }
            val member = members.firstOrNull { it.id == memberId }
            mergeAndStore(
                conversation.copy(currentMember = member?.copy(lastReadAt = time), members = updatedMembers),
            )
        }

    @Throws(ConversationNotFoundException::class)
    suspend fun applyRouting(event: RoutingEvent, conversationId: String): Conversation =
        (owner as Mutex).withLock {
            val conversation = (state as Map<String, Conversation>)[conversationId]
                ?: throw ConversationNotFoundException()
            // Queued and assigned map to their own statuses and cleared maps to UNKNOWN. Any other
            // routing value yields null, so the elvis keeps the current status.
            val status = when (event.routing) {
                RoutingUpdate.CONVERSATION_ROUTING_QUEUED -> HandoverStatus.QUEUED
                RoutingUpdate.CONVERSATION_ROUTING_ASSIGNED -> HandoverStatus.ASSIGNED
                RoutingUpdate.CONVERSATION_ROUTING_CLEARED -> HandoverStatus.UNKNOWN
                else -> null
            } ?: conversation.handoverStatus
            mergeAndStore(conversation.copy(handoverStatus = status))
        }

    /**
     * Written under the same Mutex as the conversations, and read back by isEnabled under that
     * Mutex.
     */
    suspend fun setEnabled(enabled: Boolean) {
        (owner as Mutex).withLock {
            flag = enabled
        }
    }

    suspend fun setProfile(profile: UserProfile) {
        (owner as Mutex).withLock {
            subject = profile
        }
    }

    /** Replaces the conversation in the profile's list, keeping only its last message there. */
    fun syncProfileConversation(conversation: Conversation) {
        // Filtering by id first leaves a single entry per conversation; the new copy goes to the
        // end of the list.
        val others = (subject as UserProfile).conversations.filter { it.id != conversation.id }
        val conversations = others + conversation.copy(messages = conversation.messages.takeLast(1))
        subject = (subject as UserProfile).copy(conversations = conversations)
    }

    /**
     * Like syncProfileConversation, but the profile copy keeps all messages and takes the new
     * metadata.
     */
    fun syncProfileMetadata(conversation: Conversation, metadata: Map<String, Any?>) {
        val others = (subject as UserProfile).conversations.filter { it.id != conversation.id }
        val conversations = others + conversation.copy(metadata = metadata)
        subject = (subject as UserProfile).copy(conversations = conversations)
    }

    fun longSetting(key: String, default: Long): b2_2 = b2_2(this, key, default, 1)

    fun stringSetting(key: String, default: String): b2_2 = b2_2(this, key, default, 2)

    fun boolSetting(key: String, default: Boolean): b2_2 = b2_2(this, key, default, 0)

    /** Reads the stored string once and answers later calls from memory. */
    fun readString(): String? {
        // flag records that the read happened, so a stored null is cached too and is not read
        // again.
        if (!flag) {
            flag = true
            state = (owner as PreferenceSource).preferences().getString(subject as String, null)
        }
        return state as String?
    }

    fun writeString(value: String?) {
        val editor = (owner as PreferenceSource).preferences().edit()
        editor.putString(subject as String, value)
        editor.apply()
        // The in-memory value changes at once. flag is left as it is, so if readString has not run
        // yet, it still reads once from preferences.
        state = value
    }

    override fun complete() {
        // While flag is set, the first completion subscribes this observer to the Stream in state
        // instead of finishing. A later completion goes to the downstream observer.
        if (flag) {
            flag = false
            (state as Stream).subscribe(this)
        } else {
            (subject as StreamObserver).complete()
        }
    }

    /**
     * Each new subscription replaces the one held by owner's SwappableDisposable.
     */
    override fun subscribed(subscription: Subscription) {
        (owner as SwappableDisposable).replace(subscription)
    }

    fun abort() {
        val cache = owner as FileCache
        synchronized(cache) {
            // check throws IllegalStateException if this editor was already committed or aborted.
            check(!flag)
            // Only the entry's current editor completes the edit; a detached editor is just
            // closed.
            if ((subject as FileCacheEntry).currentEditor == this) {
                cache.completeEdit(this, false)
            }
            flag = true
        }
    }

    override fun next(value: Any?) {
        // Any item clears flag, so a later complete() goes downstream instead of subscribing
        // again.
        if (flag) {
            flag = false
        }
        (subject as StreamObserver).next(value)
    }

    @Throws(ConversationNotFoundException::class, DuplicateMessageException::class)
    suspend fun upsertMessage(conversationId: String, message: MessageRecord): Conversation =
        (owner as Mutex).withLock {
            val conversation = (state as Map<String, Conversation>)[conversationId]
                ?: throw ConversationNotFoundException()
            val existing = conversation.messages
            // Only a matching message already equal to SentStatus counts as a duplicate. A pending
            // or failed copy is replaced below through its clientId.
            if (existing.any { MessageMapping.isSameMessage(it, message) && it.status == SentStatus() }) {
                throw DuplicateMessageException()
            }
            val attached = MessageMapping.withConversation(message, conversation)
            // A message with the same clientId takes the place of its earlier copy.
            val others = existing.filter { it.clientId != attached.clientId }
            val updated = conversation.copy(messages = others + attached)
            syncProfileConversation(updated)
            storeSorted(updated)
        }

    fun build(): JobRequest {
        if (flag && (state as JobSpec).constraints.requiresDeviceIdle) {
            throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
        }
        val request = JobRequest(subject as UUID, state as JobSpec, owner as Set<String>)
        val constraints = (state as JobSpec).constraints
        // True when any content trigger, battery-not-low, charging or device-idle requirement is
        // set; network and storage are not tested. Example: a spec with only requiresCharging
        // gives true, so an expedited spec is rejected.
        val hasOtherConstraints = !(
            constraints.contentTriggers.isEmpty() &&
                !constraints.requiresBatteryNotLow &&
                !constraints.requiresCharging &&
                !constraints.requiresDeviceIdle
            )
        val spec = state as JobSpec
        if (spec.expedited) {
            if (hasOtherConstraints) {
                throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
            }
            // A positive initial delay rejects an expedited job; zero passes.
            if (spec.initialDelay > 0L) {
                throw IllegalArgumentException("Expedited jobs cannot be delayed")
            }
        }
        // The next request built from this instance gets a fresh id and its own copy of the spec.
        val id = UUID.randomUUID()
        subject = id
        val idText = id.toString()
        val other = state as JobSpec
        // Input, output and constraints are copied through their copy constructors. The other
        // fields carry over as values.
        state = JobSpec(
            id = idText,
            state = other.state,
            workerClassName = other.workerClassName,
            inputMergerClassName = other.inputMergerClassName,
            input = JobData(other.input),
            output = JobData(other.output),
            initialDelay = other.initialDelay,
            intervalDuration = other.intervalDuration,
            flexDuration = other.flexDuration,
            constraints = JobConstraints(other.constraints),
            runAttemptCount = other.runAttemptCount,
            backoffPolicy = other.backoffPolicy,
            backoffDelayDuration = other.backoffDelayDuration,
            lastEnqueueTime = other.lastEnqueueTime,
            minimumRetentionDuration = other.minimumRetentionDuration,
            scheduleRequestedAt = other.scheduleRequestedAt,
            expedited = other.expedited,
            outOfQuotaPolicy = other.outOfQuotaPolicy,
            periodCount = other.periodCount,
            overrideGeneration = other.overrideGeneration,
            stopReason = other.stopReason,
        )
        return request
    }

    fun canBeSpatialized(attributes: PlaybackAudioAttributes, format: TrackFormat): Boolean {
        // Example: an E-AC-3 JOC track with 16 channels asks for the 12-channel mask. Any other
        // type or count uses its own count.
        val isJoc = "audio/eac3-joc" == format.sampleMimeType
        val channelCount = format.channelCount
        // 16-channel E-AC-3 JOC is checked as 12 channels.
        val channelMask = AudioUtil.channelMaskFor(if (isJoc && channelCount == 16) 12 else channelCount)
        // A zero mask ends the check with false without asking the platform.
        if (channelMask == 0) {
            return false
        }
        val builder = AudioFormat.Builder().setEncoding(2).setChannelMask(channelMask)
        val sampleRate = format.sampleRate
        // A rate of -1 is not passed on, so the builder keeps its own default.
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate)
        }
        // The platform Spatializer makes the decision from the wrapped platform attributes and the
        // built format.
        return (subject as Spatializer).canBeSpatialized(
            attributes.platformAttributes().audioAttributes as AudioAttributes,
            builder.build(),
        )
    }

    /**
     * Follows the same closing rule as abort, but the cache completes the edit as successful.
     */
    fun commit() {
        val cache = owner as FileCache
        synchronized(cache) {
            check(!flag)
            if ((subject as FileCacheEntry).currentEditor == this) {
                cache.completeEdit(this, true)
            }
            flag = true
        }
    }

    /**
     * BlobCache counterpart of commit and abort: success decides the outcome. A second call fails
     * with "editor is closed".
     */
    fun complete(success: Boolean) {
        val cache = owner as BlobCache
        synchronized(cache) {
            check(!flag) { "editor is closed" }
            if ((subject as BlobEntry).currentEditor == this) {
                cache.completeEdit(this, success)
            }
            flag = true
        }
    }

    @Throws(ConversationNotFoundException::class, DuplicateMessageException::class)
    suspend fun sendMessage(conversationId: String, message: MessageRecord): MessageRecord =
        (owner as Mutex).withLock {
            val conversation = (state as Map<String, Conversation>)[conversationId]
                ?: throw ConversationNotFoundException()
            val existing = conversation.messages
            // A matching message that is pending or sent blocks the send. A failed copy may be
            // sent again and is replaced through its clientId.
            if (existing.any {
                    MessageMapping.isSameMessage(it, message) &&
                        (it.status is PendingStatus || it.status is SentStatus)
                }
            ) {
                throw DuplicateMessageException()
            }
            // Example: if the newest stored message is at 10:00:00.500, the pending one gets
            // 10:00:00.501, so it sorts last even when message.timestamp is older.
            val time = nextTimestamp(conversation, message.timestamp)
            val author = message.author
            val profile = subject as UserProfile
            val userId = profile.userId
            // Missing names become empty strings and trim removes the extra space; with neither
            // name set, the display name is empty.
            val displayName = "${profile.firstName ?: ""} ${profile.lastName ?: ""}".trim()
            // The author keeps type, subtypes and avatar but takes the user's id and display name.
            val pending = message.copy(
                author = Author(userId, author.type, author.subtypes, displayName, author.avatar),
                status = PendingStatus(),
                createdAt = time,
                timestamp = time,
            )
            // Unlike the other writers, this one does not sync the profile. It returns the pending
            // message rather than the conversation.
            val others = existing.filter { it.clientId != message.clientId }
            storeSorted(conversation.copy(messages = others + pending))
            pending
        }

    /**
     * Detaching does not close the editor. A still-current editor is completed as failed on a
     * civilized file system; otherwise its entry is marked zombie.
     */
    fun detach() {
        val entry = subject as FileCacheEntry
        if (entry.currentEditor == this) {
            val cache = owner as FileCache
            if (cache.civilizedFileSystem) {
                cache.completeEdit(this, false)
            } else {
                entry.zombie = true
            }
        }
    }

    fun file(index: Int): FilePath {
        val cache = owner as BlobCache
        synchronized(cache) {
            check(!flag) { "editor is closed" }
            (state as BooleanArray)[index] = true
            val path = (subject as BlobEntry).dirtyFiles[index]
            val fileSystem = cache.fileSystem
            // Creates an empty file when none exists by opening and closing a sink, so the caller
            // gets a path that exists.
            if (!fileSystem.exists(path)) {
                IoUtils.closeQuietly(fileSystem.sink(path))
            }
            return path
        }
    }

    suspend fun getConversation(conversationId: String): Conversation? =
        (owner as Mutex).withLock {
            (state as Map<String, Conversation>)[conversationId]
        }

    /**
     * toList returns a new list, so later writes to the map do not change it.
     */
    suspend fun getConversations(): List<Conversation> =
        (owner as Mutex).withLock {
            (state as Map<String, Conversation>).values.toList()
        }

    /** Returns per-table changes (1 now observed, 2 no longer observed, 0 unchanged), or null when nothing is pending. */
    fun tablesToSync(): IntArray? {
        synchronized(this) {
            // flag marks pending changes and is cleared after one diff, so a second call with no
            // new changes returns null.
            if (flag) {
                val observerCounts = subject as LongArray
                var index = 0
                for (count in observerCounts) {
                    val observed = count > 0L
                    val states = state as BooleanArray
                    // Example: a count of 3 after false gives 1, a count of 0 after true gives 2,
                    // and an unchanged state gives 0.
                    if (observed != states[index]) {
                        (owner as IntArray)[index] = if (observed) 1 else 2
                    } else {
                        (owner as IntArray)[index] = 0
                    }
                    // The new state is kept so the next call compares against it.
                    states[index] = observed
                    index++
                }
                flag = false
                // A clone is returned because the same change array is reused on every call.
                return (owner as IntArray).clone()
            }
        }
        return null
    }

    override fun onError(error: Throwable) {
        (subject as StreamObserver).onError(error)
    }

    suspend fun getProfile(): UserProfile? =
        (owner as Mutex).withLock {
            subject as UserProfile?
        }

    /** Runs the queued callbacks the first time only, outside the lock. */
    fun runCallbacksOnce(): Boolean {
        // This first check skips the lock. The second check under the lock stops two callers from
        // both taking the queue.
        if (flag) {
            return false
        }
        val lock = state as ReentrantLock
        val callbacks: List<() -> Any?>
        lock.withLock {
            if (flag) {
                return false
            }
            flag = true
            val queue = owner as ArrayList<() -> Any?>
            // The queue is copied and cleared under the lock, and the callbacks run after it is
            // released.
            callbacks = queue.toList()
            queue.clear()
        }
        // If a callback throws, the rest are skipped. Because flag is already set, they are not
        // run later.
        for (callback in callbacks) {
            callback.invoke()
        }
        return true
    }

    fun newSink(index: Int): DataSink {
        val cache = owner as FileCache
        synchronized(cache) {
            check(!flag)
            val entry = subject as FileCacheEntry
            // An editor that is no longer current gets a DiscardingSink, so its output is dropped.
            if (entry.currentEditor != this) {
                return DiscardingSink()
            }
            // Markers exist only for entries that are not yet readable, as the constructor sets
            // them up.
            if (!entry.readable) {
                (state as BooleanArray?)!![index] = true
            }
            val file = entry.dirtyFiles[index]
            val sink = try {
                try {
                    Sinks.fileSink(file)
                } catch (e: FileNotFoundException) {
                    // The parent directory may be missing; create it and try once more.
                    file.parentFile.mkdirs()
                    Sinks.fileSink(file)
                }
            } catch (e: FileNotFoundException) {
                // If the retry also fails, writes are discarded instead of throwing.
                return DiscardingSink()
            }
            // The file sink is wrapped together with an EditorCallback built from the cache and
            // this editor.
            return GuardedSink(sink, EditorCallback(24, cache, this))
        }
    }

    @Throws(ConversationNotFoundException::class, DuplicateMessageException::class)
    suspend fun replaceMessage(conversationId: String, message: MessageRecord, messageId: String): Conversation =
        (owner as Mutex).withLock {
            val conversation = (state as Map<String, Conversation>)[conversationId]
                ?: throw ConversationNotFoundException()
            val existing = conversation.messages
            // Only a matching message whose status is SentStatus is rejected. The old entry is
            // removed when either its clientId or its externalId equals messageId.
            if (existing.any { MessageMapping.isSameMessage(it, message) && it.status is SentStatus }) {
                throw DuplicateMessageException()
            }
            val others = existing.filter { it.clientId != messageId && it.externalId != messageId }
            val updated = conversation.copy(messages = others + message)
            syncProfileConversation(updated)
            storeSorted(updated)
        }

    /**
     * Saves a whole conversation under the lock, merged with locally pending and failed messages.
     */
    suspend fun saveConversation(conversation: Conversation): Conversation =
        (owner as Mutex).withLock {
            mergeAndStore(conversation)
        }

    /**
     * Adds locally pending or failed messages, keeps the first copy of each id and carries
     * local fields over to messages already known.
     */
    fun mergeAndStore(conversation: Conversation): Conversation {
        // The profile receives the incoming conversation before the merge, so its last message
        // comes from the incoming list.
        syncProfileConversation(conversation)
        val cached = (state as Map<String, Conversation>)[conversation.id]
        val previous = cached?.messages ?: emptyList()
        // Of the stored messages, only pending and failed ones are added back when the incoming
        // list lacks them.
        val localOnly = previous.filter {
            val status = it.status
            status is PendingStatus || status is FailedResult
        }
        // distinctBy keeps the first message for each id, so an incoming message wins over a local
        // one with the same id.
        val unique = (conversation.messages + localOnly).distinctBy { it.id }
        val merged = unique.map { message ->
            val match = previous.firstOrNull { it.id == message.id }
            // Example: if the stored copy of id m1 has clientId c1, the incoming m1 takes c1 and
            // the stored createdAt, while its other fields come from the incoming copy.
            if (match != null) {
                val content = message.content
                val matchContent = match.content
                // When the incoming content is a file and the stored content is an attachment, the
                // stored URL replaces the incoming one.
                if (content is FileContent && matchContent is AttachmentContent) {
                    message.copy(
                        createdAt = match.createdAt,
                        content = content.copy(url = matchContent.url),
                        clientId = match.clientId,
                    )
                } else {
                    message.copy(createdAt = match.createdAt, clientId = match.clientId)
                }
            } else {
                message
            }
        }
        return storeSorted(conversation.copy(messages = merged))
    }

    /** Stores the conversations, keeping messages already held for a known conversation. */
    suspend fun mergeConversations(conversations: List<Conversation>) {
        (owner as Mutex).withLock {
            // Each listed conversation replaces its entry, but a known conversation keeps its
            // stored messages. The profile is not touched, and the messages are not re-sorted.
            for (conversation in conversations) {
                val cached = (state as Map<String, Conversation>)[conversation.id]
                val messages = cached?.messages ?: conversation.messages
                val updated = conversation.copy(messages = messages)
                (state as MutableMap<String, Conversation>)[conversation.id] = updated
            }
        }
    }

    fun setKey(key: String, value: String): Boolean {
        synchronized(this) {
            // When set returns false, nothing is marked and no write is queued.
            if (!((subject as AtomicMarkableReference<*>).reference as LimitedKeyMap).set(key, value)) {
                return false
            }
            val keys = subject as AtomicMarkableReference<LimitedKeyMap>
            // Sets the mark while holding this instance's lock, with the same map reference.
            keys.set(keys.reference, true)
        }
        val task = DeferredTask(this, 9)
        // state holds the queued task or null. compareAndSet from null lets only one caller submit
        // a task.
        val pending = state as AtomicReference<Any?>
        // Only one write task is queued at a time.
        while (!pending.compareAndSet(null, task)) {
            // If a task is already queued, no second one is submitted. If the slot went back to
            // null, the loop tries again.
            if (pending.get() != null) {
                return true
            }
        }
        ((owner as UserMetadataStore).workers as BackgroundWorkers).diskWrite.submit(task)
        return true
    }

    suspend fun isEnabled(): Boolean =
        (owner as Mutex).withLock {
            flag
        }

    fun storeSorted(conversation: Conversation): Conversation {
        // sortedBy is stable, so messages with equal timestamps keep their order.
        val sorted = conversation.copy(messages = conversation.messages.sortedBy { it.timestamp })
        (state as MutableMap<String, Conversation>)[conversation.id] = sorted
        return sorted
    }

    companion object {
        /** One millisecond after the newest message, or after [time] when there is none. */
        @JvmStatic
        fun nextTimestamp(conversation: Conversation, time: LocalDateTime): LocalDateTime {
            // The newest message sets the base, whatever its position in the list.
            val latest = conversation.messages.maxByOrNull { it.timestamp }
            // Example: a newest message at 12:00:00.999 gives 12:00:01.000.
            val base = latest?.timestamp ?: time
            return base.plus(Duration.ofMillis(1L))
        }
    }
}
