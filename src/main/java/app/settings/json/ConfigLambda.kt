/*
 * Packs many unrelated one-argument functions into one function type, with the id fixed at
 * construction choosing the branch. invoke casts its argument to what that branch needs, so a
 * wrongly typed argument fails with a ClassCastException. The branches cover JSON builder setup,
 * integer negation or pass-through for offsets, slide direction between reset screens, SKU
 * selection tracking, building transitions, serializer helpers and fixed sizes. Branch 11 builds
 * ConfigLambda(12) and ConfigLambda(7) as its offset functions, so those ids are also used inside
 * the class itself.
 */
package app.settings.json

import analytics.SkuEvent
import analytics.SkuTracker

import app.flow.mapping.UiState
import app.reset.ResetScreen
import app.reset.ResetScreens

import billing.SkuItem

import kotlin.reflect.KClass

import kotlinx.serialization.SerializersCacheKt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject

import layout.FixedSize

import motion.ContentTransforms

import navigation.SlideDirection

import offsets.OffsetLambda

import presets.Presets

import spec.Specs

import transition.EnterExitTransitions
import transition.EnterTransitions
import transition.ExitTransitions
import transition.SlideParams
import transition.TransitionParts
import transition.TransitionScope

import units.Units

/** Several small functions in one class; [id] selects which one [invoke] runs. */
public class ConfigLambda(public val id: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // Any id outside 0 to 28 returns whether o equals UiState.LOADING.
        return when (id) {
            // Ids 0 and 10 behave identically.
            0 -> {
                (o as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            1 -> Unit
            2 -> o
            // Ids 3, 8, 9 and 12 negate, so 300 becomes -300.
            3 -> -(o as Int)
            4 -> {
                val scope = o as TransitionScope
                val initial = scope.initialState as ResetScreen
                val order = ResetScreens.order
                // indexOf gives -1 for screens missing from the order. An unknown initial screen
                // with a known target therefore gives FORWARD, and two unknown screens give
                // BACKWARD because -1 < -1 is false.
                if (order.indexOf(initial) < order.indexOf(scope.targetState as ResetScreen)) {
                    SlideDirection.FORWARD
                } else {
                    SlideDirection.BACKWARD
                }
            }
            5 -> {
                val skuItem = o as SkuItem
                SkuTracker.track(SkuEvent.SELECTED, skuItem)
                Unit
            }
            6 -> {
                val skuItem = o as SkuItem
                SkuTracker.track(SkuEvent.SELECTED, skuItem)
                Unit
            }
            // Returns the value as an Int, unlike id 2, which returns o without a cast.
            7 -> o as Int
            8 -> -(o as Int)
            9 -> -(o as Int)
            10 -> {
                (o as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            11 -> {
                // The enter slide uses the negated offset from ConfigLambda(12) and the exit slide
                // the unchanged offset from ConfigLambda(7), both over a 400 tween, each combined
                // with a fade.
                val enterSpec = Specs.tween(400)
                val enterOffset = ConfigLambda(12)
                val defaultOffsetSpec = EnterExitTransitions.defaultOffsetSpec
                val enterSlide = OffsetLambda(12, enterOffset)
                val enter = EnterTransitions(TransitionParts(slide = SlideParams(enterSlide, enterSpec)))
                    .plus(EnterExitTransitions.fadeIn())
                val exitSpec = Specs.tween(400)
                val exitOffset = ConfigLambda(7)
                val exitSlide = OffsetLambda(14, exitOffset)
                ContentTransforms.combine(
                    enter,
                    ExitTransitions(TransitionParts(slide = SlideParams(exitSlide, exitSpec)))
                        .plus(EnterExitTransitions.fadeOut())
                )
            }
            12 -> -(o as Int)
            // Ids 13, 26 and 27 give the same preset.
            13 -> Presets.NONE
            // Ids 14 and 28 build the same fade-in and fade-out pair.
            14 -> ContentTransforms.combine(EnterExitTransitions.fadeIn(), EnterExitTransitions.fadeOut())
            15 -> SerializersCacheKt.a(o as KClass<*>)
            16 -> SerializersCacheKt.b(o as KClass<*>)
            17 -> SerialDescriptorsKt.a(o as ClassSerialDescriptorBuilder)
            18 -> SerialDescriptorsKt.b(o as ClassSerialDescriptorBuilder)
            19 -> JsonElementSerializer.a(o as ClassSerialDescriptorBuilder)
            20 -> JsonObject.b(o as Map.Entry<*, *>)
            // Ids 21 to 25 build identical sizes.
            21 -> FixedSize(Units.of(2))
            22 -> FixedSize(Units.of(2))
            23 -> FixedSize(Units.of(2))
            24 -> FixedSize(Units.of(2))
            25 -> FixedSize(Units.of(2))
            26 -> Presets.NONE
            27 -> Presets.NONE
            28 -> ContentTransforms.combine(EnterExitTransitions.fadeIn(), EnterExitTransitions.fadeOut())
            else -> o == UiState.LOADING
        }
    }
}
