/*
 * Single-argument function whose integer kind picks one of seventeen numbered behaviours, plus a
 * fallback, over one captured target: Compose list content, lifecycle observer registration,
 * onboarding transition direction, serialization helper delegation, set membership and effect
 * setup. Target and argument are cast to what each kind expects, so a mismatched pairing throws
 * only when invoked.
 */
package app.photo

import androidx.lifecycle.LifecycleOwner
import app.effects.DisposeResult
import app.lifecycle.StateObserver
import app.mapping.EventMapper
import app.mapping.IndexedListMapper
import app.mapping.ListItemComposable
import app.onboarding.OnboardingState
import app.reset.ItemListState
import app.theme.AppTheme
import app.transition.TransitionDirection
import app.util4.SyncDocument
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.TreeJsonEncoderKt
import kotlinx.serialization.modules.SerializersModuleCollector
import kotlin.jvm.internal.H_2
import java.io.IOException

class ModuleLambda(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Kind 0 calls the captured callback only when the argument is true.
                if ((value as Boolean)) {
                    (target as Function0<Unit>).invoke()
                }
                return Unit
            }
            1 -> {
                val receiver = value as O0.w_2
                O0.t_2.d(receiver, target as String)
                O0.t_2.e(receiver, 5)
                return Unit
            }
            2 -> {
                val scope = value as D.x_2

                // Kind 2 builds the key mapper, content-type mapper and item composable over the
                // same items list, so they stay aligned by index with the size passed alongside.
                val items = (this.target as ItemListState).content.items
                val keyMapper = EventMapper(0)
                val size = items.size
                val keys : IndexedListMapper =
                    IndexedListMapper(0, keyMapper, items)
                val contentTypes = IndexedListMapper(1, items)
                val itemContent = ListItemComposable(0, items)
                val content = e0.b_2(itemContent, true, -1091073711)
                (scope as D.j).o(size, keys, contentTypes, content)
                return Unit
            }
            3 -> {
                val e = value as IOException
                (target as E4.g_2).k = true
                return Unit
            }
            4 -> {
                // Kind 4 adds a new observer to the owner's lifecycle and returns a DisposeResult
                // carrying both.
                val observer = StateObserver()
                val owner = target as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return DisposeResult(8,owner,observer)
            }
            5 -> {
                (target as H0.G_2).a()
                return Unit
            }
            6 -> {
                val segment = value as v.k_2<*>
                val onboarding = target as OnboardingState
                // Kind 6 compares page positions: moving from index 1 to 3 gives FORWARD; equal
                // indices, or a target page missing from the list (indexOf -1), give BACKWARD.
                val initialIndex = onboarding.pages.indexOf(segment.b())
                val targetIndex = onboarding.pages.indexOf(segment.c())
                return if (initialIndex < targetIndex) TransitionDirection.FORWARD else TransitionDirection.BACKWARD
            }
            // Kinds 7 to 12, 14 and 15 pass target and argument straight to static helpers and
            // return their results unchanged.
            7 -> return ContextualSerializer.a(this.target as ContextualSerializer, value as ClassSerialDescriptorBuilder)
            8 -> return PolymorphicSerializer.b(this.target as PolymorphicSerializer, value as ClassSerialDescriptorBuilder)
            9 -> return SerialDescriptorImpl.b(this.target as SerialDescriptorImpl, value as Int)
            10 -> return ObjectSerializer.a(this.target as ObjectSerializer, value as ClassSerialDescriptorBuilder)
            11 -> return PluginGeneratedSerialDescriptor.a(this.target as PluginGeneratedSerialDescriptor, value as Int)
            12 -> return TripleSerializer.a(this.target as TripleSerializer, value as ClassSerialDescriptorBuilder)
            13 -> {
                // Kind 13 is true when the document's id is in the captured set.
                val id = (value as SyncDocument).id
                return (this.target as Set<*>).contains(id)
            }
            14 -> return TreeJsonEncoderKt.a(this.target as H_2<*>, value as JsonElement)
            15 -> return SerializersModuleCollector.DefaultImpls.a(this.target as KSerializer<*>, value as List<*>)
            16 -> {
                val effect = value as Lg.b_2
                // Kind 16 derives a colour from 0.4f and the theme's primary colour; radius and
                // colour are each stored, with r set to true, only when their check against the
                // current value fails.
                val color = p0.x_2.b(0.4f, (target as AppTheme).colors.primary)
                val radius = 10f
                if (!c1.e_2.b(radius, effect.A)) {
                    effect.r = true
                    effect.A = radius
                }
                if (!p0.x_2.c(color, effect.C)) {
                    effect.r = true
                    effect.C = color
                }
                effect.N0(listOf(Lg.i(color, 3)))
                effect.M0(Lg.i(color, 3))
                return Unit
            }
            else -> {
                val modifier = value as i0.o_2
                // Any other kind returns the captured target.
                return this.target  as i0.o_2
            }
        }
    }
}
