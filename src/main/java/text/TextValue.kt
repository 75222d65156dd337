/*
 * Wraps nullable text as a ButtonLayout, printed as Value(text=...).
 */
package text

import rokt.model.style.ButtonLayout

data class TextValue(val text: String?) : ButtonLayout {

    override fun toString(): String = "Value(text=$text)"
}
