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
import app.conversation2.ConversationCellState
import app.conversation2.ConversationCellView
import app.conversation2.NoOpAction
import java.text.DateFormat
import java.util.Date
import androidx.lifecycle.lifecycleScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import zendesk.android.Zendesk
import zendesk.logger.Logger
import zendesk.messaging.android.internal.conversationscreen.compose.MessageComposerContent
import zendesk.messaging.android.internal.conversationscreen.waittimebanner.ResponseTime
import zendesk.messaging.android.internal.conversationscreen.waittimebanner.bannerText
import zendesk.messaging.android.internal.conversationscreen.waittimebanner.toBannerRange
import zendesk.messaging.android.internal.permissions.compose.RuntimePermission
import zendesk.messaging.android.internal.permissions.compose.RuntimePermissionsHandler

/**
 * The conversation screen that showMessaging opens: the logged-in user's conversation (made on
 * first open) with its messages, the wait-time banner while the conversation is queued, and the
 * composer; attaching asks for the storage permission first.
 */
class ConversationActivity : ComponentActivity() {
    private val messages = mutableStateListOf<JSONObject>()
    private var title by mutableStateOf<String?>(null)
    private var banner by mutableStateOf<String?>(null)
    private var permissions by mutableStateOf<ImmutableList<RuntimePermission>>(persistentListOf())
    private var rationale by mutableStateOf<String?>(null)
    private var conversationPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val zendesk = Zendesk.getInstance()
        val user = zendesk?.user
        if (user == null) {
            Logger.w(TAG, "no user is logged in")
            finish()
            return
        }
        setContent {
            Column(Modifier.fillMaxSize()) {
                title?.let { title -> AndroidView(::ConversationCellView, Modifier.fillMaxWidth().testTag("conversation_cell")) { it.bind(cellState(title)) } }
                banner?.let { BasicText(it, Modifier.fillMaxWidth().background(Color(0xFFEEEEEE)).padding(12.dp).testTag("wait_time_banner")) }
                LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                    items(messages) { message ->
                        BasicText(message.getString("text"), Modifier.padding(12.dp).testTag("message_" + message.getString("role")))
                    }
                }
                rationale?.let { BasicText(it, Modifier.padding(12.dp)) }
                RuntimePermissionsHandler(permissions) { result ->
                    rationale = result.firstOrNull { !it.value }?.let { denied ->
                        RuntimePermission.entries.find { it.permission == denied.key }?.rationaleResId?.let(::getString)
                    }
                    permissions = persistentListOf()
                }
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
                    onSendButtonClicked = { send(zendesk, user.id, it) },
                )
            }
        }
        lifecycleScope.launch { load(zendesk, user.id) }
    }

    private suspend fun load(zendesk: Zendesk, userId: String) {
        try {
            val conversation = withContext(Dispatchers.IO) {
                val userPath = "/users/$userId/conversations"
                val list = Zendesk.request(zendesk.baseUrl, "GET", userPath, null).getJSONArray("conversations")
                if (list.length() > 0) list.getJSONObject(0)
                else Zendesk.request(zendesk.baseUrl, "POST", userPath, JSONObject()).getJSONObject("conversation")
            }
            title = conversation.getString("displayName")
            banner = conversation.optJSONObject("responseTime")?.let {
                ResponseTime(it.getLong("lower"), it.getLong("upper")).toBannerRange().bannerText(this)
            }
            conversationPath = "/conversations/${conversation.getString("id")}/messages"
            refresh(zendesk)
        } catch (e: Exception) {
            Logger.w(TAG, "loading the conversation failed: $e")
        }
    }

    /** The conversation's cell: its name, latest message and when that came. */
    private fun cellState(title: String): ConversationCellState {
        val last = messages.lastOrNull()
        val date = last?.let { DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(it.getLong("time"))) }
        return ConversationCellState(
            participants = title, conversationTitle = title, lastMessage = last?.getString("text").orEmpty(),
            lastMessageOwner = last?.getString("role"), avatarImageState = null, dateTimeStamp = date.orEmpty(),
            unreadMessagesCount = 0, clickListener = NoOpAction.DEFAULT, accessibilityTitle = title,
            unreadMessagesCountColor = 0xFF1F73B7.toInt(), dateTimestampTextColor = 0xFF000000.toInt(),
            lastMessageTextColor = 0xFF000000.toInt(), conversationParticipantsTextColor = 0xFF000000.toInt(),
            conversationTitleTextColor = 0xFF000000.toInt(),
        )
    }

    private suspend fun refresh(zendesk: Zendesk) {
        val log = withContext(Dispatchers.IO) { Zendesk.request(zendesk.baseUrl, "GET", conversationPath, null).getJSONArray("messages") }
        messages.clear()
        for (i in 0 until log.length()) messages.add(log.getJSONObject(i))
    }

    private fun send(zendesk: Zendesk, userId: String, text: String) {
        val path = conversationPath ?: return
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val body = JSONObject().put("role", "user").put("userId", userId).put("text", text)
                    Zendesk.request(zendesk.baseUrl, "POST", path, body)
                }
                refresh(zendesk)
            } catch (e: Exception) {
                Logger.w(TAG, "sending failed: $e")
            }
        }
    }

    private companion object {
        const val TAG = "ConversationActivity"
    }
}
