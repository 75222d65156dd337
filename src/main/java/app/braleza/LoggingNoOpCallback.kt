/*
 * Fallback callbacks that only log a warning naming the missing handler. onUrlClicked returns
 * false. @JvmField exposes them as static fields to Java.
 */
package app.braleza

import app.attachments.AttachmentItem
import zendesk.logger.Logger

internal object LoggingNoOpCallback {
    @JvmField
    val onAttachmentItemClicked: (AttachmentItem) -> Unit = {
        Logger.w("ArticleContentRendering", "onAttachmentItemClicked == null")
    }

    @JvmField
    val onLoadingUpdated: (ArticleStatus) -> Unit = {
        Logger.w("ArticleContentRendering", "onLoadingUpdated == null")
    }

    @JvmField
    val onUrlClicked: (String) -> Boolean = {
        Logger.w("ArticleContentRendering", "onUrlClicked == null")
        java.lang.Boolean.FALSE
    }
}
