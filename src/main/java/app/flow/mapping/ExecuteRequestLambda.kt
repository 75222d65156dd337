/*
 * Copies the request and fills in a target, a size resolver, a scale and a precision where the
 * request left them unset. It then executes the request with the painter's image loader and turns
 * the result into a painter state. Success and error states both keep the original result, and an
 * error without a drawable gives a state with no painter.
 */
package app.flow.mapping

import androidx.compose.ui.layout.ContentScale
import app.common.ActionLambda
import app.common.BrowserRef
import coil.compose.AsyncImagePainter
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.Scale

/** Executes [request] with the painter's image loader and maps the result into the corresponding [AsyncImagePainter.State]. */
suspend fun executeRequest(painter: AsyncImagePainter, request: ImageRequest): AsyncImagePainter.State {
    val imageLoader = painter.imageLoader
    val builder = request.newBuilder()
    builder.target(BrowserRef(painter))
    val defined = request.defined
    if (defined.sizeResolver == null) {
        builder.size(ActionLambda(painter, 8))
    }
    if (defined.scale == null) {
        // Derive the scale from the painter's content scale when none was set explicitly.
        val contentScale = painter.contentScale
        // ContentScale.Fit and Inside map to Scale.FIT; Crop, FillBounds and every other value map
        // to FILL.
        builder.scale(
            if (contentScale != ContentScale.Fit && contentScale != ContentScale.Inside) Scale.FILL else Scale.FIT
        )
    }
    // Any precision not defined as EXACT, including an unset one, becomes INEXACT.
    if (defined.precision != Precision.EXACT) {
        builder.precision(Precision.INEXACT)
    }
    return when (val result = imageLoader.execute(builder.build())) {
        is SuccessResult -> AsyncImagePainter.State.Success(
            painter.toPainter(result.drawable),
            result,
        )
        is ErrorResult -> AsyncImagePainter.State.Error(
            result.drawable?.let { painter.toPainter(it) },
            result,
        )
    }
}
