package app.ui.model

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

/**
 * A background picture; a null position or scale stays unset.
 */
data class BackgroundImageUiModel(
    val url: ThemeUrlUiModel,
    val position: Alignment?,
    val scale: ContentScale?,
)
