package app.animation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import app.ui.model.BorderUiModel
import app.ui.model.ShadowUiModel
import w.i0_2

/**
 * The layout style.
 */
public class LayoutStyle(
  public val margin: i0_2,
  public val offset: i0_2,
  public val minWidth: i0_2,
  public val minHeight: i0_2,
  public val maxWidth: i0_2,
  public val maxHeight: i0_2,
  public val fixWidth: i0_2,
  public val fixHeight: i0_2,
  public val percentageWidth: i0_2,
  public val percentageHeight: i0_2,
  public val width: i0_2,
  public val height: i0_2,
  public val shape: ShadowUiModel?,
  public val border: BorderUiModel?,
  public val blurRadius: i0_2,
  public val backgroundColor: i0_2,
  public val padding: i0_2,
  public val rotation: i0_2,
  public val horizontalArrangement: Arrangement.Horizontal,
  public val verticalArrangement: Arrangement.Vertical,
  public val alignmentBias: i0_2,
  public val gravity: Int,
  public val textColor: i0_2,
  public val fontSize: i0_2,
  public val fontWeight: i0_2,
  public val maxLines: i0_2,
) {
  /**
   * Resolved from fontWeight.h on every access rather than cached. It throws ClassCastException if
   * that value is not a FontWeight.
   */
  public val style: FontWeight
    get() = fontWeight.h.getValue() as FontWeight
}
