/*
 * Builds the child renderings of an ArticleContentView from its field a, reading a's state and
 * click handler each time it runs. Kinds 2 and 4 take an incoming rendering, copy it into a
 * builder and overwrite parts of it with fresh instances of kinds 0, 1 and 3. Any other kind
 * builds the retry rendering with a localized failure label.
 */
package app.braleza

import android.view.View
import app.attachments.AttachmentCarouselRendering
import app.attachments.AttachmentCarouselState
import app.attachments.AttachmentItem
import app.builder.CarouselRenderingBuilder
import app.loading.LoadingRendering
import app.loading.LoadingState
import app.retry.RetryErrorRendering
import app.state.LoadingRenderingBuilder
import app.text.ViewTextAction
import app.view.ViewClickAction
import com.google.android.gms.internal.measurement.T1_2
import de.brisaren.mobile.app.R
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView

/**
 * Maps the child renderings of an [ArticleContentView]; [kind] selects which mapping is applied.
 */
class ArticleContentRenderings(
    val view: ArticleContentView,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? =
        when (kind) {
            0 -> {
                // The state is read on every invoke, so the carousel reflects view.a as it is at
                // that moment.
                val state = view.a.state
                AttachmentCarouselState(
                    state.attachmentList,
                    state.attachmentListTextColor,
                    state.navigationButtonBackgroundColor,
                    state.focusedStateBorderColor,
                )
            }

            1 -> {
                // Unit is returned explicitly because invoke must yield Any?.
                view.a.onAttachmentItemClicked(o as AttachmentItem)
                Unit
            }

            2 -> {
                val attachmentCarouselRendering = o as AttachmentCarouselRendering
                val builder = CarouselRenderingBuilder(5)
                builder.onItemClicked = attachmentCarouselRendering.onItemClicked
                builder.state = attachmentCarouselRendering.state
                // This replaces the state copied just above, and the kind-0 mapping ignores its
                // argument, so only the click handler and builder come from the incoming
                // rendering.
                builder.state = ArticleContentRenderings(view, 0).invoke(builder.state) as AttachmentCarouselState
                builder.onItemClicked = ArticleContentRenderings(view, 1)
                AttachmentCarouselRendering(builder)
            }

            // The indicator color comes from the current state, and the second argument is always
            // true.
            3 -> LoadingState(view.a.state.indicatorColor, true)

            4 -> {
                val loadingRendering = o as LoadingRendering
                val builder = LoadingRenderingBuilder(11)
                builder.state = loadingRendering.state
                // The kind-3 instance is handed over as the state updater, so the loading state is
                // rebuilt from view.a when the builder applies it.
                builder.updateState(ArticleContentRenderings(view, 3))
                LoadingRendering(builder)
            }

            else -> {
                // Kinds 5 and above, and negative kinds, land here, and the cast throws
                // ClassCastException if o is not a RetryErrorRendering.
                val retryErrorRendering = o as RetryErrorRendering
                val contentView: View = view
                val string =
                    contentView.context
                        .getString(R.string.zuia_guide_article_view_article_failed_to_load_label)
                val builder: T1_2 = retryErrorRendering.toBuilder()
                builder.i(ViewTextAction(21, contentView, string))
                builder.b = ViewClickAction(contentView, 1)
                RetryErrorRendering(builder)
            }
        }
}
