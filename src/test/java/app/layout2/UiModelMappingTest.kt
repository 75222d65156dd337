/*
 * Runs a decoded Column layout through mapElement and then toUiModel. It checks that the UI model
 * keeps a BasicText's text, each CreativeResponse's matching ResponseOption and background colour,
 * and a StaticImage's URL and alt text. The two buttons come from one template and differ only in
 * responseKey and colour, so the test shows that each button is matched to its own option.
 */
package app.layout2

import app.ui.model.BasicTextUiModel
import app.ui.model.ColumnUiModel
import app.ui.model.ImageUiModel
import app.ui.model.ResponseButtonUiModel
import app.ui.model.TextValue
import app.ui.model.ThemeColorUiModel
import app.ui.model.ThemeUrlUiModel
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

/** An offer's layout, mapped into the layout model, becomes the UI model that the drawing receives. */
@RunWith(RobolectricTestRunner::class)
class UiModelMappingTest {
    @Test
    fun aTextTwoResponseButtonsAndAnImageKeepTheirTextOptionsColoursAndUrl() {
        // Builds a CreativeResponse node with a single default-state style whose light background
        // is the given colour; its responseKey selects the option from the offer's map.
        val button = { key: String, light: String ->
            """{"type":"CreativeResponse","node":{"responseKey":"$key","styles":{"elements":{"own":[{"default":{"background":{"backgroundColor":{"light":"$light"}}}}]}},
               "children":[]}}"""
        }
        val layout = Json.decodeFromString(SerializerFactory.SCROLLABLE_LAYOUT_VARIANT_CHILDREN() as KSerializer<*>, """{"type":"Column","node":{"children":[
            {"type":"BasicText","node":{"value":"Hello"}},${button("positive", "#FFFFFF")},${button("negative", "#000000")},
            {"type":"StaticImage","node":{"url":{"light":"https://img.example/a.png"},"alt":"a"}}]}}""")
        // The options differ only in id and the positive flag; their labels are left empty.
        val option = { id: String, positive: Boolean ->
            ResponseOption(id, Action.CaptureOnly, "g", "t", SignalType.SignalResponse, "", "", "", positive, null, null)
        }
        val options = mapOf("positive" to option("1", true), "negative" to option("2", false))
        val offer = OfferLayout("c", CreativeLayout("r", "g", "t", options, emptyMap(), emptyMap(), emptyMap(), emptyMap()))

        val column = mapElement(layout, emptyMap(), offer, null, PlacementBinding(), 1).toUiModel() as ColumnUiModel
        // The text is read from the default state of the single styling entry the BasicText must
        // carry; single fails if there are none or several.
        val text = { node: Any -> (node as BasicTextUiModel).styling.single().default.text }
        assertEquals(TextValue("Hello"), text(column.children[0]))
        // subList(1, 3) takes indices 1 and 2, the two buttons between the text and the image.
        val buttons = column.children.subList(1, 3).map { it as ResponseButtonUiModel }
        assertEquals(listOf("1", "2"), buttons.map { it.responseOption?.id })
        // The second button, keyed negative, must carry #000000, which shows the colours are not
        // swapped between the buttons.
        assertEquals(ThemeColorUiModel("#000000", null), buttons[1].properties?.single()?.backgroundColor)
        val image = column.children[3] as ImageUiModel
        assertEquals(ThemeUrlUiModel("https://img.example/a.png", null) to "a", image.url to image.alt)
    }
}
