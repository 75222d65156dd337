/*
 * Gives an ArticleContentBuilder's members concrete types by casting each one once, at
 * construction. Because of erasure, a function cast checks only arity, so a lambda with the wrong
 * parameter types fails later, when it is invoked.
 */
package app.braleza

import app.attachments.AttachmentItem
import app.config.ArticleContentBuilder

@Suppress("UNCHECKED_CAST")
class ArticleContentCallbacks(
    builder: ArticleContentBuilder,
) {
    val onLoadingUpdated: (ArticleStatus) -> Unit = builder.onLoadingUpdated as (ArticleStatus) -> Unit
    val onUrlClicked: (String) -> Boolean = builder.onUrlClicked as (String) -> Boolean
    val onRetryButtonClicked: () -> Unit = builder.onRetryButtonClicked as () -> Unit
    val onAttachmentItemClicked: (AttachmentItem) -> Unit = builder.onAttachmentItemClicked as (AttachmentItem) -> Unit
    val state: ArticleContentState = builder.state as ArticleContentState
}
