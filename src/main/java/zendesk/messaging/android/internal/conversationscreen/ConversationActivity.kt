/*
 * Shows the kit's logged-in user a conversation in Compose: a cell with the conversation's name
 * and latest message, an optional wait-time banner, the message list, a permission rationale and a
 * composer. onCreate closes the screen when no user is logged in. Otherwise it sets the content
 * and starts three lifecycle coroutines: the first load, a collector for realtime messages and a
 * collector for activity events. load finds or creates the conversation and stores its id. refresh
 * and send depend on that id, and the activity-event filter compares against it. Screen state
 * lives in Compose state fields, so each change redraws the content.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.conversation.RemoteConversationKit
import app.conversation2.ConversationCellState
import app.conversation2.ConversationCellView
import app.conversation2.NoOpAction
import app.message.Author
import app.message.Message
import app.message.ParticipantRole
import app.message.PendingStatus
import app.message.TextContent
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.UUID
import androidx.lifecycle.lifecycleScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zendesk.logger.Logger
import zendesk.messaging.android.internal.conversationscreen.compose.MessageComposerContent
import zendesk.messaging.android.internal.conversationscreen.waittimebanner.bannerText
import zendesk.messaging.android.internal.conversationscreen.waittimebanner.toBannerRange
import zendesk.messaging.android.internal.permissions.compose.RuntimePermission
import zendesk.messaging.android.internal.permissions.compose.RuntimePermissionsHandler

/**
 * The conversation screen that showMessaging opens: the logged-in user's conversation (made on
 * first open) with its messages, read and sent through the kit's REST data source and renewed by
 * the realtime channel, the wait-time banner that the channel's activity events fill, and the composer; attaching asks for the storage
 * permission first.
 */
class ConversationActivity : ComponentActivity() {
    /**
     * The messages on screen. refresh replaces the whole content, so the list mirrors the last
     * successful read of the conversation.
     */
    private val messages = mutableStateListOf<Message>()
    /**
     * The conversation's display name. The cell is drawn only after load has set it.
     */
    private var title by mutableStateOf<String?>(null)
    /**
     * Text of the wait-time banner, taken from the latest activity event that carries a response
     * time. Null hides the banner.
     */
    private var banner by mutableStateOf<String?>(null)
    /**
     * Permissions the handler should request now. The attach button sets the list and the result
     * callback empties it, so each click asks once.
     */
    private var permissions by mutableStateOf<ImmutableList<RuntimePermission>>(persistentListOf())
    /**
     * Rationale text for the first denied permission in the latest result. It is null when
     * everything was granted or no entry has a rationale.
     */
    private var rationale by mutableStateOf<String?>(null)
    /**
     * Id of the conversation that load found or created. It is a plain field, not Compose state,
     * so setting it does not redraw anything.
     */
    private var conversationId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val kit = RemoteConversationKit
        val user = kit.user
        // With no logged-in user there is no conversation to read or create, so the screen logs a
        // warning and finishes before any content or coroutine is set up.
        if (user == null) {
            Logger.w(TAG, "no user is logged in")
            finish()
            return
        }
        setContent {
            Column(Modifier.fillMaxSize()) {
                // The update block reads messages through cellState, so a change to the list
                // rebinds the cell with the new latest message.
                title?.let { title -> AndroidView(::ConversationCellView, Modifier.fillMaxWidth().testTag("conversation_cell")) { it.bind(cellState(title)) } }
                banner?.let { BasicText(it, Modifier.fillMaxWidth().background(Color(0xFFEEEEEE)).padding(12.dp).testTag("wait_time_banner")) }
                LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                    // Content that is not text shows as an empty row. Each row's test tag carries
                    // the author type's value.
                    items(messages) { message ->
                        BasicText((message.content as? TextContent)?.text.orEmpty(), Modifier.padding(12.dp).testTag("message_" + message.author.type.value))
                    }
                }
                rationale?.let { BasicText(it, Modifier.padding(12.dp)) }
                // The result maps each permission to whether it was granted. The first denied one
                // is looked up among the known entries to get its rationale, and the request list
                // is then cleared so nothing is asked again until the next attach click.
                RuntimePermissionsHandler(permissions) { result ->
                    rationale = result.firstOrNull { !it.value }?.let { denied ->
                        RuntimePermission.entries.find { it.permission == denied.key }?.rationaleResId?.let(::getString)
                    }
                    permissions = persistentListOf()
                }
                // The typed text is ignored while it changes and is only taken when send is
                // clicked.
                MessageComposerContent(
                    isVisible = true,
                    initialText = "",
                    onTextChanged = {},
                    enabled = true,
                    showAttachment = true,
                    defaultColor = Color.DarkGray,
                    backgroundColor = Color.White,
                    focusColor = Color.Blue,
                    onAttachButtonClicked = { permissions = persistentListOf(RuntimePermission.READ_EXTERNAL_STORAGE) },
                    onSendButtonClicked = { send(kit, user.id, it) },
                )
            }
        }
        // load runs in its own coroutine. Realtime messages that arrive before it sets the id make
        // refresh return at once.
        lifecycleScope.launch { load(kit) }
        // The realtime channel: a message in the user's conversations reads the conversation again;
        // an activity event of this one goes to the repository, and its wait time to the banner.
        lifecycleScope.launch { kit.realtime.messages.collect { runCatching { refresh(kit) }.onFailure { Logger.w(TAG, "reading the conversation failed: $it") } } }
        lifecycleScope.launch {
            kit.realtime.activityEvents.collect { event ->
                if (event.conversationId != conversationId) return@collect
                try {
                    // The repository applies the event on the IO dispatcher. A failure is only
                    // logged, so the banner still updates from the same event.
                    withContext(Dispatchers.IO) { kit.repository.handleEvent(event) }
                } catch (e: Exception) {
                    Logger.w(TAG, "the activity event was not applied: $e")
                }
                // The response time becomes a range and then localized text. Events without a
                // response time leave the banner as it was.
                event.responseTime?.let { banner = it.toBannerRange().bannerText(this@ConversationActivity) }
            }
        }
    }

    /**
     * Takes the first conversation returned by fetchMessages(0, false), or creates one when there
     * is none. It then sets the title and id and reads the messages.
     */
    private suspend fun load(kit: RemoteConversationKit) {
        try {
            val conversation = withContext(Dispatchers.IO) {
                kit.repository.fetchMessages(0, false).conversations.firstOrNull()
                    ?: kit.repository.createConversation(null, null)
            }
            title = conversation.displayName
            conversationId = conversation.id
            // refresh needs conversationId, so it must run after the id is assigned.
            refresh(kit)
        } catch (e: Exception) {
            // A failure leaves the title and id null, so the cell stays hidden and sending does
            // nothing.
            Logger.w(TAG, "loading the conversation failed: $e")
        }
    }

    /** The conversation's cell: its name, latest message and when that came. */
    private fun cellState(title: String): ConversationCellState {
        // With no messages yet, the cell shows an empty latest text and date and a null owner.
        val last = messages.lastOrNull()
        // Only the time of day is shown, in the locale's short style, for example 3:05 PM.
        val date = last?.received?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
        return ConversationCellState(
            participants = title, conversationTitle = title, lastMessage = (last?.content as? TextContent)?.text.orEmpty(),
            lastMessageOwner = last?.author?.type?.value, avatarImageState = null, dateTimeStamp = date.orEmpty(),
            unreadMessagesCount = 0, clickListener = NoOpAction.DEFAULT, accessibilityTitle = title,
            unreadMessagesCountColor = 0xFF1F73B7.toInt(), dateTimestampTextColor = 0xFF000000.toInt(),
            lastMessageTextColor = 0xFF000000.toInt(), conversationParticipantsTextColor = 0xFF000000.toInt(),
            conversationTitleTextColor = 0xFF000000.toInt(),
        )
    }

    /** Reads the conversation again, with its messages. */
    private suspend fun refresh(kit: RemoteConversationKit) {
        // Until load has set the id, refresh returns without reading.
        val id = conversationId ?: return
        val conversation = withContext(Dispatchers.IO) { kit.repository.refreshConversation(id) }
        // The list is cleared and refilled only after the read returns, so a failed read leaves
        // the old messages on screen.
        messages.clear()
        messages.addAll(conversation.messages)
    }

    private fun send(kit: RemoteConversationKit, userId: String, text: String) {
        // Text sent before load has set the id is dropped.
        val id = conversationId ?: return
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val created = LocalDateTime.now()
                    val localId = UUID.randomUUID().toString()
                    // The message gets a fresh UUID as both its id and its local id, a pending
                    // status, and the current local time for both timestamps.
                    val message = Message(localId, Author(userId, ParticipantRole.USER), PendingStatus(), created, created, TextContent(text), localId = localId)
                    kit.repository.sendTextMessage(message, id)
                    kit.repository.sendMessageWithRetry(message, id)
                }
                // After sending, the conversation is read again so the list reflects the send.
                refresh(kit)
            } catch (e: Exception) {
                // A failure in either send call or in the refresh is only logged.
                Logger.w(TAG, "sending failed: $e")
            }
        }
    }

    private companion object {
        /**
         * Tag for this screen's Logger warnings.
         */
        const val TAG = "ConversationActivity"
    }
}
