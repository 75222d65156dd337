/*
 * Supplies composable lambdas for the try-on flow's host UI. One maps each navigation screen to
 * its composable inside an animated content scope, one draws the placeholder shown while an async
 * image loads, and one renders the top bar's close button. The color State values are read only
 * inside the placeholder lambda, so composition picks up their current values.
 */
package tryon.ui

import analytic.clickClose
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import components.FashionTryOnGarmentPickerScreen
import controller.FashionTryOnController
import controller.navigateTo
import errors.FashionTryOnErrorScreen
import loading.LoadingShimmer
import modifiers.loadingSurface
import navigation.NavigationScreen
import processing.FashionTryOnProcessingScreen
import screens.FashionTryOnResultsScreen
import screens.FashionTryOnStartScreen
import theme.Theme
import topbar.TopBarActionButton
import wizard.FashionTryOnWizardStack

internal fun navigationContent(
    modifier: Modifier,
    controller: FashionTryOnController,
): @Composable AnimatedContentScope.(NavigationScreen) -> Unit = { screen ->
    when (screen) {
        NavigationScreen.Wizard -> {
            // The wizard is the only screen given a navigation callback, bound to the controller;
            // the other screens receive just a modifier.
            FashionTryOnWizardStack(
                modifier,
                controller::navigateTo,
            )
        }

        NavigationScreen.Processing -> {
            // Processing ignores the caller's modifier and fills all the available space.
            FashionTryOnProcessingScreen(
                Modifier.fillMaxSize(),
            )
        }

        NavigationScreen.Error -> {
            FashionTryOnErrorScreen(
                modifier,
            )
        }

        NavigationScreen.GarmentPicker -> {
            FashionTryOnGarmentPickerScreen(
                modifier,
            )
        }

        NavigationScreen.Start -> {
            FashionTryOnStartScreen(
                modifier,
            )
        }

        NavigationScreen.Results -> {
            FashionTryOnResultsScreen(
                modifier,
            )
        }

        else -> Unit
    }
}

internal fun imageLoadingContent(
    backgroundColor: State<Color>,
    shimmerColor: State<Color>,
): @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .loadingSurface()
            .background(backgroundColor.value),
        contentAlignment = Alignment.Center,
    ) {
        // The shimmer base is a fixed translucent black, and only the highlight follows
        // shimmerColor. It spans the full width but 70% of the height, and the Box centers it.
        LoadingShimmer(
            Color.Black.copy(alpha = 0.1f),
            shimmerColor.value,
            Modifier.fillMaxWidth().fillMaxHeight(0.7f),
        )
    }
}

/**
 * The RowScope receiver lets the top bar place this button in its row and supply its modifier, and
 * a click calls clickClose on the controller.
 */
internal fun closeButtonContent(
    theme: Theme,
    controller: FashionTryOnController,
): @Composable RowScope.(Modifier) -> Unit = { modifier ->
    TopBarActionButton(
        modifier,
        theme.icons.close,
        theme.colors.primary,
        controller::clickClose,
    )
}
