/*
 * Holds a container's styling blocks and gives the container value semantics. Two instances are
 * equal when every block compares equal, and hashCode mixes the same seven fields in the same
 * order, so equal instances always hash alike and can be used as map keys or compared to detect
 * changes.
 */
package rokt.model.style

class ContainerProperties(
    val alignments: StatelessStylingBlock<*>,
    val arrangements: StatelessStylingBlock<*>,
    val borderProperties: StatelessStylingBlock<*>?,
    val shadows: StatelessStylingBlock<*>?,
    val overflow: StatelessStylingBlock<*>?,
    val gaps: StatelessStylingBlock<*>?,
    val blurs: StatelessStylingBlock<*>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContainerProperties) return false

        if (alignments != other.alignments) return false
        if (arrangements != other.arrangements) return false
        if (borderProperties != other.borderProperties) return false
        if (shadows != other.shadows) return false
        if (overflow != other.overflow) return false
        if (gaps != other.gaps) return false
        if (blurs != other.blurs) return false

        return true
    }

    /**
     * Folds the fields with the 31-multiplier pattern. Each null optional block contributes 0, so
     * when all five optional blocks are null only the alignments and arrangements hashes shape the
     * result.
     */
    override fun hashCode(): Int {
        var result = alignments.hashCode()
        result = 31 * result + arrangements.hashCode()
        result = 31 * result + (borderProperties?.hashCode() ?: 0)
        result = 31 * result + (shadows?.hashCode() ?: 0)
        result = 31 * result + (overflow?.hashCode() ?: 0)
        result = 31 * result + (gaps?.hashCode() ?: 0)
        result = 31 * result + (blurs?.hashCode() ?: 0)
        return result
    }

    /**
     * The log text labels the class ContainerPropertiesStateless and the border field
     * borderPropertiesModels, so search log output for those strings.
     */
    override fun toString(): String {
        return "ContainerPropertiesStateless(alignments=$alignments, arrangements=$arrangements, " +
                "borderPropertiesModels=$borderProperties, shadows=$shadows, overflow=$overflow, gaps=$gaps, " +
                "blurs=$blurs)"
    }
}
