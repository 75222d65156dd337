package app.consent.mediation

/**
 * Describes a header image with a required image source and an optional alignment and height in
 * dp.
 */
data class LogoSettings(
    val image: ImageSource,
    val alignment: GenericWrapperSerializer?,
    val heightInDp: Float?,
) : HeaderImage()
