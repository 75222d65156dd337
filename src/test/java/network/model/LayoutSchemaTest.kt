package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import schema.parseLayoutSchema

/** The placements layout schema decoded through its own entry serializer and registries. */
class LayoutSchemaTest {
    /**
     * The factory's serializer is cast unchecked to the type that LayoutSchema.serializer needs
     * for its layout parameter; through erasure, a wrong type would surface only when a decoded
     * value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private val schema = LayoutSchema.serializer(
        SerializerFactory.OUTER_LAYOUT_SCHEMA_MODEL() as KSerializer<BottomSheetNodeWriter>,
        PresentationMode.Companion.serializer(),
        LayoutSettings.serializer(),
    )
    /**
     * The resource path is relative to this class's package, and the !! fails construction if the
     * file is absent.
     */
    private val layout = javaClass.getResource("layout.json")!!.readText()

    /**
     * Json with default settings rejects unknown keys, which the failure test relies on.
     */
    private fun decode(json: String) = Json.decodeFromString(schema, json)

    @Test
    fun decodesEveryNodeTypeWithItsStylesAndPredicates() {
        val decoded = decode(layout)
        assertEquals(mapOf("mobile" to 0f, "tablet" to 600f), decoded.breakpoints)
        assertEquals(PresentationMode.Embedded, decoded.display)
        assertEquals(true, decoded.settings?.closeOnComplete)

        val root = (decoded.layout as ScrollableColumn2).node
        assertEquals(
            listOf("BasicTextNode2", "RichText5", "Row6", "ColumnLayoutElement", "ZStack7", "CloseButton8",
                "StaticLinkWrapper", "WhenNode3", "ProgressIndicator3", "ProgressControl", "ToggleButtonStateTrigger5",
                "OneByOneDistribution", "GroupedDistribution", "CarouselDistribution3", "AccessibilityGrouped5"),
            root.children.map { it::class.simpleName },
        )
        // single() fails unless exactly one own style entry is present.
        val style = root.styles!!.elements!!.own.single().default
        // values()[0] here and values()[2] below pick enum constants by position, so reordering
        // either enum changes what these checks expect.
        assertEquals(AlignmentSubset.values()[0], style.container!!.justifyContent)
        assertEquals(ThemeColor("#FFFFFF", "#000000"), style.background!!.backgroundColor)
        assertEquals(320f, (style.dimension!!.width as FixedSize2).value)
        assertEquals(50f, (style.dimension!!.height as PercentageLength).value)
        val text = (root.children[0] as BasicTextNode2).node.styles!!.elements!!.own.single().default.text!!
        assertEquals(FontWeight.W700, text.fontWeight)
        assertEquals(TextAlign.values()[2], text.horizontalTextAlign)

        val row = (root.children[2] as Row6).node.children.single() as StaticImageNode
        assertEquals("https://img.example/a.png", row.node.url.light)
        val predicates = (root.children[7] as WhenNode3).node.predicates
        assertEquals("mobile", (predicates[0] as Breakpoint3).predicate.value)
        assertEquals(true, (predicates[1] as DarkMode3).predicate.value)
        // Indices 11 and 12 are the OneByOneDistribution and GroupedDistribution of the list
        // above, with fade durations of 300 and 200.
        assertEquals(300, ((root.children[11] as OneByOneDistribution).node.transition as FadeInOut).settings.duration)
        assertEquals(200, ((root.children[12] as GroupedDistribution).node.transition as FadeInOut).settings.duration)
    }

    @Test
    fun theOtherHierarchiesDecodeTheirOwnNodeTypes() {
        // The same type names decode to different classes per hierarchy: AccessibilityGrouped
        // under an Overlay but AccessibilityGrouped6 under a Column, while Row becomes Row7 under
        // both.
        val overlay = decode("""{"breakpoints":{},"layout":{"type":"Overlay","node":{"allowBackdropToClose":true,"children":[{"type":"BasicText","node":{"value":"o"}},{"type":"AccessibilityGrouped","node":{"child":{"type":"Row","node":{"children":[]}}}}]}}}""")
        val (text, grouped) = (overlay.layout as Overlay).node.children
        assertEquals("o", (text as BasicText).node.value)
        assertEquals(Row7::class, (grouped as AccessibilityGrouped).node.child::class)
        val sheet = decode("""{"breakpoints":{},"layout":{"type":"BottomSheet","node":{"allowBackdropToClose":false,"children":[{"type":"Row","node":{"children":[]}}]}}}""")
        assertEquals(false, (sheet.layout as BottomSheetNode).node.allowBackdropToClose)
        val column = decode("""{"breakpoints":{},"layout":{"type":"Column","node":{"children":[{"type":"AccessibilityGrouped","node":{"child":{"type":"Row","node":{"children":[]}}}}]}}}""")
        assertEquals(Row7::class, ((column.layout as Column7).node.children.single() as AccessibilityGrouped6).node.child!!::class)

        // The variant-children registry is decoded on its own, outside any schema, for the
        // data-bound types DataImage, CreativeResponse and DataIcon.
        @Suppress("UNCHECKED_CAST")
        val variant = SerializerFactory.SCROLLABLE_LAYOUT_VARIANT_CHILDREN() as KSerializer<LayoutNode>
        assertEquals("creativeImage", (Json.decodeFromString(variant, """{"type":"DataImage","node":{"imageKey":"creativeImage"}}""") as DataImage2).node.imageKey)
        assertEquals("positive", (Json.decodeFromString(variant, """{"type":"CreativeResponse","node":{"responseKey":"positive","children":[]}}""") as CreativeResponse2).node.responseKey)
        assertEquals("k", (Json.decodeFromString(variant, """{"type":"DataIcon","node":{"iconKey":"k"}}""") as DataIcon3).node.iconKey)
    }

    @Test
    fun aMissingFieldAnUnknownFieldAndAnUnknownNodeTypeFail() {
        // Every occurrence of ,"value":"Hello" is cut from the text, and the exception lists only
        // value as missing.
        val missing = assertThrows(MissingFieldException::class.java) { decode(layout.replace(""","value":"Hello"""", "")) }
        assertEquals(listOf("value"), missing.missingFields)
        // An extra colour key beside customStateKey is unknown to that node and rejected.
        assertThrows(SerializationException::class.java) { decode(layout.replace(""""customStateKey":"k"""", """"customStateKey":"k","colour":"red"""")) }
        // Renaming the CarouselDistribution type leaves a type name no registry knows, and the
        // error message quotes it.
        val unknown = assertThrows(SerializationException::class.java) { decode(layout.replace(""""type":"CarouselDistribution"""", """"type":"Carousel"""")) }
        assertEquals(true, unknown.message!!.contains("'Carousel'"))
    }

    @Test
    fun aDecodedLayoutEncodesToTheSameLayout() {
        val decoded = decode(layout)
        // Comparison is by equals on the whole decoded tree, so any field lost or altered by
        // encoding fails it.
        assertEquals(decoded, decode(Json.encodeToString(schema, decoded)))
    }

    @Test
    fun executeParsesALayoutToItsOuterNodeAndOnlyStrictParsingThrows() {
        val overlay = """{"breakpoints":{},"layout":{"type":"Overlay","node":{"allowBackdropToClose":true,"children":[]}}}"""
        // In lenient mode an unknown outer type gives null; in strict mode the
        // SerializationException propagates.
        assertEquals(true, (parseLayoutSchema(overlay, false) as Overlay).node.allowBackdropToClose)
        assertEquals(null, parseLayoutSchema(overlay.replace("Overlay", "Popup"), false))
        assertThrows(SerializationException::class.java) { parseLayoutSchema(overlay.replace("Overlay", "Popup"), true) }
    }
}
