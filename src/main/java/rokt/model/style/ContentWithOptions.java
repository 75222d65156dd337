/*
 * LayoutBase content that also records an OptionsType; the six shared arguments go to LayoutBase
 * unchanged.
 */
package rokt.model.style;

import app.timeline.PageBlock;

import java.util.ArrayList;
import java.util.Map;

public final class ContentWithOptions extends LayoutBase {
    /**
     * Any SharedSettingsInstance constant fits here, because that class implements OptionsType.
     */
    public final OptionsType optionsType;

    public ContentWithOptions(ArrayList items, Map attributes, int count, ArrayList frames, PageBlock config, ArrayList rows, OptionsType optionsType) {
        super(items, attributes, count, frames, config, rows);
        this.optionsType = optionsType;
    }
}
