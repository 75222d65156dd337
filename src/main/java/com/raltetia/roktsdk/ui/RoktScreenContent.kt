/*
 * Renders a successful view state as a RoktPlacement and reports placement lifecycle events to the
 * view model. It takes the SDK view state out of the Success wrapper and reports placement
 * readiness once. Behind a config flag, it also starts a visibility check on the host view.
 * Modifiers on the placement set two remembered flags, one after layout and one on an intercepted
 * tap, and each flag's effect then sends its event once.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavHostController
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract
import app.viewmodel.Success
import app.viewmodel.ViewState
import app.viewmodel.FirstUserInteractionEvent
import app.viewmodel.PlacementInteractiveEvent

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun RoktScreenContent(
    modifier: Modifier,
    navController: NavHostController,
    viewState: State<ViewState>,
    viewModel: RoktViewModel,
    closePlacement: MutableState<Boolean>,
) {
    // Both casts throw if the state is not Success or its model is not an SdkViewState, so this
    // must only be composed after success.
    val state = (viewState.value as Success).model as RoktSdkContract.SdkViewState
    // The UI model is remembered by its hash code so an equal model keeps the same instance
    val composableUiModel = remember(state.uiModel.hashCode()) { state.uiModel }
    var isInteracted by remember { mutableStateOf(false) }
    var isInteractive by remember { mutableStateOf(false) }

    // Keyed on Unit, this runs once when the composable enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) {
        roktScreenPlacementReady(viewModel)
    }

    val view = LocalView.current
    val config = Rokt.roktImplementation.appProvider.roktSdkConfig

    if (config.getFlag("mobile-sdk-use-bounding-box")) {
        LaunchedEffect(Unit) {
            roktScreenVisibilityCheck(view, viewModel)
        }
    }

    RoktPlacement(
        composableUiModel,
        state.componentState,
        closePlacement.value,
        navController,
        Modifier
            .pointerInput(Unit) {
                interceptTap {
                    isInteracted = true
                }
            }
            .semantics(mergeDescendants = false) {
                testTagsAsResourceId = false
            }
            .onGloballyPositioned {
                // This fires after every layout pass, but only the first write matters because the
                // flag is never reset to false.
                isInteractive = true
            }
            .then(modifier),
        { event -> viewModel.setEvent(event) },
    )
    // Once the flag is true, the effect enters composition and, with its Unit key, sends
    // PlacementInteractiveEvent only once.
    if (isInteractive) {
        LaunchedEffect(Unit) {
            viewModel.setEvent(PlacementInteractiveEvent)
        }
    }
    if (isInteracted) {
        LaunchedEffect(Unit) {
            viewModel.setEvent(FirstUserInteractionEvent)
        }
    }
}
