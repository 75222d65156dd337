// Stand-in (stubs/): the support-messaging kit's conversations list view, only the member the web-view runnable group calls.
package zendesk.messaging.android.internal.conversationslistscreen.list

import android.content.Context
import android.widget.FrameLayout

abstract class ConversationsListView(context: Context) : FrameLayout(context) {
    abstract fun a()

    companion object {
        @JvmStatic
        fun a(view: ConversationsListView) = view.a()
    }
}
