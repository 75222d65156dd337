package app.conversation2

import android.view.View
import android.widget.TextView
import de.brisaren.mobile.app.R

/**
 * The view must contain the chosen id. If it is missing, findViewById returns null and assigning
 * it throws.
 */
class ConversationTitleHolder(view: View, kind: Int) {
    // Kind 1 holds the title view, any other kind the date view.
    val textView: TextView = when (kind) {
        1 -> view.findViewById<TextView>(R.id.zuia_conversation_title)!!
        else -> view.findViewById<TextView>(R.id.zuia_conversation_date_timestamp)!!
    }
}
