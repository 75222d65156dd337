/*
 * Immutable snapshot of everything the article content view draws. It holds the optional article,
 * a load status, the attachment list, and colors stored as Int values. The renderings read the
 * indicator and carousel colors from it.
 */
package app.braleza

import app.attachments.AttachmentItem

data class ArticleContentState(
    val articleData: ArticleData?,
    val textColor: Int,
    val backgroundColor: Int,
    val indicatorColor: Int,
    val status: ArticleStatus,
    val attachmentList: List<AttachmentItem>,
    val attachmentListTextColor: Int,
    val navigationButtonBackgroundColor: Int,
    val focusedStateBorderColor: Int,
) {
    /**
     * This produces the same format a data class generates, so when a property is added, it must
     * also be appended here in declaration order.
     */
    override fun toString(): String =
        buildString {
            append("ArticleContentState(articleData=").append(articleData)
            append(", textColor=").append(textColor)
            append(", backgroundColor=").append(backgroundColor)
            append(", indicatorColor=").append(indicatorColor)
            append(", status=").append(status)
            append(", attachmentList=").append(attachmentList)
            append(", attachmentListTextColor=").append(attachmentListTextColor)
            append(", navigationButtonBackgroundColor=").append(navigationButtonBackgroundColor)
            append(", focusedStateBorderColor=").append(focusedStateBorderColor)
            append(")")
        }
}
