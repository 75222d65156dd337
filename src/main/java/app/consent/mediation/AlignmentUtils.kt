/*
 * Maps the three alignment values to Android gravity, using START and END so left and right follow
 * the layout direction.
 */
package app.consent.mediation

import android.view.Gravity

object AlignmentUtils {

    @JvmStatic
    fun GenericWrapperSerializer.toGravity(): Int = when (this) {
        GenericWrapperSerializer.LEFT -> Gravity.START
        GenericWrapperSerializer.CENTER -> Gravity.CENTER
        GenericWrapperSerializer.RIGHT -> Gravity.END
    }
}
