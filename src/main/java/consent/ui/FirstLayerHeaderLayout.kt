/*
 * Adds exactly one header child to a ContainerLayout, picked by the kind of header image in the
 * view model's link settings. A HeaderImage becomes a full-width, corner-rounded, centre-cropped
 * image. LogoSettings become a logo with a fixed height and an aligned scale. An empty or missing
 * image becomes an invisible spacer. When the header has a title or a close button, one
 * inner-padding margin is dropped: the bottom margin for the image and the spacer, and the top
 * margin for the logo.
 */
package consent.ui

import android.content.res.Resources
import android.view.View
import android.widget.ImageView

import com.usercentrics.sdk.ui.components.UCImageView

import common.dpToPx

import de.brisaren.mobile.app.R

import app.links.state.LinksViewModel

import header.EmptyHeaderImage
import header.HeaderAlignment
import app.consent.mediation.HeaderImage
import app.consent.mediation.LogoSettings

import settings.CornerSettings

import widget.ContainerLayout
import widget.ContainerLayoutParams

/**
 * Used when the logo settings give no alignment.
 */
private val defaultAlignment = HeaderAlignment.START

internal fun ContainerLayout.addHeaderView(
    cornerRadius: Float,
    viewModel: LinksViewModel,
) {
    val headerSettings = viewModel.contentRepo.headerSettings
    // A null showCloseButton counts as false, so only a non-null title or an explicit true sets
    // this.
    val hideIcons = headerSettings.title != null || headerSettings.showCloseButton == true
    val data = viewModel.initialData.logoDescription
    // A null value takes the same spacer path as EmptyHeaderImage.
    when (val imageSettings = viewModel.linkSettings.value) {
        is HeaderImage -> {
            val margins = ContainerLayoutParams(-1, -2).apply {
                val space = this@addHeaderView.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
                marginStart = 0
                marginEnd = 0
                topMargin = 0
                bottomMargin = if (hideIcons) 0 else space
            }
            // This is the height of the whole display from the system resources, not of the window
            // this layout sits in.
            val displayHeight = Resources.getSystem().displayMetrics.heightPixels
            UCImageView(context, null).apply {
                id = R.id.ucFirstLayerHeaderLogo
                setImage(imageSettings.image)
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.CENTER_CROP
                contentDescription = data
                setCornerSettings(CornerSettings(cornerRadius, cornerRadius))

                // Caps the image at a third of the display height. For example, 2400 px gives a
                // maxHeight of 800. A height of 0 leaves no cap.
                if (displayHeight > 0) {
                    maxHeight = displayHeight / 3
                }
            }.let {
                addView(it, margins)
            }
        }

        is LogoSettings -> {
            val alignment = imageSettings.alignment ?: defaultAlignment
            // heightInDp is converted to pixels and truncated by toInt. Without it, the logo falls
            // back to the default logo height dimension.
            val height = imageSettings.heightInDp?.let { heightInDp: Float ->
                dpToPx(heightInDp, context).toInt()
            } ?: resources.getDimensionPixelOffset(R.dimen.ucFirstLayerDefaultLogoHeight)
            val margins = ContainerLayoutParams(-1, height).apply {
                val space = this@addHeaderView.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
                marginStart = space
                marginEnd = space
                topMargin = if (hideIcons) 0 else space
                bottomMargin = space
            }
            UCImageView(context, null).apply {
                id = R.id.ucFirstLayerHeaderLogo
                setImage(imageSettings.image)
                // Each alignment maps to a FIT scale type, so the logo keeps its aspect ratio
                // inside the fixed height and sits at that edge.
                scaleType = when (alignment) {
                    HeaderAlignment.START -> ImageView.ScaleType.FIT_START
                    HeaderAlignment.CENTER -> ImageView.ScaleType.FIT_CENTER
                    HeaderAlignment.END -> ImageView.ScaleType.FIT_END
                }
                contentDescription = data
            }.let {
                addView(it, margins)
            }
        }

        EmptyHeaderImage, null -> {
            // The spacer is one inner padding tall. It is INVISIBLE, so it keeps its space in the
            // layout but draws nothing.
            val height = resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
            val margins = ContainerLayoutParams(-1, height).apply {
                val space = this@addHeaderView.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
                marginStart = 0
                topMargin = 0
                marginEnd = 0
                bottomMargin = if (hideIcons) 0 else space
            }
            View(context).apply {
                visibility = View.INVISIBLE
            }.let {
                addView(it, margins)
            }
        }
    }
}
