/*
 * Holds one lazily built kotlinx.serialization serializer per enum or sealed type of the network
 * model. Wire strings and type discriminators map to Kotlin types through explicit tables, not
 * through constant or class names. Each enum serializer pairs a wire string by index with the
 * enum's values(). Each sealed serializer pairs a subclass by index with the serializer that reads
 * it, and picks one by matching the input's discriminator against the subclass serializers' serial
 * names. The file-level opt-in and suppressions let it call the library's internal builders
 * directly.
 */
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
     * next access tries again. Names map to PlaybackMode.values() by position, so "Url" is the
     * first constant. Reordering either side silently changes which constant a wire string decodes
     * to. Unlike the marked variant, this builder also takes class-level annotations, passed as
     * null. The arrayOfNulls length matches the constant count and means no per-entry annotations.
     */
    val actionTypeSerializer by lazy {
        // The first argument is the descriptor's serial name and need not match the Kotlin type:
        // here PlaybackMode is described as NetworkAction, so the descriptor carries that name. On
        // the wire only "Url" and "CaptureOnly" appear, never the Kotlin constant names.
        createAnnotatedEnumSerializer(
            "com.raltetia.network.model.NetworkAction",
            PlaybackMode.values(),
            arrayOf(
                "Url",
                "CaptureOnly",
            ),
            arrayOfNulls(2),
            null,
        )
    }

    /**
     * Names map to values() by position: "center" decodes to the first AlignmentSubset constant
     * and "flex-end" to the third. Only these exact strings decode; any other string fails.
     */
    val alignmentSubsetSerializer by lazy {
        // Decoding "flex-start" yields values()[1]. Encoding goes the other way by ordinal, so
        // each constant is written as the name at its own index.
        createMarkedEnumSerializer(
            "com.raltetia.network.model.FlexJustification",
            AlignmentSubset.values(),
            arrayOf(
                "center",
                "flex-start",
                "flex-end",
            ),
            arrayOfNulls(3),
        )
    }

    /**
     * The nine position strings pair by index with Alignment.values(), e.g.
     * "top-right" is values()[5].
     */
    val backgroundImagePositionSerializer by lazy {
        // Decoding "top-left" returns values()[6]. values() is in declaration order, so this
        // pairing depends on the order in which Alignment declares its constants.
        createMarkedEnumSerializer(
            "com.raltetia.network.model.BackgroundImagePosition",
            Alignment.values(),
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
     * "crop", "fit" and "fill" map to ImageScaleMode ordinals 0, 1 and 2; a constant's Kotlin name
     * plays no part in what is written.
     */
    val backgroundImageScaleSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.BackgroundImageScale",
            ImageScaleMode.values(),
            arrayOf(
                "crop",
                "fit",
                "fill",
            ),
            arrayOfNulls(3),
        )
    }

    /**
     * The wire value is a string, not a boolean: "is-true" decodes to values()[0] and "is-false"
     * to values()[1] of BooleanFlag.
     */
    val booleanFlagSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.BooleanWhenCondition",
            BooleanFlag.values(),
            arrayOf(
                "is-true",
                "is-false",
            ),
            arrayOfNulls(2),
        )
    }

    /**
     * ContainmentCheck is described under the serial name EqualityWhenCondition; "is" decodes to
     * values()[0] and "is-not" to values()[1].
     */
    val containmentCheckSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.EqualityWhenCondition",
            ContainmentCheck.values(),
            arrayOf(
                "is",
                "is-not",
            ),
            arrayOfNulls(2),
        )
    }

    /**
     * "wrap-content" is shared with FitMode, but each enum keeps its own
     * serializer.
     */
    val contentFitSerializer by lazy {
        // The two descriptors carry different serial names, DimensionWidthFitValue here and
        // DimensionHeightFitValue for FitMode, while "wrap-content" sits at values()[0] in both.
        createMarkedEnumSerializer(
            "com.raltetia.network.model.DimensionWidthFitValue",
            ContentFit.values(),
            arrayOf(
                "wrap-content",
                "fit-width",
            ),
            arrayOfNulls(2),
        )
    }

    /**
     * One name for one constant: "offerComplete" decodes to OfferComplete.values()[0]. A second
     * constant would need a second name and arrayOfNulls(2).
     */
    val domainStateKeySerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.DomainStateKey",
            OfferComplete.values(),
            arrayOf(
                "offerComplete",
            ),
            arrayOfNulls(1),
        )
    }

    /**
     * Height counterpart of contentFitSerializer: "wrap-content" is values()[0] and "fit-height"
     * is values()[1] of FitMode.
     */
    val fitModeSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.DimensionHeightFitValue",
            FitMode.values(),
            arrayOf(
                "wrap-content",
                "fit-height",
            ),
            arrayOfNulls(2),
        )
    }

    /**
     * "exists" decodes to ExistenceState.values()[0] and "not-exists" to values()[1].
     */
    val existenceStateSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.ExistenceWhenCondition",
            ExistenceState.values(),
            arrayOf(
                "exists",
                "not-exists",
            ),
            arrayOfNulls(2),
        )
    }

    /**
     * The same strings as AlignmentSubset plus "stretch", which is values()[3].
     */
    val flexItemAlignSerializer by lazy {
        // With four names, "stretch" decodes to values()[3], while "center", "flex-start" and
        // "flex-end" keep the indices 0 to 2 they have in the AlignmentSubset table.
        createMarkedEnumSerializer(
            "com.raltetia.network.model.FlexAlignment",
            ItemAlignment.values(),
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
     * Pairs baseline words with VerticalAlign by position: "super" is index 0, "sub" index 1 and
     * "baseline" index 2.
     */
    val fontBaselineAlignmentSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.FontBaselineAlignment",
            VerticalAlign.values(),
            arrayOf(
                "super",
                "sub",
                "baseline",
            ),
            arrayOfNulls(3),
        )
    }

    /**
     * The six justification strings pair with TextAlign.values() 0 through 5. For example, "start"
     * is index 3, "end" index 4 and "justify" the last constant, index 5.
     */
    val fontJustificationSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.FontJustification",
            TextAlign.values(),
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
     * "normal" decodes to FontStyle.values()[0] and "italic" to values()[1].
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
     * Weights travel as strings, not numbers. "700" decodes to values()[6] because the nine names
     * run from "100" at index 0 to "900" at index 8, in steps of 100.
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
     * LayoutType.values(). Class-level annotations are null, as for PlaybackMode.
     */
    val layoutTypeSerializer by lazy {
        // Decoding "MobileSdk.BottomSheetLayout" yields values()[3]. The dot is an ordinary
        // character of the string, not a path separator.
        createAnnotatedEnumSerializer(
            "com.raltetia.network.model.NetworkPlacementLayoutCode",
            LayoutType.values(),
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
     * "solid" decodes to LineStyle.values()[0] and "dashed" to values()[1].
     */
    val lineStyleSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.BorderStyle",
            LineStyle.values(),
            arrayOf(
                "solid",
                "dashed",
            ),
            arrayOfNulls(2),
        )
    }

    /**
     * Values named LinkOpenTarget on the wire decode to ScrollTarget: "internally" is values()[0]
     * and "externally" values()[1].
     */
    val linkOpenTargetSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.LinkOpenTarget",
            ScrollTarget.values(),
            arrayOf(
                "internally",
                "externally",
            ),
            arrayOfNulls(2),
        )
    }

    /**
     * The wire string is the same as OfferComplete's, but it decodes to a different enum type.
     */
    val offerEventSerializer by lazy {
        // Each serializer returns values()[0] of its own enum for "offerComplete". Which enum a
        // field gets is decided by the serializer that field uses, not by the string.
        createMarkedEnumSerializer(
            "com.raltetia.network.model.LayoutVariantDomainStateKey",
            OfferEvent.values(),
            arrayOf(
                "offerComplete",
            ),
            arrayOfNulls(1),
        )
    }

    /**
     * These names are written in upper case, unlike the other tables; for example, "BOTTOMSHEET"
     * decodes to values()[2].
     */
    val presentationModeSerializer by lazy {
        createMarkedEnumSerializer(
            "com.raltetia.network.model.LayoutDisplayPreset",
            PresentationMode.values(),
            arrayOf(
                "FULLSCREEN",
                "EMBEDDED",
                "BOTTOMSHEET",
            ),
            arrayOfNulls(3),
        )
    }

    /**
     * Covers the three children allowed under an accessibility-grouped node. It uses standalone
     * serializer objects instead of generated .serializer() calls, and the final empty array means
     * no class-level annotations.
     */
    val accessibilityGroupedModelSerializer by lazy {
        SealedClassSerializer(
            "com.raltetia.network.model.AccessibilityGroupedLayoutChildren",
            SealedBase::class,
            arrayOf<KClass<out SealedBase>>(
                ColumnElement2::class,
                Row7::class,
                ZStack5::class,
            ),
            arrayOf(
                ColumnSerializer5,
                RowSerializer7,
                ZStackSerializer6,
            ),
            arrayOf(),
        )
    }

    /**
     * The discriminator in the input is matched against the serial names of FitSerializer,
     * FixedSerializer2 and PercentageSerializer2 to pick FitLength, FixedLength or
     * PercentageLength.
     */
    val dimensionHeightValueSerializer by lazy {
        SealedClassSerializer(
            "com.raltetia.network.model.DimensionHeightValue",
            Length::class,
            arrayOf<KClass<out Length>>(
                FitLength::class,
                FixedLength::class,
                PercentageLength::class,
            ),
            arrayOf(
                FitSerializer,
                FixedSerializer2,
                PercentageSerializer2,
            ),
            arrayOf(),
        )
    }

    /**
     * Width options are paired by index.
     */
    val dimensionWidthValueSerializer by lazy {
        // Two options, so this serializer has no percentage form, unlike
        // dimensionHeightValueSerializer. FitSize is read by FitSerializer2 and FixedSize2 by
        // FixedSerializer3.
        SealedClassSerializer(
            "com.raltetia.network.model.DimensionWidthValue",
            DimensionUnits::class,
            arrayOf<KClass<out DimensionUnits>>(
                FitSize::class,
                FixedSize2::class,
            ),
            arrayOf(
                FitSerializer2,
                FixedSerializer3,
            ),
            arrayOf(),
        )
    }

    /**
     * One-entry hierarchy: FadeIn is the sole subclass listed for InTransition here, so another
     * transition needs both arrays extended at the same index.
     */
    val inTransitionModelSerializer by lazy {
        SealedClassSerializer(
            "com.raltetia.network.model.InTransition",
            InTransition::class,
            arrayOf<KClass<out InTransition>>(
                FadeIn::class,
            ),
            arrayOf(
                FadeInSerializer,
            ),
            arrayOf(),
        )
    }

    /**
     * Classes and serializers are paired by index. A new layout node needs its class
     * and its serializer added at the same position, or decoding picks the wrong serializer or the
     * build throws.
     */
    val layoutSchemaModelSerializer by lazy {
        // Seventeen subclasses under CreativeNode. The SealedClassSerializer constructor rejects
        // arrays of unequal length, as well as two subclasses whose serializers share a serial
        // name. Because the property is lazy, either failure appears on first access.
        SealedClassSerializer(
            "com.raltetia.network.model.LayoutSchemaModel",
            CreativeNode::class,
            arrayOf<KClass<out CreativeNode>>(
                AccessibilityGrouped2::class,
                CloseButton4::class,
                Column5::class,
                CreativeResponse3::class,
                DataIcon4::class,
                DataImage3::class,
                OneByOneDistribution5::class,
                ProgressControl4::class,
                ProgressIndicator2::class,
                RichText2::class,
                Row3::class,
                ScrollableColumn3::class,
                ScrollableRow3::class,
                StaticLink3::class,
                ToggleButtonStateTrigger3::class,
                WhenNode2::class,
                ZStack4::class,
            ),
            arrayOf(
                AccessibilityGrouped2.serializer(),
                CloseButton4.serializer(),
                Column5.serializer(),
                CreativeResponse3.serializer(),
                DataIcon4.serializer(),
                DataImage3.serializer(),
                OneByOneDistribution5.serializer(),
                ProgressControl4.serializer(),
                ProgressIndicator2.serializer(),
                RichText2.serializer(),
                Row3.serializer(),
                ScrollableColumn3.serializer(),
                ScrollableRow3.serializer(),
                StaticLink3.serializer(),
                ToggleButtonStateTrigger3.serializer(),
                WhenNode2.serializer(),
                ZStack4.serializer(),
            ),
            arrayOf(),
        )
    }

    /**
     * Subclasses paired by index with their serializers. An unknown discriminator
     * under this type fails to decode.
     */
    val layoutVariantChildrenSerializer by lazy {
        // Eleven subclasses under ModelBase2, from CloseButton7 at index 0 to ZStack8 at index 10.
        // The discriminator must equal one of those serializers' serial names.
        SealedClassSerializer(
            "com.raltetia.network.model.LayoutVariantChildren",
            ModelBase2::class,
            arrayOf<KClass<out ModelBase2>>(
                CloseButton7::class,
                ColumnElement::class,
                DataIcon2::class,
                Row5::class,
                ScrollableColumn4::class,
                ScrollableRow4::class,
                StaticImage7::class,
                StaticLink5::class,
                ToggleButtonStateTrigger6::class,
                When5::class,
                ZStack8::class,
            ),
            arrayOf(
                CloseButton7.serializer(),
                ColumnElement.serializer(),
                DataIcon2.serializer(),
                Row5.serializer(),
                ScrollableColumn4.serializer(),
                ScrollableRow4.serializer(),
                StaticImage7.serializer(),
                StaticLink5.serializer(),
                ToggleButtonStateTrigger6.serializer(),
                When5.serializer(),
                ZStack8.serializer(),
            ),
            arrayOf(),
        )
    }

    /**
     * Subclasses paired by index with their serializers. Only these types decode as
     * LayoutVariantNonInteractableChildren.
     */
    val layoutVariantNonInteractableChildrenSerializer by lazy {
        // StaticImage is paired with the standalone StaticImageSerializer rather than a
        // .serializer() call. For decoding, that object's serial name is what the discriminator
        // must equal.
        SealedClassSerializer(
            "com.raltetia.network.model.LayoutVariantNonInteractableChildren",
            SealedNodeBase::class,
            arrayOf<KClass<out SealedNodeBase>>(
                Column8::class,
                DataIcon::class,
                DataImage::class,
                Row4::class,
                StaticImage::class,
                When3::class,
                ZStack3::class,
            ),
            arrayOf(
                Column8.serializer(),
                DataIcon.serializer(),
                DataImage.serializer(),
                Row4.serializer(),
                StaticImageSerializer,
                When3.serializer(),
                ZStack3.serializer(),
            ),
            arrayOf(),
        )
    }

    /**
     * Each class is paired here with its own serializer at the same index.
     */
    val layoutVariantSchemaModelSerializer by lazy {
        // BasicText3 is paired with BasicTextSerializer4, while the other eleven subclasses use
        // their generated serializers, giving twelve entries in each array.
        SealedClassSerializer(
            "com.raltetia.network.model.LayoutVariantSchemaModel",
            NodeBase::class,
            arrayOf<KClass<out NodeBase>>(
                BasicText3::class,
                CloseButton5::class,
                Column6::class,
                CreativeResponse4::class,
                RichText8::class,
                Row9::class,
                ScrollableColumn::class,
                ScrollableRow::class,
                StaticIcon::class,
                StaticLink::class,
                ToggleButtonStateTrigger2::class,
                WhenModel2::class,
            ),
            arrayOf(
                BasicTextSerializer4,
                CloseButton5.serializer(),
                Column6.serializer(),
                CreativeResponse4.serializer(),
                RichText8.serializer(),
                Row9.serializer(),
                ScrollableColumn.serializer(),
                ScrollableRow.serializer(),
                StaticIcon.serializer(),
                StaticLink.serializer(),
                ToggleButtonStateTrigger2.serializer(),
                WhenModel2.serializer(),
            ),
            arrayOf(),
        )
    }

    /**
     * The predicate types are paired by index with their serializers.
     */
    val layoutVariantWhenPredicateSerializer by lazy {
        // The discriminator selects one of seven condition types under Action2; for example, a
        // DarkMode2 predicate is read by DarkMode2.serializer() at index 3.
        SealedClassSerializer(
            "com.raltetia.network.model.LayoutVariantWhenPredicate",
            Action2::class,
            arrayOf<KClass<out Action2>>(
                Breakpoint2::class,
                CreativeCopy2::class,
                CustomState2::class,
                DarkMode2::class,
                DomainState2::class,
                Position::class,
                StaticString3::class,
            ),
            arrayOf(
                Breakpoint2.serializer(),
                CreativeCopy2.serializer(),
                CustomState2.serializer(),
                DarkMode2.serializer(),
                DomainState2.serializer(),
                Position.serializer(),
                StaticString3.serializer(),
            ),
            arrayOf(),
        )
    }

    /**
     * Pairing is by position, not by name. Keep both lists in the same order when editing.
     */
    val modalChildrenSerializer by lazy {
        // Fifteen subclasses under ModelBase, from AccessibilityGrouped at index 0 to ZStack at
        // index 14. Both arrays list the classes alphabetically, so a new entry goes at the same
        // sorted position in each.
        SealedClassSerializer(
            "com.raltetia.network.model.ModalChildren",
            ModelBase::class,
            arrayOf<KClass<out ModelBase>>(
                AccessibilityGrouped::class,
                BasicText::class,
                CarouselDistribution::class,
                CloseButton3::class,
                GroupedDistribution3::class,
                OneByOneDistribution3::class,
                ProgressIndicatorWrapper::class,
                RichText7::class,
                Row8::class,
                ScrollableColumn6::class,
                StaticIconNode2::class,
                StaticLink7::class,
                ToggleButtonStateTrigger::class,
                When::class,
                ZStack::class,
            ),
            arrayOf(
                AccessibilityGrouped.serializer(),
                BasicText.serializer(),
                CarouselDistribution.serializer(),
                CloseButton3.serializer(),
                GroupedDistribution3.serializer(),
                OneByOneDistribution3.serializer(),
                ProgressIndicatorWrapper.serializer(),
                RichText7.serializer(),
                Row8.serializer(),
                ScrollableColumn6.serializer(),
                StaticIconNode2.serializer(),
                StaticLink7.serializer(),
                ToggleButtonStateTrigger.serializer(),
                When.serializer(),
                ZStack.serializer(),
            ),
            arrayOf(),
        )
    }
}
