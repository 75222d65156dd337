/*
 * Draws one of three pieces of composable content, picked by kind, and casts owner to a different
 * type in each branch. Kind 0 treats owner as OnboardingState and shows the How it works, Best
 * results or Consent page according to the runtime type of changes. Kind 1 treats changes as a
 * list and owner as PaddingSpec. It shows an empty-state view in a centered box when the list is
 * empty and an ItemList otherwise. Any other kind reads a ColorValue from owner as a State and
 * draws a divider. Each branch opens its groups with startReplaceGroup and closes them with end in
 * matching order.
 */
package app.consent.ui2

import androidx.compose.foundation.layout.c_2
import app.actions.Action2
import app.actions.ItemContent
import app.bestresults.BestResultsPage
import app.bindings.ConsentPageState
import app.bindings.LazyListIterable
import app.bindings.SourceLists
import app.compose.CompositeKeys
import app.consentpage.ConsentPage
import app.decoration.DividerLine
import app.emptystate.EmptyState
import app.error.CodedException
import app.graphics.ColorValue
import app.howitworks.HowItWorksPage
import app.itemlist.ItemList
import app.layout.BoxLayout
import app.lists.ListAction
import app.modifier.Alignments
import app.modifier.ComposedModifiers
import app.modifier.EmptyModifier
import app.node.NodeSetters
import app.onboarding.OnboardingState
import app.padding.ModifierPadding
import app.spacing.PaddingSpec
import app.state.ComposeState
import app.state.Composer
import app.state.ComposerImpl
import app.state.State
import app.state.Updater

/**
 * owner must match kind (OnboardingState, PaddingSpec or State); a mismatch fails with
 * ClassCastException only when invoke runs.
 */
class ConsentContent(
    val owner: Any,
    val kind: Int,
) : ItemContent {

    override fun invoke(value: Any, changes: Any?, composer: Any?, status: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = owner as OnboardingState
                val modifier = EmptyModifier.INSTANCE
                if (changes is LazyListIterable) {
                    val composerImpl = composer as ComposerImpl
                    // Each page type uses its own replace-group key, so switching steps replaces
                    // the group's slots instead of reusing another page's.
                    composerImpl.startReplaceGroup(1322209718)
                    HowItWorksPage.show(c_2.c(modifier, 1.0f), viewModel, changes, composerImpl, 6)
                    composerImpl.end(false)
                } else if (changes is SourceLists) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1322490454)
                    BestResultsPage.show(c_2.c(modifier, 1.0f), changes, composerImpl, 6)
                    composerImpl.end(false)
                } else {
                    if (changes !is ConsentPageState) {
                        // The group is opened and closed before the throw so the composer's group
                        // nesting stays balanced even on an unknown step type.
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1843766267)
                        composerImpl.end(false)
                        throw CodedException(false)
                    }
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1322707547)
                    ConsentPage.show(c_2.c(modifier, 1.0f), viewModel, composerImpl, 6)
                    composerImpl.end(false)
                }
                return Unit
            }

            1 -> {
                val items = changes as List<*>
                val empty = items.isEmpty()
                val modifier = EmptyModifier.INSTANCE
                if (empty) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(637832385)
                    // Emits a centered box layout node that holds the empty-state content.
                    val boxModifier = c_2.c(modifier, 1.0f)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.Center, false)
                    val keyHash = composerImpl.compositeKeyHash
                    val locals = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composerImpl, boxModifier)
                    val constructor = NodeSetters.Constructor
                    composerImpl.startReusableNode()
                    // On first composition a new layout node is created; on recomposition the node
                    // already at this position is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(NodeSetters.SetMeasurePolicy, composerImpl, measurePolicy)
                    Updater.set(NodeSetters.SetLocals, composerImpl, locals)
                    val setKeyHash = NodeSetters.SetCompositeKeyHash
                    // The composite key hash is written only on insertion or when the stored slot
                    // differs from the current hash, which avoids a redundant update on each
                    // recomposition.
                    if (composerImpl.inserting || composerImpl.nextSlot() != keyHash) {
                        CompositeKeys.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updater.set(NodeSetters.SetModifier, composerImpl, materialized)
                    EmptyState.show(c_2.d(c_2.b(modifier, 0.55f), 1.0f), composerImpl, 6)
                    // end(true) closes the reusable node from startReusableNode, then end(false)
                    // closes the replace group, in reverse order of opening.
                    composerImpl.end(true)
                    composerImpl.end(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(638247909)
                    val listModifier = ModifierPadding.withPadding(c_2.c(modifier, 1.0f), owner as PaddingSpec)
                    composerImpl.startReplaceGroup(-1226330219)
                    // The ListAction is kept in a composer slot and rebuilt only when items
                    // changed or the slot is still empty, so ItemList gets the same action
                    // instance while the list is unchanged.
                    val changed = composerImpl.changed(items)
                    var action = composerImpl.nextSlot()
                    if (changed || action === ComposeState.Empty) {
                        action = ListAction(2, items)
                        composerImpl.updateValue(action)
                    }
                    val itemAction = action as Action2
                    composerImpl.end(false)
                    ItemList.show(listModifier, itemAction, composerImpl, 0)
                    composerImpl.end(false)
                }
                return Unit
            }

            else -> {
                val currentComposer = composer as Composer
                // The divider is skipped only when status has bit 0x80 set and bit 0x01 clear and
                // the composer is skipping. For example, 128 and 0x81 gives 128, which can skip,
                // while 129 and 0x81 gives 129, which redraws with the State's current color.
                if (((status as Number).toInt() and 0x81) == 128 && (currentComposer as ComposerImpl).skipping()) {
                    (currentComposer as ComposerImpl).skipToGroupEnd()
                } else {
                    DividerLine.show(
                        c_2.c(EmptyModifier.INSTANCE, 1.0f),
                        0.0f,
                        ((owner as State).value as ColorValue).value,
                        currentComposer,
                        6,
                        2
                    )
                }
                return Unit
            }
        }
    }
}
