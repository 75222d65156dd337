/*
 * Fallback retry handler that only logs that none was set.
 */
package app.braleza

import zendesk.logger.Logger

internal object RetryClickNoOp {
    @JvmField
    val onRetryButtonClicked: () -> Unit =
        {
            Logger.w("ArticleContentRendering", "onRetryButtonClicked == null")
        }
}
