/*
 * Groups container styling as LayerSet values; alignments and arrangements are required, and the
 * other five may be null.
 */
package rokt.model.style

data class ContainerPropertiesBlockState(
    val alignments: LayerSet,
    val arrangements: LayerSet,
    val borderPropertiesModels: LayerSet?,
    val shadows: LayerSet?,
    val overflow: LayerSet?,
    val gaps: LayerSet?,
    val blurs: LayerSet?
)
