package app.conversation2

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.graphics.drawable.DrawableCompat
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.Transformation
import com.google.android.material.imageview.ShapeableImageView
import de.brisaren.mobile.app.R
import session.AvatarShape
import app.core3.CacheStore

class ConversationCellView(context: Context) : ConstraintLayout(context, null, 0, 0) {

    val avatarViews: CacheStore
    val titleView: ConversationTitleHolder
    val lastMessageView: ConversationCountHolder
    val dateView: ConversationTitleHolder
    val unreadCountView: ConversationCountHolder

    init {
        // The overlay is applied before inflating so the layout's theme attributes resolve against
        // it.
        context.theme.applyStyle(
            R.style.ThemeOverlay_ZendeskComponents_ConversationCellStyle,
            false
        )
        val rootView = View.inflate(context, R.layout.zuia_view_conversation_cell, this)
        val avatarStore = CacheStore()
        val avatar = rootView.findViewById<ShapeableImageView>(R.id.zuia_conversation_avatar_image_view)
        avatarStore.imageView = avatar
        avatarViews = avatarStore
        titleView = ConversationTitleHolder(rootView, 1)
        lastMessageView = ConversationCountHolder(rootView, 0)
        dateView = ConversationTitleHolder(rootView, 0)
        unreadCountView = ConversationCountHolder(rootView, 1)
    }

    fun bind(viewState: ConversationCellState) {
        // The listener is replaced on every bind, so clicks always reach the current state's
        // callback.
        setOnClickListener { viewState.clickListener() }
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name
            }
        })
        contentDescription = viewState.accessibilityTitle

        val shapeableImageView = avatarViews.imageView as ShapeableImageView
        val resources = shapeableImageView.context.resources

        val avatarImageState = viewState.avatarImageState
        
        // A recycled cell may still be loading the previous conversation's avatar. Cancelling it
        // stops the old image from landing on this one.
        avatarViews.disposable?.let {
            (it as Disposable).dispose()
        }

        val uri = avatarImageState?.uri
        // Without a URI the background is cleared. The request still runs, and Coil shows the
        // fallback drawable for null data.
        if (uri == null) {
            shapeableImageView.background = null
        }

        val imageLoader = shapeableImageView.context.let {
            Coil.imageLoader(it)
        }

        val requestBuilder = ImageRequest.Builder(shapeableImageView.context)
        requestBuilder.data(uri)

        // The same default avatar serves as placeholder, error and fallback image.
        val drawable1 = ResourcesCompat.getDrawable(resources, R.drawable.zuia_conversation_avatar_default, shapeableImageView.context.theme)
        requestBuilder.placeholder(drawable1)

        val drawable2 = ResourcesCompat.getDrawable(resources, R.drawable.zuia_conversation_avatar_default, shapeableImageView.context.theme)
        requestBuilder.error(drawable2)

        val drawable3 = ResourcesCompat.getDrawable(resources, R.drawable.zuia_conversation_avatar_default, shapeableImageView.context.theme)
        requestBuilder.fallback(drawable3)

        requestBuilder.target(shapeableImageView)

        // Only circle-shaped avatars are cropped. Other shapes and a null state load uncropped.
        if (avatarImageState?.shape === AvatarShape.CIRCLE) {
            val list = arrayOf<Transformation>(
                CircleCropTransformation()
            ).toList()
            requestBuilder.transformations(list)
        }

        val request = requestBuilder.build()
        // The disposable is kept so the next bind or detach can cancel this request.
        avatarViews.disposable = imageLoader.enqueue(request)

        val conversationTitle = viewState.conversationTitle
        val titleTextView = titleView.textView
        titleTextView.text = conversationTitle
        titleTextView.setTextColor(viewState.conversationTitleTextColor)

        val lastMessage = viewState.lastMessage
        val unreadMessagesCount = viewState.unreadMessagesCount
        val lastMessageTextView = lastMessageView.textView
        // Unread conversations show their latest message in bold.
        if (unreadMessagesCount > 0) {
            lastMessageTextView.setTypeface(null, Typeface.BOLD)
        } else {
            lastMessageTextView.setTypeface(null, Typeface.NORMAL)
        }
        lastMessageTextView.text = lastMessage
        lastMessageTextView.setTextColor(viewState.lastMessageTextColor)

        val dateTimeStamp = viewState.dateTimeStamp
        val textView = dateView.textView
        textView.text = dateTimeStamp
        textView.alpha = 0.65f
        textView.setTextColor(viewState.dateTimestampTextColor)

        val showCount = unreadMessagesCount > 0
        val textView2 = unreadCountView.textView
        if (showCount) {
            val textValue: String
            // Counts above 99 show the maximum indicator string instead: 99 shows "99", and 150
            // shows the string.
            if (unreadMessagesCount <= 99) {
                textValue = unreadMessagesCount.toString()
            } else {
                val context = textView2.context
                val stringRes = R.string.zuia_conversation_list_item_unread_indicator_maximum
                textValue = context.getString(stringRes)
            }
            textView2.text = textValue
            val unreadCountColor = viewState.unreadMessagesCountColor
            // Tinting keeps the badge drawable's shape and changes only its colour.
            val background = textView2.background
            DrawableCompat.setTint(background, unreadCountColor)
        }

        // Visibility is set on every bind, so a reused cell hides its badge when the count drops
        // to zero. Stale text and tint stay hidden.
        val visibility = when {
            showCount -> View.VISIBLE
            else -> View.GONE
        }
        textView2.visibility = visibility
    }

    public override fun onDetachedFromWindow() {
        // Stops a pending avatar load once the cell leaves the window.
        avatarViews.disposable?.let {
            (it as Disposable).dispose()
        }
        super.onDetachedFromWindow()
    }
}
