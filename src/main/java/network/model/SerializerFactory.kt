/*
 * Builds, on each call to invoke, a kotlinx serializer for one of seventeen model types, chosen by
 * the ordinal fixed when the factory is constructed. The companion holds one shared factory per
 * type, with ordinals 0 through 16. Enum types get an annotated or marked enum serializer that
 * maps each constant to a wire name by position. Polymorphic types get a SealedClassSerializer
 * that pairs each subclass with its serializer. Nothing here caches the result, so every invoke
 * constructs a fresh serializer; the file-level suppressions let the code call helpers that
 * kotlinx keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer

/**
 * Builds the serializer of one model type; [ordinal] selects which one.
 */
@OptIn(InternalSerializationApi::class)
public class SerializerFactory(arity: Int, @JvmField public val ordinal: Int) : Lambda<Any>(arity), () -> Any {

    /**
     * Every constant uses arity 0, matching the no-argument invoke, and a distinct ordinal; the
     * ordinal alone decides which branch of invoke runs, so adding a type means adding both a
     * constant and a branch.
     */
    public companion object {
        @JvmField public val NETWORK_SIGNAL_TYPE: SerializerFactory = SerializerFactory(0, 0)
        @JvmField public val ORDERABLE_WHEN_CONDITION: SerializerFactory = SerializerFactory(0, 1)
        @JvmField public val OUT_TRANSITION: SerializerFactory = SerializerFactory(0, 2)
        @JvmField public val OUTER_LAYOUT_CHILDREN: SerializerFactory = SerializerFactory(0, 3)
        @JvmField public val OUTER_LAYOUT_NON_INTERACTABLE_CHILDREN: SerializerFactory = SerializerFactory(0, 4)
        @JvmField public val OUTER_LAYOUT_SCHEMA_MODEL: SerializerFactory = SerializerFactory(0, 5)
        @JvmField public val OUTER_LAYOUT_WHEN_PREDICATE: SerializerFactory = SerializerFactory(0, 6)
        @JvmField public val OVERFLOW: SerializerFactory = SerializerFactory(0, 7)
        @JvmField public val PEEK_THROUGH_SIZE: SerializerFactory = SerializerFactory(0, 8)
        @JvmField public val PROGRESSION_DIRECTION: SerializerFactory = SerializerFactory(0, 9)
        @JvmField public val SCROLLABLE_LAYOUT_VARIANT_CHILDREN: SerializerFactory = SerializerFactory(0, 10)
        @JvmField public val SCROLLABLE_OUTER_LAYOUT_CHILDREN: SerializerFactory = SerializerFactory(0, 11)
        @JvmField public val TEXT_DECORATION: SerializerFactory = SerializerFactory(0, 12)
        @JvmField public val TEXT_TRANSFORM: SerializerFactory = SerializerFactory(0, 13)
        @JvmField public val TRANSITION: SerializerFactory = SerializerFactory(0, 14)
        @JvmField public val WHEN_HIDDEN: SerializerFactory = SerializerFactory(0, 15)
        @JvmField public val WHEN_PREDICATE: SerializerFactory = SerializerFactory(0, 16)
    }

    /**
     * The result is returned as Any; the concrete serializer, and the type it handles, follow from
     * ordinal alone.
     */
    override fun invoke(): Any {
        // Ordinals 0 to 15 have their own branches; 16, and any value outside 0 to 16, falls
        // through to else and yields the WhenPredicate serializer.
        when (ordinal) {
            0 -> {
                // The annotated variant takes per-constant names and annotations plus class
                // annotations, null here; names pair with SignalMode.values() by position, so the
                // first constant is written as "SignalResponse" and the second as
                // "SignalGatedResponse".
                return createAnnotatedEnumSerializer("com.raltetia.network.model.NetworkSignalType", SignalMode.values(), arrayOf("SignalResponse", "SignalGatedResponse"), arrayOf(null, null), null)
            }
            1 -> {
                // Names line up with Comparison.values() by index: the first constant encodes as
                // "is" and the third as "is-below", so reordering the enum would change what goes
                // on the wire.
                return createMarkedEnumSerializer("com.raltetia.network.model.OrderableWhenCondition", Comparison.values(), arrayOf("is", "is-not", "is-below", "is-above"), arrayOf(null, null, null, null))
            }
            2 -> {
                // Base TransitionNode has a single registered subclass, FadeOut; input whose type
                // discriminator names anything else fails to decode as OutTransition.
                return SealedClassSerializer("com.raltetia.network.model.OutTransition", TransitionNode::class, arrayOf(FadeOut::class), arrayOf(FadeOutSerializer))
            }
            3 -> {
                // The subclass and serializer arrays are parallel and both hold 19 entries;
                // kotlinx pairs them by index and rejects arrays of different lengths, so an
                // insertion must go at the same position in both. ProgressControl2, eighth, pairs
                // with ProgressControlSerializer2, the serializer its own annotation names.
                return SealedClassSerializer("com.raltetia.network.model.OuterLayoutChildren", BaseSerialModel::class, arrayOf(AccessibilityGrouped6::class, BasicText4::class, CarouselDistribution4::class, CloseButton::class, Column2::class, GroupedDistribution2::class, OneByOneDistribution2::class, ProgressControl2::class, ProgressIndicator4::class, RichText6::class, RowNode2::class, ScrollableColumn5::class, ScrollableRowElement::class, StaticIcon6::class, StaticImage8::class, StaticLink6::class, ToggleButtonStateTrigger7::class, When6::class, ZStack9::class), arrayOf(AccessibilityGroupedSerializer6, BasicTextSerializer6, CarouselDistributionSerializer5, CloseButtonSerializer, ColumnSerializer2, GroupedDistributionSerializer2, OneByOneDistributionSerializer2, ProgressControlSerializer2, ProgressIndicatorSerializer3, RichText6.serializer(), RowNode2.serializer(), ScrollableColumn5.serializer(), ScrollableRowSerializer5, StaticIcon6.serializer(), StaticImageSerializer9, StaticLinkSerializer7, ToggleButtonStateTriggerSerializer7, When6.serializer(), ZStackSerializer10))
            }
            4 -> {
                // Seven Element subclasses, each matched by index to its serializer; some come
                // from a companion serializer() call, others from a serializer object.
                return SealedClassSerializer("com.raltetia.network.model.OuterLayoutNonInteractableChildren", Element::class, arrayOf(BasicTextElement::class, Column::class, Row::class, StaticIcon2::class, StaticImage2::class, When2::class, ZStack2::class), arrayOf(BasicTextElement.serializer(), ColumnSerializer10, RowSerializer, StaticIconSerializer2, StaticImage2.serializer(), WhenSerializer2, ZStackSerializer2))
            }
            5 -> {
                // 21 subclasses under base BottomSheetNodeWriter. StaticIcon3 pairs with
                // StaticIconSerializer4, whose descriptor is named "StaticIcon", so that name is
                // the discriminator value that selects StaticIcon3 here.
                return SealedClassSerializer("com.raltetia.network.model.OuterLayoutSchemaModel", BottomSheetNodeWriter::class, arrayOf(AccessibilityGrouped3::class, BasicTextNode::class, BottomSheetNode::class, CarouselDistributionWrapper::class, CloseButton6::class, Column7::class, GroupedDistribution4::class, OneByOneDistribution4::class, Overlay::class, ProgressControl3::class, ProgressIndicator::class, RichText::class, Row2::class, ScrollableColumn2::class, ScrollableRow2::class, StaticIcon3::class, StaticImage4::class, StaticLink2::class, ToggleButtonStateTriggerNode::class, WhenNode::class, ZStackWrapper::class), arrayOf(AccessibilityGroupedSerializer3, BasicTextSerializer3, BottomSheetSerializer2, CarouselDistributionSerializer3, CloseButtonSerializer8, ColumnSerializer8, GroupedDistributionSerializer4, OneByOneDistribution4.serializer(), OverlaySerializer, ProgressControlSerializer4, ProgressIndicatorSerializer, RichTextSerializer, RowSerializer2, ScrollableColumnSerializer, ScrollableRow2.serializer(), StaticIconSerializer4, StaticImageSerializer4, StaticLink2.serializer(), ToggleButtonStateTriggerNode.serializer(), WhenSerializer5, ZStackSerializer4))
            }
            6 -> {
                // Six predicate subclasses under base LayoutNode2, paired by index with their
                // serializers.
                return SealedClassSerializer("com.raltetia.network.model.OuterLayoutWhenPredicate", LayoutNode2::class, arrayOf(Breakpoint3::class, CustomState3::class, DarkMode3::class, Progression2::class, StaticBooleanPredicate2::class, StaticString2::class), arrayOf(BreakpointSerializer3, CustomStateSerializer2, DarkModeSerializer3, Progression2.serializer(), StaticBooleanPredicate2.serializer(), StaticStringSerializer2))
            }
            7 -> {
                // "hidden" maps to the first VisibilityState constant and "visible" to the second.
                return createMarkedEnumSerializer("com.raltetia.network.model.Overflow", VisibilityState.values(), arrayOf("hidden", "visible"), arrayOf(null, null))
            }
            8 -> {
                // Two sizes under base Fill: FixedSize goes with FixedSerializer, PercentageSize
                // with PercentageSerializer.
                return SealedClassSerializer("com.raltetia.network.model.PeekThroughSize", Fill::class, arrayOf(FixedSize::class, PercentageSize::class), arrayOf(FixedSerializer, PercentageSerializer))
            }
            9 -> {
                // Direction.values() order decides the mapping: index 0 is "Forward" and index 1
                // is "Backward".
                return createMarkedEnumSerializer("com.raltetia.network.model.ProgressionDirection", Direction.values(), arrayOf("Forward", "Backward"), arrayOf(null, null))
            }
            10 -> {
                // 15 subclasses under base LayoutNode, paired by index; each discriminator comes
                // from its serializer's descriptor name, and kotlinx refuses two subclasses that
                // share one.
                return SealedClassSerializer("com.raltetia.network.model.ScrollableLayoutVariantChildren", LayoutNode::class, arrayOf(AccessibilityGroupedNode::class, BasicText6::class, CloseButton2::class, Column3::class, CreativeResponse2::class, DataIcon3::class, DataImage2::class, RichText4::class, RowNode::class, StaticIcon5::class, StaticImage6::class, StaticLink4::class, ToggleButtonStateTrigger4::class, When4::class, ZStack6::class), arrayOf(AccessibilityGroupedSerializer8, BasicTextSerializer9, CloseButtonSerializer7, ColumnSerializer3, CreativeResponseSerializer2, DataIcon3.serializer(), DataImageSerializer3, RichTextSerializer4, RowNodeSerializer, StaticIcon5.serializer(), StaticImageSerializer6, StaticLink4.serializer(), ToggleButtonStateTriggerSerializer5, WhenSerializer7, ZStackSerializer7))
            }
            11 -> {
                // 17 subclasses under base BaseElement; RowSerializer6 is taken through its
                // instance property, while the others are serializer objects or companion
                // serializer() calls.
                return SealedClassSerializer("com.raltetia.network.model.ScrollableOuterLayoutChildren", BaseElement::class, arrayOf(AccessibilityGrouped5::class, BasicTextNode2::class, CarouselDistribution3::class, CloseButton8::class, ColumnLayoutElement::class, GroupedDistribution::class, OneByOneDistribution::class, ProgressControl::class, ProgressIndicator3::class, RichText5::class, Row6::class, StaticIconNode::class, StaticImageNode::class, StaticLinkWrapper::class, ToggleButtonStateTrigger5::class, WhenNode3::class, ZStack7::class), arrayOf(AccessibilityGroupedSerializer5, BasicTextSerializer5, CarouselDistribution3.serializer(), CloseButtonSerializer5, ColumnSerializer, GroupedDistributionSerializer, OneByOneDistributionSerializer, ProgressControl.serializer(), ProgressIndicatorSerializer2, RichTextSerializer5, RowSerializer6.instance, StaticIconNodeSerializer, StaticImageSerializer7, StaticLinkSerializer5, ToggleButtonStateTriggerSerializer8, WhenSerializer8, ZStack7.serializer()))
            }
            12 -> {
                // Three names for TextDecoration.values(), with "none" as the wire form of the
                // third constant.
                return createMarkedEnumSerializer("com.raltetia.network.model.TextDecoration", TextDecoration.values(), arrayOf("underline", "strike-through", "none"), arrayOf(null, null, null))
            }
            13 -> {
                // Four names, one per TextTransform constant, matched by position.
                return createMarkedEnumSerializer("com.raltetia.network.model.TextTransform", TextTransform.values(), arrayOf("capitalize", "uppercase", "lowercase", "none"), arrayOf(null, null, null, null))
            }
            14 -> {
                // Base StorageCategory with FadeInOut as its only registered subclass.
                return SealedClassSerializer("com.raltetia.network.model.Transition", StorageCategory::class, arrayOf(FadeInOut::class), arrayOf(FadeInOutSerializer))
            }
            15 -> {
                // CookieCategory.values() supplies the constants; the first is written as
                // "visually" and the second as "functionally".
                return createMarkedEnumSerializer("com.raltetia.network.model.WhenHidden", CookieCategory.values(), arrayOf("visually", "functionally"), arrayOf(null, null))
            }
            else -> {
                // Nine subclasses under base StyleNode, paired by index with nine serializers in
                // the same order.
                return SealedClassSerializer("com.raltetia.network.model.WhenPredicate", StyleNode::class, arrayOf(Breakpoint::class, CreativeCopy::class, CustomState::class, DarkMode::class, DomainState::class, TextNode::class, Progression::class, StaticBoolean::class, StaticString::class), arrayOf(BreakpointSerializer, CreativeCopySerializer, CustomState.serializer(), DarkModeSerializer, DomainStateSerializer, PositionSerializer, ProgressionSerializer, StaticBooleanSerializer, StaticStringSerializer))
            }
        }
    }
}
