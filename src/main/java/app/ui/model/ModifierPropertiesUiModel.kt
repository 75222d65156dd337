/*
 * Gathers the modifier and text style values that one styled block may carry; a null field means
 * that value is unset, while matchParentSize, arrangementUiModel and alignmentUiModel always hold
 * a value.
 */
package app.ui.model

import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import ui.font.FontWeight
import androidx.compose.foundation.layout.PaddingValues

/**
 * Sizes come in several forms, namely FloatValue min, max and fixed bounds, Float percentages and
 * plain width and height; this class holds them side by side and has no logic choosing which one
 * applies when several are set.
 */
data class ModifierPropertiesUiModel(
    val weight: Float?,
    val offset: DpOffset?,
    val minHeight: FloatValue?,
    val minWidth: FloatValue?,
    val maxHeight: FloatValue?,
    val maxWidth: FloatValue?,
    val fixedHeight: FloatValue?,
    val fixedWidth: FloatValue?,
    val percentHeight: Float?,
    val percentWidth: Float?,
    val width: Float?,
    val height: Float?,
    val shadow: ShadowUiModel?,
    val border: BorderUiModel?,
    val blurRadius: Float?,
    val backgroundColor: ThemeColorUiModel?,
    val padding: PaddingValues?,
    val margin: PaddingValues?,
    val matchParentSize: Boolean,
    val rotateZ: Float?,
    val arrangementUiModel: Alignment,
    val alignmentUiModel: Alignment,
    val alignSelfVertical: Alignment?,
    val alignSelfHorizontal: Alignment?,
    val gap: Float?,
    val textColor: ThemeColorUiModel?,
    val fontSize: TextUnit?,
    val fontWeight: FontWeight?,
    val maxLines: Int?
)
