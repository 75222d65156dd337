/*
 * Supplies the composable bodies of the try-on screens as Callback2 objects, each called with a
 * composer and a changed-flags value. Kinds 0 to 3 read the global configuration holders and load
 * ZentenixResources from the owner's assets. They remember the try-on configuration in replace
 * groups, and kinds 2 and 3 also remember the product mapped to ProductUi. They then render
 * HistoryScreen or TryOnScreen, and the sheet kinds add rounded corners and a nested-scroll
 * connection. The remaining kind tracks the HISTORY screen name and draws a controller-driven
 * layer: a backdrop, an optional selection panel, a launched effect and a back handler. Each
 * branch returns Unit and throws IllegalStateException when a holder it needs is empty.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.zentenix.ui

import android.content.res.AssetManager
import app.backdrop.Backdrop
import app.configuration.ZentenixConfiguration
import app.controller.ControllerAction
import app.controller.ScreenController
import app.effects.ControllerBackAction
import app.effects.ControllerEffect
import app.functions.Callback0
import app.functions.Callback2
import app.holders.ZentenixConfigurationHolder
import app.locals.Locals
import app.analytics.ScreenName
import app.platform.NestedScrollInterop
import app.productui.ProductUi
import app.resourceloader.ResourceLoader
import app.resources.ZentenixResources
import app.screens.HistoryScreen
import app.screens.ProductMapping
import app.screens.ScreenUtils
import app.screens.TryOnScreen
import app.screensettings.ScreenSettings
import app.selection.SelectionMode
import app.selectionpanel.SelectionPanel
import app.shapes.Shapes
import app.state.Composer
import app.state.ComposerDefaults
import app.state.ComposerImpl
import app.state.endReplaceGroup
import app.state.shouldSkip
import app.state.Effects
import app.state.EmptyMarker
import app.state.ScopeCanceller
import app.tryonconfig.TryOnConfiguration
import app.tryonholders.ZentenixTryOnConfigurationHolder
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.uikit.UiKit
import com.zentenix.flutter.fashionsdk.ui.history.ZentenixHistoryActivity
import com.zentenix.flutter.fashionsdk.ui.main.ZentenixActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Renders one of five screens, chosen by kind. The owner's type must match the kind, or the cast
 * throws ClassCastException: kinds 0 and 2 need ZentenixHistoryActivity and ZentenixActivity, kinds 1
 * and 3 need ZentenixBottomSheet, and any other kind needs a UiModifier.
 */
class ZentenixScreenContent(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
) : Callback2 {

    /**
     * Dispatches on kind. Each branch casts composerArg to Composer and changedArg to Number, so
     * any other argument types throw ClassCastException. Only the two lowest bits of changedArg
     * decide skipping. For 6, 6 and 3 is 2, so an instance whose composer reports shouldSkip jumps
     * to the group end and draws nothing. For 7, 7 and 3 is 3, so the body always runs.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // Nothing changed and the composer may skip this group
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The configuration holder is read again on every pass that is not skipped,
                    // unlike the try-on configuration below, which is remembered.
                    val configuration: ZentenixConfiguration = ZentenixConfigurationHolder.configuration
                        ?: throw IllegalStateException(
                            "ZentenixConfigurationHolder: configuration is not init. Please call setTryOnConfiguration()",
                        )
                    val activity = owner as ZentenixHistoryActivity
                    val assets: AssetManager = activity.assets
                    val resources: ZentenixResources = ResourceLoader.rememberResources(configuration, assets, composer)
                    val composerImpl = composer as ComposerImpl
                    // Each startReplaceGroup in this method is closed by an endReplaceGroup(false)
                    // on the same path, and every group key used here is a different constant.
                    composerImpl.startReplaceGroup(-213254910)
                    var tryOnValue: Any? = composerImpl.rememberedValue()
                    // On the first pass the slot holds ComposerDefaults.empty, so the holder is
                    // read once and stored. Later passes reuse the stored TryOnConfiguration, so
                    // they do not see a holder that has been replaced since.
                    if (tryOnValue === ComposerDefaults.empty) {
                        tryOnValue = ZentenixTryOnConfigurationHolder.configuration
                            ?: throw IllegalStateException(
                                "ZentenixTryOnConfigurationHolder: configuration is not init. Please call setTryOnConfiguration()",
                            )
                        composerImpl.updateRememberedValue(tryOnValue)
                    }
                    val tryOnConfiguration = tryOnValue as TryOnConfiguration
                    composerImpl.endReplaceGroup(false)
                    HistoryScreen.render(
                        UiModifier.fillMaxSize(1.0F),
                        tryOnConfiguration,
                        activity.screenSettings.value as ScreenSettings,
                        resources,
                        composerImpl,
                        54,
                    )
                }
                return Unit
            }

            // Works like kind 0, but the owner is the bottom sheet, and its assets come from the
            // sheet's Context.
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val configuration: ZentenixConfiguration = ZentenixConfigurationHolder.configuration
                        ?: throw IllegalStateException(
                            "ZentenixConfigurationHolder: configuration is not init. Please call setTryOnConfiguration()",
                        )
                    val sheet = owner as ZentenixBottomSheet
                    val assets: AssetManager = sheet.context.assets
                    val resources: ZentenixResources = ResourceLoader.rememberResources(configuration, assets, composer)
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1907034372)
                    var tryOnValue: Any? = composerImpl.rememberedValue()
                    if (tryOnValue === ComposerDefaults.empty) {
                        tryOnValue = ZentenixTryOnConfigurationHolder.configuration
                            ?: throw IllegalStateException(
                                "ZentenixTryOnConfigurationHolder: configuration is not init. Please call setTryOnConfiguration()",
                            )
                        composerImpl.updateRememberedValue(tryOnValue)
                    }
                    val tryOnConfiguration = tryOnValue as TryOnConfiguration
                    composerImpl.endReplaceGroup(false)
                    // Only the sheet kinds clip the full-size modifier to a 12f corner shape and
                    // attach a remembered nested-scroll connection before handing it to the
                    // screen. The same value is passed for both cornerShape arguments.
                    val modifier: UiModifier = UiModifier.fillMaxSize(1.0F)
                    val cornerSize = 12f
                    HistoryScreen.render(
                        UiKit.withShape(modifier, Shapes.cornerShape(cornerSize, cornerSize)).nestedScroll(
                            NestedScrollInterop.rememberConnection(composerImpl),
                        ),
                        tryOnConfiguration,
                        sheet.screenSettings.value as ScreenSettings,
                        resources,
                        composerImpl,
                        48,
                    )
                }
                return Unit
            }

            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The product is remembered before the configuration is checked. A missing
                    // product therefore throws before a missing configuration would.
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1470690257)
                    var productValue: Any? = composerImpl.rememberedValue()
                    val empty: EmptyMarker = ComposerDefaults.empty
                    // ProductMapping.toUi runs only while the slot is empty. A product set later
                    // through the holder is not picked up by this group.
                    if (productValue === empty) {
                        val product = ZentenixConfigurationHolder.product
                            ?: throw IllegalStateException(
                                "ZentenixConfigurationHolder: product is not init. Please call setProduct()",
                            )
                        productValue = ProductMapping.toUi(product)
                        composerImpl.updateRememberedValue(productValue)
                    }
                    val productUi = productValue as ProductUi
                    composerImpl.endReplaceGroup(false)
                    val configuration: ZentenixConfiguration = ZentenixConfigurationHolder.configuration
                        ?: throw IllegalStateException(
                            "ZentenixConfigurationHolder: configuration is not init. Please call setTryOnConfiguration()",
                        )
                    val activity = owner as ZentenixActivity
                    val assets: AssetManager = activity.assets
                    // Unlike kinds 0 and 1, resources are loaded between the two replace groups,
                    // after the product group has closed.
                    val resources: ZentenixResources = ResourceLoader.rememberResources(configuration, assets, composerImpl)
                    composerImpl.startReplaceGroup(1470699505)
                    var tryOnValue: Any? = composerImpl.rememberedValue()
                    // The same empty marker read above is compared again here, for the try-on
                    // configuration slot.
                    if (tryOnValue === empty) {
                        tryOnValue = ZentenixTryOnConfigurationHolder.configuration
                            ?: throw IllegalStateException(
                                "ZentenixTryOnConfigurationHolder: configuration is not init. Please call setTryOnConfiguration()",
                            )
                        composerImpl.updateRememberedValue(tryOnValue)
                    }
                    val tryOnConfiguration = tryOnValue as TryOnConfiguration
                    composerImpl.endReplaceGroup(false)
                    // TryOnScreen also receives the remembered productUi, which HistoryScreen does
                    // not take.
                    TryOnScreen.render(
                        UiModifier.fillMaxSize(1.0F),
                        tryOnConfiguration,
                        activity.screenSettings.value as ScreenSettings,
                        resources,
                        productUi,
                        composerImpl,
                        24630,
                    )
                }
                return Unit
            }

            // Combines kind 2's remembering of the product and try-on configuration with kind 1's
            // sheet handling: assets come from the sheet's Context, and the modifier is rounded
            // and wired for nested scroll.
            3 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-703989549)
                    var productValue: Any? = composerImpl.rememberedValue()
                    val empty: EmptyMarker = ComposerDefaults.empty
                    if (productValue === empty) {
                        val product = ZentenixConfigurationHolder.product
                            ?: throw IllegalStateException(
                                "ZentenixConfigurationHolder: product is not init. Please call setProduct()",
                            )
                        productValue = ProductMapping.toUi(product)
                        composerImpl.updateRememberedValue(productValue)
                    }
                    val productUi = productValue as ProductUi
                    composerImpl.endReplaceGroup(false)
                    val configuration: ZentenixConfiguration = ZentenixConfigurationHolder.configuration
                        ?: throw IllegalStateException(
                            "ZentenixConfigurationHolder: configuration is not init. Please call setTryOnConfiguration()",
                        )
                    val sheet = owner as ZentenixBottomSheet
                    val assets: AssetManager = sheet.context.assets
                    val resources: ZentenixResources = ResourceLoader.rememberResources(configuration, assets, composerImpl)
                    composerImpl.startReplaceGroup(-703979885)
                    var tryOnValue: Any? = composerImpl.rememberedValue()
                    if (tryOnValue === empty) {
                        tryOnValue = ZentenixTryOnConfigurationHolder.configuration
                            ?: throw IllegalStateException(
                                "ZentenixTryOnConfigurationHolder: configuration is not init. Please call setTryOnConfiguration()",
                            )
                        composerImpl.updateRememberedValue(tryOnValue)
                    }
                    val tryOnConfiguration = tryOnValue as TryOnConfiguration
                    composerImpl.endReplaceGroup(false)
                    val modifier: UiModifier = UiModifier.fillMaxSize(1.0F)
                    val cornerSize = 12f
                    TryOnScreen.render(
                        UiKit.withShape(modifier, Shapes.cornerShape(cornerSize, cornerSize)).nestedScroll(
                            NestedScrollInterop.rememberConnection(composerImpl),
                        ),
                        tryOnConfiguration,
                        sheet.screenSettings.value as ScreenSettings,
                        resources,
                        productUi,
                        composerImpl,
                        24624,
                    )
                }
                return Unit
            }

            else -> {
                val composer = composerArg as Composer
                // Uses the same skip rule as the numbered kinds, written as an early return.
                // Changed bits of 2 together with shouldSkip end the call before anything is
                // tracked or drawn.
                val changedBits = (changedArg as Number).toInt() and 3
                val done = Unit
                if (changedBits == 2) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.shouldSkip()) {
                        skippingComposer.skipToGroupEnd()
                        return done
                    }
                }
                // Called on every pass that is not skipped, before any state is remembered.
                ScreenUtils.trackScreen(ScreenName.HISTORY, composer, 6)
                val composerImpl = composer as ComposerImpl
                // The coroutine scope is wrapped in a ScopeCanceller, created on the first pass
                // and reused after that. This slot is read outside any replace group.
                var scopeValue: Any? = composerImpl.rememberedValue()
                val empty: EmptyMarker = ComposerDefaults.empty
                if (scopeValue === empty) {
                    val scope: CoroutineScope = Effects.createCoroutineScope(composerImpl)
                    val canceller = ScopeCanceller(scope)
                    composerImpl.updateRememberedValue(canceller)
                    scopeValue = canceller
                }
                val coroutineScope: CoroutineScope = (scopeValue as ScopeCanceller).coroutineScope
                // The controller comes from the Locals.screenController composition local, and the
                // cast throws if the provided value is not a ScreenController.
                val controller = composerImpl.consume(Locals.screenController) as ScreenController
                composerImpl.startReplaceGroup(-1062931095)
                // The ControllerEffect is rebuilt whenever changed reports a different controller,
                // so the effect is not left holding an earlier controller.
                val controllerChanged = composerImpl.changed(controller)
                var effectValue: Any? = composerImpl.rememberedValue()
                if (controllerChanged || effectValue === empty) {
                    effectValue = ControllerEffect(controller, null)
                    composerImpl.updateRememberedValue(effectValue)
                }
                val effect = effectValue as Callback2
                composerImpl.endReplaceGroup(false)
                // The key passed here is always Unit, so it never differs between
                // recompositions.
                Effects.launchedEffect(effect, composerImpl, done)
                // The backdrop is drawn before the optional selection panel.
                Backdrop.render(UiModifier.fillMaxSize(1.0F), composerImpl, 6)
                // Two nested replace groups enclose the conditional panel, and both are closed
                // after the if, whichever way the condition goes.
                composerImpl.startReplaceGroup(-1062926213)
                composerImpl.startReplaceGroup(-1062925262)
                // The panel is drawn only while the selection mode's value is
                // SelectionMode.ENABLE. For any other mode, neither the panel nor its remembered
                // action is touched.
                if (controller.selectionState.mode.value == SelectionMode.ENABLE) {
                    composerImpl.startReplaceGroup(-316250018)
                    val selectionChanged = composerImpl.changed(controller)
                    var actionValue: Any? = composerImpl.rememberedValue()
                    // The action is rebuilt only when the controller changes or its slot is still
                    // empty.
                    if (selectionChanged || actionValue === empty) {
                        actionValue = ControllerAction(controller, 10)
                        composerImpl.updateRememberedValue(actionValue)
                    }
                    val action = actionValue as Callback0
                    composerImpl.endReplaceGroup(false)
                    // The owner supplies the panel's modifier here, so for this kind it must be a
                    // UiModifier.
                    SelectionPanel.render(owner as UiModifier, controller.selectionState, action, composerImpl, 0)
                }
                composerImpl.endReplaceGroup(false)
                composerImpl.endReplaceGroup(false)
                composerImpl.startReplaceGroup(-1062909316)
                // Uses or instead of ||, so both change checks always run. The back action is
                // rebuilt when either the controller or the scope instance changes.
                val backChanged = composerImpl.changed(controller) or composerImpl.changedInstance(coroutineScope)
                var backValue: Any? = composerImpl.rememberedValue()
                if (backChanged || backValue === empty) {
                    backValue = ControllerBackAction(controller, coroutineScope, 1)
                    composerImpl.updateRememberedValue(backValue)
                }
                val backAction = backValue as Callback0
                composerImpl.endReplaceGroup(false)
                // The back handler receives the remembered ControllerBackAction, which holds both
                // the controller and the remembered coroutine scope.
                UiKit.backHandler(false, backAction, composerImpl, 0, 1)
                // Both the skipped and the drawn paths return the same Unit value.
                return done
            }
        }
    }
}
