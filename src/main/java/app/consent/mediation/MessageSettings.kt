package app.consent.mediation

import android.graphics.Typeface

/**
 * Every field is nullable, so callers may set any subset of them.
 */
data class MessageSettings(

    /**
     * font for rendering text
     */
    val font: Typeface?,

    /**
     * size of the text in sp.
     */
    val textSizeInSp: Float?,

    /**
     * text alignment
     */
    val alignment: GenericWrapperSerializer?,

    val textColor: Int?,

    val linkTextColor: Int?,

    val underlineLink: Boolean?
)
