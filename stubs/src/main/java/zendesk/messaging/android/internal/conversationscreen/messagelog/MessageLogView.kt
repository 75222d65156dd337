// Stand-in (stubs/): the support-messaging kit's message log view, only the member the web-view runnable group calls.
package zendesk.messaging.android.internal.conversationscreen.messagelog

import android.content.Context
import android.widget.FrameLayout

abstract class MessageLogView(context: Context) : FrameLayout(context) {
    abstract fun g()

    companion object {
        @JvmStatic
        fun g(view: MessageLogView) = view.g()
    }
}
