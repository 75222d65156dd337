package app.links.state

import alignment.HorizontalAlignment
import defaults.UiDefaults
import model.LinkType
import sections.SectionState
import ui.Caption
import ui.LinksSettings
import ui.PopupLayout
import ui.TextAlignment

// LinkSupplier: kind 0 -> header image; kind 1 -> sections; kind 2 -> items; kind 3 -> alignment;
// kind 4 -> caption; kind 5 -> links; kind 6 -> "more" label; other kinds -> whether the layout is a popup.
class LinkSupplier(
    val owner: LinksViewModel,
    val kind: Int,
) : () -> Any? {
    /**
     * Kind 6 reads owner.shortMessage, so it computes the short message first. Kind 7 from the
     * view model lands in the final branch.
     */
    override fun invoke(): Any? = when (kind) {
        // header image
        0 -> owner.layerData.layerSettings.let { c ->
            c.headerImage?.let { st ->
                HeaderImageState(st.source, c.toggleState)
            }
        }

        // sections; the toggle mediator finishes a group after each section's items
        1 -> owner.layerData.sections
            .map { section ->
                val items = section.items.map { item ->
                    UiDefaults.createItemState(item, owner.toggleMediator.toggleFor(item), owner.toggleMediator)
                }
                // Because map is eager, this runs once per section, in list order, after that
                // section's items have asked for their toggles.
                owner.toggleMediator.finishGroup()
                SectionState(section.title, items, null)
            }
            .takeIf { it.isNotEmpty() }

        // items
        2 -> owner.layerData.layerSettings.let { if (owner.useAlternateItems) it.alternateItems else it.items }

        // alignment
        3 -> owner.layerData.texts.alignment?.let { p ->
            when (p) {
                // The when covers every HorizontalAlignment value, and a missing alignment yields
                // null.
                HorizontalAlignment.LEFT   -> TextAlignment.START
                HorizontalAlignment.CENTER -> TextAlignment.CENTER
                HorizontalAlignment.RIGHT  -> TextAlignment.END
            }
        }

        // caption
        4 -> owner.layerData.texts.caption
            ?.takeIf { it.isNotBlank() }
            ?.let { Caption(it) }

        // links
        5 -> run {
            // Both SECOND_LAYER_ONLY and HIDDEN drop URL links, and a list left empty becomes
            // null.
            val onlySite = owner.linksSettings == LinksSettings.SECOND_LAYER_ONLY || owner.linksSettings == LinksSettings.HIDDEN
            owner.layerData.texts.links.filter { item ->
                // if links are limited to the second layer or hidden, skip URL items
                !(onlySite && item.type == LinkType.URL)
            }.takeIf { it.isNotEmpty() }
        }

        // "more" label, only when a short message exists
        6 -> (owner.shortMessage.value as MessageTextState?)
            ?.let { owner.layerData.texts.moreLabel }

        // popup layout
        else -> (owner.layout is PopupLayout).let { it }
    }
}
