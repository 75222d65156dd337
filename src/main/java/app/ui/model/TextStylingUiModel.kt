/*
 * Holds the resolved text and style settings for one text element, whose text can be any UiState.
 * Color, font size, line height and letter spacing must be given. Null optional fields mean unset,
 * and maxLines defaults to Integer.MAX_VALUE, which places no practical limit.
 */
package app.ui.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

data class TextStylingUiModel(
    val text: UiState,
    val textColor: Color,
    val fontSize: TextUnit,
    val fontFamily: String? = null,
    val fontWeight: FontWeight? = null,
    val lineHeight: TextUnit,
    val textAlign: TextAlign = TextAlign.Start,
    val baselineShift: BaselineShift? = null,
    val fontStyle: FontStyle? = null,
    val letterSpacing: TextUnit,
    val textDecoration: TextDecoration? = null,
    val textTransform: TextTransform = TextTransform.None,
    val maxLines: Int = Integer.MAX_VALUE
)
