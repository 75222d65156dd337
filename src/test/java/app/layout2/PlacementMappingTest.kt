/*
 * Decodes layout JSON with serializers from SerializerFactory and passes it to mapElement together
 * with an OfferLayout, whose response options the layout's CreativeResponse nodes select by
 * responseKey. The first test checks three things: a placeholder in BasicText resolves to the text
 * after its bar, a response button carries its option and an action of 1, and pressed and default
 * backgrounds become states of a StatefulContainerStyle. The second test checks that a
 * ProgressIndicator with no indicator styles maps to null active and seen items.
 */
package app.layout2

import com.raltetia.core.model.placement.Action
import com.raltetia.core.model.placement.CreativeLayout
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.core.model.placement.SignalType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import network.model.SerializerFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rokt.model.style.ColumnModel
import rokt.model.style.ProgressIndicatorModel
import rokt.model.style.StatefulContainerStyle
import rokt.model.style.StaticLayoutSettings
import rokt.model.style.ThemeColorModel
import text.TextValue
import uimodel.CreativeResponseUiModel

/** A decoded layout mapped by the facade's entry point into the layout model. */
@RunWith(RobolectricTestRunner::class)
class PlacementMappingTest {
    /**
     * Builds a style object whose only setting is a light-mode background colour; the button uses
     * one for its default state and one for pressed.
     */
    private fun background(light: String) = """{"background":{"backgroundColor":{"light":"$light"}}}"""

    @Test
    fun aTextAndAResponseButtonMapWithTheirTextAndStates() {
        // A layout of the schema's hierarchy that holds response buttons.
        val layout = Json.decodeFromString(SerializerFactory.SCROLLABLE_LAYOUT_VARIANT_CHILDREN() as KSerializer<*>, """{"type":"Column","node":{"children":[
            {"type":"BasicText","node":{"value":"Hello %^DATA.creativeCopy.x|World^%"}},
            {"type":"CreativeResponse","node":{"responseKey":"positive","styles":{"elements":{"own":[
                {"default":${background("#FFFFFF")},"pressed":${background("#000000")}}]}},
             "children":[]}}]}}""")
        // This option sits under the key positive in the offer, so the CreativeResponse with
        // responseKey positive must pick it up.
        val option = ResponseOption("1", Action.CaptureOnly, "g", "t", SignalType.SignalResponse, "Yes", "Yes please", "Done", true, null, null)
        val offer = OfferLayout("c", CreativeLayout("r", "g", "t", mapOf("positive" to option), emptyMap(), emptyMap(), emptyMap(), emptyMap()))

        // The top-level Column comes back as a ColumnModel whose children keep the layout's order:
        // index 0 is the text, index 1 the button.
        val column = mapElement(layout, emptyMap(), offer, null, PlacementBinding(), 1) as ColumnModel
        // No copy value is supplied for creativeCopy.x, so the part after the bar, World, replaces
        // the whole placeholder, giving Hello World.
        assertEquals(TextValue("Hello World"), (column.children[0] as StaticLayoutSettings).textStyle)
        val button = column.children[1] as CreativeResponseUiModel
        assertEquals(option to 1, button.responseOption to button.action)
        val states = button.properties.single() as StatefulContainerStyle
        // Only a light colour is given in the JSON, so the model's second field stays null.
        assertEquals(ThemeColorModel("#FFFFFF", null), states.default.background?.color)
        assertEquals(ThemeColorModel("#000000", null), states.pressed?.background?.color)
        // A state the button leaves unset falls back to its default.
        assertEquals(states.default, states.hovered)
    }

    @Test
    fun aProgressIndicatorWithoutIndicatorStylesMaps() {
        val layout = Json.decodeFromString(SerializerFactory.OUTER_LAYOUT_SCHEMA_MODEL() as KSerializer<*>, """{"type":"Column","node":{"children":[
            {"type":"ProgressIndicator","node":{"indicator":"%^STATE.IndicatorPosition^%"}}]}}""")
        val offer = OfferLayout("c", CreativeLayout("r", "g", "t", emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap()))

        // The indicator's value is a STATE placeholder and the node has no styles element at all,
        // yet mapping still succeeds.
        val indicator = (mapElement(layout, emptyMap(), offer, null, PlacementBinding(), 1) as ColumnModel).children.single() as ProgressIndicatorModel
        // Without indicator styles there are no active or seen indicator styles either.
        assertEquals(null to null, indicator.activeIndicatorItem to indicator.seenIndicatorItem)
    }
}
