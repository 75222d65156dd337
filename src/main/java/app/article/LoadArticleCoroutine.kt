/*
 * Loads an article for a locale as a Result. It returns the receiver's stored copy when that
 * copy's locale code matches; otherwise it fetches the article and its content items at the same
 * time. The responses are mapped into an ArticleModel on the receiver's dispatcher, saved to the
 * clipboard and returned. HTTP 404 and 401 become NotFoundException and RestrictedException, and
 * any other exception is returned unchanged as a failure.
 */
package app.article

import auth.RestrictedException
import errors.NotFoundException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import model.ArticleModel
import model.ContentItemModel
import network.HttpStatusException
import wrappers.GenericWrapper

suspend fun UiState.loadArticle(
    articleId: Long,
    locale: GenericWrapper,
): Result<ArticleModel> = coroutineScope {
    val cached =
        clipboard.load(articleId)
    // A stored article is reused only if its locale code equals the requested one, so one saved
    // under "en" and requested with "de" is fetched again.
    if (cached != null && locale.value == cached.localeCode) {
        Result.success(cached)
    } else {

        try {
            // Both requests run in parallel inside this scope; if either throws, the other is
            // cancelled and the exception reaches the catch blocks below.
            val (articleResponse, contentItemsResponse) = coroutineScope {
                val fetchFullArticle = async { repository.fetchArticle(locale.value, articleId) }
                val fetchContentItems = async { repository.fetchArticleList(locale.value, articleId, 100) }
                fetchFullArticle.await() to fetchContentItems.await()
            }
            val article = withContext(dispatcher) {
                // Null items give an empty content list, and a null title, body or type becomes an
                // empty string.
                val articleContentItems =
                    contentItemsResponse.items?.map {
                        ContentItemModel(
                            it.id,
                            it.parentId,
                            it.title.orEmpty(),
                            it.body.orEmpty(),
                            it.type.orEmpty()
                        )
                    }.orEmpty()

                val created = articleResponse.article.run {
                    ArticleModel(
                        content = articleContentItems,
                        localeCode = localeCode,
                        imageUrl = imageUrl,
                        publishDate = publishDate,
                        type = type,
                        key = key
                    )
                }
                created
            }
            // The clipboard is written only after both fetches and the mapping succeed, so a
            // failed load never replaces the stored copy.
            clipboard.save(article)
            Result.success(article)
        } catch (e: HttpStatusException) {
            // Only 404 and 401 get their own exception types with the ID and locale in the
            // message; every other status returns the original HttpStatusException.
            when (e.code) {
                404 -> {
                    val message =
                        "Article with ID: $articleId and locale ${locale.value} was not found"
                    Result.failure(
                        NotFoundException(
                            message
                        )
                    )
                }

                401 -> {
                    val message =
                        "Article with ID: $articleId and locale ${locale.value} is restricted to authorised users"
                    Result.failure(RestrictedException(message))
                }

                else -> Result.failure(e)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
