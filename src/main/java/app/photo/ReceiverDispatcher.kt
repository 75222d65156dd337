/*
 * Runs one of many small UI side effects on a single receiver, chosen by kind: opening the app's
 * settings page, copying text to the clipboard, clearing overlays and dialogs, answering thread
 * checks, setting up content capture and processing pending focus invalidations. The receiver is
 * handed to the o_2 superclass and cast inside invoke to whatever type each branch needs. Most
 * branches return UnitValue.INSTANCE; the thread checks return a Boolean, and the capture and
 * state branches return a value. The longest branch drains the three node sets of a
 * FocusInvalidationManager in a fixed order: properties nodes, then event nodes, then target
 * nodes.
 */
package app.photo

import functions.Action2
import kotlin.jvm.internal.o_2
import app.actions.MainState
import app.actions.StateHelpers
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.focus.b_2
import backnav.BackDispatcher
import capture.CaptureImportance
import capture.CaptureSessionWrapper
import capture.CaptureSessions
import dialogs.DialogHolder
import errors.Errors
import focus.FocusEventDispatch
import focus.FocusEventNode
import focus.FocusInvalidationManager
import focus.FocusPropertiesNode
import focus.FocusState
import focus.FocusTargetNode
import host.HostView
import labels.LabelResource
import modifier.ModifierNode
import nodes.DelegatingNode
import nodes.NodeTraversal
import overlay.OverlayState
import reload.Reloader
import textshare.CopyableText
import textshare.TextPanel
import threads.ThreadChecks
import updates.Updater
import vector.NodeVector
import visibility.VisibilityModel
import lang.UnitValue

/**
 * Takes its arguments in a different order from the one it passes them to o_2 (flags moves to
 * second place, receiver to fourth); kind is only used to choose the branch.
 */
class ReceiverDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : o_2(arity, flags, owner, receiver, name, signature), Action2 {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Opens the system settings page for this app's package; any Exception from
                // building or starting the intent is caught and ignored, so the branch then does
                // nothing.
                val context = receiver as Context
                try {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + context.packageName))
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.addFlags(268435456)
                    context.startActivity(intent)
                } catch (e: Exception) {
                }
                return UnitValue.INSTANCE
            }
            1 -> {
                (receiver as OverlayState).current.setValue(null)
                return UnitValue.INSTANCE
            }
            2 -> {
                TextPanel.close(receiver as TextPanel)
                return UnitValue.INSTANCE
            }
            3 -> {
                val copyable = receiver as CopyableText
                // The label comes from the copyable's label resource and must be a String, or the
                // cast throws outside the try block.
                val label = (copyable.labelHolder.resource as LabelResource).label as String
                val context = copyable.context
                val text = copyable.text
                try {
                    // Any Throwable from getting or using the clipboard service, including a
                    // failed cast, is caught and ignored.
                    val systemService = context.getSystemService("clipboard")
                    (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, text))
                } catch (e: Throwable) {
                }
                return UnitValue.INSTANCE
            }
            4 -> {
                receiver as ThreadChecks
                val name = Thread.currentThread().name
                // Reports whether the calling thread's name starts with this prefix; the receiver
                // is cast but never read, and kind 5 does the same with another prefix.
                return name.startsWith("Firebase Background Thread #")
            }
            5 -> {
                receiver as ThreadChecks
                val name = Thread.currentThread().name
                return name.startsWith("Firebase Blocking Thread #")
            }
            6 -> {
                receiver as ThreadChecks
                // True on any thread other than the main looper's thread.
                return !Looper.getMainLooper().isCurrentThread
            }
            7 -> {
                val view = receiver as View
                val sdk = Build.VERSION.SDK_INT
                // From API 30 the view's capture mode is set to 1. From API 29 a wrapper is built
                // when the view has a session, so below 29, or without a session, the branch
                // returns null.
                if (sdk >= 30) {
                    CaptureImportance.setMode(view, 1)
                }
                var result: CaptureSessionWrapper? = null
                if (sdk >= 29) {
                    val session: ContentCaptureSession? = CaptureSessions.sessionOf(view)
                    if (session != null) {
                        result = CaptureSessionWrapper(session, view)
                    }
                }
                return result
            }
            8 -> {
                val view = receiver as HostView
                // Focus is cleared only when the view itself or one of its descendants holds it.
                if (view.isFocused || view.hasFocus()) {
                    view.clearFocus()
                }
                return UnitValue.INSTANCE
            }
            9 -> return (receiver as HostView).currentState()
            10 -> {
                (receiver as Reloader).reload()
                return UnitValue.INSTANCE
            }
            11 -> {
                (receiver as OverlayState).current.setValue(null)
                return UnitValue.INSTANCE
            }
            12 -> {
                StateHelpers.clearSelection(receiver as MainState)
                return UnitValue.INSTANCE
            }
            13 -> {
                (receiver as BackDispatcher).handleBack()
                return UnitValue.INSTANCE
            }
            14 -> {
                (receiver as BackDispatcher).handleBack()
                return UnitValue.INSTANCE
            }
            15 -> {
                // Runs three passes in order. Properties nodes collect the focus targets they
                // reach, event nodes then either send their own focus event or leave it to a
                // collected target, and finally each collected target refreshes its state and
                // sends events. Each set is cleared right after its own pass.
                val manager = receiver as FocusInvalidationManager
                val propertiesNodes = manager.propertiesNodes
                val propertiesElements = propertiesNodes.elements
                val propertiesMetadata = propertiesNodes.metadata
                // Groups run from 0 up to lastGroup, which is the metadata size minus 2; for
                // example, 3 metadata longs give groups 0 and 1, and an array shorter than 2 skips
                // the scan.
                val propertiesLastGroup = propertiesMetadata.size - 2
                val targetNodes = manager.targetNodes
                // Each metadata long covers eight slots; a slot byte below 0x80 marks a filled slot.
                if (propertiesLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = propertiesMetadata[group]
                        // Tests the whole metadata long first; when the test fails, none of the
                        // group's slots are read and the loop moves to the next group.
                        if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                            // Gives 8 for every group before lastGroup and 7 for lastGroup. With
                            // group 0 and lastGroup 1, the inverse of -1 is 0 and 0 ushr 31 is 0,
                            // giving 8; with both equal to 1, the inverse of 0 is -1 and -1 ushr
                            // 31 is 1, giving 7.
                            val slotCount = 8 - ((group - propertiesLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // Only the low byte is checked. slots shifts right by 8 after each
                                // slot, so slot k reads byte k, and the element sits at index
                                // group times 8 plus slot.
                                if ((slots and 0xffL) < 128L) {
                                    val propertiesNode = propertiesElements[(group shl 3) + slot] as FocusPropertiesNode as ModifierNode
                                    val head = propertiesNode.node
                                    // A detached properties node contributes no targets.
                                    if (head.attached) {
                                        var stack: NodeVector? = null
                                        var current: ModifierNode? = head
                                        // Walks the node's own chain. A FocusTargetNode is
                                        // collected, and a DelegatingNode with kind bit 0x400 is
                                        // entered through its matching delegates. One match is
                                        // followed directly through continue; with two or more,
                                        // the first match and every later one go on the stack.
                                        // Zero matches, or a collected target, lead to a pop, and
                                        // the walk ends when pop yields null.
                                        while (current != null) {
                                            if (current is FocusTargetNode) {
                                                targetNodes.add(current as FocusTargetNode)
                                            } else if ((current.kindFlags and 0x400) != 0 && current is DelegatingNode) {
                                                var delegate = current.delegate
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindFlags and 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.add(current)
                                                                current = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            current = NodeTraversal.pop(stack)
                                        }
                                        // This is the same node as head, checked again just before
                                        // its descendants are visited.
                                        val owner = propertiesNode.node
                                        if (!owner.attached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        val firstChild = owner.child
                                        // With no direct child, NodeTraversal.addChildren fills
                                        // the stack in place of the owner's child.
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(branches, owner)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        // Visits descendants depth-first, taking the most recently
                                        // added branch first.
                                        while (branches.isNotEmpty()) {
                                            val branch = branches.removeAt(branches.size - 1) as ModifierNode
                                            // When a branch's childKindFlags lacks bit 0x400, its
                                            // own chain is not walked and its children are queued
                                            // instead.
                                            if ((branch.childKindFlags and 0x400) == 0) {
                                                NodeTraversal.addChildren(branches, branch)
                                                continue
                                            }
                                            var candidate: ModifierNode? = branch
                                            // Follows the branch's chain to the first node that
                                            // carries bit 0x400, walks that node and its delegates
                                            // as above, then breaks, so nothing below that node in
                                            // this branch is queued.
                                            while (candidate != null) {
                                                if ((candidate.kindFlags and 0x400) != 0) {
                                                    var nested: NodeVector? = null
                                                    while (candidate != null) {
                                                        if (candidate is FocusTargetNode) {
                                                            targetNodes.add(candidate as FocusTargetNode)
                                                        } else if ((candidate.kindFlags and 0x400) != 0 && candidate is DelegatingNode) {
                                                            var delegate = candidate.delegate
                                                            var matches = 0
                                                            while (delegate != null) {
                                                                if ((delegate.kindFlags and 0x400) != 0) {
                                                                    if (++matches == 1) {
                                                                        candidate = delegate
                                                                    } else {
                                                                        if (nested == null) {
                                                                            nested = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                                        }
                                                                        if (candidate != null) {
                                                                            nested.add(candidate)
                                                                            candidate = null
                                                                        }
                                                                        nested.add(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.child
                                                            }
                                                            if (matches == 1) {
                                                                continue
                                                            }
                                                        }
                                                        candidate = NodeTraversal.pop(nested)
                                                    }
                                                    break
                                                }
                                                candidate = candidate.child
                                            }
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == propertiesLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Cleared before the next passes, so a properties node added while they run is
                // left in the set and reported at the end.
                propertiesNodes.clear()
                val eventNodes = manager.eventNodes
                val eventElements = eventNodes.elements
                val eventMetadata = eventNodes.metadata
                val eventLastGroup = eventMetadata.size - 2
                // Gathers targets that will send the event in place of the event node during the
                // target pass.
                val eventTargets = manager.eventTargets
                if (eventLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventMetadata[group]
                        // Uses the same group and slot scan as the properties pass, here over
                        // event nodes.
                        if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                            val slotCount = 8 - ((group - eventLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as FocusEventNode
                                    val eventModifier = eventNode as ModifierNode
                                    val head = eventModifier.node
                                    val attached = head.attached
                                    val inactive = FocusState.Inactive
                                    // A detached event node is told Inactive at once and is not
                                    // walked.
                                    if (!attached) {
                                        eventNode.onFocusEvent(inactive)
                                    } else {
                                        // Uses the same walk over the node itself and its
                                        // descendants as the properties pass. lastTarget keeps the
                                        // latest target found, a second find sets
                                        // hasMultipleTargets, and a target already collected by
                                        // the properties pass is added to eventTargets and cancels
                                        // this node's own event.
                                        var hasMultipleTargets = false
                                        var needsEvent = true
                                        var lastTarget: FocusTargetNode? = null
                                        var stack: NodeVector? = null
                                        var current: ModifierNode? = head
                                        while (current != null) {
                                            if (current is FocusTargetNode) {
                                                val target = current as FocusTargetNode
                                                if (lastTarget != null) {
                                                    hasMultipleTargets = true
                                                }
                                                if (targetNodes.contains(target)) {
                                                    eventTargets.add(target)
                                                    needsEvent = false
                                                }
                                                lastTarget = target
                                            } else if ((current.kindFlags and 0x400) != 0 && current is DelegatingNode) {
                                                var delegate = current.delegate
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindFlags and 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.add(current)
                                                                current = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            current = NodeTraversal.pop(stack)
                                        }
                                        // Repeats the attached check on the same node before
                                        // visiting its descendants.
                                        val owner = eventModifier.node
                                        if (!owner.attached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        val firstChild = owner.child
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(branches, owner)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        while (branches.isNotEmpty()) {
                                            val branch = branches.removeAt(branches.size - 1) as ModifierNode
                                            // A branch without bit 0x400 in childKindFlags only
                                            // has its children queued, the same as the continue in
                                            // the properties pass.
                                            if ((branch.childKindFlags and 0x400) == 0) {
                                                NodeTraversal.addChildren(branches, branch)
                                            } else {
                                                var candidate: ModifierNode? = branch
                                                while (candidate != null) {
                                                    if ((candidate.kindFlags and 0x400) != 0) {
                                                        var nested: NodeVector? = null
                                                        while (candidate != null) {
                                                            if (candidate is FocusTargetNode) {
                                                                val target = candidate as FocusTargetNode
                                                                if (lastTarget != null) {
                                                                    hasMultipleTargets = true
                                                                }
                                                                if (targetNodes.contains(target)) {
                                                                    eventTargets.add(target)
                                                                    needsEvent = false
                                                                }
                                                                lastTarget = target
                                                            } else if ((candidate.kindFlags and 0x400) != 0 && candidate is DelegatingNode) {
                                                                var delegate = candidate.delegate
                                                                var matches = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.kindFlags and 0x400) != 0) {
                                                                        if (++matches == 1) {
                                                                            candidate = delegate
                                                                        } else {
                                                                            if (nested == null) {
                                                                                nested = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                                            }
                                                                            if (candidate != null) {
                                                                                nested.add(candidate)
                                                                                candidate = null
                                                                            }
                                                                            nested.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.child
                                                                }
                                                                if (matches == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            candidate = NodeTraversal.pop(nested)
                                                        }
                                                        break
                                                    }
                                                    candidate = candidate.child
                                                }
                                            }
                                        }
                                        // Sent only when none of the targets found were collected:
                                        // with two or more targets the state comes from
                                        // FocusEventDispatch.stateOf, with exactly one it is that
                                        // target's state, and with none it is Inactive.
                                        if (needsEvent) {
                                            eventNode.onFocusEvent(
                                                if (hasMultipleTargets) FocusEventDispatch.stateOf(eventNode)
                                                else if (lastTarget != null) lastTarget.focusState()
                                                else inactive
                                            )
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == eventLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Cleared before the target pass, so an event node queued during that pass is left
                // in the set and reported below.
                eventNodes.clear()
                val targetElements = targetNodes.elements
                val targetMetadata = targetNodes.metadata
                val targetLastGroup = targetMetadata.size - 2
                // Scans the target set, which holds every target the properties pass collected,
                // with the same group and slot logic.
                if (targetLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetMetadata[group]
                        if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                            val slotCount = 8 - ((group - targetLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val target = targetElements[(group shl 3) + slot] as FocusTargetNode
                                    // Detached targets are skipped. An attached target sends a
                                    // focus event when refreshFocusState changes its state, or
                                    // when an event node left its event to this target, even if
                                    // the state is unchanged.
                                    if (target.attached) {
                                        val previousState = target.focusState()
                                        target.refreshFocusState()
                                        if (previousState != target.focusState() || eventTargets.contains(target)) {
                                            FocusEventDispatch.sendFocusEvent(target)
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == targetLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Both sets are emptied before onInvalidated runs.
                targetNodes.clear()
                eventTargets.clear()
                manager.onInvalidated.invoke()
                // All three sets were emptied above, so any entry here was added during the focus
                // events or onInvalidated; Errors.fail is called for each set that is not empty.
                if (!propertiesNodes.isEmpty()) {
                    Errors.fail("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.isEmpty()) {
                    Errors.fail("Unprocessed FocusEvent nodes")
                }
                if (!targetNodes.isEmpty()) {
                    Errors.fail("Unprocessed FocusTarget nodes")
                }
                return UnitValue.INSTANCE
            }
            16 -> {
                val focusOwner = receiver as b_2
                // Calls c only when f's focus state is Inactive; any other state leaves it alone.
                if (focusOwner.f.focusState() == FocusState.Inactive) {
                    focusOwner.c.invoke()
                }
                return UnitValue.INSTANCE
            }
            17 -> {
                (receiver as OverlayState).current.setValue(null)
                return UnitValue.INSTANCE
            }
            18 -> {
                (receiver as Updater).update()
                return UnitValue.INSTANCE
            }
            19 -> {
                // Dismisses the dialog if one is held and drops the reference; with no dialog,
                // only the reference is set to null.
                val holder = receiver as DialogHolder
                val dialog = holder.dialog
                dialog?.dismiss()
                holder.dialog = null
                return UnitValue.INSTANCE
            }
            20 -> {
                val model = receiver as VisibilityModel
                // Posts true to visible; kind 21, and any kind not matched above, posts false.
                model.visible.post(true)
                return UnitValue.INSTANCE
            }
            21 -> {
                val model = receiver as VisibilityModel
                model.visible.post(false)
                return UnitValue.INSTANCE
            }
            else -> {
                val model = receiver as VisibilityModel
                model.visible.post(false)
                return UnitValue.INSTANCE
            }
        }
    }
}
