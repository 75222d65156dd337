package app.conversation2

import android.view.View
import android.widget.TextView
import de.brisaren.mobile.app.R

/**
 * Each cell builds two of these, kind 0 and kind 1, one for each text view.
 */
class ConversationCountHolder(view: View, kind: Int) {
    // Kind 1 holds the unread count view, any other kind the latest message view.
    val textView: TextView = when (kind) {
        1 -> view.findViewById<TextView>(R.id.zuia_conversation_unread_count)!!
        else -> view.findViewById<TextView>(R.id.zuia_conversation_latest_message)!!
    }
}
