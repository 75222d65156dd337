/*
 * One article's link, title, HTML body and base URL; toString prints all four.
 */
package app.braleza

import android.net.Uri

data class ArticleData(
    val htmlUrl: Uri,
    val title: String,
    val htmlBody: String,
    val baseUrl: String,
) {
    override fun toString(): String =
        "ArticleData(htmlUrl=$htmlUrl, title=$title, htmlBody=$htmlBody, baseUrl=$baseUrl)"
}
