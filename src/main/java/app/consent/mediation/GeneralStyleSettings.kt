/*
 * Holds the optional style values shared by the consent layers, with equality, hashing and text
 * output written out by hand over all thirteen properties. Two of these, statusBarColor and
 * windowFullscreen, are not constructor parameters and always stay null.
 */
package app.consent.mediation

class GeneralStyleSettings(
    val textColor: Int?,
    val layerBackgroundColor: Int?,
    val layerBackgroundSecondaryColor: Int?,
    val linkColor: Int?,
    val tabColor: Int?,
    val bordersColor: Int?,
    val toggleStyleSettings: ToggleStyleSettings?,
    val font: Font?,
    logo: LogoImage?,
    val links: Links?,
    val disableSystemBackButton: Boolean?,
) {
    /**
     * The LogoImage argument is exposed as an ImageSource, which compiles only because LogoImage
     * is a subtype of ImageSource.
     */
    val logo: ImageSource? = logo

    /**
     * Fixed at null with no way to set it, so this property and windowFullscreen never make two
     * instances unequal.
     */
    val statusBarColor: Int? = null

    val windowFullscreen: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneralStyleSettings) return false

        // Compares every property, so two instances are equal exactly when all of their
        // constructor values are equal.
        return textColor == other.textColor
            && layerBackgroundColor == other.layerBackgroundColor
            && layerBackgroundSecondaryColor == other.layerBackgroundSecondaryColor
            && linkColor == other.linkColor
            && tabColor == other.tabColor
            && bordersColor == other.bordersColor
            && toggleStyleSettings == other.toggleStyleSettings
            && font == other.font
            && logo == other.logo
            && links == other.links
            && disableSystemBackButton == other.disableSystemBackButton
            && statusBarColor == other.statusBarColor
            && windowFullscreen == other.windowFullscreen
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier scheme with 0 for each null, which keeps it consistent with
        // equals; an instance whose values are all null hashes to 0.
        var result = textColor?.hashCode() ?: 0
        result = 31 * result + (layerBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (layerBackgroundSecondaryColor?.hashCode() ?: 0)
        result = 31 * result + (linkColor?.hashCode() ?: 0)
        result = 31 * result + (tabColor?.hashCode() ?: 0)
        result = 31 * result + (bordersColor?.hashCode() ?: 0)
        result = 31 * result + (toggleStyleSettings?.hashCode() ?: 0)
        result = 31 * result + (font?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (links?.hashCode() ?: 0)
        result = 31 * result + (disableSystemBackButton?.hashCode() ?: 0)
        result = 31 * result + (statusBarColor?.hashCode() ?: 0)
        result = 31 * result + (windowFullscreen?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "GeneralStyleSettings(textColor=$textColor, layerBackgroundColor=$layerBackgroundColor, layerBackgroundSecondaryColor=$layerBackgroundSecondaryColor, linkColor=$linkColor, tabColor=$tabColor, bordersColor=$bordersColor, toggleStyleSettings=$toggleStyleSettings, font=$font, logo=$logo, links=$links, disableSystemBackButton=$disableSystemBackButton, statusBarColor=$statusBarColor, windowFullscreen=$windowFullscreen)"
}
