package app.animation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import app.ui.model.BorderUiModel
import app.ui.model.ShadowUiModel
import androidx.compose.runtime.State

/**
 * The layout style.
 */
public class LayoutStyle(
  public val margin: State<*>,
  public val offset: State<*>,
  public val minWidth: State<*>,
  public val minHeight: State<*>,
  public val maxWidth: State<*>,
  public val maxHeight: State<*>,
  public val fixWidth: State<*>,
  public val fixHeight: State<*>,
  public val percentageWidth: State<*>,
  public val percentageHeight: State<*>,
  public val width: State<*>,
  public val height: State<*>,
  public val shape: ShadowUiModel?,
  public val border: BorderUiModel?,
  public val blurRadius: State<*>,
  public val backgroundColor: State<*>,
  public val padding: State<*>,
  public val rotation: State<*>,
  public val horizontalArrangement: Arrangement.Horizontal,
  public val verticalArrangement: Arrangement.Vertical,
  public val alignmentBias: State<*>,
  public val gravity: Int,
  public val textColor: State<*>,
  public val fontSize: State<*>,
  public val fontWeight: State<*>,
  public val maxLines: State<*>,
) {
  /**
   * Resolved from fontWeight on every access rather than cached. It throws ClassCastException if
   * that value is not a FontWeight.
   */
  public val style: FontWeight
    get() = fontWeight.value as FontWeight
}
