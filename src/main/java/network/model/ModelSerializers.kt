@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer

/** Lazily built serializers for the network model's enums and sealed hierarchies. */
internal object ModelSerializers {
    /**
     * Each property is built on first access and then reused; by lazy synchronizes by default, so
     * concurrent first reads build it only once. If building throws, nothing is cached and the
     * next access tries again. Names map to NetworkAction.values() by position, so "Url" is the
     * first constant. Reordering either side silently changes which constant a wire string decodes
     * to. Unlike the marked variant, this builder also takes class-level annotations, passed as
     * null. The arrayOfNulls length matches the constant count and means no per-entry annotations.
     */
    val actionTypeSerializer by lazy {
        createAnnotatedEnumSerializer(
            "com.raltetia.network.model.NetworkAction",
            NetworkAction.values(),
            arrayOf(
                "Url",
                "CaptureOnly",
            ),
            arrayOfNulls(2),
            null,
        )
    }

    /**
     * Names map to values() by position: "center" decodes to the first FlexJustification constant
     * and "flex-end" to the third. Only these exact strings decode; any other string fails.
     */
    val alignmentSubsetSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.FlexJustification",
            FlexJustification.values(),
            arrayOf(
                "center",
                "flex-start",
                "flex-end",
            ),
            arrayOfNulls(3),
        )
    }

    /**
     * The nine position strings pair by index with BackgroundImagePosition.values(), e.g.
     * "top-right" is values()[5].
     */
    val backgroundImagePositionSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.BackgroundImagePosition",
            BackgroundImagePosition.values(),
            arrayOf(
                "top",
                "right",
                "bottom",
                "left",
                "center",
                "top-right",
                "top-left",
                "bottom-left",
                "bottom-right",
            ),
            arrayOfNulls(9),
        )
    }

    /**
     * Wire strings "crop", "fit" and "fill" map to the constants in declaration order.
     */
    val backgroundImageScaleSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.BackgroundImageScale",
            BackgroundImageScale.values(),
            arrayOf(
                "crop",
                "fit",
                "fill",
            ),
            arrayOfNulls(3),
        )
    }

    /**
     * "is-true" is the first constant and "is-false" the second.
     */
    val booleanFlagSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.BooleanWhenCondition",
            BooleanWhenCondition.values(),
            arrayOf(
                "is-true",
                "is-false",
            ),
            arrayOfNulls(2),
        )
    }

    /**
     * "is" is the first constant and "is-not" the second.
     */
    val containmentCheckSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.EqualityWhenCondition",
            EqualityWhenCondition.values(),
            arrayOf(
                "is",
                "is-not",
            ),
            arrayOfNulls(2),
        )
    }

    /**
     * "wrap-content" is shared with DimensionHeightFitValue, but each enum keeps its own
     * serializer.
     */
    val contentFitSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.DimensionWidthFitValue",
            DimensionWidthFitValue.values(),
            arrayOf(
                "wrap-content",
                "fit-width",
            ),
            arrayOfNulls(2),
        )
    }

    /**
     * Only "offerComplete" decodes; any other key fails.
     */
    val domainStateKeySerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.DomainStateKey",
            DomainStateKey.values(),
            arrayOf(
                "offerComplete",
            ),
            arrayOfNulls(1),
        )
    }

    /**
     * "wrap-content" is the first constant, "fit-height" the second.
     */
    val fitModeSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.DimensionHeightFitValue",
            DimensionHeightFitValue.values(),
            arrayOf(
                "wrap-content",
                "fit-height",
            ),
            arrayOfNulls(2),
        )
    }

    /**
     * "exists" is the first constant and "not-exists" the second.
     */
    val existenceStateSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.ExistenceWhenCondition",
            ExistenceWhenCondition.values(),
            arrayOf(
                "exists",
                "not-exists",
            ),
            arrayOfNulls(2),
        )
    }

    /**
     * The same strings as FlexJustification plus "stretch", which is values()[3].
     */
    val flexItemAlignSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.FlexAlignment",
            FlexAlignment.values(),
            arrayOf(
                "center",
                "flex-start",
                "flex-end",
                "stretch",
            ),
            arrayOfNulls(4),
        )
    }

    /**
     * Three strings in constant order, "super" first.
     */
    val fontBaselineAlignmentSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.FontBaselineAlignment",
            FontBaselineAlignment.values(),
            arrayOf(
                "super",
                "sub",
                "baseline",
            ),
            arrayOfNulls(3),
        )
    }

    /**
     * Six strings in constant order, e.g. "justify" is values()[5].
     */
    val fontJustificationSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.FontJustification",
            FontJustification.values(),
            arrayOf(
                "left",
                "right",
                "center",
                "start",
                "end",
                "justify",
            ),
            arrayOfNulls(6),
        )
    }

    /**
     * "normal" is the first constant and "italic" the second.
     */
    val fontStyleSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.FontStyle",
            FontStyle.values(),
            arrayOf(
                "normal",
                "italic",
            ),
            arrayOfNulls(2),
        )
    }

    /**
     * Weights go on the wire as the strings "100" to "900", paired by position, so "400" is
     * values()[3]. Adding a weight means inserting the constant and its string at the same index.
     */
    val fontWeightSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.FontWeight",
            FontWeight.values(),
            arrayOf(
                "100",
                "200",
                "300",
                "400",
                "500",
                "600",
                "700",
                "800",
                "900",
            ),
            arrayOfNulls(9),
        )
    }

    /**
     * Each dotted string is one whole wire value, paired by position with
     * NetworkPlacementLayoutCode.values(). Class-level annotations are null, as for NetworkAction.
     */
    val layoutTypeSerializer by lazy {
        createAnnotatedEnumSerializer(
            "com.raltetia.network.model.NetworkPlacementLayoutCode",
            NetworkPlacementLayoutCode.values(),
            arrayOf(
                "MobileSdk.LightboxLayout",
                "MobileSdk.EmbeddedLayout",
                "MobileSdk.OverlayLayout",
                "MobileSdk.BottomSheetLayout",
            ),
            arrayOfNulls(4),
            null,
        )
    }

    /**
     * "solid" is the first constant and "dashed" the second.
     */
    val lineStyleSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.BorderStyle",
            BorderStyle.values(),
            arrayOf(
                "solid",
                "dashed",
            ),
            arrayOfNulls(2),
        )
    }

    /**
     * "internally" is the first constant and "externally" the second.
     */
    val linkOpenTargetSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.LinkOpenTarget",
            LinkOpenTarget.values(),
            arrayOf(
                "internally",
                "externally",
            ),
            arrayOfNulls(2),
        )
    }

    /**
     * The wire string is the same as DomainStateKey's, but it decodes to a different enum type.
     */
    val offerEventSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.LayoutVariantDomainStateKey",
            LayoutVariantDomainStateKey.values(),
            arrayOf(
                "offerComplete",
            ),
            arrayOfNulls(1),
        )
    }

    /**
     * These wire values are upper-case, unlike the other enums here, and only exact matches
     * decode.
     */
    val presentationModeSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.LayoutDisplayPreset",
            LayoutDisplayPreset.values(),
            arrayOf(
                "FULLSCREEN",
                "EMBEDDED",
                "BOTTOMSHEET",
            ),
            arrayOfNulls(3),
        )
    }

    /**
     * Subclasses and serializers are paired by index, so both arrays must keep the same length and
     * order, and the library throws when the lengths differ. Each subclass serializer's serial
     * name is its type discriminator, so the names must be distinct: a clash throws on first
     * access, and decoding an unregistered discriminator fails. The empty last array means no
     * class annotations.
     */
    val accessibilityGroupedModelSerializer by lazy {
        SealedClassSerializer(
            "com.raltetia.network.model.AccessibilityGroupedLayoutChildren",
            AccessibilityGroupedLayoutChildren::class,
            arrayOf<KClass<out AccessibilityGroupedLayoutChildren>>(
                AccessibilityGroupedColumnModel::class,
                AccessibilityGroupedRowModel::class,
                AccessibilityGroupedZStackModel::class,
            ),
            arrayOf(
                AccessibilityGroupedColumnModelSerializer,
                AccessibilityGroupedRowModelSerializer,
                AccessibilityGroupedZStackModelSerializer,
            ),
            arrayOf(),
        )
    }

    /**
     * Height options are paired by index with their serializers. A different set of classes backs
     * the width hierarchy below.
     */
    val dimensionHeightValueSerializer by lazy {
        SealedClassSerializer(
            "com.raltetia.network.model.DimensionHeightValue",
            DimensionHeightValue::class,
            arrayOf<KClass<out DimensionHeightValue>>(
                FitTypeModel::class,
                FixedTypeModel::class,
                PercentageTypeModel::class,
            ),
            arrayOf(
                FitTypeModelSerializer,
                FixedTypeModelSerializer,
                PercentageTypeModelSerializer,
            ),
            arrayOf(),
        )
    }

    /**
     * Width options are paired by index. PaddingWidthModel appears here but has no counterpart in
     * the height hierarchy.
     */
    val dimensionWidthValueSerializer by lazy {
        SealedClassSerializer(
            "com.raltetia.network.model.DimensionWidthValue",
            DimensionWidthValue::class,
            arrayOf<KClass<out DimensionWidthValue>>(
                FitTypeWidthModel::class,
                FixedTypeWidthModel::class,
                PaddingWidthModel::class,
            ),
            arrayOf(
                FitTypeWidthModelSerializer,
                FixedTypeWidthModelSerializer,
                PaddingWidthModelSerializer,
            ),
            arrayOf(),
        )
    }

    /**
     * Only one subclass is registered, but decoding still goes through its discriminator.
     */
    val inTransitionModelSerializer by lazy {
        SealedClassSerializer(
            "com.raltetia.network.model.InTransition",
            InTransition::class,
            arrayOf<KClass<out InTransition>>(
                FadeInInModel::class,
            ),
            arrayOf(
                FadeInInModelSerializer,
            ),
            arrayOf(),
        )
    }

    /**
     * There are 25 classes and 25 serializers, paired by index. A new layout node needs its class
     * and its serializer added at the same position, or decoding picks the wrong serializer or the
     * build throws.
     */
    val layoutSchemaModelSerializer by lazy {
        SealedClassSerializer(
            "com.raltetia.network.model.LayoutSchemaModel",
            LayoutSchemaModel::class,
            arrayOf<KClass<out LayoutSchemaModel>>(
                AccessibilityGroupedLayoutSchemaModel::class,
                BasicTextLayoutSchemaModel::class,
                BottomSheetLayoutSchemaModel::class,
                CarouselDistributionLayoutSchemaModel::class,
                CloseButtonLayoutSchemaModel::class,
                ColumnLayoutSchemaNodeModel::class,
                CreativeResponseLayoutSchemaModel::class,
                DataIconLayoutSchemaNodeModel::class,
                DataImageLayoutSchemaNodeModel::class,
                GroupedDistributionLayoutSchemaModel::class,
                OneByOneDistributionLayoutSchemaModel::class,
                OverlayLayoutSchemaModel::class,
                ProgressControlLayoutSchemaModel::class,
                ProgressIndicatorLayoutSchemaModel::class,
                RichTextLayoutSchemaModel::class,
                RowLayoutSchemaNodeModel::class,
                ScrollableColumnLayoutSchemaModel::class,
                ScrollableRowLayoutSchemaModel::class,
                SlideStateTriggerLayoutSchemaModel::class,
                StaticIconLayoutSchemaNodeModel::class,
                StaticImageLayoutSchemaModel::class,
                StaticLinkLayoutSchemaModel::class,
                ToggleButtonStateTriggerLayoutSchemaModel::class,
                WhenLayoutSchemaModel::class,
                ZStackLayoutSchemaNodeModel::class,
            ),
            arrayOf(
                AccessibilityGroupedLayoutSchemaModelSerializer,
                BasicTextLayoutSchemaModelSerializer,
                BottomSheetLayoutSchemaModelSerializer,
                CarouselDistributionLayoutSchemaModelSerializer,
                CloseButtonLayoutSchemaModelSerializer,
                ColumnLayoutSchemaNodeModelSerializer,
                CreativeResponseLayoutSchemaModelSerializer,
                DataIconLayoutSchemaNodeModelSerializer,
                DataImageLayoutSchemaNodeModelSerializer,
                GroupedDistributionLayoutSchemaModelSerializer,
                OneByOneDistributionLayoutSchemaModelSerializer,
                OverlayLayoutSchemaModelSerializer,
                ProgressControlLayoutSchemaModelSerializer,
                ProgressIndicatorLayoutSchemaModelSerializer,
                RichTextLayoutSchemaModelSerializer,
                RowLayoutSchemaNodeModelSerializer,
                ScrollableColumnLayoutSchemaModelSerializer,
                ScrollableRowLayoutSchemaModelSerializer,
                SlideStateTriggerLayoutSchemaModelSerializer,
                StaticIconLayoutSchemaNodeModelSerializer,
                StaticImageLayoutSchemaModelSerializer,
                StaticLinkLayoutSchemaModelSerializer,
                ToggleButtonStateTriggerLayoutSchemaModelSerializer,
                WhenLayoutSchemaModelSerializer,
                ZStackLayoutSchemaNodeModelSerializer,
            ),
            arrayOf(),
        )
    }

    /**
     * Seventeen subclasses paired by index with seventeen serializers. An unknown discriminator
     * under this type fails to decode.
     */
    val layoutVariantChildrenSerializer by lazy {
        SealedClassSerializer(
            "com.raltetia.network.model.LayoutVariantChildren",
            LayoutVariantChildren::class,
            arrayOf<KClass<out LayoutVariantChildren>>(
                AccessibilityGroupedContent::class,
                BasicTextContent::class,
                CloseButton::class,
                ColumnElement::class,
                CreativeContent::class,
                DataIconContent::class,
                DataImageContent::class,
                RichTextContent::class,
                RowContent::class,
                ScrollableColumnContent::class,
                ScrollableRowContent::class,
                StaticIconElement::class,
                StaticImageContent::class,
                StaticLinkContent::class,
                ToggleButtonStateTrigger::class,
                WhenContent::class,
                ZStackContent::class,
            ),
            arrayOf(
                AccessibilityGroupedContentSerializer,
                BasicTextContentSerializer,
                CloseButtonSerializer,
                ColumnElementSerializer,
                CreativeContentSerializer,
                DataIconContentSerializer,
                DataImageContentSerializer,
                RichTextContentSerializer,
                RowContentSerializer,
                ScrollableColumnContentSerializer,
                ScrollableRowContentSerializer,
                StaticIconElementSerializer,
                StaticImageContentSerializer,
                StaticLinkContentSerializer,
                ToggleButtonStateTriggerSerializer,
                WhenContentSerializer,
                ZStackContentSerializer,
            ),
            arrayOf(),
        )
    }

    /**
     * Nine subclasses paired by index with nine serializers. Only these types decode as
     * LayoutVariantNonInteractableChildren.
     */
    val layoutVariantNonInteractableChildrenSerializer by lazy {
        SealedClassSerializer(
            "com.raltetia.network.model.LayoutVariantNonInteractableChildren",
            LayoutVariantNonInteractableChildren::class,
            arrayOf<KClass<out LayoutVariantNonInteractableChildren>>(
                BasicTextBodyModel::class,
                ColumnModel::class,
                DataIconNodeModel::class,
                DataImageNodeModel::class,
                RowModel::class,
                StaticIconNodeModel::class,
                StaticImageNodeModel::class,
                WhenModel::class,
                ZStackModel::class,
            ),
            arrayOf(
                BasicTextBodyModelSerializer,
                ColumnModelSerializer,
                DataIconNodeModelSerializer,
                DataImageNodeModelSerializer,
                RowModelSerializer,
                StaticIconNodeModelSerializer,
                StaticImageNodeModelSerializer,
                WhenModelSerializer,
                ZStackModelSerializer,
            ),
            arrayOf(),
        )
    }

    /**
     * DataIconNodeModel2 and the other classes ending in 2 differ from the same-named classes
     * without it in the non-interactable hierarchy. Each is paired here with its own serializer at
     * the same index.
     */
    val layoutVariantSchemaModelSerializer by lazy {
        SealedClassSerializer(
            "com.raltetia.network.model.LayoutVariantSchemaModel",
            LayoutVariantSchemaModel::class,
            arrayOf<KClass<out LayoutVariantSchemaModel>>(
                AccessibilityGroupedNodeModel::class,
                BasicTextNodeModel::class,
                CloseButtonNodeModel::class,
                ColumnNodeModel::class,
                CreativeResponseNodeModel::class,
                DataIconNodeModel2::class,
                DataImageNodeModel2::class,
                RichTextNodeModel::class,
                RowNodeModel::class,
                ScrollableColumnNodeModel::class,
                ScrollableRowNodeModel::class,
                StaticIconNodeModel2::class,
                StaticImageNodeModel2::class,
                StaticLinkNodeModel::class,
                ToggleButtonStateTriggerNodeModel::class,
                WhenNodeModel::class,
                ZStackNodeModel::class,
            ),
            arrayOf(
                AccessibilityGroupedNodeModelSerializer,
                BasicTextNodeModelSerializer,
                CloseButtonNodeModelSerializer,
                ColumnNodeModelSerializer,
                CreativeResponseNodeModelSerializer,
                DataIconNodeModel2Serializer,
                DataImageNodeModel2Serializer,
                RichTextNodeModelSerializer,
                RowNodeModelSerializer,
                ScrollableColumnNodeModelSerializer,
                ScrollableRowNodeModelSerializer,
                StaticIconNodeModel2Serializer,
                StaticImageNodeModel2Serializer,
                StaticLinkNodeModelSerializer,
                ToggleButtonStateTriggerNodeModelSerializer,
                WhenNodeModelSerializer,
                ZStackNodeModelSerializer,
            ),
            arrayOf(),
        )
    }

    /**
     * Nine predicate types are paired by index with their serializers. StaticBooleanDto and
     * StaticStringDto decode here only through their own discriminators.
     */
    val layoutVariantWhenPredicateSerializer by lazy {
        SealedClassSerializer(
            "com.raltetia.network.model.LayoutVariantWhenPredicate",
            LayoutVariantWhenPredicate::class,
            arrayOf<KClass<out LayoutVariantWhenPredicate>>(
                BreakpointFromWhenPredicate::class,
                CreativeCopyFromWhenPredicate::class,
                CustomStateFromWhenPredicate::class,
                DarkModeFromWhenPredicate::class,
                DomainStateFromWhenPredicate::class,
                PositionFromWhenPredicate::class,
                ProgressionWhenPredicateNode::class,
                StaticBooleanDto::class,
                StaticStringDto::class,
            ),
            arrayOf(
                BreakpointFromWhenPredicateSerializer,
                CreativeCopyFromWhenPredicateSerializer,
                CustomStateFromWhenPredicateSerializer,
                DarkModeFromWhenPredicateSerializer,
                DomainStateFromWhenPredicateSerializer,
                PositionFromWhenPredicateSerializer,
                ProgressionWhenPredicateNodeSerializer,
                StaticBooleanDtoSerializer,
                StaticStringDtoSerializer,
            ),
            arrayOf(),
        )
    }

    /**
     * Pairing is by position, not by name: ProgressControlModel goes with
     * ProgressControlModelSerializer, and the classes ending in Model2 go with serializers ending
     * in Serializer2. Keep both lists in the same order when editing.
     */
    val modalChildrenSerializer by lazy {
        SealedClassSerializer(
            "com.raltetia.network.model.ModalChildren",
            ModalChildren::class,
            arrayOf<KClass<out ModalChildren>>(
                AccessibilityGroupedLayoutSchemaModel2::class,
                BasicTextLayoutSchemaModel2::class,
                CarouselDistributionLayoutSchemaModel2::class,
                CloseButtonLayoutSchemaModel2::class,
                ColumnLayoutSchemaNodeModel2::class,
                GroupedDistributionLayoutSchemaModel2::class,
                OneByOneDistributionLayoutSchemaModel2::class,
                ProgressControlModel::class,
                ProgressIndicatorModel::class,
                RichTextLayoutSchemaModel2::class,
                RowLayoutSchemaNodeModel2::class,
                ScrollableColumnLayoutSchemaModel2::class,
                ScrollableRowLayoutSchemaModel2::class,
                StaticIconLayoutSchemaNodeModel2::class,
                StaticImageLayoutSchemaModel2::class,
                StaticLinkLayoutSchemaModel2::class,
                ToggleButtonStateTriggerLayoutSchemaModel2::class,
                WhenLayoutSchemaModel2::class,
                ZStackLayoutSchemaNodeModel2::class,
            ),
            arrayOf(
                AccessibilityGroupedLayoutSchemaModelSerializer2,
                BasicTextLayoutSchemaModelSerializer2,
                CarouselDistributionLayoutSchemaModelSerializer2,
                CloseButtonLayoutSchemaModelSerializer2,
                ColumnLayoutSchemaNodeModelSerializer2,
                GroupedDistributionLayoutSchemaModelSerializer2,
                OneByOneDistributionLayoutSchemaModelSerializer2,
                ProgressControlModelSerializer,
                ProgressIndicatorModelSerializer,
                RichTextLayoutSchemaModelSerializer2,
                RowLayoutSchemaNodeModelSerializer2,
                ScrollableColumnLayoutSchemaModelSerializer2,
                ScrollableRowLayoutSchemaModelSerializer2,
                StaticIconLayoutSchemaNodeModelSerializer2,
                StaticImageLayoutSchemaModelSerializer2,
                StaticLinkLayoutSchemaModelSerializer2,
                ToggleButtonStateTriggerLayoutSchemaModelSerializer2,
                WhenLayoutSchemaModelSerializer2,
                ZStackLayoutSchemaNodeModelSerializer2,
            ),
            arrayOf(),
        )
    }
}
